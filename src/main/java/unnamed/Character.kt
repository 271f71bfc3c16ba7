/*
 * Loads a Spine skeleton from the male or female assets, builds its look by copying named skins
 * into one Skin, and animates and draws it each frame. setState only records a new AnimationState2
 * and raises stateChanged. render then looks up that state's AnimationTrack, starts it on track 0
 * when needed, advances and applies it, and finally positions, scales and draws the skeleton. The
 * completion listener calls setState, so animations chain on their own. Instances come from
 * malePool or femalePool.
 */
package unnamed

import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.ObjectMap
import com.badlogic.gdx.utils.Pool
import com.esotericsoftware.spine.AnimationState
import com.esotericsoftware.spine.AnimationStateData
import com.esotericsoftware.spine.Skeleton
import com.esotericsoftware.spine.SkeletonData
import com.esotericsoftware.spine.Skin

class Character(isMale: Boolean) : Pool.Poolable {
    private val skeletonData: SkeletonData
    private val animationData: AnimationStateData
    private val states: ObjectMap<AnimationState2, AnimationTrack>
    private val skeleton: Skeleton
    var state = AnimationState2.STANDING
        private set
    /**
     * Unscaled delta summed since the last setState; render goes back to STANDING once it passes
     * 250, except in DANCE_LOOP.
     */
    private var stateTime = 0f
    /**
     * While set, applyState restarts the track even if that animation is already playing.
     */
    private var stateChanged = false
    private var loop = false
    private var scaleX = 1f
    private var scaleY = 1f
    private val animationState: AnimationState
    private val skin: Skin

    init {
        if (isMale) {
            skeletonData = SkeletonAssets.instance.maleSkeletonData
            animationData = SkeletonAssets.instance.maleAnimationData
            states = SkeletonAssets.instance.maleAnimStates
        } else {
            skeletonData = SkeletonAssets.instance.femaleSkeletonData
            animationData = SkeletonAssets.instance.femaleAnimationData
            states = SkeletonAssets.instance.femaleAnimStates
        }

        skeleton = Skeleton(skeletonData)
        animationState = AnimationState(animationData)
        // update(delta) advances the tracks by delta times 0.02, so a delta of 50 moves them
        // forward by 1.0.
        animationState.timeScale = 0.02f

        animationState.addListener(object : AnimationState.AnimationStateAdapter() {
            override fun complete(entry: AnimationState.TrackEntry) {
                // Only completed entries are handled. A looping state restarts, a talking
                // state settles into its matching still pose, and anything else returns to
                // STANDING.
                if (entry.isComplete) {
                    if (loop) {
                        setState(state, true)
                    } else if (matchesAnimation(entry, AnimationState2.ANGRY_TALKING)) {
                        setState(AnimationState2.ANGRY, false);
                    } else if (matchesAnimation(entry, AnimationState2.SAD_TALKING)) {
                        setState(AnimationState2.SAD, false);
                    } else {
                        setState(AnimationState2.STANDING, false);
                    }
                }
            }
        })

        // Base scale of the root bone, reused when scaling in render()
        scaleX = skeleton.rootBone.scaleX
        scaleY = skeleton.rootBone.scaleY

        skin = Skin("character")
    }

    /**
     * Matches when the Spine animation's name equals state.toString(); a state that prints
     * differently from its animation's name never matches.
     */
    private fun matchesAnimation(entry: AnimationState.TrackEntry, state: AnimationState2): Boolean {
        val animation = entry.animation
        return animation.name == state.toString()
    }

    fun setState(newState: AnimationState2, loop: Boolean) {
        state = newState
        stateTime = 0f
        stateChanged = true
        this.loop = loop
    }

    /**
     * Returns false only when forceReset is false and track 0 already plays track.animation;
     * render then advances that animation with update(delta). Any other case returns true and
     * render skips update for that frame, so a newly set animation is applied from its start. A
     * null track.animation returns true but leaves track 0 unchanged.
     */
    private fun applyState(track: AnimationTrack, forceReset: Boolean): Boolean {
        val newAnim = track.animation
        val current = animationState.getCurrent(0)
        val currentAnim = current?.animation
        if (!forceReset && currentAnim == newAnim)
            return false
        if (track.animation == null)
            return true

        val entry = animationState.setAnimation(0, track.animation, track.looping)
        // The mix time from the previous animation comes from timeScales and defaults to
        // track.duration; when nothing was playing, setAnimation's own mix is kept.
        currentAnim?.let {
            entry.mixDuration = track.timeScales.get(currentAnim, track.duration)
        }
        if (!track.looping) {
            // At the 0.02 time scale this end is reached after 499,950 units of delta; the
            // complete event fires earlier, when the animation itself finishes.
            entry.trackEnd = 9999f
        }
        return true
    }

