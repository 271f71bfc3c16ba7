/*
 * Album packaging materials, each with a title, description and price read from the cost table
 * once, when the enum class initializes. Prices climb through tiers 1 to 9 in declaration order,
 * from CARDBOARD to VINYL, and the album form lists every entry in its material picker.
 */
package unnamed

enum class MaterialType (
    private val text: String,
    private val description: String,
    private val price: Int,
) : TitledItem
{
    CARDBOARD(
        AlbumMaterialName.cardboard.getText(),
        AlbumMaterialName.cardboardDesc.getText(),
        GameStats.costTable.albumTier1Cost()
    ),
    PLASTIC_1(
        AlbumMaterialName.plastic.getText(),
        AlbumMaterialName.plasticDesc.getText(),
        GameStats.costTable.albumTier2Cost()
    ),
    PLASTIC_2(
        AlbumMaterialName.plastic2.getText(),
        AlbumMaterialName.plastic2Desc.getText(),
        GameStats.costTable.albumTier3Cost()
    ),
    PLASTIC_3(
        AlbumMaterialName.plastic3.getText(),
        AlbumMaterialName.plastic3Desc.getText(),
        GameStats.costTable.albumTier4Cost()
    ),
    PLASTIC_4(
        AlbumMaterialName.holo.getText(),
        AlbumMaterialName.plastic4Desc.getText(),
        GameStats.costTable.albumTier5Cost()
    ),
    TIN(
        AlbumMaterialName.tin.getText(),
        AlbumMaterialName.tinDesc.getText(),
        GameStats.costTable.albumTier6Cost()
    ),
    EMBOSSED_STEEL(
        AlbumMaterialName.embossedSteel.getText(),
        AlbumMaterialName.embossedSteelDesc.getText(),
        GameStats.costTable.albumTier7Cost()
    ),
    GALVANIZED_STEEL(
        AlbumMaterialName.galvanizedSteel.getText(),
        AlbumMaterialName.galvanizedSteelDesc.getText(),
        GameStats.costTable.albumTier8Cost()
    ),
    VINYL(
        AlbumMaterialName.vinyl.getText(),
        AlbumMaterialName.vinylDesc.getText(),
        GameStats.costTable.albumTier9Cost()
    )
    ;

    override fun getTitle(): String {
        return text
    }

    override fun getSubtitle(): String {
        return description
    }

    // Returns the price, which the album form adds to its cost total.
    override fun getPriority(): Int {
        return price
    }
}
