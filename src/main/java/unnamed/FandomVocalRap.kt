/*
 * Lists 31 constants, talk0 to talk30, each returning one shared I18NBundle loaded from the
 * internal i18n/fandom/fandomVocalRap files.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/**
 * Usage: keys of the vocal/rap fandom text
 */
enum class FandomVocalRap : LocalizedText {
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
    talk27,
    talk28,
    talk29,
    talk30;

    companion object {
        /**
         * PlayerInfo.locale is read once, at class initialization.
         */
        private val bundle: I18NBundle = I18NBundle
                .createBundle(Gdx.files.internal("i18n/fandom/fandomVocalRap"), PlayerInfo.locale)
    }

    /**
     * Qualified with Companion because a bare bundle here would resolve to this very property and
     * recurse without end.
     */
    override val bundle: I18NBundle
        get() = Companion.bundle
}
