/*
 * Ceiling items for the shop, built like the back-wall table but with placement CEILING and image
 * paths under "ceiling/". Each getter hands back its constructor field.
 */
package unnamed

/**
 * Here isSpecial is set on the odd ids (1, 3, 5, 7, 9), the reverse of VocalBackWall.
 */
enum class VocalCeiling(private val id: Int, private val label: String, private val cost: Int, private val isSpecial: Boolean = false, private val placement: Placement = Placement.CEILING, private val imagePath: String = "ceiling/$id"): ShopItem {
    /**
     * This is the only entry in these tables that is both free and special.
     */
    ITEM1(1, "cracked", 0, true),
    /**
     * Costs pair up by tier as in the other room tables, from ITEM2 and ITEM3 at tier1 to ITEM10
     * at tier5, so ITEM2 costs tier1 but is not special.
     */
    ITEM2(2, "unity", Catalog.CostTable.tier1()),
    ITEM3(3, "iron", Catalog.CostTable.tier1(), true),
    ITEM4(4, "skyline", Catalog.CostTable.tier2()),
    ITEM5(5, "iridium", Catalog.CostTable.tier2(), true),
    ITEM6(6, "sunburst", Catalog.CostTable.tier3()),
    ITEM7(7, "cotton", Catalog.CostTable.tier3(), true),
    ITEM8(8, "lime", Catalog.CostTable.tier4()),
    ITEM9(9, "haze", Catalog.CostTable.tier4(),true),
    ITEM10(10, "aster", Catalog.CostTable.tier5()),
    ;

    override fun getId() = id
    /**
     * getName returns label, so ITEM4 reports "skyline".
     */
    override fun getName() = label
    override fun getCost() = cost
    override fun isSpecial() = isSpecial
    override fun getPlacement() = placement
    override fun getImagePath() = imagePath
}
