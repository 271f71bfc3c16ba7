/*
 * Lists fifty-two male names as constants sharing one I18NBundle read from the maleNamesJP base
 * path for PlayerInfo.locale.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class JapaneseMaleName: LocalizedText {
    Haruto,
    Yuto,
    Sota,
    Yuki,
    Hayato,
    Haruki,
    Ryusei,
    Koki,
    Sora,
    Sosuke,
    Riku,
    Soma,
    Ryota,
    Rui,
    Kaito,
    Haru,
    Kota,
    Yusei,
    Yuito,
    Yuma,
    Ren,
    Takumi,
    Minato,
    Eita,
    Shota,
    Daiki,
    Hiroto,
    Kosei,
    Takeru,
    Hinata,
    Toma,
    Manato,
    Ryuki,
    Rikuto,
    Aoto,
    Ibuki,
    Tatsuki,
    Haruma,
    Yamato,
    Ryuto,
    Taisei,
    Yuta,
    Itsuki,
    Soshi,
    Taiga,
    Kosuke,
    Shoma,
    Yushin,
    Ryuga,
    Ryo,
    Rento,
    Ryuji;

    /**
     * Declared as a getter rather than a stored value, so each constant hands out the companion's
     * single reference.
     */
    override val bundle: I18NBundle get() = Companion.bundle
    companion object {
        /**
         * PlayerInfo.locale is read only here, during companion initialization; a later locale
         * change leaves this bundle as it was.
         */
        private val bundle:I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/maleNamesJP"), PlayerInfo.locale)
    }
}
