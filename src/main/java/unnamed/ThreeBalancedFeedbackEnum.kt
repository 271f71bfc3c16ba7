/*
 * Four constants share one I18NBundle read from i18n/albumFeedback/threeBalancedFeedback in
 * PlayerInfo.locale.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ThreeBalancedFeedbackEnum : LocalizedText {
    item1,
    item2,
    item3,
    item4;

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/threeBalancedFeedback"), PlayerInfo.locale)
    }

    /**
     * Named via Companion, because a bare bundle would recurse here.
     */
    override val bundle: I18NBundle
        get() = Companion.bundle
}
