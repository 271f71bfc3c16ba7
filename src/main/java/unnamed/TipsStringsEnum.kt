package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class TipsStringsEnum : LocalizedText {
    testTip,
    testTip2,
    testTip3,
    testTip4,
    testTip5,
    testTip6,
    testTip7,
    testTip8,
    testTip9,
    testTip10,
    testTip11,
    testTip12,
    testTip13,
    testTip14,
    testTip15,
    testTip16,
    testTip17;

    companion object {
        /**
         * Created on first access to TipsStringsEnum with the current PlayerInfo.locale; later
         * locale changes are not picked up.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/tipsStrings"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
