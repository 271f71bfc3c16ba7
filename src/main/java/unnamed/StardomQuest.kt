/*
 * Runs a two-part scripted quest at Hongdae built around one character in idol slot 1, whose
 * replies depend on a series of menu choices. execute picks a part from progress, and each part
 * reacts to currentIndex one scene step at a time, using setChoiceDestinations to branch and
 * setCurrentIndexOneBased to rejoin or finish. There is no outcome field: each exit passes a
 * literal number to saveProgress, and only the end of part two unlocks the achievement.
 */
package unnamed

import com.badlogic.gdx.utils.Array

object StardomQuest : Quest() {

    /**
     * One stat set shared by the slot 1 skin, getChoices and getSkinSets, so a change affects all
     * three.
     */
    private val statValues =
        Array(arrayOf(69, 57, 59, 87, 26, 2, 0, 1))

    init {
        serialName = "stardom quest"
        startHour = 0
        endHour = 9
        // Two entries, matching the two parts execute dispatches to.
        locationArray = Array(arrayOf(Location.HONGDAE, Location.HONGDAE))
    }

    /**
     * Neither this nor getSkinSets depends on progress.
     */
    override fun getChoices(): Array<Array<Int>> = Array(arrayOf(statValues))

    override fun getSkinSets(): Array<Array<Int>> = Array(arrayOf(statValues))

    /**
     * Progress values other than 0 and 1 match the empty else and do nothing.
     */
    override fun execute() {
        when (progress) {
            0 -> playPartOne()
            1 -> playPartTwo()
            else -> {}
        }
    }

