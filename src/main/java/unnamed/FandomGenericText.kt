/*
 * Holds 57 constants whose numbers skip several values. Each one resolves text through a single
 * shared I18NBundle, loaded from the internal i18n/fandom/fandomGeneric files in PlayerInfo.locale
 * when the class initializes.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/**
 * Usage: keys of the generic fandom text
 */
enum class FandomGenericText : LocalizedText {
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
    talk30,
    talk31,
    talk32,
    talk33,
    talk34,
    talk35,
    talk36,
    talk37,
    talk38,
    talk39,
    talk40,
    talk41,
    talk42,
    talk43,
    talk44,
    talk45,
    /**
     * From here on the ordinal trails the number in the name: talk47 has ordinal 46, and
     * valueOf("talk46") throws IllegalArgumentException.
     */
    talk47,
    talk48,
    talk49,
    talk54,
    talk57,
    talk58,
    talk59,
    talk61,
    talk62,
    talk63,
    talk64;

    companion object {
        private val bundle: I18NBundle = I18NBundle
                .createBundle(Gdx.files.internal("i18n/fandom/fandomGeneric"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
