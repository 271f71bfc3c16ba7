package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class AdvertisementBrand : LocalizedText {
    company1,
    company2,
    company3,
    company4,
    company5,
    company6,
    company7,
    company8,
    company9,
    company10;

    /**
     * Uses PlayerInfo.locale as read at first access; a later locale change does not reload this
     * bundle.
     */
    companion object {
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/event/companyNames"),
            PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() {
        return AdvertisementBrand.bundle
    }
}
