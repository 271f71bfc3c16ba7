/*
 * Holds the editing studios available for a music video as enum constants, each with a display
 * string, three genre skill values and a cost, shared through ProducerProfile with the other staff
 * catalogs. Each constant takes the next CostTable staff tier, 1 through 15, evaluated once at
 * enum initialization, so declaration order is cost order.
 */
package unnamed

/**
 * MvDto defaults its editor to DEXTER_STUDIO, the tier 1 entry at 5/5/5.
 */
enum class Editor(override val text:String,override val popSkill:Int,override val hipHopSkill:Int,override val balladSkill:Int,override val cost:Int):ProducerProfile {
    //Editor
    DEXTER_STUDIO(
            text = "Dexty Studio",
            popSkill = 5,
            hipHopSkill = 5,
            balladSkill = 5,
            cost = CostTable.staffCostTier1()
    ),
    REDROVER(
            text = "Blue Rover",
            popSkill = 7,
            hipHopSkill = 5,
            balladSkill = 7,
            cost = CostTable.staffCostTier2()
    ),
    ROLL_THE_DICE(
            text = "Dice Roll",
            popSkill = 20,
            hipHopSkill = 13,
            balladSkill = 15,
            cost = CostTable.staffCostTier3()
    ),
    /**
     * From tier 3 to this tier 4 entry, pop drops from 20 to 18 while hip-hop rises from 13 to 17,
     * so a higher tier does not mean every skill is higher.
     */
    ANYZAC(
            text = "Anyland",
            popSkill = 18,
            hipHopSkill = 17,
            balladSkill = 15,
            cost = CostTable.staffCostTier4()
    ),
    CONTENTED(
            text = "Content",
            popSkill = 33,
            hipHopSkill = 23,
            balladSkill = 30,
            cost = CostTable.staffCostTier5()
    ),
    MRROMANCE(
            text = "Mrs Romance",
            popSkill = 13,
            hipHopSkill = 20,
            balladSkill = 40,
            cost = CostTable.staffCostTier6()
    ),
    DESIGN_LEVEL(
            text = "Level Design",
            popSkill = 33,
            hipHopSkill = 65,
            balladSkill = 49,
            cost = CostTable.staffCostTier7()
    ),
    KROSS_PICTURES(
            text = "Kriss",
            popSkill = 87,
            hipHopSkill = 70,
            balladSkill = 99,
            cost = CostTable.staffCostTier8()
    ),
    /**
     * Strongly leans to ballad, at 150 against pop 33.
     */
    MUSEUM_FILMS(
            text = "Muse Studios",
            popSkill = 33,
            hipHopSkill = 103,
            balladSkill = 150,
            cost = CostTable.staffCostTier9()
    ),
    CORE_A_STUDIOS(
            text = "Core B Studios",
            popSkill = 110,
            hipHopSkill = 112,
            balladSkill = 130,
            cost = CostTable.staffCostTier10()
    ),
    NEO_SEOUL_PRODUCTION(
            text = "New Seoul",
            popSkill = 150,
            hipHopSkill = 113,
            balladSkill = 130,
            cost = CostTable.staffCostTier11()
    ),
    ATOMIC_COMPASS(
            text = "Atomic Star",
            popSkill = 151,
            hipHopSkill = 166,
            balladSkill = 123,
            cost = CostTable.staffCostTier12()
    ),
    KINOMATIC(
            text = "Ergomatic",
            popSkill = 170,
            hipHopSkill = 99,
            balladSkill = 157,
            cost = CostTable.staffCostTier13()
    ),
    LUMINOUS(
            text = "Luminosity",
            popSkill = 129,
            hipHopSkill = 59,
            balladSkill = 180,
            cost = CostTable.staffCostTier14()
    ),
    /**
     * Top tier with the widest spread: pop 200 is the highest skill in this enum, while ballad 13
     * is below every entry from tier 3 upward.
     */
    XRISP(
            text = "Crisp",
            popSkill = 200,
            hipHopSkill = 175,
            balladSkill = 13,
            cost = CostTable.staffCostTier15()
    )
}
