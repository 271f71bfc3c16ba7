package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class CardboardFeedback : LocalizedText {
    text1,
    text2,
    text3,
    text4;

    companion object {
        /**
         * No locale argument here, so libGDX uses the JVM default locale, not CompanyInfo.locale.
         */
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/albumFeedback/cardboardFeedback")
        )
    }

    override val bundle: I18NBundle get() {
        return CardboardFeedback.bundle
    }
}
