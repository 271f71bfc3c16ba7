/*
 * Declares the nine right-wall decorations for the shop as ShopItem enum entries built from id,
 * name and cost, with the getters returning those constructor values. From ITEM2 on, names and
 * tiers match the other cafeteria wall enums, and only ITEM1 is priced differently.
 */
package unnamed

/**
 * All entries keep the defaults: non-special, RIGHTWALL placement, and an image at "rightWall/"
 * plus the id, e.g. ITEM9 uses "rightWall/9".
 */
enum class CafeteriaRightWall(private val id:Int, private val itemName:String, private val cost:Int,
                         private val special: Boolean = false,
                         private val placement: Placement = Placement.RIGHTWALL,
                         private val imagePath:String = ("rightWall/" +id)):ShopItem
{
    // Every cost here, ITEM1 included, comes from a Catalog constant; no entry has a literal 0.
    ITEM1(1,"cafe", Catalog.COMMON),
    ITEM2(2,"industry", Catalog.COMMON),
    ITEM3(3,"swing", Catalog.UNCOMMON),
    ITEM4(4,"luck", Catalog.UNCOMMON),
    ITEM5(5,"verdant", Catalog.RARE),
    ITEM6(6,"bubble", Catalog.RARE),
    ITEM7(7,"neon", Catalog.EPIC),
    ITEM8(8,"electric", Catalog.EPIC),
    ITEM9(9,"aster", Catalog.LEGENDARY)
    ;

    // These overrides read private properties, which Kotlin compiles without getters, so no
    // generated getId() collides with them.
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
