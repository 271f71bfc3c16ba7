/*
 * Runs a three-part scripted conversation in Shanghai as a singleton quest. execute picks a part
 * from progress, and each part picks one scene step from currentIndex; a step sets the speaker,
 * text, idol position and animation for that beat. Choice steps bind option keys to step numbers
 * through setChoiceDestinations, and steps branch by passing a target step to
 * setCurrentIndexOneBased. The private outcome field is shared across steps and read only by each
 * part's 999 step, which hands it to saveProgress before calling proceed. Reward steps add
 * diamonds, and only the last part unlocks an achievement.
 */
package unnamed

import com.badlogic.gdx.utils.Array

/**
 * Because this is an object, one instance holds outcome across every execute call, so a value set
 * in an earlier step is still there when step 999 reads it.
 */
object RiddleEmperorQuest : Quest() {

    /**
     * Result code for the running part, 0 at start and set to 1, 2 or 3 on completing branches.
     * Parts two and three assign it at step 0 (1 and 2), so a refusal there still saves that
     * starting value; for example, refusing in part two saves 1. Part one assigns nothing at step
     * 0, so a refusal there saves whatever the field already holds.
     */
    private var outcome = 0

    /**
     * Eight integers reused by getChoices, by getSkinSets and by setIdolSkins on slot 1 in all
     * three parts, so editing them changes every one of those at once.
     */
    private val statValues =
        Array(arrayOf(73, 106, 120, 125, 23, 0, 0, 0))

    init {
        serialName = "riddle emperor quest"
        startHour = 18
        endHour = 22
        // Three entries, as many as the parts execute dispatches to (progress 0, 1 and 2).
        locationArray = Array(arrayOf(Location.SHANGHAI, Location.SHANGHAI, Location.SHANGHAI))
    }

    /**
     * A one-element outer Array wrapping statValues.
     */
    override fun getChoices(): Array<Array<Int>> =
        Array(arrayOf(statValues))

    /**
     * progress selects a branch, but every branch builds the same single-set Array, so the result
     * does not vary with progress.
     */
    override fun getSkinSets(): Array<Array<Int>> = when (progress) {
        0 -> Array(arrayOf(statValues))
        1 -> Array(arrayOf(statValues))
        else -> Array(arrayOf(statValues))
    }

    /**
     * Progress 0, 1 and 2 map to the three parts; any other value matches the empty else, so
     * execute does nothing.
     */
    override fun execute() {
        when (progress) {
            0 -> playPartOne()
            1 -> playPartTwo()
            2 -> playPartThree()
            else -> {}
        }
    }

