/*
 * Four text entries each return the same I18NBundle, read from the popFeedback5 song feedback
 * files.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class PopFeedback5 : LocalizedText {
    text1, text2, text3, text4;

    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        /**
         * It is evaluated once, on first access to the enum, so a later change to
         * PlayerInfo.locale does not reload it.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/songFeedback/popFeedback5"), PlayerInfo.locale
        )
    }

}
