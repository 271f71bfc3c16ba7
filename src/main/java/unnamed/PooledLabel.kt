/*
 * Keeps floating text labels in one shared libGDX pool. show places a label, sets its text and
 * makes it fully opaque. It then drifts the label up 50 units over 1.5 seconds while it fades out,
 * and afterwards hands the label back to the pool.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.utils.Pool

class PooledLabel : Label("", Assets.skin), Pool.Poolable{

    companion object {
        val pool: Pool<PooledLabel> = object : Pool<PooledLabel>()
        {
            override fun newObject() : PooledLabel
            {
                return PooledLabel()
            }
        }
    }

    init {
        setFontScale(0.45f)
    }

    fun show(
            x: Float, y: Float, visible: Boolean, text: String) {
        this.x = x
        this.y = y
        // A recycled label ends its last use faded to zero alpha, so the alpha is set back to 1
        // before each reuse.
        this.color.a = 1f
        setText(text)
        addAction(Actions.moveBy(0f, 50f, 1.5f))
        addAction(Actions.sequence(Actions.fadeOut(1.5f), Actions.run {
            pool.free(this)
        }))
    }

    /**
     * Pool.free calls reset, so returning a label to the pool also detaches it from its parent.
     */
    override fun reset() {
        remove()
    }
}
