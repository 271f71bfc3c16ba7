/*
 * Plays a three-part story scene one line or choice at a time: execute() picks the part from
 * progress, and each part's step switch runs that line's speaker, text, idol movement and
 * animation. Choice steps register three destination steps, and branch steps write
 * currentIndexOneBased to rejoin a shared line or jump to 999. Step 999 ends the dialogue, saves
 * the next progress and calls proceed(). Parts one and two save fixed values, while part three
 * saves resumeStep, which the path taken sets.
 */
package unnamed

import com.badlogic.gdx.utils.Array

/**
 * A single object holds the quest's state for the whole process, so resumeStep keeps its value
 * between runs of part three.
 */
object CameFromTheStarsQuest : Quest() {
    /**
     * The same id list is the only choice set and the only skin set, skins the scene idol in every
     * part, and is passed to createIdol when the idol joins.
     */
    private val storyIds: Array<Int> = Array(arrayOf(33, 32, 47, 40, 8, 0, 8, 1))

    // Progress value saved when part three ends
    private var resumeStep = 0

    /**
     * progress selects the part in execute(): 0, 1 and 2 are parts one to three. Any other value
     * runs nothing.
     */
    init {
        // serialName, the hours and the locations are assigned to base-class fields; nothing in
        // this object reads them back.
        serialName = "came from the stars"
        startHour = 1
        endHour = 7
        // Holds three locations, matching the three parts execute() dispatches to; the first and
        // third are the same.
        locationArray = Array(arrayOf(Location.PETITE_FRANCE, Location.NAMISEOM, Location.PETITE_FRANCE))
        // A stored progress of 3 is turned back into 2 so that part three plays again.
        if (progress == 3) progress = 2
    }

    /**
     * Each call runs the single step named by step in the current part. A step with no branch does
     * nothing.
     */
    override fun execute() {
        // Each run method reads step on its own, so the same step number means a different line in
        // each part, and a step one part jumps past may be an ordinary line in another.
        when (progress) {
            0 -> runPartOne()
            1 -> runPartTwo()
            2 -> runPartThree()
        }
    }

    /**
     * Builds a new outer array on each call, but its one element is storyIds itself, so edits a
     * caller makes to that inner array reach the skins and the idol created at step 31.
     */
    override fun getChoices(): Array<Array<Int>> {
        return Array(arrayOf(storyIds))
    }

    /**
     * Shares the same inner storyIds instance with getChoices, so the two results are never
     * independent of each other.
     */
    override fun getSkinSets(): Array<Array<Int>> {
        return Array(arrayOf(storyIds))
    }

