package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ScoreFeedback1 : LocalizedText {
    item1, item2, item3, item4;

    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        /**
         * All four items share this bundle, loaded a single time with PlayerInfo.locale.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/albumFeedback/scoreFeedback1"), PlayerInfo.locale
        )
    }

}
