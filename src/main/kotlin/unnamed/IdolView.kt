/*
 * Draws one idol as a Spine figure on a scene2d actor, with an optional highlight under it. The
 * view and its Character are pooled separately: showIdol or setMale choose the gender, and the
 * first call that needs the figure obtains a Character from that gender's pool and caches it.
 * reset returns the Character and clears the selection. Changing gender calls reset first, so a
 * cached figure always matches the current gender's pool.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.utils.Pool
import com.zenlerio.idol.data.IdolDto

/**
 * An idol figure: a pooled Spine Character in a look, standing on the middle of the actor's bottom
 * edge, scaled so the whole skeleton fits the actor's height times idolScale; offsetX is in
 * skeleton units. The Character is taken from its gender's pool on first use and given back by
 * reset, so the view itself stays where it is laid out.
 */
class IdolView : Actor(), Pool.Poolable {
    companion object {
        /**
         * Views are reused through this pool, and freeing a Poolable runs its reset, which
         * releases the Character as well.
         */
        val pool: Pool<IdolView> = object : Pool<IdolView>() {
            override fun newObject(): IdolView = IdolView()
        }
    }

    var isAnimated = false
    var idolScale = 1f
    var offsetX = 0f
    private var selected = false
    private var male = true
    private var character: Character? = null

    /**
     * Obtains lazily from the pool that matches the current gender, and keeps the result until
     * reset clears it.
     */
    private fun character(): Character =
        character ?: (if (male) Character.malePool else Character.femalePool).obtain().also { character = it }

    fun setMale(male: Boolean) {
        // This must run before male is updated, so that reset frees the Character to the pool it
        // came from. It also clears the selection.
        if (male != this.male) reset()
        this.male = male
    }

    fun setAppearance(hair: Int, top: Int, bottoms: Int, shoes: Int, face: Int, skin: Int, faceAcc: Int) =
        character().setOutfit(hair, top, bottoms, shoes, face, skin, faceAcc)

    fun showIdol(idol: IdolDto) {
        setMale(idol.isMale)
        setAppearance(idol.hair, idol.top, idol.bottoms, idol.shoes, idol.face, idol.skin, idol.faceAcc)
    }

    /** Puts one clothing option on the figure; slot 0 top, 1 bottoms, 2 hair, 3 shoes, 4 face accessory. */
    fun setPose(option: Int, slot: Int) = character().setClothing(option, slot)

    /** A selected idol stands on a highlight. */
    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    override fun draw(batch: Batch, parentAlpha: Float) {
        if (selected) {
            batch.setColor(color.r, color.g, color.b, color.a * parentAlpha)
            // The highlight is a 30-unit-tall strip that starts 10 units below the actor's bottom,
            // tinted with the actor colour times the parent alpha.
            Assets.skin.getDrawable(AssetPaths.BASE_CIRCLE.path).draw(batch, x, y - 10f, width, 30f)
        }
        val data = if (male) SkeletonAssets.maleSkeletonData else SkeletonAssets.femaleSkeletonData
        // Example: an actor height of 400, a skeleton height of 800 and an idolScale of 1 give a
        // scale of 0.5. An actor with no height draws at idolScale alone.
        val scale = if (height > 0f) idolScale * height / data.height else idolScale
        // offsetX is multiplied by the same scale, so it shifts the figure in skeleton units from
        // the centre.
        character().render(batch, Gdx.graphics.deltaTime, x + width / 2 + offsetX * scale, y, scale, false, isAnimated)
    }

    override fun reset() {
        character?.let { (if (male) Character.malePool else Character.femalePool).free(it) }
        character = null
        selected = false
    }
}
