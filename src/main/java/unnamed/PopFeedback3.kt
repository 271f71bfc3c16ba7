/*
 * Four text entries share one bundle loaded from the popFeedback3 properties under
 * i18n/songFeedback.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class PopFeedback3 : LocalizedText {
    text1, text2, text3, text4;

    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        /**
         * If no matching file exists, createBundle throws, and initialisation of the whole enum
         * fails.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/songFeedback/popFeedback3"), PlayerInfo.locale
        )
    }

}
