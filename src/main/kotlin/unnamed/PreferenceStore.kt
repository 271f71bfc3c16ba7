package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Preferences

/**
 * The one save store: libGDX Preferences, opened on first use. The legacy file holds the settings
 * of older versions, which PlayerInfo.loadLegacySettings copies across.
 */
object PreferenceStore {
    val instance get() = this

    val preferences: Preferences by lazy { Gdx.app.getPreferences("kpopStory") }

    val legacyPreferences: Preferences by lazy { Gdx.app.getPreferences("kpopStoryLegacy") }

    fun preferences(): Preferences = preferences
}

/** The save store under the names the wardrobe uses. */
object SaveData {
    val store get() = this
    val preferences get() = PreferenceStore.preferences
    val sharedPreferences get() = PreferenceStore.preferences
}

/** The save store under the names the clock and balances use. */
object Serializer {
    val KPOP_STORY get() = PreferenceStore.preferences
    val TIME get() = PreferenceStore.preferences
}
