package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class StatFeedback3Enum : LocalizedText {
    feedback1,
    feedback2,
    feedback3,
    feedback4,
    feedback5;

    companion object {
        /**
         * createBundle gets no CompanyInfo.locale here, so Locale.getDefault() decides which file
         * loads.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/perform/statFeedback3"))
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
