/*
 * A pooled spark. spawnAt sizes, centres and colours it, then runs a move-and-fade action that
 * ends by freeing it. Pool.free calls reset, which clears the actions and takes the spark off its
 * parent. spawnAt does not add the spark to a stage, so the caller does.
 */
package unnamed

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.utils.Pool

/** A spark that flies out from a point, fades and goes back to its pool. */
class SparkEffect : Image(Assets.skin, AssetPaths.BASE_DIAMOND.path), Pool.Poolable {
    companion object {
        val pool: Pool<SparkEffect> = object : Pool<SparkEffect>() {
            override fun newObject(): SparkEffect = SparkEffect()
        }
    }

    fun spawnAt(x: Float, y: Float) {
        setSize(40f, 40f)
        // Shifting by half the 40-pixel size centres the spark on (x, y).
        setPosition(x - 20f, y - 20f)
        // Setting a new colour also restores alpha to 1 after the previous fade.
        color = Color(MathUtils.random(0.6f, 1f), MathUtils.random(0.6f, 1f), MathUtils.random(0.2f, 1f), 1f)
        val angle = MathUtils.random(360f)
        val distance = MathUtils.random(150f, 400f)
        addAction(Actions.sequence(
            Actions.parallel(
                Actions.moveBy(MathUtils.cosDeg(angle) * distance, MathUtils.sinDeg(angle) * distance, 0.8f),
                Actions.fadeOut(0.8f)),
            Actions.run { pool.free(this) }))
    }

    override fun reset() {
        clearActions()
        remove()
    }
}
