/*
 * Holds the 24 draggable furniture items as ShopItem entries, grouped in rows of three that share
 * one name. Only id, name and cost are given per entry; special, placement and image path come
 * from defaults, and the getters return the values fixed at construction.
 */
package unnamed

/**
 * No entry overrides special, placement or image path, so each is non-special and DRAGGABLE, and
 * loads from "draggable/" plus its id, e.g. ITEM13 from "draggable/13".
 */
enum class CafeteriaFurniture(private val id:Int, private val itemName:String, private val cost:Int,
                        private val special: Boolean = false,
                         private val placement: Placement = Placement.DRAGGABLE,
                         private val imagePath:String = ("draggable/" + id)): ShopItem {
    //row1
    ITEM1(1,"round", 0),
    /**
     * Names repeat within a row, so only the id tells ITEM1, ITEM2 and ITEM3 apart; anything keyed
     * on getName() will see the three as one.
     */
    ITEM2(2,"round", Catalog.COMMON),
    ITEM3(3,"round", Catalog.COMMON),

    //row2
    ITEM4(4,"hexa", Catalog.UNCOMMON),
    ITEM5(5,"hexa", Catalog.UNCOMMON),
    ITEM6(6,"hexa", Catalog.UNCOMMON),

    //row3
    ITEM7(7,"wood", Catalog.RARE),
    ITEM8(8,"wood", Catalog.RARE),
    ITEM9(9,"wood", Catalog.RARE),

    //row4
    ITEM10(10,"luxie", Catalog.UNCOMMON),
    ITEM11(11,"luxie", Catalog.UNCOMMON),
    ITEM12(12,"luxie", Catalog.UNCOMMON),

    //row5
    ITEM13(13,"prince", Catalog.RARE),
    ITEM14(14,"prince", Catalog.RARE),
    ITEM15(15,"prince", Catalog.RARE),

    //row6
    ITEM16(16,"moto", Catalog.RARE),
    ITEM17(17,"moto", Catalog.RARE),
    ITEM18(18,"moto", Catalog.RARE),

    //row7
    ITEM19(19,"titan", Catalog.EPIC),
    ITEM20(20,"titan", Catalog.EPIC),
    ITEM21(21,"titan", Catalog.EPIC),

    //row8
    ITEM22(22,"modela", Catalog.EPIC),
    ITEM23(23,"modela", Catalog.EPIC),
    ITEM24(24,"modela", Catalog.EPIC),
    /**
     * The trailing comma before the semicolon is legal Kotlin, so new entries go above this line.
     */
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
