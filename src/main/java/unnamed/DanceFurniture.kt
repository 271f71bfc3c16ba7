/*
 * Holds seventeen draggable decorations sold as ShopItems, all defaulting to Placement.DRAGGABLE,
 * and each getter returns its constructor value as stored. Costs are read from Catalog.CostTable
 * tier functions when the enum initializes.
 */
package unnamed

/**
 * The image path is built from the placement folder and the id alone, so changing an entry's id
 * also changes which image it loads.
 */
enum class DanceFurniture(private val id: Int, private val label: String, private val cost: Int, private val isSpecial: Boolean = false, private val placement: Placement = Placement.DRAGGABLE, private val imagePath: String = "draggable/$id"): ShopItem {
    /**
     * The first entry costs nothing; every other price comes from a Catalog.CostTable tier.
     */
    ITEM1(1, "echo-red", 0),
    /**
     * Unlike the wall and floor enums, tiers here do not rise with id. The echo entries climb from
     * tier1 to tier4, then ITEM6 drops back to tier2 to start the sky group.
     */
    ITEM2(2, "echo-blu",  Catalog.CostTable.tier1()),
    ITEM3(3, "echo-cat", Catalog.CostTable.tier2()),
    ITEM4(4, "echo-gold", Catalog.CostTable.tier3()),
    ITEM5(5, "echo-neo", Catalog.CostTable.tier4()),
    ITEM6(6, "sky-br", Catalog.CostTable.tier2()),
    ITEM7(7, "sky-or", Catalog.CostTable.tier2()),
    ITEM8(8, "sky-bb", Catalog.CostTable.tier2()),
    ITEM9(9, "sky-mc", Catalog.CostTable.tier3()),
    ITEM10(10, "sky-pk", Catalog.CostTable.tier3()),
    ITEM11(11, "sky-gr", Catalog.CostTable.tier3()),
    /**
     * The boom group repeats the sky pattern one tier higher: three entries at tier3, then three
     * at tier4.
     */
    ITEM12(12, "boom-blu", Catalog.CostTable.tier3()),
    ITEM13(13, "boom-pnk", Catalog.CostTable.tier3()),
    ITEM14(14, "boom-tea", Catalog.CostTable.tier3()),
    ITEM15(15, "boom-gold", Catalog.CostTable.tier4()),
    ITEM16(16, "boom-cy", Catalog.CostTable.tier4()),
    ITEM17(17, "boom-br", Catalog.CostTable.tier4()),
    ;

    override fun getId() = id
    override fun getName() = label
    override fun getCost() = cost
    override fun isSpecial() = isSpecial
    override fun getPlacement() = placement
    override fun getImagePath() = imagePath
}
