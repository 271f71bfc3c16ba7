package unnamed

/**
 * The default imagePath uses id, so ITEM9 loads "ceiling/9"; keep ids matched to the files.
 */
enum class CeilingTexture(override val id: Int, override val label: String, override val cost: Int, override val isSpecial: Boolean = false, override val placement: Placement = Placement.CEILING, override val imagePath: String = "ceiling/$id"): ShopItem {
    /**
     * The only entry priced at zero.
     */
    ITEM1(1, "grunge", 0),
    ITEM2(2, "ice",  Catalog.CostTable.tier1()),
    ITEM3(3, "gum", Catalog.CostTable.tier2()),
    ITEM4(4, "nano", Catalog.CostTable.tier2()),
    ITEM5(5, "viola", Catalog.CostTable.tier3()),
    ITEM6(6, "riot", Catalog.CostTable.tier3()),
    ITEM7(7, "crimson", Catalog.CostTable.tier4()),
    ITEM8(8, "mint", Catalog.CostTable.tier4()),
    ITEM9(9, "electro", Catalog.CostTable.tier5()),
}
