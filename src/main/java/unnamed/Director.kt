/*
 * Lists the directors that can be hired for a music video, each constant pairing a display string
 * with pop, hip-hop and ballad skills and a cost, exposed through ProducerProfile. Costs are read
 * from CostTable staff tiers when the enum initializes, one tier per constant from 1 to 15 in
 * declaration order, so ordinal and cost tier rise together.
 */
package unnamed

/**
 * MvDto uses BONG_JOON_HO as its default director, so a video built without a director carries
 * this tier 1 entry.
 */
enum class Director(override val text:String,override val popSkill:Int,override val hipHopSkill:Int,override val balladSkill:Int,override val cost:Int):ProducerProfile {
    //Director
    BONG_JOON_HO(
            text = "BJH",
            popSkill = 5,
            hipHopSkill = 5,
            balladSkill = 5,
            cost = CostTable.staffCostTier1()
    ),
    /**
     * Skills do not rise with tier: this tier 2 entry sums to 13, below the 15 of the tier 1 entry
     * before it.
     */
    JAY_PARK(
            text = "James Park",
            popSkill = 6,
            hipHopSkill = 2,
            balladSkill = 5,
            cost = CostTable.staffCostTier2()
    ),
    SUHO(
            text = "Suno",
            popSkill = 7,
            hipHopSkill = 7,
            balladSkill = 1,
            cost = CostTable.staffCostTier3()
    ),
    SEO_TAIJI(
            text = "Teo Saeji",
            popSkill = 15,
            hipHopSkill = 13,
            balladSkill = 20,
            cost = CostTable.staffCostTier4()
    ),
    SEO_HYUNJIN(
            text = "Teo Hyunji",
            popSkill = 17,
            hipHopSkill = 15,
            balladSkill = 18,
            cost = CostTable.staffCostTier5()
    ),
    LUMPENS(
            text = "Lumpin",
            popSkill = 23,
            hipHopSkill = 30,
            balladSkill = 33,
            cost = CostTable.staffCostTier6()
    ),
    NAIVE(
            text = "Naivety",
            popSkill = 40,
            hipHopSkill = 20,
            balladSkill = 13,
            cost = CostTable.staffCostTier7()
    ),
    VIKINGS_LEAGUE(
            text = "Highlander League",
            popSkill = 33,
            hipHopSkill = 49,
            balladSkill = 65,
            cost = CostTable.staffCostTier8()
    ),
    DIGIPEDI(
            text = "Digimain",
            popSkill = 70,
            hipHopSkill = 99,
            balladSkill = 87,
            cost = CostTable.staffCostTier9()
    ),
    KINGS_CROSS(
            text = "King's Cross",
            popSkill = 103,
            hipHopSkill = 105,
            balladSkill = 33,
            cost = CostTable.staffCostTier10()
    ),
    VM_PROJECT(
            text = "DM Project",
            popSkill = 110,
            hipHopSkill = 130,
            balladSkill = 112,
            cost = CostTable.staffCostTier11()
    ),
    /**
     * An uneven profile, with ballad 150 and pop 130 beside hip-hop 55, so genre matters more than
     * tier when comparing entries.
     */
    STONEWALL(
            text = "Stonewall",
            popSkill = 130,
            hipHopSkill = 55,
            balladSkill = 150,
            cost = CostTable.staffCostTier12()
    ),
    ZANYBROS(
            text = "Wackybros",
            popSkill = 139,
            hipHopSkill = 166,
            balladSkill = 123,
            cost = CostTable.staffCostTier13()
    ),
    DREAM_PERFECT_REGIME(
            text = "Perfect Dream Regime",
            popSkill = 151,
            hipHopSkill = 55,
            balladSkill = 170,
            cost = CostTable.staffCostTier14()
    ),
    /**
     * This is the highest tier, and its pop of 180 is the top pop value in this enum.
     */
    SKYLINE(
            text="Skyline",
            popSkill=180,
            hipHopSkill=129,
            balladSkill=59,
            cost = CostTable.staffCostTier15()
    )
}
