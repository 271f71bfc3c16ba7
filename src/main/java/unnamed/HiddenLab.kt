/*
 * Runs a two-stage scripted conversation at EXPO_PARK. execute picks a stage from the saved
 * progress, and each stage picks one step from currentIndex. A step sets the speaker and the look,
 * position and animation of the figure in idol slot 1, then shows one HiddenLabText line. Each
 * stage ends in its 999 branch, which hides the dialogue, saves the next progress value and calls
 * proceed. The first stage shows text1 to text20 and the second shows text21 to text32.
 */
package unnamed

import com.badlogic.gdx.utils.Array

/**
 * As an object there is exactly one HiddenLab, so the progress and currentIndex it reads are
 * shared by every caller.
 */
object HiddenLab : Quest() {

    /**
     * The five looks are identical except the seventh entry, the face accessory from 79 to 83
     * (x _ x, ^ _ ^, > _ <, - _ -, o _ o). The stages switch between them with setIdolSkins to
     * change the kid's face from line to line.
     */
    private val dazedLook: Array<Int> = Array(arrayOf(106, 83, 105, 50, 10, 0, 79, 0))
    /**
     * In the first stage happyLook appears only at step 7 and wideEyedLook at steps 4 and 13,
     * while wincingLook and blankLook each return four times.
     */
    private val happyLook: Array<Int> = Array(arrayOf(106, 83, 105, 50, 10, 0, 80, 0))
    private val wincingLook: Array<Int> = Array(arrayOf(106, 83, 105, 50, 10, 0, 81, 0))
    private val blankLook: Array<Int> = Array(arrayOf(106, 83, 105, 50, 10, 0, 82, 0))
    private val wideEyedLook: Array<Int> = Array(arrayOf(106, 83, 105, 50, 10, 0, 83, 0))

    /**
     * These inherited fields are set once, when the object is first initialised, before any
     * execute call can run.
     */
    init {
        serialName = "hidden lab"
        entryHour = 19
        returnHour = 23
        // There are two locations, matching the two stages that execute dispatches on progress 0
        // and 1.
        locationArray = Array(arrayOf(Location.EXPO_PARK, Location.EXPO_PARK))
    }

    override fun execute() {
        // Progress 2 is written by the second stage's 999 step and falls into the empty branch, so
        // the quest runs nothing once it is finished.
        when (progress) {
            // Both stages key on the same currentIndex, and neither sets it back to 0, so it must
            // already read 0 when a stage is first entered.
            0 -> {
                runFirstStage()
            }

            1 -> {
                runSecondStage()
            }

            else -> {

            }
        }
    }

    /**
     * getChoices and getSkinSets each build a new one-entry Array per call, but its element is
     * wincingLook itself, so a change made through either result also changes the look the stages
     * apply.
     */
    override fun getChoices(): Array<Array<Int>> {
        return Array(arrayOf(wincingLook))
    }

    override fun getSkinSets(): Array<Array<Int>> {
        return Array(arrayOf(wincingLook))
    }

    private fun runFirstStage() {
        when (currentIndex) {
            0 -> {
                // Step 0 sets up the scene: the starting look, a cleared dialogue and the room
                // background. Later steps only change skins, poses, positions and text.
                setIdolSkins(1, wincingLook)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.assetPaths.roomBackground())
                // The player speaks first; the kid's speaker key is set only from step 1.
                setSpeaker(Speaker.you.key)
                showText(HiddenLabText.text1.key)
            }

            1 -> {
                setSpeaker(HiddenLabText.strangeKid.key)
                // The kid enters from the left here, crosses to RIGHTIN at step 2 and settles at
                // CENTER at step 3, speaking with ANGRY_TALKING throughout.
                moveIdol(1, Position.LEFTIN)
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(HiddenLabText.text2.key)
            }

            2 -> {
                moveIdol(1, Position.RIGHTIN)
                // Flag 1 is turned on here and off again at step 3, so it holds only for this
                // step's line.
                setFlag(1, true)
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(HiddenLabText.text3.key)
            }

            3 -> {
                moveIdol(1, Position.CENTER)
                applyState(1, AnimationState2.ANGRY_TALKING)
                setFlag(1, false)
                showText(HiddenLabText.text4.key)
            }

            4 -> {
                // From here each line may swap the look and mostly alternates TALKING1 and
                // TALKING2, while the position stays at CENTER from step 3 on.
                setIdolSkins(1, wideEyedLook)
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabText.text5.key)
            }

