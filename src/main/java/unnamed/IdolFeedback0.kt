/*
 * Five feedback entries that share one I18NBundle from i18n/perform/idolFeedback0 for
 * PlayerInfo.locale.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class IdolFeedback0: LocalizedText {
    feedback1,
    feedback2,
    feedback3,
    feedback4,
    feedback5;

    companion object {
        /**
         * Created once on first use of the enum, so Gdx.files must be set by then.
         */
        private val bundle = I18NBundle.createBundle(Gdx.files.internal("i18n/perform/idolFeedback0"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle get() = Companion.bundle
}
