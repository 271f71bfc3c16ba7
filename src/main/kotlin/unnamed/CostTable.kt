/*
 * Holds every price and balance figure, many of them under several names. costTierN, the tierN
 * property, tierN(), costTierN() and priceTierN() all return one constant, so callers written
 * against any spelling read the same value. The other ladders grow with the square of the tier:
 * staff 1000·n², producer 5000·n², idol 2000·n² and album 3000·n². CT and Prices are type aliases
 * of this object, and Catalog and GameStats expose it again under further names.
 */
package unnamed

/**
 * The one balance table. Each price tier is one distinct number under every spelling the catalogues
 * use, because the training bonus maps an item's cost back to its tier by equality.
 */
object CostTable {
    /**
     * costTier1 to costTier16 rise strictly, so no two tiers share a value. Two tiers given one
     * number could not be told apart by their cost.
     */
    const val costTier1 = 500
    const val costTier2 = 1000
    const val costTier3 = 2500
    const val costTier4 = 5000
    const val costTier5 = 10000
    const val costTier6 = 20000
    const val costTier7 = 35000
    const val costTier8 = 50000
    const val costTier9 = 75000
    const val costTier10 = 100000
    const val costTier11 = 150000
    const val costTier12 = 200000
    const val costTier13 = 300000
    const val costTier14 = 400000
    const val costTier15 = 500000
    /**
     * tier16 has only this constant spelling; no property or function form returns it.
     */
    const val costTier16 = 750000

    /**
     * Getter properties that return the constants, so a change to a const above reaches every
     * spelling at once.
     */
    val tier1 get() = costTier1
    val tier2 get() = costTier2
    val tier3 get() = costTier3
    val tier4 get() = costTier4
    val tier5 get() = costTier5
    val tier6 get() = costTier6
    val tier7 get() = costTier7
    val tier8 get() = costTier8
    val tier9 get() = costTier9
    val tier10 get() = costTier10
    val tier11 get() = costTier11
    val tier12 get() = costTier12
    val tier13 get() = costTier13
    val tier14 get() = costTier14
    val tier15 get() = costTier15

    /**
     * Function spellings of the same tiers. tier1() does not clash with the tier1 property, whose
     * JVM getter is getTier1.
     */
    fun tier1() = costTier1
    fun costTier1() = costTier1
    fun tier2() = costTier2
    fun costTier2() = costTier2
    fun tier3() = costTier3
    fun costTier3() = costTier3
    fun tier4() = costTier4
    fun costTier4() = costTier4
    fun tier5() = costTier5
    fun costTier5() = costTier5
    fun tier6() = costTier6
    fun costTier6() = costTier6
    fun tier7() = costTier7
    fun costTier7() = costTier7
    fun tier8() = costTier8
    fun costTier8() = costTier8
    fun tier9() = costTier9
    fun costTier9() = costTier9
    fun tier10() = costTier10
    fun costTier10() = costTier10
    fun tier11() = costTier11
    fun costTier11() = costTier11
    fun tier12() = costTier12
    fun costTier12() = costTier12
    fun tier13() = costTier13
    fun costTier13() = costTier13
    fun tier14() = costTier14
    fun costTier14() = costTier14
    fun tier15() = costTier15
    fun costTier15() = costTier15
    /**
     * The priceTier spellings cover the first six tiers, the same range as Catalog's rarities.
     */
    fun priceTier1() = costTier1
    fun priceTier2() = costTier2
    fun priceTier3() = costTier3
    fun priceTier4() = costTier4
    fun priceTier5() = costTier5
    fun priceTier6() = costTier6

    // Staff wages, producer fees and lyricist fees, each its own ladder.
    fun staffCostTier1() = 1000
    /**
     * Staff tier n costs 1000·n²: tier 2 is 4,000 and tier 15 is 225,000.
     */
    fun staffCostTier2() = 4000
    fun staffCostTier3() = 9000
    fun staffCostTier4() = 16000
    fun staffCostTier5() = 25000
    fun staffCostTier6() = 36000
    fun staffCostTier7() = 49000
    fun staffCostTier8() = 64000
    fun staffCostTier9() = 81000
    fun staffCostTier10() = 100000
    fun staffCostTier11() = 121000
    fun staffCostTier12() = 144000
    fun staffCostTier13() = 169000
    fun staffCostTier14() = 196000
    fun staffCostTier15() = 225000
    /**
     * Producer tier n costs 5000·n², so tier 10 reaches 500,000.
     */
    fun producerCostTier1() = 5000
    fun producerCostTier2() = 20000
    fun producerCostTier3() = 45000
    fun producerCostTier4() = 80000
    fun producerCostTier5() = 125000
    fun producerCostTier6() = 180000
    fun producerCostTier7() = 245000
    fun producerCostTier8() = 320000
    fun producerCostTier9() = 405000
    fun producerCostTier10() = 500000
    /**
     * Idol tier n costs 2000·n²: tier 3 is 18,000 and tier 11 is 242,000.
     */
    fun idolCostTier1() = 2000
    fun idolCostTier2() = 8000
    fun idolCostTier3() = 18000
    fun idolCostTier4() = 32000
    fun idolCostTier5() = 50000
    fun idolCostTier6() = 72000
    fun idolCostTier7() = 98000
    fun idolCostTier8() = 128000
    fun idolCostTier9() = 162000
    fun idolCostTier10() = 200000
    fun idolCostTier11() = 242000
    /**
     * Same value as idolCostTier1(), 2,000.
     */
    val idolCostTier get() = idolCostTier1()

