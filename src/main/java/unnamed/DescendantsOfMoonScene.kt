/*
 * Runs a three-stage scripted dialogue quest set at NAMISEOM. execute picks a stage method from
 * the saved progress, and each call performs the one step that matches the current index. Steps
 * show lines, set the speaker, pose or move the idol in slot 1, and offer three-way choices. The
 * replies to these choices jump to a shared step with setCurrentIndexOneBased, so no choice forks
 * the rest of a stage. Step 999 ends the dialogue, saves the next progress value and calls
 * proceed. Stage 3 also grants a face accessory, and at its close it unlocks the quest achievement
 * and saves progress 3, which execute has no branch for.
 */
package unnamed

import com.badlogic.gdx.utils.Array

/**
 * The stage methods here are public, so code outside execute can call them directly, with no check
 * on progress.
 */
object DescendantsOfMoonScene : Quest() {
    /**
     * Eight ids passed to setIdolSkins at the start of every stage and wrapped as the single row
     * that both getChoices and getSkinSets return.
     */
    private val sceneIds = Array(arrayOf(22, 32, 33, 32, 22, 1, 3, 1))

    /**
     * Sets the metadata: the serial name, startHour 19, endHour 24, and three NAMISEOM entries,
     * the same count as the stages execute dispatches to.
     */
    init {
        serialName = "descendants of moon"
        startHour = 19
        endHour = 24
        locationArray =
            Array(arrayOf(Location.NAMISEOM, Location.NAMISEOM, Location.NAMISEOM))
    }

    /**
     * Returns a one-row array holding sceneIds itself, the same row that getSkinSets returns.
     */
    override fun getChoices(): Array<Array<Int>> {
        return Array(arrayOf(sceneIds))
    }

    override fun getSkinSets(): Array<Array<Int>> {
        return Array(arrayOf(sceneIds))
    }

    /**
     * Progress 0, 1 and 2 select the three stages. Progress 3, saved when stage 3 closes, matches
     * no branch, and neither does any other value, so execute then does nothing.
     */
    override fun execute() {
        when (progress) {
            0 -> runStage1()
            1 -> runStage2()
            2 -> runStage3()
        }
    }

