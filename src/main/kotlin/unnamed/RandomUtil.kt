/*
 * Offers an inclusive random integer helper and a logger that tags every message "Game".
 */
package unnamed

import com.badlogic.gdx.Gdx
import kotlin.random.Random

/**
 * Adding one to max makes the upper bound inclusive: between(1, 6) calls nextInt(1, 7) and returns
 * 1 to 6.
 */
object RandomUtil {
    /** A random number from min to max, both included. */
    fun between(min: Int, max: Int): Int = Random.nextInt(min, max + 1)
}

/** Writes to the libGDX application log. */
object Logger {
    fun log(message: String) = Gdx.app.log("Game", message)
    fun info(message: String) = log(message)
    fun error(message: String) = Gdx.app.error("Game", message)
}
