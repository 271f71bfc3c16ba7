package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class BalladFeedback : LocalizedText {
    text1,
    text2,
    text3,
    text4;

    /**
     * No locale is passed, so libGDX resolves this bundle against the JVM default locale.
     */
    companion object {
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/songFeedback/balladFeedback6")
        )
    }

    override val bundle: I18NBundle get() {
        return BalladFeedback.bundle
    }
}
