/*
 * Binds four constants to one shared libGDX I18NBundle from i18n/albumFeedback/scoreFeedback3.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ScoreFeedback3Enum : LocalizedText {
    item1,
    item2,
    item3,
    item4;

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/scoreFeedback3"), PlayerInfo.locale)
    }

    /**
     * Companion is named because a bare bundle would recurse into this getter.
     */
    override val bundle: I18NBundle
        get() = Companion.bundle
}
