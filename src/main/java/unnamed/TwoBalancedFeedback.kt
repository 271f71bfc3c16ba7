package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/**
 * Localized text entries of the "twoBalancedFeedback" album feedback bundle.
 * The entry names are the lookup keys in the bundle.
 */
enum class TwoBalancedFeedback: LocalizedText {
    item1,
    item2,
    item3,
    item4;
    companion object {
        /**
         * Built once when this enum is first initialized. PlayerInfo.locale is read only then, so
         * later locale changes are not picked up.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/twoBalancedFeedback"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle get() = Companion.bundle
}
