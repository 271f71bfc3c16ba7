package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class IdolFeedback2: LocalizedText {
    feedback1,
    feedback2,
    feedback3,
    feedback4,
    feedback5;

    companion object {
        /**
         * Loaded once, on first use of this enum, for PlayerInfo.locale.
         */
        private val bundle = I18NBundle.createBundle(Gdx.files.internal("i18n/perform/idolFeedback2"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle get() = Companion.bundle
}
