/*
 * Lists 37 concepts, PASTEL to FAIRY, as enum entries that all reach one I18NBundle, which is
 * loaded from i18n/conceptNames for PlayerInfo.locale and returned by the bundle override.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ConceptNames : LocalizedText {
    PASTEL,
    SCHOOL,
    RETRO,
    SEXY,
    VINTAGE,
    GANGSTER,
    JAZZY,
    DARK,
    HORROR,
    SCIFI,
    SAD,
    SUPERHERO,
    REBELLION,
    BADBOY,
    MOVIE,
    MYSTERY,
    FIERCE,
    DELICATE,
    FLOWER,
    SUITS,
    MAGIC,
    FANTASY,
    SPACE,
    EXOTIC,
    CHILL,
    BEACH,
    LIFEGUARD,
    ZODIAC,
    MONSTER,
    PROFESSIONAL,
    ZOMBIE,
    HISTORICAL,
    SAFARI,
    CANDY,
    PILOT,
    CHEERLEADER,
    FAIRY;

    /**
     * The bundle is created when the enum class is initialized, so a missing i18n/conceptNames
     * base file makes the first use of any concept throw MissingResourceException.
     */
    companion object {
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/conceptNames"),
            PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() {
        return ConceptNames.bundle
    }
}
