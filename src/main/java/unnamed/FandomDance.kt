/*
 * Thirty talk entries share one I18NBundle, loaded from i18n/fandom/fandomDance for
 * PlayerInfo.locale and returned by every entry's bundle property.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/**
 * Ordinals follow declaration order, so talk3 has ordinal 2 and talk30 has ordinal 29, and from
 * talk3 onward an entry's number no longer matches its ordinal.
 */
enum class FandomDance : LocalizedText {
    talk0,
    talk1,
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
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/fandom/fandomDance"), PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() {
        return FandomDance.bundle
    }
}
