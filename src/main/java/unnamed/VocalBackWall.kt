/*
 * A shop catalogue of back-wall items. Each constant carries its id, label, cost, special flag,
 * placement and image path, and the ShopItem getters return those fields unchanged. Costs are read
 * from Catalog.CostTable tiers when the enum initializes.
 */
package unnamed

/**
 * isSpecial is set only on the even ids (2, 4, 6, 8, 10). The odd ones keep the default of false.
 */
enum class VocalBackWall(private val id: Int, private val label: String, private val cost: Int, private val isSpecial: Boolean = false, private val placement: Placement = Placement.BACKWALL, private val imagePath: String = "backWall/$id"): ShopItem {
    /**
     * This entry is free and not special.
     */
    ITEM1(1, "cracked", 0),
    /**
     * Tiers rise in pairs: ids 2 and 3 share tier1, 4 and 5 tier2, and so on up to ITEM10, alone
     * at tier5.
     */
    ITEM2(2, "unity",  Catalog.CostTable.tier1(), true),
    ITEM3(3, "iron", Catalog.CostTable.tier1()),
    ITEM4(4, "skyline", Catalog.CostTable.tier2(), true),
    ITEM5(5, "iridium", Catalog.CostTable.tier2()),
    ITEM6(6, "sunburst", Catalog.CostTable.tier3(), true),
    ITEM7(7, "cotton", Catalog.CostTable.tier3()),
    ITEM8(8, "lime", Catalog.CostTable.tier4(), true),
    ITEM9(9, "haze", Catalog.CostTable.tier4()),
    ITEM10(10, "aster", Catalog.CostTable.tier5(), true),
    ;

    override fun getId() = id
    /**
     * getName returns label, not the enum name, so ITEM2 reports "unity".
     */
    override fun getName() = label
    override fun getCost() = cost
    override fun isSpecial() = isSpecial
    override fun getPlacement() = placement
    override fun getImagePath() = imagePath
}
