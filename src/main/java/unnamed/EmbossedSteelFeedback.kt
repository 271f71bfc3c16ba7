/*
 * Three entries, text2 to text4, are backed by one I18NBundle loaded from
 * i18n/albumFeedback/embossedSteelFeedback with PlayerInfo.locale, and the bundle getter returns
 * that bundle.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class EmbossedSteelFeedback : LocalizedText {
    text2,
    text3,
    text4;

    companion object {
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/albumFeedback/embossedSteelFeedback"), PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() {
        return EmbossedSteelFeedback.bundle
    }
}
