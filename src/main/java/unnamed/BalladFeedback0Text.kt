/*
 * Four feedback texts, text1 to text4, drawn from one I18NBundle at
 * i18n/songFeedback/balladFeedback0 that is loaded once for PlayerInfo.locale.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class BalladFeedback0Text : LocalizedText {
    text1, text2, text3, text4;

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/songFeedback/balladFeedback0"), PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() {
        return Companion.bundle
    }
}
