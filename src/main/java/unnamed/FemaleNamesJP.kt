/*
 * Provides 50 constants named as romanized given names, all returning one shared I18NBundle
 * created from the internal i18n/femaleNamesJP files for the locale in PlayerInfo.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class FemaleNamesJP : LocalizedText {
    Yui,
    Rio,
    Yuna,
    Hina,
    Koharu,
    Hinata,
    Mei,
    Mio,
    Saki,
    Miyu,
    Kokona,
    Haruka,
    Rin,
    Akari,
    Honoka,
    Momoka,
    Aoi,
    Ichika,
    Sakura,
    Himari,
    Yume,
    Airi,
    Sara,
    Nanami,
    Ayaka,
    Yuka,
    Riko,
    Noa,
    Mao,
    Yua,
    Ayane,
    Hiyori,
    Misaki,
    Yuzuki,
    Rina,
    Sana,
    Ria,
    Ruka,
    Kanon,
    Kaho,
    Hana,
    Karin,
    Risa,
    Shiori,
    Fuka,
    Rino,
    Anna,
    Natsuki,
    Nana,
    Reina;

    companion object {
        /**
         * PlayerInfo.locale is read only here, once, so a later locale change leaves this bundle
         * as it was.
         */
        private val bundle: I18NBundle = I18NBundle
                .createBundle(Gdx.files.internal("i18n/femaleNamesJP"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
