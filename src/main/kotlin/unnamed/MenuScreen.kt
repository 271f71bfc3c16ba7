/*
 * Gives each menu page a root table that fills a stage sized to UiManager's width and height, and
 * animates and draws that stage every frame. show installs one input multiplexer: a back-key
 * handler first, then the overlay stage, then this stage. A controller handed to pushDialog stays
 * with the screen and is updated after every draw. When guides are on and its tutorial has never
 * been marked seen, the controller also becomes UiManager's tutorial, and hide takes that
 * tutorial's overlay down again. Subclasses hook in through onShow, onBack and onAction, and
 * dispose only raises isDisposed, which show clears.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Input
import com.badlogic.gdx.InputAdapter
import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.Screen
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.viewport.FitViewport

/**
 * A screen with its own stage and, optionally, the controller that runs its logic and tutorial.
 * The overlay stage of UiManager takes input first, then this stage, then the back key.
 */
abstract class MenuScreen : Screen {
    /**
     * The viewport keeps UiManager's virtual size, so subclasses place actors in that space
     * whatever the window size.
     */
    val stage = Stage(FitViewport(UiManager.width, UiManager.height))
    private val root = Table()
    var controller: TutorialScreen? = null
        private set
    var isDisposed = false
        private set

    init {
        // Filling the parent makes the root table follow the stage size, so a resize lays it out
        // again.
        root.setFillParent(true)
        stage.addActor(root)
    }

    fun rootTable(): Table = root

    /**
     * Makes the controller the screen's own and shows it. With guides on, its tutorial runs the
     * first time it is ever shown.
     */
    fun pushDialog(controller: TutorialScreen) {
        this.controller = controller
        controller.onShow()
        // firstVisit reads a saved flag, so the check holds across restarts; onShow has already
        // run when the tutorial enters.
        if (PlayerInfo.showGuides && Tutorials.firstVisit(controller)) {
            UiManager.tutorial = controller
            controller.enter()
        }
    }

    /** True while any actor of the screen is still animating. */
    fun isBusy(): Boolean = hasActions(stage.root)

    /**
     * Walks the actor tree depth first and stops at the first actor with a pending action; an
     * empty group with no actions of its own is not busy.
     */
    private fun hasActions(actor: Actor): Boolean {
        if (actor.hasActions()) return true
        return actor is Group && actor.children.any { hasActions(it) }
    }

    override fun show() {
        // Cleared on every show, so a screen that was disposed and is shown again reports itself
        // live.
        isDisposed = false
        // The back key comes first, so a focused text field cannot swallow it.
        Gdx.input.inputProcessor = InputMultiplexer(object : InputAdapter() {
            override fun keyDown(keycode: Int): Boolean {
                // Only Escape and the Android back key are consumed; any other key returns false
                // and passes on to the stages behind.
                if (keycode != Input.Keys.ESCAPE && keycode != Input.Keys.BACK) return false
                onBackPressed()
                return true
            }
        }, UiManager.stage, stage)
        // onShow runs after the input processor is installed.
        onShow()
    }

    open fun onShow() {
    }

    open fun onBackPressed() = onBack()

    /** Returns to the game screen, unless the controller holds the screen. */
    open fun onBack() {
        // With no controller the safe call gives null, which is not false, so the screen leaves;
        // only an explicit false from canGoBack keeps it.
        if (controller?.canGoBack() == false) return
        MainGame.instance.screen = GameScreen
    }

    open fun onAction(action: UiAction, param: Any? = null) {
    }

    override fun render(delta: Float) {
        Gdx.gl.glClearColor(0.08f, 0.07f, 0.16f, 1f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
        // Applying the viewport before act and draw restores this stage's GL viewport, which
        // another stage may have changed.
        stage.viewport.apply()
        stage.act(delta)
        stage.draw()
        // The controller updates after the frame is drawn, so any change it makes shows on the
        // next frame.
        controller?.onUpdate()
    }

    override fun resize(width: Int, height: Int) {
        // Passing true centres the camera in the new viewport.
        stage.viewport.update(width, height, true)
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /** A tutorial left open is taken out; it was not marked seen, so it runs on the next visit. */
    override fun hide() {
        // The identity check means only this screen's own running tutorial is torn down; a
        // tutorial belonging to another screen is left alone.
        if (controller == null || UiManager.tutorial !== controller) return
        UiManager.noticeTable().clearActions()
        UiManager.rootTable().remove()
        UiManager.tutorial = null
    }

    override fun dispose() {
        isDisposed = true
    }
}

/** The tutorials already shown, saved so each screen's tutorial runs until its last step ends once. */
object Tutorials {
    /**
     * The key uses the runtime class's simple name, so every instance of one controller class
     * shares a single seen flag.
     */
    private fun key(controller: TutorialScreen) = "tutorialSeen." + controller.javaClass.simpleName

    /**
     * getBoolean gives false for a missing key, so a tutorial that was never marked counts as a
     * first visit.
     */
    fun firstVisit(controller: TutorialScreen) = !PreferenceStore.preferences.getBoolean(key(controller))

    fun markSeen(controller: TutorialScreen) {
        PreferenceStore.preferences.putBoolean(key(controller), true)
        // flush writes the flag at once instead of waiting for a later save.
        PreferenceStore.preferences.flush()
    }
}