    // Album pressing costs by format tier, producer tiers for songs, and promotion costs.
    fun albumTier1Cost() = 3000
    /**
     * Album tier n costs 3000·n², up to 432,000 at tier 12.
     */
    fun albumTier2Cost() = 12000
    fun albumTier3Cost() = 27000
    fun albumTier4Cost() = 48000
    fun albumTier5Cost() = 75000
    fun albumTier6Cost() = 108000
    fun albumTier7Cost() = 147000
    fun albumTier8Cost() = 192000
    fun albumTier9Cost() = 243000
    fun albumTier10Cost() = 300000
    fun albumTier11Cost() = 363000
    fun albumTier12Cost() = 432000
    /**
     * The producer figures again, 5000·n², equal to producerCostTierN tier for tier.
     */
    fun producerTier1Cost() = 5000
    fun producerTier2Cost() = 20000
    fun producerTier3Cost() = 45000
    fun producerTier4Cost() = 80000
    fun producerTier5Cost() = 125000
    fun producerTier6Cost() = 180000
    fun producerTier7Cost() = 245000
    fun producerTier8Cost() = 320000
    fun producerTier9Cost() = 405000
    fun producerTier10Cost() = 500000
    /**
     * Flat promotion prices. Several equal a price tier (poster 2,500 is costTier3, radio 5,000 is
     * costTier4), so cost equality alone does not separate them.
     */
    fun socialMediaPromotionCost() = 1000
    fun radioPromotionCost() = 5000
    fun posterPromotionCost() = 2500
    fun musicVideoPromotionCost() = 20000
    fun miniSeriesPromotionCost() = 50000
    fun fanMeetPromotionCost() = 10000
    fun blimpPromotionCost() = 100000
    fun billboardPromotionCost() = 75000

    // Travel prices by region.
    const val capitalAreaCost = 1000
    const val gapyeongCost = 2500
    const val jeollaCost = 5000
    const val busanCost = 10000
    const val jejuCost = 20000
    const val japanCost = 50000
    const val greaterChinaCost = 100000
    /**
     * These four entries are priced 0.
     */
    const val stageCost = 0
    const val skyCost = 0
    const val rubyCost = 0
    const val beatCost = 0

    /** Starting balance of a new company. */
    fun getDefaultMoney(): Long = 50000L

    /** Lowest and highest level or stat cap an idol can roll. */
    fun min() = 1
    fun max() = 100

    /** Learning points needed to pass a stat level. */
    fun cost(level: Int) = 100 + level * level * 10

    /** Full energy of an idol at a stamina level. */
    fun maxStamina(level: Int) = 100 + level * 20

    /** The base price of one idol stat point. */
    fun getIdolStatCost() = 30

    /** Bonus stat points a group gets for a successful activity. */
    fun activitySuccessBonus() = 2
}

/**
 * Both aliases name the same object, so CT.costTier1 and Prices.costTier1 are one constant.
 */
typealias CT = CostTable
typealias Prices = CostTable

/** Item rarities priced by the first six tiers, and the price table under its catalogue names. */
object Catalog {
    val CostTable @JvmName("costTableObject") get() = unnamed.CostTable
    val costTable get() = unnamed.CostTable

    /**
     * Fully qualified because inside Catalog the bare name CostTable means the property above.
     * const is allowed since each right side is itself a compile-time constant.
     */
    const val COMMON = unnamed.CostTable.costTier1
    const val UNCOMMON = unnamed.CostTable.costTier2
    const val RARE = unnamed.CostTable.costTier3
    const val EPIC = unnamed.CostTable.costTier4
    const val LEGENDARY = unnamed.CostTable.costTier5
    const val MYTHIC = unnamed.CostTable.costTier6
}

/** Game balance figures that are not item prices; a service, and also read statically. */
object GameStats {
    /**
     * The object itself, so GameStats.costTable.tier1 reads the same constants.
     */
    val costTable get() = CostTable

    // HQ upgrade prices: tiers 1 and 2 are paid in money, later tiers in diamonds.
    val upgradeCost1 = 100000
    /**
     * From 50 the diamond prices double each tier: 50, 100, 200, 400.
     */
    val upgradeCost2 = 500000
    val upgradeCost3 = 50
    val upgradeCost4 = 100
    val upgradeCost5 = 200
    val upgradeCost6 = 400

    /** Full energy at a stamina level, the same figure the idol's energy percent is taken of. */
    fun statCost(level: Int) = CostTable.maxStamina(level)

    /** Game minutes a group waits between two songs. */
    fun getSongCooldown() = 24 * 60

    /**
     * Reads GameClock directly, not through the service locator.
     */
    fun getCurrentDate() = GameClock.getGameDate()
}
