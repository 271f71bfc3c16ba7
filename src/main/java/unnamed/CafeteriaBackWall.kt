/*
 * Lists the nine back-wall decorations of one shop set as enum entries. Each entry gives an id, a
 * display name and a price, and constructor defaults fill in the other fields. The ShopItem
 * getters return those stored values unchanged, so any change to an item is made in its entry
 * line.
 */
package unnamed

/**
 * No entry overrides special, so all are non-special. Image paths are "backWall/" plus the id, so
 * ITEM5 maps to "backWall/5".
 */
enum class CafeteriaBackWall(private val id:Int, private val itemName:String, private val cost:Int,
                        private val special: Boolean = false,
                        private val placement: Placement = Placement.BACKWALL,
                        private val imagePath:String = ("backWall/" +id)): ShopItem {

    /**
     * ITEM1 costs 0, the only entry not priced from Catalog.
     */
    ITEM1(1,"cafe", 0),
    ITEM2(2,"industry", Catalog.COMMON),
    ITEM3(3,"swing", Catalog.UNCOMMON),
    ITEM4(4,"luck", Catalog.UNCOMMON),
    ITEM5(5,"verdant", Catalog.RARE),
    ITEM6(6,"bubble", Catalog.RARE),
    ITEM7(7,"neon", Catalog.EPIC),
    ITEM8(8,"electric", Catalog.EPIC),
    ITEM9(9,"aster", Catalog.LEGENDARY)
    ;

    /**
     * The properties stay private, so Kotlin generates no getters for them; a public id would
     * produce a getId() that clashes with this override.
     */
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