    /**
     * Step numbers with no case, such as 25 through 998, match no branch and do nothing. Step 0
     * also sets up the scene (skins, a cleared and restarted DialogueManager with the Shanghai
     * background, the idol centred), so later steps only change speaker, text and animation.
     */
    private fun playPartOne() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, statValues)

                DialogueManager.clear()
                DialogueManager.start(PlayerData.AssetPaths.shanghaiBackground())

                setSpeaker(ShanghaiDialogue.initialSpeaker.key)
                moveIdol(1, Position.CENTER)
                showText(ShanghaiDialogue.text1.key)
                applyState(1, AnimationState2.TALKING1)
            }
            1 -> {
                setSpeaker(Speaker.you.key)
                showText(ShanghaiDialogue.text2.key)
            }
            2 -> {
                setSpeaker(ShanghaiDialogue.initialSpeaker.key)
                applyState(1, AnimationState2.TALKING2)
                showText(ShanghaiDialogue.text3.key)
            }
            3 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShanghaiDialogue.text4.key)
            }
            4 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShanghaiDialogue.text5.key)
            }
            5 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShanghaiDialogue.text6.key)

                // Called after showText, unlike most steps; steps 6 and 7 set no speaker of their
                // own, so they keep riddleEmperor.
                setSpeaker(ShanghaiDialogue.riddleEmperor.key)
            }
            6 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShanghaiDialogue.text7.key)
            }
            7 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShanghaiDialogue.text8.key)
            }
            8 -> {
                setSpeaker(Speaker.you.key)
                setChoices(ShanghaiDialogue.text9.key, ShanghaiDialogue.text10.key)
                // First option (text9) leads to step 9, second (text10) to step 10.
                setChoiceDestinations(9, 10)
            }
            9 -> {
                setSpeaker(ShanghaiDialogue.riddleEmperor.key)
                showText(ShanghaiDialogue.text11.key)

                applyState(1, AnimationState2.TALKING2)
                // Targets 11, the first step after the refusal block at 10.
                setCurrentIndexOneBased(11)
            }
            10 -> {
                setSpeaker(ShanghaiDialogue.riddleEmperor.key)
                showText(ShanghaiDialogue.denyChoice.key)

                applyState(1, AnimationState2.ANGRY_TALKING)
                // 999 is the closing case. This refusal sets no outcome, so the value saved is
                // whatever the field holds.
                setCurrentIndexOneBased(999)
            }
            11 -> {
                showText(ShanghaiDialogue.text12.key)
                applyState(1, AnimationState2.TALKING1)
            }
            12 -> {
                showText(ShanghaiDialogue.text13.key)
                applyState(1, AnimationState2.TALKING2)
            }
            13 -> {
                showText(ShanghaiDialogue.text14.key)
                applyState(1, AnimationState2.TALKING1)
            }
            14 -> {
                showText(ShanghaiDialogue.text15.key)
                applyState(1, AnimationState2.TALKING2)
            }
            15 -> {
                showText(ShanghaiDialogue.text16.key)
                applyState(1, AnimationState2.TALKING1)
            }
            16 -> {
                showText(ShanghaiDialogue.text17.key)
                applyState(1, AnimationState2.TALKING1)
            }
            17 -> {
                showText(ShanghaiDialogue.text18.key)
                applyState(1, AnimationState2.TALKING2)
            }
            18 -> {
                showText(ShanghaiDialogue.text19.key)
                applyState(1, AnimationState2.TALKING2)
            }
            19 -> {
                showText(ShanghaiDialogue.text20.key)
                applyState(1, AnimationState2.TALKING1)
            }
            20 -> {
                setSpeaker(Speaker.you.key)
                setChoices(ShanghaiDialogue.text21.key, ShanghaiDialogue.text22.key, ShanghaiDialogue.text23.key)
                // Option one goes to 21; options two and three share step 22, the angry ending.
                // For example, picking text23 shows text28 and targets 999.
                setChoiceDestinations(21, 22, 22)
            }
            21 -> {
                setSpeaker(ShanghaiDialogue.riddleEmperor.key)
                showText(ShanghaiDialogue.text24.key)

                applyState(1, AnimationState2.TALKING2)
                // Targets 23, the step after the angry block at 22.
                setCurrentIndexOneBased(23)
            }
            22 -> {
                setSpeaker(ShanghaiDialogue.riddleEmperor.key)
                showText(ShanghaiDialogue.text28.key)

                applyState(1, AnimationState2.ANGRY_TALKING)
                setCurrentIndexOneBased(999)
            }
            23 -> {
                setSpeaker(Speaker.you.key)
                showText(ShanghaiDialogue.text25.key)
                // Diamonds are added here, one step before outcome is set at 24; both lie only on
                // the path through the first option at step 20.
                InventoryService.addDiamonds(10)
            }
            24 -> {
                setSpeaker(ShanghaiDialogue.riddleEmperor.key)
                showText(ShanghaiDialogue.text27.key)

                // The only assignment in part one, so a completed part one saves 1.
                outcome = 1

                setCurrentIndexOneBased(999)
            }
            // Shared closing step: ends the dialogue, saves outcome, then calls proceed. Because
            // saveProgress gets the field, the branch taken decides the stored number.
            999 -> {
                DialogueManager.end()
                saveProgress(outcome)
                proceed()
            }
        }
    }

    /**
     * Same layout as part one with one three-way choice at step 4. Step 0 seeds outcome with 1, so
     * the refusal at 6 saves 1 and the full path saves 2 after step 9.
     */
    private fun playPartTwo() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, statValues)

                DialogueManager.clear()
                DialogueManager.start(PlayerData.AssetPaths.shanghaiBackground())

                setSpeaker(ShanghaiDialogue.riddleEmperor.key)
                moveIdol(1, Position.CENTER)
                showText(ShanghaiDialogue.text29.key)
                applyState(1, AnimationState2.TALKING1)

                outcome = 1
            }
            1 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShanghaiDialogue.text30.key)
            }
            2 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShanghaiDialogue.text31.key)
            }
            3 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShanghaiDialogue.text32.key)
            }
            4 -> {
                setSpeaker(Speaker.you.key)
                setChoices(ShanghaiDialogue.text33.key, ShanghaiDialogue.text34.key, ShanghaiDialogue.text35.key)
                // Only the second option (text34) reaches step 5 and the rest of the scene; the
                // first and third go to the angry refusal at 6.
                setChoiceDestinations(6, 5, 6)
            }
            5 -> {
                setSpeaker(ShanghaiDialogue.riddleEmperor.key)
                showText(ShanghaiDialogue.text36.key)

                applyState(1, AnimationState2.TALKING2)
                // Targets 7, the step after the refusal at 6.
                setCurrentIndexOneBased(7)
            }
            6 -> {
                setSpeaker(ShanghaiDialogue.riddleEmperor.key)
                showText(ShanghaiDialogue.text28.key)

                applyState(1, AnimationState2.ANGRY_TALKING)
                setCurrentIndexOneBased(999)
            }
            7 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShanghaiDialogue.text37.key)
            }
            8 -> {
                setSpeaker(Speaker.you.key)
                showText(ShanghaiDialogue.text38.key)
                // Diamonds are added only on the path through step 5.
                InventoryService.addDiamonds(10)
            }
            9 -> {
                setSpeaker(ShanghaiDialogue.riddleEmperor.key)
                showText(ShanghaiDialogue.text39.key)

                // Raises the seeded 1 to 2 just before routing to the close.
                outcome = 2

                setCurrentIndexOneBased(999)
            }
            999 -> {
                DialogueManager.end()
                saveProgress(outcome)
                proceed()
            }
        }
    }

    /**
     * Step 0 seeds outcome with 2; the refusal at 6 keeps 2, while step 11 raises it to 3.
     */
    private fun playPartThree() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, statValues)

                DialogueManager.clear()
                DialogueManager.start(PlayerData.AssetPaths.shanghaiBackground())

                setSpeaker(ShanghaiDialogue.riddleEmperor.key)
                moveIdol(1, Position.CENTER)
                showText(ShanghaiDialogue.text41.key)
                applyState(1, AnimationState2.TALKING1)

                outcome = 2
            }
            1 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShanghaiDialogue.text42.key)
            }
            2 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShanghaiDialogue.text43.key)
            }
            3 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShanghaiDialogue.text44.key)
            }
            4 -> {
                setSpeaker(Speaker.you.key)
                setChoices(ShanghaiDialogue.text45.key, ShanghaiDialogue.text46.key, ShanghaiDialogue.text47.key)
                // As in part two, only the second option (text46) continues to step 5; the first
                // and third reach the refusal at 6.
                setChoiceDestinations(6, 5, 6)
            }
            5 -> {
                setSpeaker(ShanghaiDialogue.riddleEmperor.key)
                showText(ShanghaiDialogue.text49.key)

                applyState(1, AnimationState2.TALKING2)
                // Targets 7, past the refusal at 6.
                setCurrentIndexOneBased(7)
            }
            6 -> {
                setSpeaker(ShanghaiDialogue.riddleEmperor.key)
                showText(ShanghaiDialogue.text48.key)

                applyState(1, AnimationState2.ANGRY_TALKING)
                setCurrentIndexOneBased(999)
            }
            7 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(ShanghaiDialogue.text51.key)
            }
            8 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShanghaiDialogue.text52.key)
            }
            9 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShanghaiDialogue.text53.key)
            }
            10 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShanghaiDialogue.text54.key)
            }
            11 -> {
                setSpeaker(Speaker.you.key)
                showText(ShanghaiDialogue.text55.key)
                InventoryService.addDiamonds(10)
                // Diamonds, the achievement and outcome 3 are all set in this one step, then it
                // targets 999, where the 3 is saved.
                AchievementManager.unlock(Achievement.COMPLETE_SHANGHAI_QUEST)
                outcome = 3
                setCurrentIndexOneBased(999)
            }
            // Same closing sequence as the other parts, saving 2 or 3 depending on the branch.
            999 -> {
                DialogueManager.end()
                saveProgress(outcome)
                proceed()
            }
        }
    }
}
