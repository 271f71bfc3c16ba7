/*
 * Keys for one quest's dialogue, resolved against a single I18NBundle read from
 * i18n/quest/hiddenLab. HiddenLab uses strangeKid as a speaker and text1 to text32 as its lines,
 * twenty in the first stage and twelve in the second.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/**
 * Gdx.files must exist before this enum is first touched.
 */
enum class HiddenLabText: LocalizedText {
    strangeKid,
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
    text32;

    companion object {
        /**
         * Loaded once, on first use of this enum, for PlayerInfo.locale.
         */
        private val bundle = I18NBundle.createBundle(Gdx.files.internal("i18n/quest/hiddenLab"), PlayerInfo.locale)
    }

    /**
     * Every constant returns the companion's single instance.
     */
    override val bundle: I18NBundle
        get() = Companion.bundle
}
