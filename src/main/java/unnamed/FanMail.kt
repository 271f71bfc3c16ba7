/*
 * Defines 28 constants, talk0 to talk27, that all share one I18NBundle built from the internal
 * i18n/fandom/fanmail files for PlayerInfo.locale, handed out through the LocalizedText bundle
 * property.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class FanMail : LocalizedText {
    talk0,
    talk1,
    talk2,
    talk3,
    talk4,
    talk5,
    talk6,
    talk7,
    talk8,
    talk9,
    talk10,
    talk11,
    talk12,
    talk13,
    talk14,
    talk15,
    talk16,
    talk17,
    talk18,
    talk19,
    talk20,
    talk21,
    talk22,
    talk23,
    talk24,
    talk25,
    talk26,
    talk27;

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/fandom/fanmail"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
