/*
 * A pooled scene2d label that slides a wrapped, small-scale message in from the right edge and
 * slides it down to hide it. Each showText call resets position, width and text, so a reused label
 * starts clean. Once hideText finds the label below the bottom edge, it frees it to the shared
 * pool, and reset stops its actions and detaches it.
 */
package unnamed

import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.utils.Pool

class ActivityLabel : Label("", Assets.skin.get(Label.LabelStyle::class.java)), Pool.Poolable {

    init {
        this.setWrap(true)
        setFontScale(0.35f)
    }
    fun showText(text: String) {

        clearActions()
        // Starting at the right edge makes the moveTo below slide the label left to the screen
        // centre; its width is half the screen minus 200.
        x = UiManager.screenWidth()
        y = UiManager.screenHeight() / 2f - 225f
        setWidth(UiManager.screenWidth() / 2f - 200f)
        this.setText(text)

        addAction(Actions.moveTo(
                UiManager.screenWidth() / 2f, // x
                y, // y
                0.45f, // duration
                Interpolation.ExpOut(1000.0f, 1.0f))) // interpolation
    }

    fun hideText() {

        if (y < 0) {
            pool.free(this)
        }

        clearActions()
        // Each hide drops the label 75 units, so repeated calls walk it below zero.
        addAction(Actions.moveBy(
                0f, // x
                -75f, // y
                0.45f, // duration
                Interpolation.ExpOut(1000.0f, 1.0f))) // interpolation
    }

    override fun reset() {
        clearActions()
        remove()
    }

    companion object {
        val pool: Pool<ActivityLabel> = object: Pool<ActivityLabel>() {
            override fun newObject(): ActivityLabel {
                return ActivityLabel()
            }
        }
    }
}
