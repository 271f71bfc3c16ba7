/*
 * Four constants share one I18NBundle from i18n/albumFeedback/scoreFeedback4, loaded in
 * PlayerInfo.locale.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ScoreFeedback4Enum : LocalizedText {
    item1,
    item2,
    item3,
    item4;

    companion object {
        /**
         * Runs at enum class initialisation, so Gdx.files must already be set.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/scoreFeedback4"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
