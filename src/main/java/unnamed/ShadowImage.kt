/*
 * Provides a pooled, randomly varied silhouette image. Its look is chosen once at construction: a
 * male or female drawable, a random mirror and one of three tints. Reused pool objects keep that
 * look. place scatters the silhouette at random within an area offset from a base point.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.utils.Pool
import kotlin.random.Random

class ShadowImage() : Image(), Pool.Poolable {
    companion object {
        val pool: Pool<ShadowImage> = object : Pool<ShadowImage>() {
            override fun newObject(): ShadowImage = ShadowImage()
        }
    }

    init {
        if (Random.nextBoolean()) {
            setDrawable(Assets.skin, PlayerData.AssetPaths.MALE_SHADOW_2.drawableName())
        }
        else {
            setDrawable(Assets.skin, PlayerData.AssetPaths.FEMALE_SHADOW_2.drawableName())
        }
        if (Random.nextBoolean()) scaleX = -1f
        when(Random.nextInt(3)) {
            0 -> color.set(0f, (200 + Random.nextInt(55))/255f, 252/255f, 0.75f)
            1 -> color.set((200 + Random.nextInt(55))/255f, 107/255f, 107/255f, 0.75f)
            2 -> color.set(199/255f, (200 + Random.nextInt(44))/255f, 100/255f, 0.75f)
        }

        // Overrides the 0.75 alpha set by every tint branch, so all silhouettes draw at 0.3.
        color.a = 0.3f
    }

    fun place(x: Float, y: Float) {
        // The x position ranges from 50 to about 608 units right of the given x, and y from 5 to
        // about 20 units above the given y.
        this.x = x + 50 + Random.nextFloat()*558
        this.y = y + 5 + Random.nextFloat()*15
        this.width = 55f
        this.height = 125f
    }

    override fun reset() {
        this.remove()
    }
}
