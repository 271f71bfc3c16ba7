/*
 * Five constants whose bundle is one I18NBundle from i18n/perform/statFeedback2, created once for
 * the enum class.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class StatFeedback2Enum : LocalizedText {
    feedback1,
    feedback2,
    feedback3,
    feedback4,
    feedback5;

    companion object {
        /**
         * The locale is read once, so later PlayerInfo.locale changes are ignored.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/perform/statFeedback2"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
