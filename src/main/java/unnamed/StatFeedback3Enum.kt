/*
 * Five feedback constants are backed by a single I18NBundle from i18n/perform/statFeedback3.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class StatFeedback3Enum : LocalizedText {
    feedback1,
    feedback2,
    feedback3,
    feedback4,
    feedback5;

    companion object {
        /**
         * Needs Gdx.files initialised before any constant is first touched.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/perform/statFeedback3"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
