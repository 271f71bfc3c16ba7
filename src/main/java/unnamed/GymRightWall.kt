/*
 * Nine right-wall shop items hand fixed constructor values to ShopItem through the getters below.
 * Each entry passes only id, label and cost, so isSpecial stays false and placement stays
 * RIGHTWALL for all nine.
 */
package unnamed

/**
 * The image comes from the id: ITEM7 resolves to "rightWall/7". Changing an id changes the
 * picture.
 */
enum class GymRightWall(private val id: Int, private val label: String, private val cost: Int, private val isSpecial: Boolean = false, private val placement: Placement = Placement.RIGHTWALL, private val imagePath: String = "rightWall/$id"): ShopItem {
    /**
     * The only entry priced at zero.
     */
    ITEM1(1, "grunge", 0),
    /**
     * From here the tiers climb one per pair: 3 and 4 on tier2, 5 and 6 on tier3, 7 and 8 on
     * tier4, and ITEM9 alone on tier5.
     */
    ITEM2(2, "ice",  Catalog.CostTable.tier1()),
    ITEM3(3, "gum", Catalog.CostTable.tier2()),
    ITEM4(4, "nano", Catalog.CostTable.tier2()),
    ITEM5(5, "viola", Catalog.CostTable.tier3()),
    ITEM6(6, "riot", Catalog.CostTable.tier3()),
    ITEM7(7, "crimson", Catalog.CostTable.tier4()),
    ITEM8(8, "mint", Catalog.CostTable.tier4()),
    ITEM9(9, "electro", Catalog.CostTable.tier5()),
    ;

    override fun getId() = id
    override fun getName() = label
    override fun getCost() = cost
    override fun isSpecial() = isSpecial
    override fun getPlacement() = placement
    override fun getImagePath() = imagePath
}