    /**
     * First stage. Opening lines lead to a three-way choice at step 4, whose one-line replies at
     * 5, 6 and 7 all jump to step 8. More lines follow, then a second three-way choice at step 12:
     * replies 13 and 14 jump to step 16, and reply 15 reaches it by following on. Closing lines
     * end with a jump to 999.
     */
    fun runStage1() {
        when (getCurrentIndexOneBased()) {
            // Closing step: ends the dialogue, saves progress 1 so the next execute enters
            // runStage2, then calls proceed.
            999 -> {
                GameState.dialogue.end()
                saveProgress(1)
                proceed()
            }

            // Builds the scene at step 0, because execute enters a stage straight from saved
            // progress. This quest restarts the dialogue with the asset set from getAltAssets.
            0 -> {
                setIdolSkins(1, sceneIds)
                GameState.dialogue.clear()
                GameState.dialogue.start(PlayerData.assetPaths.getAltAssets())
                setSpeaker(Speaker.you.get())
                showText(DescendantsOfMoonScript.text1.get())
            }

            1 -> {
                setSpeaker(DescendantsOfMoonScript.brightEyedGirl.get())
                moveIdol(1, Position.CENTER)
                // setFlag(1, true) is applied on the step that brings slot 1's idol to centre.
                // Stages 2 and 3 repeat the call on their own entry steps.
                setFlag(1, true)
                applyState(1, Expression.TALKING1)
                showText(DescendantsOfMoonScript.text2.get())
            }

            2 -> {
                showText(DescendantsOfMoonScript.text3.get())
                applyState(1, Expression.TALKING1)
            }

            3 -> {
                applyState(1, Expression.TALKING2)
                showText(DescendantsOfMoonScript.text4.get())
            }

            4 -> {
                setSpeaker(DescendantsOfMoonScript.text4.get())
                setChoices(
                    DescendantsOfMoonScript.choice1.get(),
                    DescendantsOfMoonScript.choice2.get(),
                    DescendantsOfMoonScript.choice3.get()
                )
                // Option one goes to 5, option two to 6 and option three to 7. Each reply is a
                // single line.
                setChoiceDestinations(5, 6, 7)
            }

            5 -> {
                setSpeaker(DescendantsOfMoonScript.brightEyedGirl.get())
                showText(DescendantsOfMoonScript.text5.get())
                applyState(1, Expression.TALKING2)
                // All three replies jump to step 8, so this choice changes only the one reply
                // line.
                setCurrentIndexOneBased(8)
            }

            6 -> {
                setSpeaker(DescendantsOfMoonScript.brightEyedGirl.get())
                showText(DescendantsOfMoonScript.text6.get())
                applyState(1, Expression.TALKING2)
                setCurrentIndexOneBased(8)
            }

            7 -> {
                setSpeaker(DescendantsOfMoonScript.brightEyedGirl.get())
                showText(DescendantsOfMoonScript.text7.get())
                applyState(1, Expression.TALKING2)
                setCurrentIndexOneBased(8)
            }

            8 -> {
                showText(DescendantsOfMoonScript.text8.get())
                applyState(1, Expression.TALKING1)
            }

            9 -> {
                showText(DescendantsOfMoonScript.text9.get())
                applyState(1, Expression.TALKING1)
            }

            10 -> {
                showText(DescendantsOfMoonScript.text10.get())
                applyState(1, Expression.CHEER)
            }

            11 -> {
                showText(DescendantsOfMoonScript.text11.get())
                applyState(1, Expression.TALKING1)
            }

            12 -> {
                setSpeaker(DescendantsOfMoonScript.text11.get())
                setChoices(
                    DescendantsOfMoonScript.choice4.get(),
                    DescendantsOfMoonScript.choice5.get(),
                    DescendantsOfMoonScript.choice6.get()
                )
                // Option one goes to 13, option two to 14 and option three to 15.
                setChoiceDestinations(13, 14, 15)
            }

            13 -> {
                setSpeaker(DescendantsOfMoonScript.brightEyedGirl.get())
                showText(DescendantsOfMoonScript.text12.get())
                applyState(1, Expression.TALKING1)
                // Jumps over the other replies to the shared step 16, as step 14 also does. Step
                // 15 needs no jump because step 16 follows it.
                setCurrentIndexOneBased(16)
            }

            14 -> {
                setSpeaker(DescendantsOfMoonScript.brightEyedGirl.get())
                showText(DescendantsOfMoonScript.text13.get())
                applyState(1, Expression.TALKING1)
                setCurrentIndexOneBased(16)
            }

            15 -> {
                setSpeaker(DescendantsOfMoonScript.brightEyedGirl.get())
                showText(DescendantsOfMoonScript.text14.get())
                applyState(1, Expression.TALKING2)
            }

            16 -> {
                setSpeaker(DescendantsOfMoonScript.brightEyedGirl.get())
                showText(DescendantsOfMoonScript.text15.get())
                applyState(1, Expression.TALKING1)
            }

            17 -> {
                showText(DescendantsOfMoonScript.text16.get())
                applyState(1, Expression.SAD_TALKING)
            }

            18 -> {
                showText(DescendantsOfMoonScript.text17.get())
                applyState(1, Expression.SAD_TALKING)
            }

            19 -> {
                showText(DescendantsOfMoonScript.text18.get())
                applyState(1, Expression.TALKING1)
            }

            20 -> {
                setSpeaker(Speaker.you.get())
                // The idol exits right on the player's closing line, and the stage then jumps to
                // 999.
                moveIdol(1, Position.RIGHTOUT)
                showText(DescendantsOfMoonScript.text19.get())
                setCurrentIndexOneBased(999)
            }
        }
    }

