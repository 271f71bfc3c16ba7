package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class PopFeedback1 : LocalizedText {
    text1, text2, text3, text4;

    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        /**
         * PlayerInfo.locale is captured once here; switching it afterwards does not reload this
         * bundle.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/songFeedback/popFeedback1"), PlayerInfo.locale
        )
    }

}
