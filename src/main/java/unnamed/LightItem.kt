/*
 * Defines a fixed catalog of thirty-seven light entries that act as ShopItem values. Each entry is
 * built from an id, a name and a cost taken from Catalog, and constructor defaults fill in the
 * remaining properties. The interface methods at the end only hand back those stored values, so
 * changing an entry means editing its constructor call.
 */
package unnamed

/**
 * An even id makes an entry special, and the image path is the id as text, so ITEM14 is special
 * with path "14" while ITEM13 is not; no entry overrides placement.
 */
enum class LightItem(private val id:Int, private val itemName:String, private val cost:Int,
                    private val special: Boolean = (id%2 == 0),
                     private val placement: Placement = Placement.LIGHTS,
                     private val imagePath:String = ("" +id)): ShopItem {
    /**
     * Only ITEM1 has a literal cost of zero; each later name repeats over three consecutive ids
     * that share one Catalog cost.
     */
    ITEM1(1,"bulb", 0),
    ITEM2(2,"spot", Catalog.COMMON),

    //row2
    ITEM3(3,"spot", Catalog.COMMON),
    ITEM4(4,"spot", Catalog.COMMON),
    ITEM5(5,"square", Catalog.COMMON),

    //row3
    ITEM6(6,"square", Catalog.COMMON),
    ITEM7(7,"square", Catalog.COMMON),
    ITEM8(8,"hexa", Catalog.UNCOMMON),

    //row4
    ITEM9(9,"hexa", Catalog.UNCOMMON),
    ITEM10(10,"hexa", Catalog.UNCOMMON),
    ITEM11(11,"bar", Catalog.UNCOMMON),

    //row5
    ITEM12(12,"bar", Catalog.UNCOMMON),
    ITEM13(13,"bar", Catalog.UNCOMMON),
    ITEM14(14,"cafe", Catalog.EPIC),

    //row6
    ITEM15(15,"cafe", Catalog.EPIC),
    ITEM16(16,"cafe", Catalog.EPIC),
    ITEM17(17,"circlet", Catalog.EPIC),

    //row7
    ITEM18(18,"circlet", Catalog.EPIC),
    ITEM19(19,"circlet", Catalog.EPIC),
    ITEM20(20,"galaxy", Catalog.LEGENDARY),

    //row8
    ITEM21(21,"galaxy", Catalog.LEGENDARY),
    ITEM22(22,"galaxy", Catalog.LEGENDARY),
    ITEM23(23,"vise", Catalog.LEGENDARY),

    //row9
    ITEM24(24,"vise", Catalog.LEGENDARY),
    ITEM25(25,"vise", Catalog.LEGENDARY),
    ITEM26(26,"diamant", Catalog.MYTHIC),

    //row10
    ITEM27(27,"diamant", Catalog.MYTHIC),
    ITEM28(28,"diamant", Catalog.MYTHIC),
    ITEM29(29,"sokora", Catalog.MYTHIC),

    //row11
    ITEM30(30,"sokora", Catalog.MYTHIC),
    ITEM31(31,"sokora", Catalog.MYTHIC),
    ITEM32(32,"sphere", Catalog.MYTHIC),

    //row12
    ITEM33(33,"sphere", Catalog.MYTHIC),
    ITEM34(34,"sphere", Catalog.MYTHIC),
    ITEM35(35,"candor", Catalog.MYTHIC),

    //row13
    ITEM36(36,"candor", Catalog.MYTHIC),
    ITEM37(37,"candor", Catalog.MYTHIC)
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
