/*
 * Four constants whose bundle property returns the single I18NBundle built from
 * i18n/albumFeedback/scoreFeedback5.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ScoreFeedback5Enum : LocalizedText {
    item1,
    item2,
    item3,
    item4;

    companion object {
        /**
         * Falls back to the base properties file when no locale-specific one exists.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/scoreFeedback5"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
