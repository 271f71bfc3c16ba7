/*
 * Right-wall items for the shop with placement RIGHTWALL. Each ShopItem getter hands back a
 * constructor field, and costs come from CostTable tiers.
 */
package unnamed

/**
 * Image path is "rightWall/" plus the id, so ITEM6 resolves to "rightWall/6". Two entries sharing
 * an id would share an image.
 */
enum class VocalRightWall(
    private val id: Int,
    private val style: String,
    private val cost: Int,
    private val isSpecial: Boolean = false,
    private val placement: Placement = Placement.RIGHTWALL,
    private val imagePath: String = "rightWall/$id"
): ShopItem {
    /**
     * This is the only zero-cost right wall entry.
     */
    ITEM1(1, "cracked", 0, false),
    /**
     * Even ids are special here (2, 4, 6, 8, 10) and odd ids are not, the same pattern as
     * VocalBackWall.
     */
    ITEM2(2, "unity", CostTable.priceTier1(), true),
    ITEM3(3, "iron", CostTable.priceTier1(), false),
    ITEM4(4, "skyline", CostTable.priceTier2(), true),
    ITEM5(5, "iridium", CostTable.priceTier2(), false),
    ITEM6(6, "sunburst", CostTable.priceTier3(), true),
    ITEM7(7, "cotton", CostTable.priceTier3(), false),
    ITEM8(8, "lime", CostTable.priceTier4(), true),
    ITEM9(9, "haze", CostTable.priceTier4(), false),
    /**
     * ITEM10 is alone at tier5, the highest tier in this table.
     */
    ITEM10(10, "aster", CostTable.priceTier5(), true)
    ;

    override fun getId() = id
    /**
     * getName returns style, so ITEM6 reports "sunburst".
     */
    override fun getName() = style
    override fun getCost() = cost
    override fun isSpecial() = isSpecial
    override fun getPlacement() = placement
    override fun getImagePath() = imagePath
}
