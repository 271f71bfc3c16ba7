/*
 * Text keys resolved against one I18NBundle read from i18n/quest/riddleEmperor. The bundle getter
 * returns that shared instance for every constant.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ShanghaiDialogue : LocalizedText {
    /**
     * Numbering skips text26 and text50, and denyChoice sits between text10 and text11, so
     * ordinals do not follow the numbers in the names.
     */
    initialSpeaker, riddleEmperor, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, denyChoice,
    text11, text12, text13, text14, text15, text16, text17, text18, text19, text20, text21, text22, text23, text24,
    text25, text27, text28, text29, text30, text31, text32, text33, text34, text35, text36, text37, text38, text39,
    text40, text41, text42, text43, text44, text45, text46, text47, text48, text49, text51, text52, text53, text54,
    text55;

    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        /**
         * Built once, on the first touch of the enum, with whatever PlayerInfo.locale holds at
         * that time; a missing base file makes that first touch throw.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/quest/riddleEmperor"), PlayerInfo.locale
        )
    }

}
