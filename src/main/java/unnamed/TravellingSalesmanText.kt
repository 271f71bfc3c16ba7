/*
 * Localized text keys for a travelling salesman quest, each constant being one key of the quest's
 * dialogue. All constants share one I18NBundle held in the companion, and each exposes it through
 * the LocalizedText bundle property.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/**
 * Ordinal follows declaration, not the number in a name: acc1text to denyChoice sit between text10
 * and text11.
 */
enum class TravellingSalesmanText : LocalizedText {
    strangeMan,
    travellingSalesman,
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
    acc1text,
    acc2text,
    acc3text,
    acc4text,
    noThanks,
    text11,
    denyChoice,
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
    text32;

    companion object {
        /**
         * Resolves the locale-specific travellingSalesman properties file first, falling back to
         * the base file; built once per class load.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/quest/travellingSalesman"), PlayerInfo.locale)
    }

    /**
     * Every constant returns the same companion bundle, so no entry builds its own and all of them
     * read one set of strings.
     */
    override val bundle: I18NBundle
        get() = Companion.bundle
}
