package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class GroupTalkMessage: LocalizedText {
    GROUPTALK1,
    GROUPTALK2,
    GROUPTALK3,
    GROUPTALK4,
    GROUPTALK5;

    companion object {
        /**
         * Loaded once, on first use of this enum, for PlayerInfo.locale.
         */
        private val bundle = I18NBundle.createBundle(Gdx.files.internal("i18n/scout/groupTalk"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle get() = Companion.bundle
}
