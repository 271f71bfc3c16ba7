/*
 * Twenty-four constants are backed by one I18NBundle loaded from i18n/producers for
 * PlayerInfo.locale, so each constant reaches localised text through the shared bundle.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class Producers : LocalizedText {
    jungheeKim, minjaeKang, hariLim, minhoAh, sweetune, sihyukBang, braveBrothers, simonDominic, shinsadongTiger,
    zico, teddyPark, dok2, JYP, jongshinYoon, metroBoomin, blackEyedPilseung, ndlNoise, ziggy, stereoTree,
    quadrupleH, bryanJune, whoYoungJin, bDogg, grooveRoom;

    /**
     * Every constant returns the same companion instance, so adding a constant needs no new bundle
     * code.
     */
    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        /**
         * The locale is taken once at initialisation; later changes to PlayerInfo.locale are not
         * seen.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/producers"), PlayerInfo.locale
        )
    }

}
