/*
 * Draggable furniture sold in the shop, grouped by style with several numbered variants of each
 * style. Placement defaults to DRAGGABLE, and each getter returns its constructor field. The id
 * picks the image, so ids must stay unique for each entry to show its own picture.
 */
package unnamed

/**
 * Each entry's image path defaults to "draggable/" plus its id, so ITEM7 loads "draggable/7".
 * Changing an id also changes which image is used.
 */
enum class VocalFurniture(
    private val id: Int,
    private val style: String,
    private val cost: Int,
    private val isSpecial: Boolean = false,
    private val placement: Placement = Placement.DRAGGABLE,
    private val imagePath: String = "draggable/$id"
): ShopItem {
    /**
     * This is the only free entry. Every other cost is read from CostTable when this enum first
     * initializes.
     */
    ITEM1(1, "chair", 0, true),
    /**
     * Specials alternate by id from ITEM1 to ITEM25: every odd id is special and every even id is
     * not.
     */
    ITEM2(2, "chair", CostTable.priceTier1()),
    ITEM3(3, "chair", CostTable.priceTier1(), true),
    ITEM4(4, "chair", CostTable.priceTier2()),
    ITEM5(5, "chair", CostTable.priceTier2(), true),
    ITEM6(6, "chair", CostTable.priceTier2()),
    /**
     * Prices do not follow id order. The pianos at tier4 come before the microphones at tier3, and
     * ids 13 to 18 all cost tier6.
     */
    ITEM7(7, "piano", CostTable.priceTier4(), true),
    ITEM8(8, "piano", CostTable.priceTier4()),
    ITEM9(9, "piano", CostTable.priceTier4(), true),
    ITEM10(10, "microphone", CostTable.priceTier3()),
    ITEM11(11, "microphone", CostTable.priceTier3(), true),
    ITEM12(12, "microphone", CostTable.priceTier3()),
    ITEM13(13, "retro", CostTable.priceTier6(), true),
    ITEM14(14, "retro", CostTable.priceTier6()),
    ITEM15(15, "retro", CostTable.priceTier6(), true),
    ITEM16(16, "angel", CostTable.priceTier6()),
    ITEM17(17, "devil", CostTable.priceTier6(), true),
    ITEM18(18, "techno", CostTable.priceTier6()),
    ITEM19(19, "apple", CostTable.priceTier4(), true),
    ITEM20(20, "electric", CostTable.priceTier4()),
    ITEM21(21, "sunburst", CostTable.priceTier4(), true),
    ITEM22(22, "wood", CostTable.priceTier3()),
    ITEM23(23, "shade", CostTable.priceTier3(), true),
    ITEM24(24, "mocha", CostTable.priceTier3()),
    ITEM25(25, "angel", CostTable.priceTier3(), true)
    ;

    override fun getId() = id
    /**
     * getName returns style, and styles repeat across entries: ITEM1 to ITEM6 all report "chair".
     * Only the id tells such entries apart.
     */
    override fun getName() = style
    override fun getCost() = cost
    override fun isSpecial() = isSpecial
    override fun getPlacement() = placement
    override fun getImagePath() = imagePath
}
