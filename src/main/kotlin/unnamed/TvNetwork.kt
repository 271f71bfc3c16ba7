/*
 * Ten network keys resolved through one bundle read from i18n/event/tvNetworks. Every constant
 * shares that bundle, which is created on first use in the PlayerInfo locale of that moment.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/** The TV networks that air the commercials; TvEvent pairs them with AdvertisementBrand by position. */
enum class TvNetwork : LocalizedText {
    network1,
    network2,
    network3,
    network4,
    network5,
    network6,
    network7,
    network8,
    network9,
    network10;

    override val bundle: I18NBundle get() = Companion.bundle

    companion object {
        private val bundle: I18NBundle =
            I18NBundle.createBundle(Gdx.files.internal("i18n/event/tvNetworks"), PlayerInfo.locale)
    }
}
