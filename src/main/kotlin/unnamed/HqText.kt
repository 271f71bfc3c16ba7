/*
 * Gives each screen area's labels keys in their own I18NBundle, with one enum per area. Each
 * bundle loads once, when its enum is first used, so Gdx.files and PlayerInfo.locale must be ready
 * by then.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/** Labels of the HQ and room detail screens. */
enum class HqText : LocalizedText {
    vocalRoom, danceRoom, gymRoom, cafeteriaRoom, buildRoom, upgrade, rename, cancel,
    design, idols, ceiling, backWall, leftWall, rightWall, floor, lights, furniture,
    buy, select, selected, place, putAway, assign, unassign, autotap;

    /**
     * Qualified with Companion because a bare bundle would name this property itself and recurse.
     */
    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/hq"), PlayerInfo.locale
        )
    }
}

/** Labels of the world map. */
enum class MapText : LocalizedText {
    travel, currentLocation, tripPrice;

    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/map"), PlayerInfo.locale
        )
    }
}
