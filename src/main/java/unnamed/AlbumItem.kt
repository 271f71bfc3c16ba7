/*
 * Extra items packed with an album, each exposing a title, description and price through
 * TitledItem. The album form lists them in its item picker and adds their prices into the album
 * cost. All values are read once when the enum class initializes, so GameStats.costTable must be
 * ready by then, and later changes to it are not seen.
 */
package unnamed

enum class AlbumItem (
    private val text: String,
    private val description: String,
    private val price: Int,
) : TitledItem  {
    /**
     * The only entry priced at 0; the other entries take cost tiers 1 to 12 in declaration order,
     * from STICKERS up to FIGURINE.
     */
    NONE(
        AlbumItemName.none.getText(),
        AlbumItemName.noneDesc.getText(),
        0
    ),
    STICKERS(
        AlbumItemName.stickers.getText(),
        AlbumItemName.stickersDesc.getText(),
        GameStats.costTable.albumTier1Cost()
    ),
    PIN(
        AlbumItemName.pin.getText(),
        AlbumItemName.pinDesc.getText(),
        GameStats.costTable.albumTier2Cost()
    ),
    RANDOM_PHOTOCARD(
        AlbumItemName.photocard.getText(),
        AlbumItemName.photocardDesc.getText(),
        GameStats.costTable.albumTier3Cost()
    ),
    MINI_POSTER(
        AlbumItemName.miniPoster.getText(),
        AlbumItemName.miniPosterDesc.getText(),
        GameStats.costTable.albumTier4Cost()
    ),
    NOTEPAD(
        AlbumItemName.notepad.getText(),
        AlbumItemName.notepadDesc.getText(),
        GameStats.costTable.albumTier5Cost()
    ),
    BUTTON(
        AlbumItemName.button.getText(),
        AlbumItemName.buttonDesc.getText(),
        GameStats.costTable.albumTier6Cost()
    ),
    POSTCARD_SET(
        AlbumItemName.postcardSet.getText(),
        AlbumItemName.postcardSetDesc.getText(),
        GameStats.costTable.albumTier7Cost()
    ),
    PATCH(
        AlbumItemName.patch.getText(),
        AlbumItemName.patchDesc.getText(),
        GameStats.costTable.albumTier8Cost()
    ),
    POSTER(
        AlbumItemName.poster.getText(),
        AlbumItemName.posterDesc.getText(),
        GameStats.costTable.albumTier9Cost()
    ),
    PHOTOBOOK(
        AlbumItemName.photobook.getText(),
        AlbumItemName.photobookDesc.getText(),
        GameStats.costTable.albumTier10Cost()
    ),
    FLAG(
        AlbumItemName.flag.getText(),
        AlbumItemName.flagDesc.getText(),
        GameStats.costTable.albumTier11Cost()
    ),
    FIGURINE(
        AlbumItemName.figurine.getText(),
        AlbumItemName.figurineDesc.getText(),
        GameStats.costTable.albumTier12Cost()
    )
    ;

    override fun getTitle(): String {
        return text
    }

    override fun getSubtitle(): String {
        return description
    }

    /**
     * Returns the price, which AlbumCreationController adds to albumCost.
     */
    override fun getPriority(): Int {
        return price
    }
}
