/*
 * Loads the male and female Spine skeletons from internal files, each with a 0.2-second default
 * mix between animations. For every Expression it builds an AnimationTrack per sex, marked as
 * looping or not, and it sets up a renderer that uses non-premultiplied alpha. load() must run
 * before any lateinit field is read. Later calls return at once.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.utils.ObjectMap
import com.badlogic.gdx.utils.ObjectSet
import com.esotericsoftware.spine.AnimationStateData
import com.esotericsoftware.spine.SkeletonData
import com.esotericsoftware.spine.SkeletonJson
import com.esotericsoftware.spine.SkeletonRenderer

object SkeletonAssets {
    /**
     * Returns the object itself.
     */
    val instance get() = this

    lateinit var maleAtlas: TextureAtlas
    lateinit var maleSkeletonData: SkeletonData
    lateinit var maleAnimationData: AnimationStateData

    lateinit var maleAnimStates: ObjectMap<Expression, AnimationTrack>

    lateinit var femaleAtlas: TextureAtlas
    lateinit var femaleSkeletonData: SkeletonData
    lateinit var femaleAnimationData: AnimationStateData
    lateinit var femaleAnimStates: ObjectMap<Expression, AnimationTrack>

    lateinit var skeletonRenderer:SkeletonRenderer

    private var initialize = false

    private lateinit var loopingStates:ObjectSet<Expression>

    fun load() {
        // The flag is set before any loading starts, so only the first call does work.
        if(initialize) return
        initialize = true
        maleAtlas = TextureAtlas(Gdx.files.internal("character/maleAnimAssets/skeleton.atlas"))
        maleSkeletonData = SkeletonJson(maleAtlas).readSkeletonData(Gdx.files.internal("character/maleAnimAssets/skeleton.json"))

        maleAnimationData = AnimationStateData(maleSkeletonData).apply {
            defaultMix = 0.2f
        }

        femaleAtlas = TextureAtlas(Gdx.files.internal("character/femaleAnimAssets/skeleton.atlas"))
        femaleSkeletonData = SkeletonJson(femaleAtlas).readSkeletonData(Gdx.files.internal("character/femaleAnimAssets/skeleton.json"))

        femaleAnimationData = AnimationStateData(femaleSkeletonData).apply {
            defaultMix = 0.2f
        }

        maleAnimStates = ObjectMap()
        femaleAnimStates = ObjectMap()

        // These nine expressions loop. Every other one, such as the numbered dances, the talking
        // poses, CHEER and FALL, gets looping = false.
        loopingStates = ObjectSet<Expression>()
        loopingStates.add(Expression.STANDING)
        loopingStates.add(Expression.WALKING)
        loopingStates.add(Expression.ANGRY)
        loopingStates.add(Expression.EXERCISE1)
         loopingStates.add(Expression.SINGING1)
        loopingStates.add(Expression.SAD)
        loopingStates.add(Expression.TIRED)
        loopingStates.add(Expression.VERY_TIRED)
        loopingStates.add(Expression.DANCE_LOOP)

        // Every Expression gets an entry in both maps, even when the skeleton has no matching
        // animation.
        for(expression in Expression.values()) {
            if(loopingStates.contains(expression)) {
                createAnimState(maleAnimStates, expression, maleSkeletonData, true)
                createAnimState(femaleAnimStates, expression, femaleSkeletonData, true)
            } else {
                createAnimState(maleAnimStates, expression, maleSkeletonData, false)
                createAnimState(femaleAnimStates, expression, femaleSkeletonData, false)
            }
        }

        // The atlas textures are drawn as non-premultiplied, so this setting has to match how the
        // atlases were packed.
        skeletonRenderer = SkeletonRenderer().apply {
            setPremultipliedAlpha(false)
        }
    }

    /**
     * Puts the new track into the map given as a parameter. load relies on that insertion, not on
     * the returned track.
     */
    private fun createAnimState(map:ObjectMap<Expression, AnimationTrack>,
            expression: Expression, skeletonData: SkeletonData, looping:Boolean):AnimationTrack {
        return AnimationTrack().apply {
            // Spine's findAnimation returns null when there is no match. The key is the enum
            // constant's name, such as "DANCE_LOOP".
            animation = skeletonData.findAnimation(expression.toString())
            this.looping = looping
            map.put(expression, this)
        }
    }
}
