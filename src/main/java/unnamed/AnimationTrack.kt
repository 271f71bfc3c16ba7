package unnamed

import com.badlogic.gdx.utils.ObjectFloatMap

/**
 * Pairs an animation with its looping flag and per-animation time scales.
 */
class AnimationTrack {
    var animation:Animation? = null
    var looping = false

    val timeScales = ObjectFloatMap<Animation>()

    var duration: Float = 0f
        private set
}
