/*
 * Thirty-five talk entries share a single I18NBundle read from i18n/scout/randomTalk, so every
 * constant answers from the same localised file set.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class RandomTalk : LocalizedText {
    talk1, talk2, talk3, talk4, talk5, talk6, talk7, talk8, talk9, talk10, talk11,
    talk12, talk13, talk14, talk15, talk16, talk17, talk18, talk19, talk20, talk21,
    talk22, talk23, talk24, talk25, talk26, talk27, talk28, talk29, talk30, talk31,
    talk32, talk33, talk34, talk35;

    /**
     * The override returns the companion's bundle instead of holding one per constant, so the
     * files are loaded once, not thirty-five times.
     */
    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        /**
         * Loaded once with PlayerInfo.locale at first use.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/scout/randomTalk"), PlayerInfo.locale
        )
    }

}
