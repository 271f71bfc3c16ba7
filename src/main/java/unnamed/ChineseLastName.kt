/*
 * Lists thirty last-name constants that share one I18NBundle for the lastNamesCN base path,
 * resolved against PlayerInfo.locale.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ChineseLastName: LocalizedText {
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
    name30;

    override val bundle: I18NBundle get() = Companion.bundle
    companion object {
        /**
         * Built once when the companion initializes, so Gdx.files must already be available by the
         * time this enum is first used.
         */
        private val bundle:I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/lastNamesCN"), PlayerInfo.locale)
    }
}
