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
    override val bundle get() = Companion.bundle
    companion object {
        /**
         * No locale is passed here, unlike the other bundles, so libGDX resolves this file against
         * the JVM default locale.
         */
        private val bundle:I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/itemFeedback"))
    }
}
