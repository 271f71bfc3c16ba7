/*
 * Floor items for the shop, priced through the CostTable.priceTier functions rather than
 * Catalog.CostTable. The ShopItem getters expose each constructor field, with placement fixed to
 * FLOOR.
 */
package unnamed

/**
 * Image path is "floor/" plus the id, so ITEM10 maps to "floor/10". Ids here run one above each
 * ordinal.
 */
enum class VocalFloor(
    private val id: Int,
    private val style: String,
    private val cost: Int,
    private val isSpecial: Boolean = false,
    private val placement: Placement = Placement.FLOOR,
    private val imagePath: String = "floor/$id"
): ShopItem {
    /**
     * This is the only zero-cost floor entry.
     */
    ITEM1(1, "cracked", 0, false),
    /**
     * Specials here fall on ids 2, 5, 7 and 9, so they follow no strict odd or even rule as some
     * wall tables do.
     */
    ITEM2(2, "unity", CostTable.priceTier1(), true),
    ITEM3(3, "iron", CostTable.priceTier1(), false),
    ITEM4(4, "skyline", CostTable.priceTier2(), false),
    ITEM5(5, "iridium", CostTable.priceTier2(), true),
    ITEM6(6, "sunburst", CostTable.priceTier3(), false),
    ITEM7(7, "cotton", CostTable.priceTier3(), true),
    ITEM8(8, "lime", CostTable.priceTier4(), false),
    ITEM9(9, "haze", CostTable.priceTier4(), true),
    ITEM10(10, "aster", CostTable.priceTier5(), false)
    ;

    override fun getId() = id
    /**
     * getName returns style, so ITEM9 reports "haze".
     */
    override fun getName() = style
    override fun getCost() = cost
    override fun isSpecial() = isSpecial
    override fun getPlacement() = placement
    override fun getImagePath() = imagePath
}
