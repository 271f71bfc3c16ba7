/*
 * Holds the ten floor textures sold as ShopItems. Each constant stores an id, a label, a cost, a
 * placement and an image path, and the ShopItem getters return these as stored. Prices come from
 * Catalog.CostTable tier functions that run once, when the enum class initializes. Later changes
 * to those tiers do not reach the existing entries.
 */
package unnamed

/**
 * imagePath is derived from id, so ITEM4 resolves to "floor/4"; ids must stay in step with the
 * image files.
 */
enum class DanceFloor(private val id: Int, private val label: String, private val cost: Int, private val isSpecial: Boolean = false, private val placement: Placement = Placement.FLOOR, private val imagePath: String = "floor/$id"): ShopItem {
    /**
     * This is the only free texture here.
     */
    ITEM1(1, "cracked", 0),
    /**
     * Tiers climb in pairs: ITEM2 and ITEM3 share tier1, and so on up to ITEM8 and ITEM9 at tier4.
     * That leaves ITEM10 alone at tier5.
     */
    ITEM2(2, "warmth",  Catalog.CostTable.tier1()),
    ITEM3(3, "velvet", Catalog.CostTable.tier1()),
    ITEM4(4, "wood", Catalog.CostTable.tier2()),
    ITEM5(5, "glacier", Catalog.CostTable.tier2()),
    ITEM6(6, "bee", Catalog.CostTable.tier3()),
    ITEM7(7, "cotton", Catalog.CostTable.tier3()),
    ITEM8(8, "ruby", Catalog.CostTable.tier4()),
    ITEM9(9, "dream", Catalog.CostTable.tier4()),
    ITEM10(10, "emerald", Catalog.CostTable.tier5()),
    /**
     * The semicolon closes the entry list, and Kotlin requires it here because member functions
     * follow.
     */
    ;

    override fun getId() = id
    override fun getName() = label
    override fun getCost() = cost
    override fun isSpecial() = isSpecial
    override fun getPlacement() = placement
    override fun getImagePath() = imagePath
}
