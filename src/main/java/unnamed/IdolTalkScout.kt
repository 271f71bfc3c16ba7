package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class IdolTalkScout: LocalizedText {
    IDOLTALK1,
    IDOLTALK2,
    IDOLTALK3,
    IDOLTALK4,
    IDOLTALK5;

    companion object {
        /**
         * Loaded once, on first use of this enum, for PlayerInfo.locale.
         */
        private val bundle = I18NBundle.createBundle(Gdx.files.internal("i18n/scout/idolTalk"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle get() = Companion.bundle
}