    /**
     * Second stage: a straight run of lines with no choices. The speaker label becomes miyeonDal
     * at step 6, the idol exits at step 24, and the player speaks the last line at step 25.
     */
    fun runStage2() {
        when (getCurrentIndexOneBased()) {
            999 -> {
                // Saves progress 2 before ending the dialogue, so the next execute enters
                // runStage3.
                saveProgress(2)
                GameState.dialogue.end()
                proceed()
            }

            0 -> {
                setIdolSkins(1, sceneIds)
                GameState.dialogue.clear()
                GameState.dialogue.start(PlayerData.assetPaths.getAltAssets())
                setSpeaker(Speaker.you.get())
                showText(DescendantsOfMoonScript.text20.get())
            }

            1 -> {
                setSpeaker(DescendantsOfMoonScript.brightEyedGirl.get())
                moveIdol(1, Position.CENTER)
                setFlag(1, true)
                applyState(1, Expression.SAD_TALKING)
                showText(DescendantsOfMoonScript.text21.get())
            }

            2 -> {
                showText(DescendantsOfMoonScript.text22.get())
                applyState(1, Expression.TALKING2)
            }

            3 -> {
                showText(DescendantsOfMoonScript.text23.get())
                applyState(1, Expression.TALKING1)
            }

            4 -> {
                showText(DescendantsOfMoonScript.text24.get())
                applyState(1, Expression.TALKING2)
            }

            5 -> {
                showText(DescendantsOfMoonScript.text25.get())
                applyState(1, Expression.TALKING1)
            }

            6 -> {
                // From this step on, the speaker label is miyeonDal for the rest of the stage.
                setSpeaker(DescendantsOfMoonScript.miyeonDal.get())
                showText(DescendantsOfMoonScript.text26.get())
                applyState(1, Expression.TALKING2)
            }

            7 -> {
                showText(DescendantsOfMoonScript.text27.get())
                applyState(1, Expression.TALKING1)
            }

            8 -> {
                showText(DescendantsOfMoonScript.text28.get())
                applyState(1, Expression.SAD_TALKING)
            }

            9 -> {
                showText(DescendantsOfMoonScript.text29.get())
                applyState(1, Expression.TALKING1)
            }

            10 -> {
                showText(DescendantsOfMoonScript.text30.get())
                applyState(1, Expression.TALKING2)
            }

            11 -> {
                showText(DescendantsOfMoonScript.text31.get())
                applyState(1, Expression.TALKING1)
            }

            12 -> {
                showText(DescendantsOfMoonScript.text32.get())
                applyState(1, Expression.SAD_TALKING)
            }

            13 -> {
                showText(DescendantsOfMoonScript.text33.get())
                applyState(1, Expression.SAD_TALKING)
            }

            14 -> {
                showText(DescendantsOfMoonScript.text34.get())
                applyState(1, Expression.SAD_TALKING)
            }

            15 -> {
                showText(DescendantsOfMoonScript.text35.get())
                applyState(1, Expression.TALKING1)
            }

            16 -> {
                showText(DescendantsOfMoonScript.text36.get())
                applyState(1, Expression.TALKING2)
            }

            17 -> {
                showText(DescendantsOfMoonScript.text37.get())
                applyState(1, Expression.SAD_TALKING)
            }

            18 -> {
                showText(DescendantsOfMoonScript.text38.get())
                applyState(1, Expression.SAD_TALKING)
            }

            19 -> {
                showText(DescendantsOfMoonScript.text39.get())
                applyState(1, Expression.SAD_TALKING)
            }

            20 -> {
                showText(DescendantsOfMoonScript.text40.get())
                applyState(1, Expression.SAD_TALKING)
            }

            21 -> {
                showText(DescendantsOfMoonScript.text41.get())
                applyState(1, Expression.TALKING1)
            }

            22 -> {
                showText(DescendantsOfMoonScript.text42.get())
                applyState(1, Expression.TALKING2)
            }

            23 -> {
                showText(DescendantsOfMoonScript.text43.get())
                applyState(1, Expression.TALKING1)
            }

            24 -> {
                showText(DescendantsOfMoonScript.text44.get())
                // The idol exits on this step rather than on the final line, so the player's line
                // at step 25 comes after the exit.
                moveIdol(1,Position.RIGHTOUT)
            }

            25 -> {
                setSpeaker(Speaker.you.get())
                showText(DescendantsOfMoonScript.text45.get())
                setCurrentIndexOneBased(999)
            }
        }
    }

