/*
 * Lists fandom activity names and their descriptions. Each is a LocalizedText backed by one shared
 * I18NBundle, which is loaded from i18n/fandomActivities when the enum class initializes, so
 * Gdx.files must be ready before first use.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class FandomActivityName : LocalizedText {
    /**
     * none has no matching description entry, so the six-ordinal offset holds only for ordinals 1
     * to 6: none plus six lands on fanmeet.
     */
    none,
    idolQAStream,
    singingStream,
    dancingStream,
    streetSinging,
    streetDancing,
    fanmeet,
    /**
     * Descriptions follow the names in the same order, so each sits six ordinals later:
     * idolQAStream 1, idolQAStreamDesc 7.
     */
    idolQAStreamDesc,singingStreamDesc,dancingStreamDesc,streetSingingDesc,streetDancingDesc,fanmeetDesc;

    companion object {
        /**
         * PlayerInfo.locale is read only once here, and the bundle is not rebuilt if the locale
         * changes later.
         */
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/fandomActivities"), PlayerInfo.locale
        )
    }

    /**
     * The getter names the class explicitly because a bare bundle here would resolve to this
     * property itself and recurse.
     */
    override val bundle: I18NBundle get() {
        return FandomActivityName.bundle
    }
}
