package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class IdolEnergizedChat: LocalizedText {
    line1,
    line2,
    line3,
    line4,
    line5;

    companion object {
        /**
         * Loaded once, on first use of this enum, for PlayerInfo.locale.
         */
        private val bundle = I18NBundle.createBundle(Gdx.files.internal("i18n/idolChat/idolEnergized"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle get() = Companion.bundle
}
