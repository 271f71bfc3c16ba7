/*
 * Text keys for one quest, all resolved against a single I18NBundle read from
 * i18n/quest/introQuest. The getter returns that shared instance for every constant.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/**
 * createBundle throws if no bundle file is found at that path.
 */
enum class IntroQuestText: LocalizedText {
    cheerfulGirl,
    text1,
    text2,
    text3,
    text4,
    text5,
    text6,
    text7,
    text8,
    text9,
    text10,
    text11,
    text12,
    text13,
    text14,
    text15,
    text16,
    text17,
    text18,
    text19,
    text20,
    choice1,
    choice2,
    choice3,
    choice4,
    choice5,
    choice6,
    choice7,
    choice8,
    /**
     * euPrompt comes last, after choice8, so its ordinal is 29.
     */
    euPrompt;

    companion object {
        /**
         * Loaded once on first use; Gdx.files must already be initialized.
         */
        private val bundle = I18NBundle.createBundle(Gdx.files.internal("i18n/quest/introQuest"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle get() = Companion.bundle
}