    /**
     * Step 8 offers two options: choice1 leads to step 9 and choice2 to step 10. The choice2
     * branch exits through 998, where the idol leaves, and 999, which ends the dialogue and saves
     * 1.
     */
    private fun playPartOne() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, statValues)

                DialogueManager.clear()
                DialogueManager.start(PlayerData.AssetPaths.hongdaeBackground())

                setSpeaker(Speaker.you.key)
                showText(HongdaeDialogue.text1.key)
            }
            1 -> {
                setSpeaker(HongdaeDialogue.starryEyedGirl.key)
                moveIdol(1, Position.CENTER)
                setFlag(1, true)
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text2.key)
            }
            2 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(HongdaeDialogue.text3.key)
            }
            3 -> {
                setSpeaker(HongdaeDialogue.songEunha.key)
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text4.key)
            }
            4 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(HongdaeDialogue.text5.key)
            }
            5 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text6.key)
            }
            6 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(HongdaeDialogue.text7.key)
            }
            7 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text8.key)
            }
            8 -> {
                setSpeaker(HongdaeDialogue.text8.key)
                setChoices(HongdaeDialogue.choice1.key, HongdaeDialogue.choice2.key)
                // choice1 goes to 9 and choice2 to 10; the third destination is -1.
                setChoiceDestinations(9, 10, -1)
            }
            9 -> {
                setSpeaker(HongdaeDialogue.songEunha.key)
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text9.key)

                // This branch does not pass through 998 or 999: it targets 5 and calls
                // saveProgress(1) itself, so neither DialogueManager.end nor proceed is called
                // from this step.
                setCurrentIndexOneBased(5)
                saveProgress(1)
            }
            10 -> {
                setSpeaker(HongdaeDialogue.songEunha.key)
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text10.key)

                setCurrentIndexOneBased(998)
            }
            // Reached only through the 998 target set at step 10; the idol exits before the
            // closing line.
            998 -> {
                moveIdol(1, Position.RIGHTOUT)
                setSpeaker(Speaker.you.key)
                showText(HongdaeDialogue.text11.key)
                setCurrentIndexOneBased(999)
            }
            999 -> {
                DialogueManager.end()
                saveProgress(1)
                proceed()
            }
        }
    }

    /**
     * Four choice points (2, 6, 12, 19). Those at 6 and 12 rejoin the main line at 10 and 16, the
     * one at 19 sends every option to 20, and the second option at 2 leads to step 3, which saves
     * 0 before targeting 10.
     */
    private fun playPartTwo() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, statValues)

                DialogueManager.clear()
                DialogueManager.start(PlayerData.AssetPaths.hongdaeBackground())

                setSpeaker(Speaker.you.key)
                showText(HongdaeDialogue.text12.key)
            }
            1 -> {
                setSpeaker(HongdaeDialogue.songEunha.key)
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text13.key)
            }
            2 -> {
                setSpeaker(HongdaeDialogue.text13.key)
                setChoices(HongdaeDialogue.choice1.key, HongdaeDialogue.choice2.key)
                // The order is reversed from part one: choice1 goes to 4 and choice2 to 3.
                setChoiceDestinations(4, 3, -1)
            }
            3 -> {
                setSpeaker(HongdaeDialogue.songEunha.key)
                applyState(1, AnimationState2.SAD_TALKING)
                showText(HongdaeDialogue.text14.key)

                // Saves 0, then targets 10, the step where the routes from choice 6 rejoin.
                saveProgress(0)
                setCurrentIndexOneBased(10)
            }
            4 -> {
                setSpeaker(HongdaeDialogue.songEunha.key)
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text15.key)
            }
            5 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text16.key)
            }
            6 -> {
                setSpeaker(HongdaeDialogue.text16.key)
                setChoices(HongdaeDialogue.choice3.key, HongdaeDialogue.choice4.key, HongdaeDialogue.choice5.key)
                // Each option has its own reply (7, 8, 9); 7 and 8 target 10, while 9 sets no
                // target and step 10 is the next case.
                setChoiceDestinations(7, 8, 9)
            }
            7 -> {
                setSpeaker(HongdaeDialogue.songEunha.key)
                applyState(1, AnimationState2.TALKING2)
                showText(HongdaeDialogue.text17.key)

                setCurrentIndexOneBased(10)
            }
            8 -> {
                setSpeaker(HongdaeDialogue.songEunha.key)
                applyState(1, AnimationState2.TALKING2)
                showText(HongdaeDialogue.text18.key)

                setCurrentIndexOneBased(10)
            }
            9 -> {
                setSpeaker(HongdaeDialogue.songEunha.key)
                applyState(1, AnimationState2.TALKING2)
                showText(HongdaeDialogue.text19.key)
            }
            10 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text20.key)
            }
            11 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(HongdaeDialogue.text21.key)
            }
            12 -> {
                setSpeaker(HongdaeDialogue.text21.key)
                setChoices(HongdaeDialogue.choice6.key, HongdaeDialogue.choice7.key, HongdaeDialogue.choice8.key)
                // Same pattern: 13 and 14 target 16, and 15 sets no target, with 16 as the next
                // case.
                setChoiceDestinations(13, 14, 15)
            }
            13 -> {
                setSpeaker(HongdaeDialogue.songEunha.key)
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text22.key)

                setCurrentIndexOneBased(16)
            }
            14 -> {
                setSpeaker(HongdaeDialogue.songEunha.key)
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text23.key)

                setCurrentIndexOneBased(16)
            }
            15 -> {
                setSpeaker(HongdaeDialogue.songEunha.key)
                applyState(1, AnimationState2.TALKING2)
                showText(HongdaeDialogue.text24.key)
            }
            16 -> {
                setSpeaker(HongdaeDialogue.songEunha.key)
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text25.key)
            }
            17 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(HongdaeDialogue.text26.key)
            }
            18 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text27.key)
            }
            19 -> {
                setSpeaker(HongdaeDialogue.text27.key)
                setChoices(HongdaeDialogue.choice9.key, HongdaeDialogue.choice10.key, HongdaeDialogue.choice11.key)
                // All three options lead to 20, so this choice does not change the flow.
                setChoiceDestinations(20, 20, 20)
            }
            20 -> {
                setSpeaker(HongdaeDialogue.songEunha.key)
                applyState(1, AnimationState2.TALKING2)
                showText(HongdaeDialogue.text28.key)
            }
            21 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text29.key)
            }
            22 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(HongdaeDialogue.text30.key)
            }
            23 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(HongdaeDialogue.text31.key)
            }
            24 -> {
                setSpeaker(Speaker.you.key)
                showText(HongdaeDialogue.text32.key)
                // moveIdol comes after showText here, while part one's exit at 998 moves the idol
                // first.
                moveIdol(1, Position.RIGHTOUT)

                setCurrentIndexOneBased(999)
            }
            // Unlocks the achievement, then saves 2, the only saveProgress(2) in this quest.
            999 -> {
                DialogueManager.end()
                AchievementManager.unlock(Achievement.COMPLETE_HONGDAE_QUEST)
                saveProgress(2)
                proceed()
            }
        }
    }
}