    /**
     * Choice steps set destinations, and each answer's branch sets currentIndexOneBased so all
     * answers meet again at one shared step.
     */
    private fun runPartOne() {
        // Part one uses steps 0 to 21, 24 to 26 and 999; steps 22 and 23 have no branch.
        when (step) {
            0 -> {
                // Slot 1 is the only idol slot this object sets skins on, moves or animates, in
                // all three parts.
                setIdolSkins(1, storyIds)
                // Clearing before start keeps dialogue left from an earlier scene out of this one.
                DialogueManager.clear()
                // Every part starts the same story script here and closes it with
                // DialogueManager.end() at 999, so each start is paired with one end.
                DialogueManager.start(AssetPaths.getStoryPath())

                setSpeaker(Speaker.you.getName())
                showText(Dialogue.text1.getText())
            }
            1 -> {
                setSpeaker(Dialogue.eccentricGirl.getText())
                // The idol appears only after the opening line, which the player speaks.
                moveIdol(1, Position.CENTER)
                // Part one is the only place in this object that calls setFlag.
                setFlag(1, true)
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text2.getText())
            }
            2 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text3.getText())
            }
            3 -> {
                setSpeaker(Dialogue.text3.getText())
                setChoices(Dialogue.choice1.getText(), Dialogue.choice2.getText(), Dialogue.choice3.getText())
                // Answers 1, 2 and 3 go to steps 4, 5 and 6. Each of those sets
                // currentIndexOneBased to 7 so the other two are skipped.
                setChoiceDestinations(4, 5, 6)
            }
            4 -> {
                setSpeaker(Dialogue.eccentricGirl.getText())
                applyState(1, AnimationState2.TALKING2)
                showText(Dialogue.text4.getText())
                currentIndexOneBased = 7
            }
            5 -> {
                setSpeaker(Dialogue.eccentricGirl.getText())
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text5.getText())
                currentIndexOneBased = 7
            }
            6 -> {
                setSpeaker(Dialogue.eccentricGirl.getText())
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(Dialogue.text6.getText())
                currentIndexOneBased = 7
            }
            // This is the first line that all three answers of step 3 share; the state goes back
            // to TALKING1 whatever state the chosen reply used.
            7 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text7.getText())
            }
            8 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text8.getText())
            }
            9 -> {
                applyState(1, AnimationState2.CHEER)
                showText(Dialogue.text9.getText())
            }
            10 -> {
                setSpeaker(Dialogue.text9.getText())
                setChoices(Dialogue.choice4.getText(), Dialogue.choice5.getText(), Dialogue.choice6.getText())
                // Answers go to steps 11, 12 and 13, and all three meet again at 14.
                setChoiceDestinations(11, 12, 13)
            }
            11 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.TALKING2)
                showText(Dialogue.text10.getText())
                currentIndexOneBased = 14
            }
            12 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text11.getText())
                currentIndexOneBased = 14
            }
            13 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(Dialogue.text12.getText())
                currentIndexOneBased = 14
            }
            // Steps 14 and 17 to 21 show text before applying the state, the reverse of most other
            // steps; either way, each line's text and state stay within its one step.
            14 -> {
                showText(Dialogue.text13.getText())
                applyState(1, AnimationState2.ANGRY_TALKING)
            }
            15 -> {
                // The player speaks a line in the middle of part one, and step 16 sets the idol
                // back as speaker.
                setSpeaker(Speaker.you.getName())
                showText(Dialogue.text14.getText())
            }
            16 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Dialogue.text15.getText())
            }
            17 -> {
                showText(Dialogue.text16.getText())
                applyState(1, AnimationState2.SAD_TALKING)
            }
            18 -> {
                showText(Dialogue.text17.getText())
                applyState(1, AnimationState2.SAD_TALKING)
            }
            19 -> {
                showText(Dialogue.text18.getText())
                applyState(1, AnimationState2.SAD_TALKING)
            }
            20 -> {
                showText(Dialogue.text19.getText())
                applyState(1, AnimationState2.TALKING1)
            }
            21 -> {
                showText(Dialogue.text20.getText())
                applyState(1, AnimationState2.TALKING2)
                // Without this jump, the next calls would reach steps 22 and 23, which match no
                // branch here and so show nothing.
                currentIndexOneBased = 24
            }

            24 -> {
                showText(Dialogue.text21.getText())
                applyState(1, AnimationState2.SAD_TALKING)
            }
            25 -> {
                showText(Dialogue.text22.getText())
                applyState(1, AnimationState2.SAD_TALKING)
            }
            26 -> {
                setSpeaker(Speaker.you.getName())
                // The idol is sent off before the player's last line, so she has left by the time
                // step 999 closes the scene.
                moveIdol(1, Position.RIGHTOUT)
                showText(Dialogue.text23.getText())
                // 999 is the closing step. Setting it here skips straight to the end after the
                // idol leaves.
                currentIndexOneBased = 999
            }
            // Saving 1 makes the next run of this quest start at part two.
            999 -> {
                // end() runs before saveProgress and proceed(), the order all three parts keep at
                // 999.
                DialogueManager.end()
                saveProgress(1)
                proceed()
            }
        }
    }

    private fun runPartTwo() {
        // Part two has one choice, at step 5; after the answers rejoin at 9, steps 9 to 24 run in
        // order with no jumps until 24 goes to 999.
        when (step) {
            0 -> {
                // Repeats part one's setup, because a run can start directly at part two when the
                // stored progress is 1.
                setIdolSkins(1, storyIds)
                DialogueManager.clear()
                DialogueManager.start(AssetPaths.getStoryPath())

                setSpeaker(Speaker.you.getName())
                showText(Dialogue.text24.getText())
            }
            1 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                // The idol enters at the center on the second step, as in part one, but no flag is
                // set here.
                moveIdol(1, Position.CENTER)
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text25.getText())
            }
            2 -> {
                showText(Dialogue.text26.getText())
                applyState(1, AnimationState2.TALKING2)
            }
            3 -> {
                showText(Dialogue.text27.getText())
                applyState(1, AnimationState2.TALKING1)
            }
            4 -> {
                showText(Dialogue.text28.getText())
                applyState(1, AnimationState2.TALKING2)
            }
            5 -> {
                setSpeaker(Dialogue.text28.getText())
                setChoices(Dialogue.choice7.getText(), Dialogue.choice8.getText(), Dialogue.choice9.getText())
                // Answers go to steps 6, 7 and 8, and all three meet again at 9.
                setChoiceDestinations(6, 7, 8)
            }
            6 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text29.getText())
                currentIndexOneBased = 9
            }
            7 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.TALKING2)
                showText(Dialogue.text30.getText())
                currentIndexOneBased = 9
            }
            8 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Dialogue.text31.getText())
                currentIndexOneBased = 9
            }
            9 -> {
                // Steps 6 to 8 each set the idol as speaker, so this shared line keeps her as
                // speaker whichever answer led here.
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text32.getText())
            }
            10 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Dialogue.text33.getText())
            }
            11 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Dialogue.text34.getText())
            }
            12 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Dialogue.text35.getText())
            }
            13 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text36.getText())
            }
            14 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Dialogue.text37.getText())
            }
            15 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text38.getText())
            }
            16 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Dialogue.text39.getText())
            }
            17 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text40.getText())
            }
            18 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Dialogue.text41.getText())
            }
            19 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Dialogue.text42.getText())
            }
            20 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Dialogue.text43.getText())
            }
            21 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Dialogue.text44.getText())
            }
            22 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text45.getText())
            }
            23 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Dialogue.text46.getText())
            }
            24 -> {
                setSpeaker(Speaker.you.getName())
                showText(Dialogue.text47.getText())
                // Here the text goes first and the idol leaves after, the reverse of part one's
                // step 26.
                moveIdol(1, Position.RIGHTOUT)
                // Steps 25 to 998 have no branch in part two, so only this jump reaches the
                // closing step.
                currentIndexOneBased = 999
            }
            // Saving 2 makes the next run start at part three.
            999 -> {
                DialogueManager.end()
                saveProgress(2)
                proceed()
            }
        }
    }

    private fun runPartThree() {
        // Part three has choices at 8, 15 and 27. Every route into 999 sets resumeStep on the way:
        // step 13, step 31 when the idol joins, or answers 2 and 3 of step 27. So the starting 0
        // is not what these routes save.
        when (step) {
            0 -> {
                setIdolSkins(1, storyIds)
                DialogueManager.clear()
                DialogueManager.start(AssetPaths.getStoryPath())

                // Here the idol speaks the opening line before she moves to center at step 1;
                // parts one and two open with the player speaking.
                setSpeaker(Dialogue.eunbyulPark.getText())
                showText(Dialogue.text48.getText())
            }
            1 -> {
                moveIdol(1, Position.CENTER)
                applyState(1, AnimationState2.CHEER)
                showText(Dialogue.text49.getText())
            }
            2 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text50.getText())
            }
            3 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Dialogue.text51.getText())
            }
            4 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text52.getText())
            }
            5 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Dialogue.text53.getText())
            }
            6 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text54.getText())
            }
            7 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text55.getText())
            }
            8 -> {
                setSpeaker(Dialogue.text55.getText())
                setChoices(Dialogue.choice10.getText(), Dialogue.choice11.getText(), Dialogue.choice12.getText())
                // Answers 1 and 2 jump over the longer answer-3 lines (11 to 13) to step 14.
                // Answer 3 runs 11, 12 and 13 and then closes the scene.
                setChoiceDestinations(9, 10, 11)
            }
            9 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.CHEER)
                showText(Dialogue.text56.getText())
                currentIndexOneBased = 14
            }
            10 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.CHEER)
                showText(Dialogue.text57.getText())
                currentIndexOneBased = 14
            }
            11 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Dialogue.text58.getText())
            }
            12 -> {
                showText(Dialogue.text59.getText())
                applyState(1, AnimationState2.SAD_TALKING)
            }
            13 -> {
                // On this route no step sends the idol to RIGHTOUT before 999, unlike every other
                // ending in this object.
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text60.getText())
                // Declining here keeps part three replayable, as answers 2 and 3 of step 27 do.
                resumeStep = 2
                currentIndexOneBased = 999
            }
            14 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Dialogue.text61.getText())
            }
            15 -> {
                setSpeaker(Dialogue.text61.getText())
                setChoices(Dialogue.choice13.getText(), Dialogue.choice14.getText(), Dialogue.choice15.getText())
                // Each answer gets two lines: 16-17, 18-19 or 20-21. The first two branches jump
                // to 22, and 20-21 reaches it in order.
                setChoiceDestinations(16, 18, 20)
            }
            16 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text62.getText())
            }
            17 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Dialogue.text63.getText())
                currentIndexOneBased = 22
            }
            18 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text64.getText())
            }
            19 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Dialogue.text65.getText())
                currentIndexOneBased = 22
            }
            20 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text66.getText())
            }
            21 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Dialogue.text67.getText())
            }
            // All three answers of step 15 meet here, and steps 22 to 26 then run in order into
            // the final choice.
            22 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Dialogue.text68.getText())
            }
            23 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text69.getText())
            }
            24 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Dialogue.text70.getText())
            }
            25 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text71.getText())
            }
            26 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Dialogue.text72.getText())
            }
            27 -> {
                setSpeaker(Dialogue.text72.getText())
                setChoices(Dialogue.choice16.getText(), Dialogue.choice17.getText(), Dialogue.choice18.getText())
                // Answer 1 tries to add the idol at step 31. Answers 2 and 3 end the scene by
                // different paths, and both save progress 2 so part three can be replayed.
                setChoiceDestinations(28, 29, 30)
            }
            28 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text73.getText())
                // resumeStep is left as it stands here, because step 31 assigns it on both of its
                // branches before anything can reach 999.
                currentIndexOneBased = 31
            }
            29 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Dialogue.text74.getText())
                // This is assigned before the jump because step 32 itself does not touch
                // resumeStep, so 999 saves 2 on this path.
                resumeStep = 2
                currentIndexOneBased = 32
            }
            30 -> {
                setSpeaker(Dialogue.eunbyulPark.getText())
                applyState(1, AnimationState2.TALKING1)
                showText(Dialogue.text75.getText())
                // The reason is the same as at step 29: step 33 does not set resumeStep, so the
                // value saved at 999 comes from here.
                resumeStep = 2
                currentIndexOneBased = 33
            }
            // The roster must be below PlayerInfo.maxOccupancy before an idol is added. For
            // example, with a maximum of 5 and 5 idols already, the else branch runs.
            31 -> {
                // Worked case: with maxOccupancy 5 and 4 idols, 4 < 5 holds, she is added, and the
                // roster reaches 5.
                if (IdolManager.idolDtos.size < PlayerInfo.maxOccupancy) {
                    // The scene sprite leaves before the idol is added, because she now joins as a
                    // roster idol rather than staying in the scene.
                    moveIdol(1, Position.RIGHTOUT)
                    val dto = createIdol(storyIds)
                    // The name comes from the same Dialogue entry used as her speaker label, and
                    // both name and skill are written before addIdol receives the dto.
                    dto.name = Dialogue.eunbyulPark.getText()
                    dto.skill = SkillType.GROUP_HAPPINESS_IMPROVER
                    IdolManager.addIdol(dto)
                    // An empty speaker shows the result as narration.
                    setSpeaker("")
                    showText(Dialogue.text76.getText())
                    // 4 is saved, and execute() has no branch for progress 4, so this quest runs
                    // nothing after she joins.
                    resumeStep = 4
                    currentIndexOneBased = 999
                } else {
                    setSpeaker("")
                    showText(Dialogue.text77.getText())
                    resumeStep = 2
                    // With a full roster the player goes back to the choice at step 27, and 2 is
                    // saved in case they leave by another answer.
                    currentIndexOneBased = 27
                }
                // This unlock runs on every visit to step 31, even when the roster was full and
                // the choice is offered again.
                AchievementManager.unlock(Achievement.COMPLETE_PETITE_FRANCE_QUEST)
            }
            32 -> {
                moveIdol(1, Position.RIGHTOUT)
                showText(Dialogue.text78.getText())
                // Answer 2's ending unlocks the same achievement as step 31, once per visit to
                // this step.
                AchievementManager.unlock(Achievement.COMPLETE_PETITE_FRANCE_QUEST)
                currentIndexOneBased = 999
            }
            // Unlike steps 31 and 32, this ending unlocks no achievement.
            33 -> {
                moveIdol(1, Position.RIGHTOUT)
                showText(Dialogue.text79.getText())
                currentIndexOneBased = 999
            }
            // Progress is saved from resumeStep, so the path taken decides what part three leads
            // to next.
            999 -> {
                DialogueManager.end()
                saveProgress(resumeStep)
                proceed()
            }
        }
    }
}
