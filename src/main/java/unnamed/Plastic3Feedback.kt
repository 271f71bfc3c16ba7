package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class Plastic3Feedback : LocalizedText {
    text1, text2, text3, text4;

    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        /**
         * No locale is passed, so libGDX picks the bundle file for the JVM default locale.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/plastic3Feedback"))
    }

}
