/*
 * Gives every test class one shared headless setup and a fresh game per test. start() builds the
 * backend and a GL proxy once per JVM, and ui() adds settings, assets and the overlay on top of
 * it. newGame() runs ui(), reset(), a settings reload, the caller's hook and service startup in
 * that fixed order, so each test begins on an empty save store while the costly loading stays from
 * earlier tests.
 */
package unnamed

import com.badlogic.gdx.ApplicationAdapter
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.headless.HeadlessApplication
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.GL30
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import java.lang.reflect.Proxy
import java.nio.IntBuffer

/**
 * Starts libGDX's headless backend once per test run, with a GL that does nothing but report
 * success, so textures, the skin and stages can be built without a display. Preferences live in a
 * folder of their own and are cleared by reset().
 */
object Headless {
    /**
     * Held on the object, so it lasts for the whole test JVM and every test class shares one
     * backend.
     */
    private var started = false

    fun start() {
        if (started) return
        started = true
        val config = HeadlessApplicationConfiguration()
        config.preferencesDirectory = ".prefs-test/"
        HeadlessApplication(object : ApplicationAdapter() {}, config)
        // One proxy implements GL30, which extends GL20, so it can fill all three Gdx fields; an
        // int call such as creating a texture gets 1 and a boolean call gets true.
        val gl = Proxy.newProxyInstance(GL30::class.java.classLoader, arrayOf(GL30::class.java)) { _, method, args ->
            // Status queries (compile and link results) answer "ok" through their IntBuffer.
            args?.filterIsInstance<IntBuffer>()?.firstOrNull()?.let { if (it.remaining() > 0) it.put(it.position(), 1) }
            when (method.returnType) {
                Int::class.javaPrimitiveType -> 1
                Boolean::class.javaPrimitiveType -> true
                Float::class.javaPrimitiveType -> 0f
                String::class.java -> ""
                else -> null
            }
        } as GL30
        Gdx.gl = gl
        Gdx.gl20 = gl
        Gdx.gl30 = gl
    }

    private var uiReady = false

    /** Loads the settings, the skin and the overlay once, for code that shows toasts or views. */
    fun ui() {
        start()
        if (uiReady) return
        uiReady = true
        PlayerInfo.loadSettings()
        Assets.load()
        UiManager.init()
    }

    /** Clicks the actor as a tap does. */
    fun click(actor: Actor) = actor.listeners.filterIsInstance<ClickListener>().last().clicked(InputEvent(), 0f, 0f)

    /** Starts the backend if needed and empties the save store. */
    fun reset() {
        start()
        // flush() writes the emptied store, so a later load in the same test reads nothing left by
        // earlier tests.
        PreferenceStore.preferences.clear()
        PreferenceStore.preferences.flush()
    }

    /**
     * A new game on empty preferences, made MainGame.instance with its services registered and
     * loaded; [beforeServices] runs after the settings load, before the services do.
     */
    fun newGame(beforeServices: () -> Unit = {}): MainGame {
        ui()
        reset()
        // ui() reads the settings only on its first call, and before reset() empties the store, so
        // they are read again here from the empty store.
        PlayerInfo.loadSettings()
        beforeServices()
        val game = MainGame()
        MainGame.instance = game
        game.registerServices()
        game.initServices()
        return game
    }
}
