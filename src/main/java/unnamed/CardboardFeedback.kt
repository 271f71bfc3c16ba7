/*
 * All four entries point to one I18NBundle read from i18n/albumFeedback/cardboardFeedback with
 * PlayerInfo.locale, and the bundle override hands out that one instance.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class CardboardFeedback : LocalizedText {
    text1,
    text2,
    text3,
    text4;

    companion object {
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/albumFeedback/cardboardFeedback"), PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() {
        return CardboardFeedback.bundle
    }
}
