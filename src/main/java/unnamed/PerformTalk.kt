/*
 * Lists sixteen performance talk constants sharing one I18NBundle, loaded once from
 * perform/performTalk for PlayerInfo.locale.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class PerformTalk: LocalizedText {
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
    talk16;

    override val bundle: I18NBundle get() = Companion.bundle
    companion object {
        /**
         * Built with the locale current at companion initialization, not again on each bundle
         * read.
         */
        private val bundle:I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/perform/performTalk"), PlayerInfo.locale)
    }
}
