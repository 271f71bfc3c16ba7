/*
 * Opens two named preference files lazily, on first access, so Gdx.app must be ready by the time
 * either one is read.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Preferences

/**
 * The one save store: libGDX Preferences, opened on first use. The legacy file holds the settings
 * of older versions, which PlayerInfo.loadLegacySettings copies across.
 */
object PreferenceStore {
    val preferences: Preferences by lazy { Gdx.app.getPreferences("kpopStory") }

    val legacyPreferences: Preferences by lazy { Gdx.app.getPreferences("kpopStoryLegacy") }
}
