package unnamed

import com.badlogic.gdx.utils.ObjectFloatMap
import com.esotericsoftware.spine.Animation

/**
 * Pairs an animation with its looping flag and per-animation time scales.
 */
class AnimationTrack {
    var animation:Animation? = null
    var looping = false

    val timeScales = ObjectFloatMap<Animation>()

    // The mix from an animation with no entry in timeScales: SkeletonAssets' default mix.
    var duration: Float = 0.2f
        private set
}