    /**
     * Outfit indices are zero-based, so hairOutfit 0 picks "hair1". The bases go in first and the
     * skinN skin goes in last; setAttachment replaces an entry with the same slot and name, so a
     * later copy wins.
     */
    fun setOutfit(hairOutfit: Int, topOutfit: Int, bottomOutfit: Int, shoeOutfit: Int, faceOutfit: Int, skinOutfit: Int, accOutfit: Int) {
        skin.clear()

        val headBase = skeletonData.findSkin("baseHead")
        copyAttachments(headBase, skin)

        val topBase = skeletonData.findSkin("baseTop")
        copyAttachments(topBase, skin)

        val bottomBase = skeletonData.findSkin("baseBottom")
        copyAttachments(bottomBase, skin)

        // Add feature option to skin
        val hair = skeletonData.findSkin("hair${hairOutfit + 1}")
        copyAttachments(hair, skin)

        val top = skeletonData.findSkin("shirt${topOutfit + 1}")
        copyAttachments(top, skin)

        val bottom = skeletonData.findSkin("bottoms${bottomOutfit + 1}")
        copyAttachments(bottom, skin)

        val shoes = skeletonData.findSkin("shoes${shoeOutfit + 1}")
        copyAttachments(shoes, skin)

        val face = skeletonData.findSkin("face${faceOutfit + 1}")
        copyAttachments(face, skin)

        val accessory = skeletonData.findSkin("faceAcc${accOutfit + 1}")
        copyAttachments(accessory, skin)

        val skinBase = skeletonData.findSkin("skin${skinOutfit + 1}")
        copyAttachments(skinBase, skin)

        skeleton.setSkin(skin)
        skeleton.setSlotsToSetupPose()
    }

    /**
     * Holds one category only: slotType 0 is top, 1 bottom, 2 hair, 3 shoes and 4 face accessory.
     * The head base is added for 2 and 4, and any other slotType leaves the skin empty. For
     * example, setClothing(2, 0) gives baseTop plus shirt3.
     */
    fun setClothing(clothingOption: Int, slotType: Int) {
        skin.clear()

        when (slotType) {
            0  -> {
                val topBase = skeletonData.findSkin("baseTop")
                copyAttachments(topBase, skin)

                // Add feature option to skin
                val top = skeletonData.findSkin("shirt${clothingOption + 1}")
                copyAttachments(top, skin)
            }
            1 -> {
                val bottomBase = skeletonData.findSkin("baseBottom")
                copyAttachments(bottomBase, skin)

                val bottom = skeletonData.findSkin("bottoms${clothingOption + 1}")
                copyAttachments(bottom, skin)
            }
            2 -> {
                val headBase = skeletonData.findSkin("baseHead")
                copyAttachments(headBase, skin)

                val hair = skeletonData.findSkin("hair${clothingOption + 1}")
                copyAttachments(hair, skin)
            }
            3 -> {
                val shoes = skeletonData.findSkin("shoes${clothingOption + 1}")
                copyAttachments(shoes, skin)
            }
            4 -> {
                val headBase = skeletonData.findSkin("baseHead")
                copyAttachments(headBase, skin)

                val accessory = skeletonData.findSkin("faceAcc${clothingOption + 1}")
                copyAttachments(accessory, skin)
            }
        }

        skeleton.setSkin(skin)
        skeleton.setSlotsToSetupPose()
    }

    /**
     * getAttachments appends to entries, so the reused Array is cleared after each slot; otherwise
     * a later slot would also receive the earlier slots' attachments.
     */
    private fun copyAttachments(from: Skin, to: Skin) {
        val entries = Array<Skin.SkinEntry>()
        skeleton.data.slots.size.let { skinsLength ->
            for (i in 0 until skinsLength) {
                from.getAttachments(i, entries)
                for (entry in entries) {
                    to.setAttachment(i, entry.name, entry.attachment)
                }
                entries.clear()
            }
        }
    }

    /**
     * With animate false the last pose is redrawn, still moved and scaled. The root scale is
     * rebuilt from the base values on each call, so it never compounds: base 1, scale 0.5 and
     * flipX give -0.5 on X.
     */
    fun render(batch: Batch, delta: Float, x: Float, y: Float, scale: Float, flipX: Boolean, animate: Boolean) {
        if (animate) {
            stateTime += delta
            // With a delta of 16 per frame, stateTime reaches 256 on the 16th frame, and the state
            // falls back to STANDING.
            if (stateTime > 250 && state != AnimationState2.DANCE_LOOP) {
                setState(AnimationState2.STANDING, false)
            }
            val track = states.get(state)
            if (!applyState(track, stateChanged)) {
                animationState.update(delta)
            }
            animationState.apply(skeleton)
            // Cleared only now, so a state set between frames restarts its animation even when it
            // is the one playing, while a state the listener sets during apply() does not.
            stateChanged = false
        }

        skeleton.setPosition(x, y)
        val root = skeleton.rootBone
        root.scaleX = if (flipX) scaleX * -scale else scaleX * scale
        root.scaleY = scaleY * scale
        skeleton.updateWorldTransform()

        SkeletonAssets.instance.skeletonRenderer.draw(batch, skeleton)
    }

    /**
     * Pool.free calls this, which puts the character back to STANDING with a zero timer and no
     * pending change.
     */
    override fun reset() {
        state = AnimationState2.STANDING
        stateTime = 0f
        stateChanged = false
    }

    companion object {
        val malePool = object : Pool<Character>() {
            override fun newObject(): Character {
                return Character(true)
            }
        }
        val femalePool = object : Pool<Character>() {
            override fun newObject(): Character {
                return Character(false)
            }
        }
    }
}
