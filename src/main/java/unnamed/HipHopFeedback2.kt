package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class HipHopFeedback2: LocalizedText {
    text1,
    text2,
    text3,
    text4;

    companion object {
        /**
         * Loaded once, on first use of this enum, for PlayerInfo.locale.
         */
        private val bundle = I18NBundle.createBundle(Gdx.files.internal("i18n/songFeedback/hipHopFeedback2"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle get() = Companion.bundle
}
