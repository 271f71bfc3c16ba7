package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/**
 * Localized text entries of the "vinylFeedback" album feedback bundle.
 * The entry names are the lookup keys in the bundle.
 */
enum class VinylFeedback: LocalizedText {
    text1,
    text2,
    text3,
    text4;

    /**
     * The bundle is built once, when this enum is first initialized. Gdx.files must already be
     * available before any entry is touched.
     */
    companion object {
        // Loaded with the company locale.
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/vinylFeedback"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle get() = Companion.bundle
}
