/*
 * Album formats whose display text is read once, when the enum first loads.
 */
package unnamed

enum class AlbumFormat (private val text : String) {
    SINGLE(Speaker.singleAlbum.getText()),
    EP(Speaker.epAlbum.getText()),
    MINI_ALBUM(Speaker.miniAlbum.getText()),
    FULL_ALBUM(Speaker.fullAlbum.getText());

    fun getText(): String {
        return text
    }
}
