/*
 * Four text entries all return a single I18NBundle, built from the popFeedback0 song feedback
 * properties.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class PopFeedback0 : LocalizedText {
    text1, text2, text3, text4;

    /**
     * The getter returns the companion's instance instead of creating one for each constant.
     */
    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/songFeedback/popFeedback0"), PlayerInfo.locale
        )
    }

}
