/*
 * Starts the desktop build: a titled 1600 by 960 window, foreground frames capped at 60, running
 * MainGame.
 */
package unnamed

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration

/** Opens the game in a desktop window sized for the 1600x960 layout. */
fun main() {
    val config = Lwjgl3ApplicationConfiguration()
    config.setTitle("K-pop Company")
    config.setWindowedMode(1600, 960)
    config.setForegroundFPS(60)
    Lwjgl3Application(MainGame(), config)
}
