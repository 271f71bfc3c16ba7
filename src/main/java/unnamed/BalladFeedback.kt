/*
 * A single I18NBundle, loaded once from i18n/songFeedback/balladFeedback6 for PlayerInfo.locale,
 * backs all four entries through their shared bundle property.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class BalladFeedback : LocalizedText {
    text1,
    text2,
    text3,
    text4;

    companion object {
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/songFeedback/balladFeedback6"), PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() {
        return BalladFeedback.bundle
    }
}
