/*
 * Four item entries share one I18NBundle, loaded from the scoreFeedback0 album feedback
 * properties.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ScoreFeedback0 : LocalizedText {
    item1, item2, item3, item4;

    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        /**
         * The locale is taken from PlayerInfo.locale when the class is initialised and kept from
         * then on.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/albumFeedback/scoreFeedback0"), PlayerInfo.locale
        )
    }

}
