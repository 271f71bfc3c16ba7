/*
 * Names the speakers, lines and eighteen answer choices of the "Came from the stars" quest as enum
 * constants. All of them read one I18NBundle, which the companion builds once, when the enum class
 * is first initialized, in the locale PlayerInfo holds at that moment. A later locale change does
 * not reach it.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/** Lines of the quest "Came from the stars" (CameFromTheStarsQuest). */
enum class Dialogue : LocalizedText {
    eccentricGirl, eunbyulPark, text1, text2, text3, text4, text5, text6, text7, text8, text9,
    text10, text11, text12, text13, text14, text15, text16, text17, text18, text19, text20,
    text21, text22, text23, text24, text25, text26, text27, text28, text29, text30, text31,
    text32, text33, text34, text35, text36, text37, text38, text39, text40, text41, text42,
    text43, text44, text45, text46, text47, text48, text49, text50, text51, text52, text53,
    text54, text55, text56, text57, text58, text59, text60, text61, text62, text63, text64,
    text65, text66, text67, text68, text69, text70, text71, text72, text73, text74, text75,
    text76, text77, text78, text79, choice1, choice2, choice3, choice4, choice5, choice6,
    choice7, choice8, choice9, choice10, choice11, choice12, choice13, choice14, choice15,
    choice16, choice17, choice18;

    /**
     * Every constant returns the same companion bundle, never one of its own.
     */
    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/quest/cameFromTheStars"), PlayerInfo.locale
        )
    }
}
