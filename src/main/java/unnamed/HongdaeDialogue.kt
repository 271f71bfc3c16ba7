/*
 * Text keys that all resolve against one I18NBundle, read from i18n/quest/roadToStardom when the
 * companion initialises. The bundle getter is the only member. It returns that shared instance for
 * every constant, so the file is read once for the whole enum.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class HongdaeDialogue : LocalizedText {
    /**
     * Two named entries come first, then text1 to text32, then choice1 to choice11: forty-five
     * constants in all.
     */
    starryEyedGirl, songEunha, text1, text2, text3, text4, text5, text6, text7, text8,
    text9, text10, text11, text12, text13, text14, text15, text16, text17, text18, text19,
    text20, text21, text22, text23, text24, text25, text26, text27, text28, text29, text30,
    text31, text32, choice1, choice2, choice3, choice4, choice5, choice6, choice7, choice8,
    choice9, choice10, choice11;

    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        /**
         * PlayerInfo.locale is read only when this companion initialises.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/quest/roadToStardom"), PlayerInfo.locale
        )
    }

}
