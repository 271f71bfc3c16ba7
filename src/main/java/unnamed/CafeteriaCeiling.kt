/*
 * Catalogues nine ceiling items for the shop, each with a fixed id, name and price, leaving the
 * other three fields to their defaults and exposing all six through the ShopItem getters.
 */
package unnamed

/**
 * All entries keep the defaults: non-special, CEILING placement, and an image at "ceiling/" plus
 * the id, e.g. ITEM8 at "ceiling/8".
 */
enum class CafeteriaCeiling(private val id:Int, private val itemName:String, private val cost:Int,
                       private val special: Boolean = false,
                       private val placement: Placement = Placement.CEILING,
                       private val imagePath:String = ("ceiling/" +id)): ShopItem {

    /**
     * ITEM1 is the only free entry; the rest take their cost from Catalog.
     */
    ITEM1(1,"cafe", 0),
    /**
     * From ITEM2 on, prices go through the tiers in order: one COMMON entry, two each for
     * UNCOMMON, RARE and EPIC, and ITEM9 alone on LEGENDARY.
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
    /**
     * The field is itemName because a property called name would clash with the name that every
     * Kotlin enum already has.
     */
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