            5 -> {
                setIdolSkins(1, wincingLook)
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabText.text6.key)
            }

            6 -> {
                setIdolSkins(1, blankLook)
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabText.text7.key)
            }

            7 -> {
                setIdolSkins(1, happyLook)
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabText.text8.key)
            }

            8 -> {
                // This step calls neither setIdolSkins nor applyState, so the kid keeps happyLook
                // from step 7 while the player speaks.
                setSpeaker(Speaker.you.key)
                showText(HiddenLabText.text9.key)
            }

            9 -> {
                // The kid takes the speaker role back here; steps 10 to 19 set no speaker and go
                // on with this one.
                setSpeaker(HiddenLabText.strangeKid.key)
                setIdolSkins(1, blankLook)
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabText.text10.key)
            }

            10 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabText.text11.key)
            }

            11 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabText.text12.key)
            }

            12 -> {
                // Step 12 repeats step 11's TALKING1 instead of alternating.
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabText.text13.key)
            }

            13 -> {
                setIdolSkins(1, wideEyedLook)
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabText.text14.key)
            }

            14 -> {
                setIdolSkins(1, wincingLook)
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabText.text15.key)
            }

            15 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabText.text16.key)
            }

            16 -> {
                setIdolSkins(1, blankLook)
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabText.text17.key)
            }

            17 -> {
                setIdolSkins(1, wincingLook)
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabText.text18.key)
            }

            18 -> {
                setIdolSkins(1, blankLook)
                // Steps 17 and 18 both use TALKING2; only the look changes between them.
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabText.text19.key)
            }

            19 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabText.text20.key)
                // Step 19 points the index at 999, so the stage ends through the closing branch
                // instead of reaching a step 20.
                setCurrentIndex2(999)
            }

            // stage finished: close the dialogue and store the next stage
            999 -> {
                DialogueManager.hide()
                // Progress 1 makes the next execute call run runSecondStage from its own step 0.
                saveProgress(1)
                // proceed runs after the save, so progress already reads 1 by then.
                proceed()
            }
        }
    }

    private fun runSecondStage() {
        when (currentIndex) {
            0 -> {
                // This rebuilds the scene the same way the first stage's step 0 does, but starts
                // from dazedLook, which the first stage never applies.
                setIdolSkins(1, dazedLook)
                // Unlike the first stage's step 0, this one sets position and animation itself, so
                // the stage does not depend on where the first stage left the kid.
                moveIdol(1, Position.CENTER)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.assetPaths.roomBackground())
                setSpeaker(HiddenLabText.strangeKid.key)
                applyState(1, AnimationState2.SAD_TALKING)
                showText(HiddenLabText.text21.key)
                // There is no step 1.
                setCurrentIndex2(2)
            }

            2 -> {
                // No step after 0 calls setIdolSkins, so dazedLook stays on for the whole second
                // stage.
                applyState(1, AnimationState2.SAD_TALKING)
                showText(HiddenLabText.text22.key)
            }

            3 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(HiddenLabText.text23.key)
            }

            4 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(HiddenLabText.text24.key)
            }

            5 -> {
                // Steps 5 to 7 leave SAD_TALKING for TALKING2, TALKING1 and TALKING2 in turn.
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabText.text25.key)
            }

            6 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabText.text26.key)
            }

            7 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabText.text27.key)
            }

            8 -> {
                // The accessory is given at step 8, before saveProgress(2) runs at 999. It is
                // handed out as soon as this step runs, not when the stage is saved.
                CosmeticService.addItem(FaceAccessory.FACE_ACC_79, true)
                // Both calls name FACE_ACC_79 and differ only in the flag, so the accessory is
                // added once with each value.
                CosmeticService.addItem(FaceAccessory.FACE_ACC_79, false)
                setSpeaker(Speaker.you.key)
                showText(HiddenLabText.text28.key)
            }

            9 -> {
                setSpeaker(HiddenLabText.strangeKid.key)
                applyState(1, AnimationState2.SAD_TALKING)
                showText(HiddenLabText.text29.key)
            }

            10 -> {
                // The kid leaves to the right while the player speaks, and no later step moves it
                // back in.
                moveIdol(1, Position.RIGHTOUT)
                setSpeaker(Speaker.you.key)
                showText(HiddenLabText.text30.key)
            }

            11 -> {
                // Speaker.unknown has one line here, after the kid has left.
                setSpeaker(Speaker.unknown.key)
                showText(HiddenLabText.text31.key)
            }

            12 -> {
                setSpeaker(Speaker.you.key)
                showText(HiddenLabText.text32.key)
                // Setting 999 does not end this branch early; the unlock call below still runs in
                // the same step.
                setCurrentIndex2(999)
                // The achievement also unlocks before the stage's progress is saved at 999.
                AchievementManager.unlock(Achievement.COMPLETE_EXPO_PARK_QUEST)
            }

            999 -> {
                DialogueManager.hide()
                // Progress 2 has no branch in execute, which ends the quest.
                saveProgress(2)
                proceed()
            }
        }
    }
}
