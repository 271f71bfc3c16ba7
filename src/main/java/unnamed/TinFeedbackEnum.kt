package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class TinFeedbackEnum : LocalizedText {
    text1,
    text2,
    text3,
    text4;

    companion object {
        /**
         * Locale comes from Locale.getDefault(), since no locale is passed to createBundle.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/tinFeedback"))
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
