package unnamed

import com.badlogic.gdx.utils.Array

object HiddenLabQuest2 : Quest() {

    /**
     * The five routes are identical except the seventh entry, which runs from 79 to 83. The stages
     * switch between them with setIdolSkins to change the idol's look from line to line.
     */
    private val routeA: Array<Int> = Array(arrayOf(106, 83, 105, 50, 10, 0, 79, 0))
    private val routeB: Array<Int> = Array(arrayOf(106, 83, 105, 50, 10, 0, 80, 0))
    private val routeC: Array<Int> = Array(arrayOf(106, 83, 105, 50, 10, 0, 81, 0))
    private val routeD: Array<Int> = Array(arrayOf(106, 83, 105, 50, 10, 0, 82, 0))
    private val routeE: Array<Int> = Array(arrayOf(106, 83, 105, 50, 10, 0, 83, 0))

    init {
        serialName = "hidden lab"
        entryHour = 19
        returnHour = 23
        // There are two locations, matching the two stages that execute dispatches on progress 0
        // and 1.
        locationArray = Array(arrayOf(Location2.EXPO_PARK, Location2.EXPO_PARK))
    }

    override fun execute() {
        // Progress 2 is written by the second stage's 999 step and falls into the empty branch, so
        // the quest runs nothing once it is finished.
        when (progress) {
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

    override fun getChoices(): Array<Array<Int>> {
        return Array(arrayOf(routeC))
    }

    override fun getSkinSets(): Array<Array<Int>> {
        return Array(arrayOf(routeC))
    }

    private fun runFirstStage() {
        when (currentIndex) {
            0 -> {
                // Step 0 sets up the scene: the starting route, a cleared dialogue and the room
                // background. Later steps only change skins, poses, positions and text.
                setIdolSkins(1, routeC)
                DialogueManager.instance.clear()
                DialogueManager.instance.setBackground(PlayerData.assetPaths.roomBackground())
                setSpeaker(Speaker.you.key)
                showText(HiddenLabQuest.text1.key)
            }

            1 -> {
                setSpeaker(HiddenLabQuest.strangeKid.key)
                moveIdol(1, Position.LEFTIN)
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(HiddenLabQuest.text2.key)
            }

            2 -> {
                moveIdol(1, Position.RIGHTIN)
                // Flag 1 is turned on here and off again at step 3, so it holds only for this
                // step's line.
                setFlag(1, true)
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(HiddenLabQuest.text3.key)
            }

            3 -> {
                moveIdol(1, Position.CENTER)
                applyState(1, AnimationState2.ANGRY_TALKING)
                setFlag(1, false)
                showText(HiddenLabQuest.text4.key)
            }

            4 -> {
                setIdolSkins(1, routeE)
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabQuest.text5.key)
            }

            5 -> {
                setIdolSkins(1, routeC)
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabQuest.text6.key)
            }

            6 -> {
                setIdolSkins(1, routeD)
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabQuest.text7.key)
            }

            7 -> {
                setIdolSkins(1, routeB)
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabQuest.text8.key)
            }

            8 -> {
                setSpeaker(Speaker.you.key)
                showText(HiddenLabQuest.text9.key)
            }

            9 -> {
                setSpeaker(HiddenLabQuest.strangeKid.key)
                setIdolSkins(1, routeD)
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabQuest.text10.key)
            }

            10 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabQuest.text11.key)
            }

            11 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabQuest.text12.key)
            }

            12 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabQuest.text13.key)
            }

            13 -> {
                setIdolSkins(1, routeE)
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabQuest.text14.key)
            }

            14 -> {
                setIdolSkins(1, routeC)
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabQuest.text15.key)
            }

            15 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabQuest.text16.key)
            }

            16 -> {
                setIdolSkins(1, routeD)
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabQuest.text17.key)
            }

            17 -> {
                setIdolSkins(1, routeC)
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabQuest.text18.key)
            }

            18 -> {
                setIdolSkins(1, routeD)
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabQuest.text19.key)
            }

            19 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabQuest.text20.key)
                // Step 19 points the index at 999, so the stage ends through the closing branch
                // instead of reaching a step 20.
                setCurrentIndex2(999)
            }

            // stage finished: close the dialogue and store the next stage
            999 -> {
                DialogueManager.instance.hide()
                // Progress 1 makes the next execute call run runSecondStage from its own step 0.
                saveProgress(1)
                proceed()
            }
        }
    }

    private fun runSecondStage() {
        when (currentIndex) {
            0 -> {
                // This rebuilds the scene the same way the first stage's step 0 does, but starts
                // from routeA, which the first stage never applies.
                setIdolSkins(1, routeA)
                moveIdol(1, Position.CENTER)
                DialogueManager.instance.clear()
                DialogueManager.instance.setBackground(PlayerData.assetPaths.roomBackground())
                setSpeaker(HiddenLabQuest.strangeKid.key)
                applyState(1, AnimationState2.SAD_TALKING)
                showText(HiddenLabQuest.text21.key)
                // There is no step 1.
                setCurrentIndex2(2)
            }

            2 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(HiddenLabQuest.text22.key)
            }

            3 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(HiddenLabQuest.text23.key)
            }

            4 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(HiddenLabQuest.text24.key)
            }

            5 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabQuest.text25.key)
            }

            6 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(HiddenLabQuest.text26.key)
            }

            7 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(HiddenLabQuest.text27.key)
            }

            8 -> {
                // The accessory is given at step 8, before saveProgress(2) runs at 999. It is
                // handed out as soon as this step runs, not when the stage is saved.
                CosmeticService.addItem(FaceAccessory.FACE_ACC_79, true)
                CosmeticService.addItem(FaceAccessory.FACE_ACC_79, false)
                setSpeaker(Speaker.you.key)
                showText(HiddenLabQuest.text28.key)
            }

            9 -> {
                setSpeaker(HiddenLabQuest.strangeKid.key)
                applyState(1, AnimationState2.SAD_TALKING)
                showText(HiddenLabQuest.text29.key)
            }

            10 -> {
                moveIdol(1, Position.RIGHTOUT)
                setSpeaker(Speaker.you.key)
                showText(HiddenLabQuest.text30.key)
            }

            11 -> {
                setSpeaker(Speaker.unknown.key)
                showText(HiddenLabQuest.text31.key)
            }

            12 -> {
                setSpeaker(Speaker.you.key)
                showText(HiddenLabQuest.text32.key)
                setCurrentIndex2(999)
                // The achievement also unlocks before the stage's progress is saved at 999.
                AchievementService.unlock(Achievement.COMPLETE_EXPO_PARK_QUEST)
            }

            999 -> {
                DialogueManager.instance.hide()
                // Progress 2 has no branch in execute, which ends the quest.
                saveProgress(2)
                proceed()
            }
        }
    }
}
