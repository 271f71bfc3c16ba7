package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ScoreFeedback4Enum : LocalizedText {
    item1,
    item2,
    item3,
    item4;

    companion object {
        /**
         * No locale is passed, so libGDX resolves this bundle against the JVM default locale.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/scoreFeedback4"))
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
