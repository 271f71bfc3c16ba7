/*
 * Base for tutorials. enter attaches the UI root table to the stage and starts at step 0, and
 * subclasses react through the open hooks. animateOut marks the tutorial seen, slides the notice
 * table off the bottom and then detaches the root table.
 */
package unnamed

import com.badlogic.gdx.math.Interpolation.ExpOut
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo
import com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence

open class TutorialScreen {
    var step = 0
    var disposed = false
    open fun onShow() {
    }

    open fun dispose() {
        disposed = true
        // System.gc() only requests a collection.
        System.gc()
    }

    open fun advanceStep() {
        step += 1
    }

    open fun canGoBack(): Boolean {
        return true
    }

    open fun onUpdate() {

    }

    open fun enter() {
        // While ChoreoScreen is current, nothing is attached and step keeps its previous value.
        if (MainGame.instance.screen is ChoreoScreen) return
        UiManager.instance.stage().addActor(UiManager.instance.rootTable())
        // Set to -1 so the advanceStep call makes it 0, and an override handles step 0 the same
        // way as later steps.
        step = -1
        advanceStep()
    }

    open fun exit() {

    }

    fun animateOut() {
        Tutorials.markSeen(this)
        val tutorialText = UiManager.instance.noticeTable()
        tutorialText.clearActions()
        tutorialText.addAction(sequence(
            moveTo(UiManager.instance.screenWidth() / 2f - tutorialText.width / 2f,
                -UiManager.instance.screenHeight() / 2f, 0.5f,
                ExpOut(1000f, 1f)),
            Actions.run(RemoveTableRunnable())
        ))
    }

    fun showMessage(fullText: String) {
        val tutorialText = UiManager.instance.noticeTable()
        setLabelText(tutorialText, UiKeys.tutorialText, fullText)
    }

    class RemoveTableRunnable : Runnable {
        override fun run() {
            // Undoes enter's addActor by detaching the root table from the stage.
            UiManager.instance.rootTable().remove()
        }
    }
}
