/*
 * A map arrow image whose drawable follows an integer direction and whose tint marks highlighting.
 * Instances are recycled through a shared pool.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.utils.Pool

class MapArrow : Image(), Pool.Poolable {

    companion object {
        /**
         * newObject runs only when the pool is empty. Reused arrows keep their earlier direction
         * and tint, because reset does not clear them.
         */
        val pool: Pool<MapArrow?> = object : Pool<MapArrow?>() {
            override fun newObject(): MapArrow? {
                return MapArrow()
            }
        }
    }

    private var direction = 0

    fun getDirection(): Int {
        return direction
    }

    /**
     * 0 is left, 1 down, 2 up and 3 right. Other values are stored but leave the current drawable
     * unchanged.
     */
    fun setDirection(newDirection: Int) {
        direction = newDirection
        when (newDirection) {
            0 -> {
                setDrawable(Assets.skin, PlayerData.AssetPaths.LEFT_ARROW.drawableName())
            }

            1 -> {
                setDrawable(Assets.skin, PlayerData.AssetPaths.DOWN_ARROW.drawableName())
            }

            2 -> {
                setDrawable(Assets.skin, PlayerData.AssetPaths.UP_ARROW.drawableName())
            }

            3 -> {
                setDrawable(Assets.skin, PlayerData.AssetPaths.RIGHT_ARROW.drawableName())
            }
        }
    }

    fun setHighlighted(highlighted: Boolean) {
        color = if (highlighted) ColorPalette.instance.black else ColorPalette.instance.whiteFainter
    }

    /**
     * Runs when the arrow is freed to the pool and detaches it from its parent.
     */
    override fun reset() {
        this.remove()
    }
}
