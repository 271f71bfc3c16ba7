/*
 * Lists tutorial step identifiers in runs that share a prefix and count up from 1, such as scout1
 * to scout15 or mv1 to mv5. It exposes one I18NBundle built from i18n/tutorialStrings to every
 * constant through the LocalizedText bundle property.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class TutorialStringsEnum : LocalizedText {
    /**
     * Runs differ in length: scout has 15 entries, train and idol have 14 each, and songCreate and
     * achievements have one each.
     */
    scout1,
    scout2,
    scout3,
    scout4,
    scout5,
    scout6,
    scout7,
    scout8,
    scout9,
    scout10,
    scout11,
    scout12,
    scout13,
    scout14,
    scout15,
    map1,
    map2,
    map3,
    map4,
    hq1,
    hq2,
    hq3,
    hq4,
    hq5,
    train1,
    train2,
    train3,
    train4,
    train5,
    train6,
    train7,
    train8,
    train9,
    train10,
    train11,
    train12,
    train13,
    train14,
    idol1,
    idol2,
    idol3,
    idol4,
    idol5,
    idol6,
    idol7,
    idol8,
    idol9,
    idol10,
    idol11,
    idol12,
    idol13,
    idol14,
    groups1,
    groups2,
    groups3,
    groups4,
    groups5,
    groups6,
    groups7,
    activity1,
    activity2,
    activity3,
    fandom1,
    fandom2,
    fandom3,
    music1,
    music2,
    music3,
    music4,
    music5,
    songCreate1,
    albumCreate1,
    albumCreate2,
    emblem1,
    emblem2,
    charts1,
    charts2,
    achievements1,
    performance1,
    performance2,
    performance3,
    performance4,
    shop1,
    shop2,
    shop3,
    style1,
    style2,
    gacha1,
    gacha2,
    rivals1,
    rivals2,
    rivals3,
    rivals4,
    rivals5,
    rivals6,
    mv1,
    mv2,
    mv3,
    mv4,
    mv5;

    companion object {
        /**
         * Loaded once when the enum class initialises, using PlayerInfo.locale at that moment;
         * needs Gdx.files ready.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/tutorialStrings"), PlayerInfo.locale)
    }

    /**
     * Companion is named explicitly, because an unqualified bundle inside this getter resolves to
     * the property itself and would recurse until the stack overflows.
     */
    override val bundle: I18NBundle
        get() = Companion.bundle
}
