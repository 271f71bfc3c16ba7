/*
 * Text keys resolved against one I18NBundle, read from i18n/quest/runaways when the companion
 * first initialises. Each constant's bundle getter hands back that same instance, so every key is
 * looked up in the one file under the locale in effect at that moment.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class NaejangsanDialogue : LocalizedText {
    /**
     * Four named entries precede text1 to text41, followed by choice1 and choice2: forty-seven
     * constants.
     */
    distressedGirl, exhaustedBoy, daesungTakaya, seongahJeong, text1, text2, text3, text4, text5, text6, text7, text8,
    text9, text10, text11, text12, text13, text14, text15, text16, text17, text18, text19, text20,
    text21, text22, text23, text24, text25, text26, text27, text28, text29, text30, text31, text32,
    text33, text34, text35, text36, text37, text38, text39, text40, text41, choice1, choice2;

    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        /**
         * Created once; locale changes after first use have no effect here.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/quest/runaways"), PlayerInfo.locale
        )
    }

}