    /**
     * Final stage. The idol is already centred at step 0. A three-way choice at step 3 has replies
     * at 4 to 6, each of which jumps to step 7. A second three-way choice at step 15 leads only to
     * step 16. Step 21 grants the accessory reward, and the idol exits at step 26 before the jump
     * to 999.
     */
    fun runStage3() {
        when (getCurrentIndexOneBased()) {
            // Ends the dialogue, saves progress 3 and calls proceed, and only then unlocks
            // COMPLETE_NAMISEOM_QUEST. Progress 3 matches no branch in execute, so execute runs no
            // further stage of this quest.
            999 -> {
                GameState.dialogue.end()
                saveProgress(3)
                proceed()
                AchievementManager.unlock(Achievement.COMPLETE_NAMISEOM_QUEST)
            }

            0 -> {
                setIdolSkins(1, sceneIds)
                GameState.dialogue.clear()
                GameState.dialogue.start(PlayerData.assetPaths.getAltAssets())
                setSpeaker(DescendantsOfMoonScript.miyeonDal.get())
                // Unlike the first two stages, the idol is centred and flagged on step 0 itself,
                // because the first line already comes from miyeonDal.
                moveIdol(1, Position.CENTER)
                setFlag(1, true)
                applyState(1, Expression.TALKING2)
                showText(DescendantsOfMoonScript.text46.get())
            }

            1 -> {
                showText(DescendantsOfMoonScript.text47.get())
                applyState(1, Expression.TALKING1)
            }

            2 -> {
                showText(DescendantsOfMoonScript.text48.get())
                applyState(1, Expression.TALKING2)
            }

            3 -> {
                setSpeaker(DescendantsOfMoonScript.text48.get())
                setChoices(
                    DescendantsOfMoonScript.choice7.get(),
                    DescendantsOfMoonScript.choice8.get(),
                    DescendantsOfMoonScript.choice9.get()
                )
                // Option one goes to 4, option two to 5 and option three to 6, and each reply then
                // jumps to step 7.
                setChoiceDestinations(4, 5, 6)
            }

            4 -> {
                setSpeaker(DescendantsOfMoonScript.miyeonDal.get())
                showText(DescendantsOfMoonScript.text49.get())
                applyState(1, Expression.TALKING2)
                setCurrentIndexOneBased(7)
            }

            5 -> {
                setSpeaker(DescendantsOfMoonScript.miyeonDal.get())
                showText(DescendantsOfMoonScript.text50.get())
                applyState(1, Expression.TALKING1)
                setCurrentIndexOneBased(7)
            }

            6 -> {
                setSpeaker(DescendantsOfMoonScript.miyeonDal.get())
                showText(DescendantsOfMoonScript.text51.get())
                applyState(1, Expression.SAD_TALKING)
                setCurrentIndexOneBased(7)
            }

            7 -> {
                showText(DescendantsOfMoonScript.text52.get())
                applyState(1, Expression.SAD_TALKING)
            }

            8 -> {
                showText(DescendantsOfMoonScript.text53.get())
                applyState(1, Expression.SAD_TALKING)
            }

            9 -> {
                showText(DescendantsOfMoonScript.text54.get())
                applyState(1, Expression.SAD_TALKING)
            }

            10 -> {
                showText(DescendantsOfMoonScript.text55.get())
                applyState(1, Expression.SAD_TALKING)
            }

            11 -> {
                showText(DescendantsOfMoonScript.text56.get())
                applyState(1, Expression.SAD_TALKING)
            }

            12 -> {
                showText(DescendantsOfMoonScript.text57.get())
                applyState(1, Expression.TALKING1)
            }

            13 -> {
                showText(DescendantsOfMoonScript.text58.get())
                applyState(1, Expression.TALKING2)
            }

            14 -> {
                showText(DescendantsOfMoonScript.text59.get())
                applyState(1, Expression.TALKING1)
            }

            15 -> {
                setSpeaker(DescendantsOfMoonScript.text59.get())
                setChoices(
                    DescendantsOfMoonScript.choice10.get(),
                    DescendantsOfMoonScript.choice11.get(),
                    DescendantsOfMoonScript.choice12.get()
                )
                // The expression is set on the choice step itself, and all three destinations are
                // 16, so the pick does not fork the script.
                applyState(1, Expression.TALKING1)
                setChoiceDestinations(16, 16, 16)
            }

            16 -> {
                setSpeaker(DescendantsOfMoonScript.miyeonDal.get())
                showText(DescendantsOfMoonScript.text60.get())
                applyState(1, Expression.SAD_TALKING)
            }

            17 -> {
                showText(DescendantsOfMoonScript.text61.get())
                applyState(1, Expression.TALKING2)
            }

            18 -> {
                showText(DescendantsOfMoonScript.text62.get())
                applyState(1, Expression.TALKING2)
            }

            19 -> {
                showText(DescendantsOfMoonScript.text63.get())
                applyState(1, Expression.SAD_TALKING)
            }

            20 -> {
                showText(DescendantsOfMoonScript.text64.get())
                applyState(1, Expression.TALKING1)
            }

            21 -> {
                setSpeaker("")
                // Adds FACE_ACC_3 twice through CosmeticService: once with true and once with
                // false as the second argument, on the same step as the line shown with it.
                CosmeticService.addItem(FaceAccessory.FACE_ACC_3, true)
                CosmeticService.addItem(FaceAccessory.FACE_ACC_3, false)
                showText(DescendantsOfMoonScript.text65.get())
            }

            22 -> {
                setSpeaker(DescendantsOfMoonScript.miyeonDal.get())
                applyState(1, Expression.TALKING1)
                showText(DescendantsOfMoonScript.text66.get())
            }

            23 -> {
                applyState(1, Expression.TALKING2)
                showText(DescendantsOfMoonScript.text67.get())
            }

            24 -> {
                applyState(1, Expression.TALKING1)
                showText(DescendantsOfMoonScript.text68.get())
            }

            25 -> {
                applyState(1, Expression.TALKING1)
                showText(DescendantsOfMoonScript.text69.get())
            }

            26 -> {
                // The idol exits right on the player's closing line, and the stage jumps to 999,
                // where it saves its final progress and unlocks the achievement.
                moveIdol(1, Position.RIGHTOUT)
                setSpeaker(Speaker.you.get())
                showText(DescendantsOfMoonScript.text70.get())
                setCurrentIndexOneBased(999)
            }
        }
    }
}
