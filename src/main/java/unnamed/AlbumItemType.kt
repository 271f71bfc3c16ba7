/*
 * Lists album item kinds as constants; each answers LocalizedText's bundle with one I18NBundle
 * built from the albumFeedback itemFeedback base path for PlayerInfo.locale.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class AlbumItemType : LocalizedText {
    none,
    stickers,
    pin,
    randomPhotocard,
    miniPoster,
    notepad,
    button,
    postcardSet,
    patch,
    poster,
    photobook,
    flag,
    figurine;
    /**
     * The getter forwards to the companion, so no constant stores a bundle of its own.
     */
    override val bundle get() = Companion.bundle
    companion object {
        private val bundle:I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/itemFeedback"), PlayerInfo.locale)
    }
}
