/*
 * Four item entries share one bundle, read from i18n/albumFeedback/scoreFeedback2 in internal
 * storage.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ScoreFeedback2 : LocalizedText {
    item1, item2, item3, item4;

    /**
     * The companion field is private, so this getter is the only way to reach the bundle from
     * outside.
     */
    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/albumFeedback/scoreFeedback2"), PlayerInfo.locale
        )
    }

}
