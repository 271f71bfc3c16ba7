/*
 * Defines the nine floor coverings sold in the shop as ShopItem enum entries; each entry fixes id,
 * name and cost, and the getters just return what construction stored.
 */
package unnamed

/**
 * Every entry is non-special and FLOOR-placed, and its image path is "floor/" plus its id, so
 * ITEM3 maps to "floor/3".
 */
enum class CafeteriaFloor(private val id:Int, private val itemName:String, private val cost:Int,
                     private val special: Boolean = false,
                     private val placement: Placement = Placement.FLOOR,
                     private val imagePath:String = ("floor/" +id)): ShopItem {

    /**
     * A literal 0 makes ITEM1 free; all other costs come from Catalog constants.
     */
    ITEM1(1,"cafe", 0),
    /**
     * These names also appear in the sibling wall and ceiling enums, so a name or id alone does
     * not identify an item; placement and image folder tell them apart.
     */
    ITEM2(2,"industry", Catalog.COMMON),
    ITEM3(3,"swing", Catalog.UNCOMMON),
    ITEM4(4,"luck", Catalog.UNCOMMON),
    ITEM5(5,"verdant", Catalog.RARE),
    ITEM6(6,"bubble", Catalog.RARE),
    ITEM7(7,"neon", Catalog.EPIC),
    ITEM8(8,"electric", Catalog.EPIC),
    ITEM9(9,"aster", Catalog.LEGENDARY)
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
