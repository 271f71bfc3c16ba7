/*
 * Lists forty male-name constants; every one reports the same I18NBundle, loaded from the
 * maleNamesCN base path for the player's locale.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ChineseMaleName: LocalizedText {
    name1,
    name2,
    name3,
    name4,
    name5,
    name6,
    name7,
    name8,
    name9,
    name10,
    name11,
    name12,
    name13,
    name14,
    name15,
    name16,
    name17,
    name18,
    name19,
    name20,
    name21,
    name22,
    name23,
    name24,
    name25,
    name26,
    name27,
    name28,
    name29,
    name30,
    name31,
    name32,
    name33,
    name34,
    name35,
    name36,
    name37,
    name38,
    name39,
    name40;

    /**
     * The getter forwards to the companion rather than storing a field, so all forty constants
     * return one identical instance.
     */
    override val bundle: I18NBundle get() = Companion.bundle
    companion object {
        /**
         * createBundle looks for a file that matches the locale and falls back toward the plain
         * base file when none matches.
         */
        private val bundle:I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/maleNamesCN"), PlayerInfo.locale)
    }
}
