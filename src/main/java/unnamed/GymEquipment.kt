/*
 * Lists eighteen shop items as enum constants and exposes each one's number, label, cost and
 * display settings through ShopItem. Labels repeat in groups of three, and costs come from
 * Catalog.CostTable tier calls.
 */
package unnamed

/**
 * The image path defaults from id, so ITEM7 gets "draggable/7". No constant overrides isSpecial or
 * placement, so every item is non-special and DRAGGABLE.
 */
enum class GymEquipment(private val id: Int, private val label: String, private val cost: Int, private val isSpecial: Boolean = false, private val placement: Placement = Placement.DRAGGABLE, private val imagePath: String = "draggable/$id"): ShopItem {
    /**
     * ITEM1 is free with a literal 0, unlike the tiered costs.
     */
    ITEM1(1, "press", 0),
    ITEM2(2, "press", Catalog.CostTable.tier2()),
    ITEM3(3, "press", Catalog.CostTable.tier2()),
    ITEM4(4, "row", Catalog.CostTable.tier2()),
    ITEM5(5, "row", Catalog.CostTable.tier2()),
    ITEM6(6, "row", Catalog.CostTable.tier2()),
    ITEM7(7, "bike", Catalog.CostTable.tier3()),
    ITEM8(8, "bike", Catalog.CostTable.tier3()),
    ITEM9(9, "bike", Catalog.CostTable.tier3()),
    ITEM10(10, "tread", Catalog.CostTable.tier3()),
    ITEM11(11, "tread", Catalog.CostTable.tier3()),
    ITEM12(12, "tread", Catalog.CostTable.tier3()),
    ITEM13(13, "dumbbells", Catalog.CostTable.tier4()),
    ITEM14(14, "dumbbells", Catalog.CostTable.tier4()),
    ITEM15(15, "dumbbells", Catalog.CostTable.tier4()),
    ITEM16(16, "stairs", Catalog.CostTable.tier4()),
    ITEM17(17, "stairs", Catalog.CostTable.tier4()),
    ITEM18(18, "stairs", Catalog.CostTable.tier4()),
    ;

    /**
     * Each override returns its constructor value unchanged.
     */
    override fun getId() = id
    override fun getName() = label
    override fun getCost() = cost
    override fun isSpecial() = isSpecial
    override fun getPlacement() = placement
    override fun getImagePath() = imagePath
}
