package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ScoreFeedback6Enum : LocalizedText {
    item1,
    item2,
    item3,
    item4;

    companion object {
        /**
         * PlayerInfo.locale is read only once here; later locale changes never reload this
         * bundle.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/scoreFeedback6"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
