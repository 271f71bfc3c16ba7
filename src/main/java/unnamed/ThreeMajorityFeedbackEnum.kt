/*
 * Four constants are backed by a single I18NBundle loaded once from
 * i18n/albumFeedback/threeMajorityFeedback.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ThreeMajorityFeedbackEnum : LocalizedText {
    item1,
    item2,
    item3,
    item4;

    companion object {
        /**
         * Missing locale files fall back to the base file, and a missing base file throws.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/threeMajorityFeedback"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
