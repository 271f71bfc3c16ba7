package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class BuyoutCompany : LocalizedText {
    company1,
    company2,
    company3,
    company4,
    company5,
    company6,
    company7,
    company8,
    company9,
    company10,
    company11;

    /**
     * Built once, on first companion access; the PlayerInfo.locale value read then stays with
     * this bundle.
     */
    companion object {
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/event/buyoutCompany"),
            PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() {
        return BuyoutCompany.bundle
    }
}
