/*
 * Four constants are backed by one I18NBundle from i18n/albumFeedback/singleGenreFeedback, shared
 * by every constant.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class SingleGenreFeedbackEnum : LocalizedText {
    item1,
    item2,
    item3,
    item4;

    companion object {
        /**
         * If neither a locale file nor a base file exists, createBundle throws and class
         * initialisation fails.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/singleGenreFeedback"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
