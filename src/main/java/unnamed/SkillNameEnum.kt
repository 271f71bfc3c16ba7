/*
 * Lists skill identifiers and gives all of them one shared I18NBundle, loaded from i18n/skillNames
 * for PlayerInfo.locale when the enum first initialises.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class SkillNameEnum : LocalizedText {
    voc,
    dnc,
    rap,
    stm,
    pop,
    clothes,
    mood,
    energy,
    food,
    act,
    funny,
    none,
    skate,
    inspiringVoice,
    infectiousDance,
    powerTrainer,
    cypherRapper,
    radiantSmile,
    starPower,
    sweetVoice,
    smoothMoves,
    disciplined,
    rhythmicRapper,
    crowdFav,
    fashionIcon,
    energetic,
    resilientSmile,
    superFoodie,
    actor,
    comedian,
    ordinary,
    proSkater,
    vocUpGroup,
    dncUpGroup,
    stmUpGroup,
    rapUpGroup,
    happinessUpGroup,
    popularityUpGroup,
    vocUp,
    dncUp,
    rapUp,
    stmUp,
    popUp,
    fashionUp,
    energyUp,
    happinessUp,
    foodUp,
    actorUp,
    funnyUp,
    noSkill,
    skateboarder;

    companion object {
        /**
         * createBundle throws MissingResourceException if neither a locale-specific nor a base
         * skillNames file exists, leaving the enum unusable.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/skillNames"), PlayerInfo.locale)
    }

    /**
     * Reads Companion.bundle explicitly, since a bare bundle would resolve to this property and
     * recurse.
     */
    override val bundle: I18NBundle
        get() = Companion.bundle
}
