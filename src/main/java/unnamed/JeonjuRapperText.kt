/*
 * Fifty-one text keys for one quest's dialogue, resolved against a single I18NBundle read from
 * i18n/quest/jeonjuRapper.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class JeonjuRapperText: LocalizedText {
    /**
     * rapper and mcSonia come before the numbered lines, so textN sits at ordinal N + 1; for
     * example, text1 is at 2 and text49 is at 50.
     */
    rapper,
    mcSonia,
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
    text21,
    text22,
    text23,
    text24,
    text25,
    text26,
    text27,
    text28,
    text29,
    text30,
    text31,
    text32,
    text33,
    text34,
    text35,
    text36,
    text37,
    text38,
    text39,
    text40,
    text41,
    text42,
    text43,
    text44,
    text45,
    text46,
    text47,
    text48,
    text49;

    /**
     * Every constant returns the one companion bundle, so the file is read once, not once per
     * constant.
     */
    override val bundle: I18NBundle get() = Companion.bundle
    companion object {
        /**
         * The locale is read a single time when this val is initialized; a later change to
         * PlayerInfo.locale is not reflected here.
         */
        private val bundle:I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/quest/jeonjuRapper"), PlayerInfo.locale)
    }
}
