/*
 * Scripts a three-part dialogue with a lifeguard character at Haeundae, with one part for each
 * saved progress value. Each call to execute uses progress to pick a phase, and the phase uses
 * currentIndex to pick one step. A step sets the speaker, moves or animates idol slot 1 and shows
 * one localized line. Steps run in order except where a choice step names the steps its answers
 * lead to, or setCurrentIndex jumps past steps that belong to other answers. Every phase ends at
 * step 999, which hides the dialogue, saves the next progress value and calls proceed, so the next
 * phase plays only when QuestService picks this quest again.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import unnamed.LifeguardDialogue.*

object LifeguardQuest : Quest() {
    // Eight skin values in the layout Quest.createIdol reads: positions 0 to 6 become hair, top,
    // bottoms, shoes, face, skin and face accessory, and position 7 is compared with 0. Every
    // phase applies them to idol slot 1 at its step 0. getChoices and getSkinSets both wrap this
    // same array.
    private val lifeguardSkins: Array<Int> = Array<Int>(arrayOf(37, 45, 47, 42, 9, 5, 2, 0))
    // Makes the quest offerable from hour 6 through hour 12 inclusive, since isAvailable compares
    // with <= and >=. Also sets the serial name under which QuestService stores this quest's
    // progress.
    init {
        serialName = "lifeguard quest"
        startHour = 6
        endHour = 12
        // One entry per phase. isAvailable indexes this array by progress, so values 0, 1 and 2
        // all need the player at Haeundae. Once phase three saves 3, the index equals the size and
        // the quest is never offered again.
        locationArray =
            Array<Location>(arrayOf(Location.HAEUNDAE, Location.HAEUNDAE, Location.HAEUNDAE))
    }

    // A progress outside 0 to 2 matches no branch, so the call does nothing.
    override fun execute() {
        when (progress) {
            0 -> playPhaseOne()
            1 -> playPhaseTwo()
            2 -> playPhaseThree()
        }
    }

    // Returns a one-element outer array around lifeguardSkins; getSkinSets returns the same shape
    // and contents.
    override fun getChoices(): Array<Array<Int>> {
        return Array<Array<Int>>(arrayOf(lifeguardSkins))
    }

    override fun getSkinSets(): Array<Array<Int>> {
        return Array<Array<Int>>(arrayOf(lifeguardSkins))
    }

    // Second visit. A first choice at step 6 has answers that all rejoin at step 10. The
    // background changes at step 22, then choices follow at steps 24, 29 and 38, before the
    // closing line at 41 and the save at 999.
    private fun playPhaseTwo() {
        when (currentIndex) {
            0 -> {
                // Step 0 sets the skins, shows the dialogue and starts a background by itself,
                // because the previous phase ended by hiding the dialogue at its step 999.
                setIdolSkins(1, lifeguardSkins)
                DialogueManager.show()
                DialogueManager.start(PlayerData.assetPaths.introBackground())
                setSpeaker(Speaker.unknown.displayName())
                moveIdol(1, Position.CENTER)
                setFlag(1, true)
                applyState(1, AnimationState2.STANDING)
                showText(text29.localized())
            }
            1 -> {
                setSpeaker(leeMingi.localized())
                moveIdol(1, Position.RIGHTOUT)
                showText(text30.localized())
            }
            2 -> {
                setSpeaker(Speaker.you.displayName())
                showText(text31.localized())
            }
            3 -> {
                setSpeaker(leeMingi.localized())
                moveIdol(1, Position.CENTER)
                applyState(1, AnimationState2.TALKING1)
                showText(text32.localized())
            }
            4 -> {
                setSpeaker(leeMingi.localized())
                showText(text33.localized())
                applyState(1, AnimationState2.TALKING1)
            }
            5 -> {
                showText(text34.localized())
                applyState(1, AnimationState2.TALKING1)
            }
            6 -> {
                setSpeaker(text34.localized())
                setChoices(choice4.localized(), choice5.localized(), choice6.localized())
                // Answers map to steps 7, 8 and 9 in order. Steps 7 and 8 jump to 10, and step 9
                // reaches 10 as the ordinary next step, so each answer shows exactly one reply
                // before the shared line at 10.
                setChoiceDestinations(7,8,9)
                setSpeaker(leeMingi.localized())
            }
            7 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(text35.localized())
                setCurrentIndex(10)
            }
            8 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(text36.localized())
                setCurrentIndex(10)
            }
            9 -> {
                showText(text37.localized())
                applyState(1, AnimationState2.TALKING2)
            }
            10 -> {
                showText(text38.localized())
                applyState(1, AnimationState2.TALKING1)
            }
            11 -> {
                showText(text39.localized())
                applyState(1, AnimationState2.TALKING1)
            }
            12 -> {
                showText(text40.localized())
                applyState(1, AnimationState2.TALKING1)
            }
            13 -> {
                showText(text41.localized())
                applyState(1, AnimationState2.TALKING2)
            }
            14 -> {
                showText(text42.localized())
                applyState(1, AnimationState2.TALKING1)
            }
            15 -> {
                showText(text43.localized())
                applyState(1, AnimationState2.TALKING2)
            }
            16 -> {
                setSpeaker(Speaker.unknown.displayName())
                showText(text44.localized())
            }
            17 -> {
                setSpeaker(leeMingi.localized())
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(text45.localized())
                moveIdol(1, Position.RIGHTOUT)
            }
            18 -> {
                setSpeaker(Speaker.you.displayName())
                showText(text46.localized())
            }
            19 -> {
                showText(text47.localized())
            }
            20 -> {
                showText(text48.localized())
            }
            21 -> {
                showText(text49.localized())
            }
            22 -> {
                // start is called again mid-phase with a different background, which switches the
                // scene without hiding the dialogue.
                DialogueManager.start(PlayerData.assetPaths.sadBackground())
                applyState(1, AnimationState2.SAD_TALKING)
                moveIdol(1, Position.CENTER)
                showText(text50.localized())
            }
            23 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text51.localized())
            }
            24 -> {
                setSpeaker(text51.localized())
                setChoices(choice7.localized(), choice8.localized(), choice9.localized())
                // Same pattern as step 6: steps 25 and 26 jump to 28, while 27 moves on to 28 by
                // itself. For example, picking the second answer shows text53 and then text55.
                setChoiceDestinations(25, 26, 27)
            }
            25 -> {
                setSpeaker(leeMingi.localized())
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text52.localized())
                setCurrentIndex(28)
            }
            26 -> {
                setSpeaker(leeMingi.localized())
                showText(text53.localized())
                applyState(1, AnimationState2.SAD_TALKING)
                setCurrentIndex(28)
            }
            27 -> {
                setSpeaker(leeMingi.localized())
                showText(text54.localized())
                applyState(1, AnimationState2.SAD_TALKING)
            }
            28 -> {
                showText(text55.localized())
                applyState(1, AnimationState2.SAD_TALKING)
            }
            29 -> {
                setSpeaker(text55.localized())
                setChoices(choice10.localized(), choice11.localized(), choice12.localized())
                // All three answers lead to step 30, so this choice does not change the path; the
                // choice at step 38 likewise sends every answer to 39.
                setChoiceDestinations(30, 30, 30)
            }
            30 -> {
                setSpeaker(leeMingi.localized())
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text56.localized())
            }
            31 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text57.localized())
            }
            32 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text58.localized())
            }
            33 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text59.localized())
            }
            34 -> {
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(text60.localized())
            }
            35 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text61.localized())
            }
            36 -> {
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(text62.localized())
            }
            37 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text63.localized())
            }
            38 -> {
                setSpeaker(text63.localized())
                setChoices(choice13.localized(), choice14.localized(), choice15.localized())
                setChoiceDestinations(39, 39, 39)
            }
            39 -> {
                setSpeaker(leeMingi.localized())
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text64.localized())
            }
            40 -> {
                setSpeaker(leeMingi.localized())
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text65.localized())
            }
            41 -> {
                moveIdol(1, Position.RIGHTOUT)
                setSpeaker(Speaker.you.displayName())
                showText(text66.localized())
                // Jumps straight to 999 because this phase has no steps between 42 and 998.
                setCurrentIndex(999)
            }
            // phase finished: store progress and leave the scene
            999 -> {
                DialogueManager.hide()
                // Saving 2 makes execute pick playPhaseThree next time and points isAvailable at
                // the third Haeundae entry. proceed then leaves the scene and restores the default
                // music.
                saveProgress(2)
                proceed()
            }
        }
    }

    // Third and last visit: a linear run of steps 0 to 17 with no choices, which grants a face
    // accessory at step 12 and unlocks an achievement at 999.
    private fun playPhaseThree() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, lifeguardSkins)
                DialogueManager.show()
                DialogueManager.start(PlayerData.assetPaths.finaleBackground())
                setSpeaker(leeMingi.localized())
                moveIdol(1, Position.CENTER)
                showText(text67.localized())
                applyState(1, AnimationState2.TALKING1)
            }
            1 -> {
                applyState(1,AnimationState2.TALKING2)
                showText(text68.localized())
            }
            2 -> {
                applyState(1,AnimationState2.TALKING1)
                showText(text69.localized())
            }
            3 -> {
                applyState(1,AnimationState2.TALKING1)
                showText(text70.localized())
            }
            4 -> {
                applyState(1,AnimationState2.TALKING1)
                showText(text71.localized())
            }
            5 -> {
                applyState(1,AnimationState2.TALKING2)
                showText(text72.localized())
            }
            6 -> {
                applyState(1,AnimationState2.TALKING1)
                showText(text73.localized())
            }
            7 -> {
                applyState(1,AnimationState2.TALKING2)
                showText(text74.localized())
            }
            8 -> {
                applyState(1,AnimationState2.TALKING1)
                showText(text75.localized())
            }
            9 -> {
                applyState(1,AnimationState2.TALKING1)
                showText(text76.localized())
            }
            10 -> {
                applyState(1,AnimationState2.TALKING2)
                showText(text77.localized())
            }
            11 -> {
                applyState(1,AnimationState2.TALKING1)
                showText(text78.localized())
            }
            12 -> {
                setSpeaker("")
                showText(text79.localized())
                // The reward is handed out here in the middle of the dialogue, with the same
                // accessory passed once with true and once with false, rather than at step 999
                // with the save.
                CosmeticService.addItem(FaceAccessory.FACE_ACC_2, true)
                CosmeticService.addItem(FaceAccessory.FACE_ACC_2, false)
            }
            13 -> {
                setSpeaker(leeMingi.localized())
                applyState(1, AnimationState2.TALKING2)
                showText(text80.localized())
            }
            14 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(text81.localized())
            }
            15 -> {
                setSpeaker(Speaker.unknown.displayName())
                showText(text82.localized())
            }
            16 -> {
                setSpeaker(leeMingi.localized())
                applyState(1, AnimationState2.TALKING2)
                showText(text83.localized())
            }
            17 -> {
                setSpeaker(Speaker.you.displayName())
                showText(text84.localized())
                moveIdol(1, Position.RIGHTOUT)
                setCurrentIndex(999)
            }
            // phase finished: store progress and leave the scene
            999 -> {
                DialogueManager.hide()
                // Unlocking here, just before saveProgress(3), ties the achievement to finishing
                // the last phase. Because progress 3 equals the number of locations, isAvailable
                // returns false from then on.
                AchievementManager.unlock(Achievement.COMPLETE_HAEUNDAE_QUEST)
                saveProgress(3)
                proceed()
            }
        }
    }

    // First visit: the lifeguard is introduced, then a choice at step 17 repeats until the first
    // answer is taken, after which steps 23 to 27 close the phase.
    private fun playPhaseOne() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, lifeguardSkins)
                DialogueManager.show()
                DialogueManager.start(PlayerData.assetPaths.introBackground())
                setSpeaker(Speaker.you.displayName())
                showText(text1.localized())
            }
            1 -> {
                setSpeaker(coolLookingLifeguard.localized())
                moveIdol(1, Position.CENTER)
                setFlag(1, true)
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(text2.localized())
            }
            2 -> {
                setFlag(1, false)
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(text3.localized())
                moveIdol(1, Position.LEFTIN)
            }
            3 -> {
                setSpeaker(Speaker.you.displayName())
                showText(text4.localized())
            }
            4 -> {
                setFlag(1, true)
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text5.localized())
            }
            5 ->{
                setSpeaker(Speaker.unknown.displayName())
                showText(text6.localized())
            }
            6 -> {
                setSpeaker(coolLookingLifeguard.localized())
                moveIdol(1, Position.RIGHTOUT)
                showText(text7.localized())
            }
            7 -> {
                setSpeaker("")
                showText(text8.localized())
            }
            8 -> {
                showText(text9.localized())
            }
            9 -> {
                showText(text10.localized())
            }
            10 -> {
                moveIdol(1, Position.CENTER)
                setSpeaker(coolLookingLifeguard.localized())
                showText(text11.localized())
                applyState(1, AnimationState2.TALKING1)
            }
            11 -> {
                setSpeaker(leeMingi.localized())
                showText(text12.localized())
                applyState(1, AnimationState2.TALKING1)
            }
            12 -> {
                showText(text13.localized())
                applyState(1, AnimationState2.TALKING2)
            }
            13 -> {
                showText(text14.localized())
                applyState(1, AnimationState2.TALKING2)
            }
            14 -> {
                showText(text15.localized())
                applyState(1, AnimationState2.SAD_TALKING)
            }
            15 -> {
                showText(text16.localized())
                applyState(1, AnimationState2.TALKING1)
            }
            16 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(text17.localized())
            }
            17 -> {
                setSpeaker(text17.localized())
                setChoices(choice1.localized(), choice2.localized(), choice3.localized())
                // Answers lead to steps 18, 19 and 21. Only 18 moves the story on, by jumping to
                // 23. Step 19 runs on to 20, and 21 runs on to 22; both then jump to 997, which
                // shows text28 and returns to 17. For example, picking the third answer shows
                // text21, text22 and text28, then asks the question again.
                setChoiceDestinations(18,19,21)
            }
            18 -> {
                setSpeaker(leeMingi.localized())
                showText(text18.localized())
                applyState(1, AnimationState2.TALKING1)
                // Skips steps 19 to 22, which belong to the other two answers.
                setCurrentIndex(23)
            }
            19 -> {
                setSpeaker(leeMingi.localized())
                showText(text19.localized())
                applyState(1, AnimationState2.TALKING2)
            }
            20 -> {
                showText(text20.localized())
                applyState(1, AnimationState2.TALKING1)
                setCurrentIndex(997)
            }
            21 -> {
                setSpeaker(leeMingi.localized())
                showText(text21.localized())
                applyState(1, AnimationState2.TALKING2)
            }
            22 -> {
                showText(text22.localized())
                applyState(1, AnimationState2.TALKING1)
                setCurrentIndex(997)
            }
            23 -> {
                showText(text23.localized())
                applyState(1, AnimationState2.TALKING1)
            }
            24 -> {
                showText(text24.localized())
                applyState(1, AnimationState2.TALKING2)
            }
            25 -> {
                setSpeaker(Speaker.unknown.displayName())
                showText(text25.localized())
            }
            26 -> {
                setSpeaker(leeMingi.localized())
                showText(text26.localized())
                moveIdol(1, Position.RIGHTOUT)
            }
            27 -> {
                setSpeaker(Speaker.you.displayName())
                showText(text27.localized())
                // Goes to 999 instead of letting the index reach 28, since this phase has no step
                // 28.
                setCurrentIndex(999)
            }
            // the branches after 19 and 21 lead back to the choice at 17
            997 -> {
                // Sits at 997, outside the run of steps 0 to 27, so no ordinary advance reaches
                // it; only the jumps at steps 20 and 22 do.
                showText(text28.localized())
                setCurrentIndex(17)
            }
            // phase finished: store progress and leave the scene
            999 -> {
                DialogueManager.hide()
                // Saving 1 makes execute choose playPhaseTwo on the next visit.
                saveProgress(1)
                proceed()
            }
        }
    }
}
