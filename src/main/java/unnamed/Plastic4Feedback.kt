package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class Plastic4Feedback : LocalizedText {
    text1, text2, text3, text4;

    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        /**
         * Built once at class initialisation; PlayerInfo.locale is read only then, so later
         * changes are ignored.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/albumFeedback/plastic4Feedback"), PlayerInfo.locale
        )
    }

}
