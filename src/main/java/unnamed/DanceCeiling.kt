/*
 * Defines ten ceiling decorations for the shop as ShopItem enum entries; id, name and price come
 * from each entry, and the getters hand them back unchanged.
 */
package unnamed

/**
 * Entries keep the defaults, so each is non-special, placed on CEILING and loaded from "ceiling/"
 * plus its id; ITEM10 maps to "ceiling/10".
 */
enum class DanceCeiling (private val id:Int, private val itemName:String, private val cost:Int,
                           private val special: Boolean = false,
                           private val placement: Placement = Placement.CEILING,
                           private val imagePath:String = ("ceiling/" +id)): ShopItem {

    /**
     * ITEM1 is free, and the rest take Catalog constants, with ids 1 to 10 in order.
     */
    ITEM1(1,"cracked", 0),
    /**
     * Names and prices match DanceBackWall entry for entry, so the two enums differ only in
     * placement and image folder; changing a price in one leaves the other as it was.
     */
    ITEM2(2,"warmth", Catalog.COMMON),
    ITEM3(3,"velvet", Catalog.COMMON),
    ITEM4(4,"wood", Catalog.UNCOMMON),
    ITEM5(5,"glacier", Catalog.UNCOMMON),
    ITEM6(6,"bee", Catalog.RARE),
    ITEM7(7,"cotton", Catalog.RARE),
    ITEM8(8,"ruby", Catalog.EPIC),
    ITEM9(9,"dream", Catalog.EPIC),
    ITEM10(10,"emerald", Catalog.LEGENDARY)
    ;

    override fun getId(): Int {
        return id
    }
    override fun getName(): String {
        return itemName
    }
    override fun getCost(): Int{
        return cost
    }
    override fun isSpecial(): Boolean{
        return special
    }
    override fun getPlacement(): Placement{
        return placement
    }
    override fun getImagePath(): String{
        return imagePath
    }
}
