/*
 * Declares four constants, text1 to text4, each exposing one shared I18NBundle built from the
 * internal i18n/albumFeedback/galvanizedSteelFeedback files in PlayerInfo.locale.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/**
 * Usage: paths to galvanized steel feedback text
 */
enum class GalvanizedSteelFeedback : LocalizedText {
    text1,
    text2,
    text3,
    text4;

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/galvanizedSteelFeedback"),
                PlayerInfo.locale)
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
