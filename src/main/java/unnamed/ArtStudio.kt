/*
 * Lists the art studios that can be hired for a music video, each an enum constant with a display
 * string, three genre skills and a cost. Implementing ProducerProfile lets code that reads text,
 * popSkill, hipHopSkill, balladSkill and cost treat this catalog the same way as Director, Editor,
 * Idol and Producer. Costs come from CostTable staff tiers and are evaluated once, when the enum
 * class initializes, so each constant's cost stays fixed for the run.
 */
package unnamed

/**
 * Constant names and display strings differ: TRIANGLE_STUDIO, for example, shows as Square Studio.
 * Lookups by name() and by text therefore give different strings. Declaration order follows cost
 * tier.
 */
enum class ArtStudio(override val text:String,override val popSkill:Int,override val hipHopSkill:Int,override val balladSkill:Int,override val cost:Int):ProducerProfile {
    //Art
    HONG_X_KIM(
            text = "Kim X Hong",
            popSkill = 5,
            hipHopSkill = 5,
            balladSkill = 5,
            cost = CostTable.staffCostTier1()
    ),
    /**
     * Shares tier 1 with the first entry, so tiers run 1, 1, 2 and on up to 15 over sixteen
     * constants. The skills still differ, here 14/4/15 against 5/5/5.
     */
    SHIN_DOKHO(
            text = "New Dokho",
            popSkill = 14,
            hipHopSkill = 4,
            balladSkill = 15,
            cost = CostTable.staffCostTier1()
    ),
    SULKI_MIN(
            text = "Sulky Max",
            popSkill = 10,
            hipHopSkill = 17,
            balladSkill = 12,
            cost = CostTable.staffCostTier2()
    ),
    YOUNG_NA_KIM(
            text = "Young Na Kim",
            popSkill = 20,
            hipHopSkill = 15,
            balladSkill = 5,
            cost = CostTable.staffCostTier3()
    ),
    JUNG_JINYEOL(
            text = "JJ Design",
            popSkill = 32,
            hipHopSkill = 25,
            balladSkill = 30,
            cost = CostTable.staffCostTier4()
    ),
    TYPE_PAGE(
            text = "TYPO Page",
            popSkill = 65,
            hipHopSkill = 55,
            balladSkill = 30,
            cost = CostTable.staffCostTier5()
    ),
    WORKROOM(
            text = "Workshop",
            popSkill = 40,
            hipHopSkill = 67,
            balladSkill = 43,
            cost = CostTable.staffCostTier6()
    ),
    STUDIO_FNT(
            text = "Studio Ent",
            popSkill = 75,
            hipHopSkill = 90,
            balladSkill = 80,
            cost = CostTable.staffCostTier7()
    ),
    STRIKE_COMMUNICATIOS(
            text = "Blast Communications",
            popSkill = 88,
            hipHopSkill = 40,
            balladSkill = 87,
            cost = CostTable.staffCostTier8()
    ),
    TRIANGLE_STUDIO(
            text = "Square Studio",
            popSkill = 55,
            hipHopSkill = 90,
            balladSkill = 20,
            cost = CostTable.staffCostTier9()
    ),
    MINIMALIST(
            text = "Maximalist",
            popSkill = 110,
            hipHopSkill = 100,
            balladSkill = 69,
            cost = CostTable.staffCostTier10()
    ),
    ENHO(
            text = "Hoen",
            popSkill = 90,
            hipHopSkill = 130,
            balladSkill = 77,
            cost = CostTable.staffCostTier11()
    ),
    BOWYER_STUDIO(
            text = "Bowser Studio",
            popSkill = 135,
            hipHopSkill = 120,
            balladSkill = 140,
            cost = CostTable.staffCostTier12()
    ),
    KIMGARDEN(
            text = "Park Garden",
            popSkill = 155,
            hipHopSkill = 140,
            balladSkill = 160,
            cost = CostTable.staffCostTier13()
    ),
    EVERYDAY_PRACTICE(
            text = "Daily Practice",
            popSkill = 120,
            hipHopSkill = 170,
            balladSkill = 120,
            cost = CostTable.staffCostTier14()
    ),
    /**
     * This is the last and highest tier, but skills are not ordered by tier: its pop skill of 90
     * is below the 110 of MINIMALIST at tier 10.
     */
    NSPIRE(
            text="N Spire",
            popSkill=90,
            hipHopSkill=100,
            balladSkill=180,
            cost = CostTable.staffCostTier15()
    )
}
