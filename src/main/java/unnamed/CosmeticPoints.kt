/*
 * Turns a closet item's cost into a training enhancement level from 1 to 16 by exact match against
 * the cost tiers; any other cost gives 0.
 */
package unnamed

/**
 * Branches are checked in order by equality, so if two tiers share a cost, the lower level wins.
 */
fun ClosetItem.getTrainingEnhancement(): Int = when (cost) {
    CostTable.costTier1 -> 1
    CostTable.costTier2 -> 2
    CostTable.costTier3 -> 3
    CostTable.costTier4 -> 4
    CostTable.costTier5 -> 5
    CostTable.costTier6 -> 6
    CostTable.costTier7 -> 7
    CostTable.costTier8 -> 8
    CostTable.costTier9 -> 9
    CostTable.costTier10 -> 10
    CostTable.costTier11 -> 11
    CostTable.costTier12 -> 12
    CostTable.costTier13 -> 13
    CostTable.costTier14 -> 14
    CostTable.costTier15 -> 15
    CostTable.costTier16 -> 16
    else -> 0
}
