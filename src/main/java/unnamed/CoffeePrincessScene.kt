/*
 * Runs a five-stage scripted dialogue quest as a singleton Quest. execute picks a stage method
 * from the saved progress value. Each call to a stage method performs the one step that matches
 * the current index: it sets the speaker, shows a line, moves or poses the idol in slot 1, or
 * offers choices whose destinations become the next step. A step that calls
 * setCurrentIndexOneBased chooses the step that runs next, and step 999 closes a stage: it ends
 * the dialogue, usually saves the next progress value, and calls proceed. Stage 3 uses lastChoice
 * to decide whether it runs again or hands over to stage 4, and stages 3 and 5 spend money before
 * their paid branches run.
 */
package unnamed

import com.badlogic.gdx.utils.Array

/**
 * As a singleton, it keeps one lastChoice in memory between calls. Stage 3 relies on this: its
 * choice step sets lastChoice, and a later call, the closing step, reads it.
 */
object CoffeePrincessScene : Quest() {

    /**
     * Sets the quest metadata: the serial name, startHour 1, endHour 8, and five location entries.
     * All five are GAMCHEON, the same count as the stages execute dispatches to.
     */
    init {
        serialName = "coffee princess quest"
        startHour = 1
        endHour = 8
        locationArray =
            Array(arrayOf(
                Location.GAMCHEON,
                Location.GAMCHEON,
                Location.GAMCHEON,
                Location.GAMCHEON,
                Location.GAMCHEON
            ))
    }

    /**
     * Eight ids used in three places: setIdolSkins at the start of every stage, getChoices and
     * getSkinSets. Editing this list changes all three at once.
     */
    private val sceneIds = Array(arrayOf(58, 65, 75, 23, 28, 2, 0, 1))

    /**
     * Returns a one-row array whose only row is sceneIds itself, so it holds the same list that
     * getSkinSets returns.
     */
    override fun getChoices(): Array<Array<Int>> {
        return Array(arrayOf(sceneIds))
    }

    /**
     * Wraps sceneIds in a single row in the same way as getChoices.
     */
    override fun getSkinSets(): Array<Array<Int>> {
        return Array(arrayOf(sceneIds))
    }

    /**
     * Progress 0 to 4 selects stages 1 to 5, and any other value matches no branch, so nothing
     * runs. Stage 3 can save 2 and be entered again. Stage 5 calls no saveProgress at its close.
     */
    override fun execute() {
        when (progress) {
            0 -> runStage1()
            1 -> runStage2()
            2 -> runStage3()
            3 -> runStage4()
            4 -> runStage5()
        }
    }

    // Progress saved when stage 3 ends; depends on whether the player paid
    private var lastChoice = 0

    /**
     * Opening stage. A run of lines leads to a three-way choice at step 7. Choice one goes 8→9,
     * choice two goes 10→11 and choice three goes 12→13. All three meet at step 14, and the shared
     * closing stretch then jumps to 999.
     */
    private fun runStage1() {
        when (getCurrentIndexOneBased()) {
            // Closing step: ends the dialogue, saves progress 1 so that the next execute enters
            // runStage2, then calls proceed.
            999 -> {
                GameState.dialogue.end()
                saveProgress(1)
                proceed()
            }
            // Step 0 builds the whole scene because execute can enter a stage straight from saved
            // progress. It sets the slot 1 skins from sceneIds, then clears the dialogue and
            // restarts it with the main asset set before the first line.
            0 -> {
                setIdolSkins(1, sceneIds)
                GameState.dialogue.clear()
                GameState.dialogue.start(PlayerData.assetPaths.getMainAssets())
                setSpeaker(Speaker.you.get())
                showText(CoffeePrincessScript.text1.get())
            }
            1 -> {
                setSpeaker(CoffeePrincessScript.softSpokenGirl.get())
                // The idol in slot 1 moves to centre on the first line that character speaks.
                // Later steps only change its expression.
                moveIdol(1, Position.CENTER)
                applyState(1, Expression.SAD_TALKING)
                showText(CoffeePrincessScript.text2.get())
            }
            2 -> {
                applyState(1, Expression.SAD)
                showText(CoffeePrincessScript.text3.get())
            }
            3 -> {
                applyState(1, Expression.SAD)
                showText(CoffeePrincessScript.text4.get())
            }
            4 -> {
                applyState(1, Expression.TALKING1)
                showText(CoffeePrincessScript.text5.get())
            }
            5 -> {
                applyState(1, Expression.SAD_TALKING)
                showText(CoffeePrincessScript.text6.get())
            }
            6 -> {
                applyState(1, Expression.SAD_TALKING)
                showText(CoffeePrincessScript.text7.get())
            }
            7 -> {
                setSpeaker(CoffeePrincessScript.text7.get())
                setChoices(
                    CoffeePrincessScript.choice1.get(),
                    CoffeePrincessScript.choice2.get(),
                    CoffeePrincessScript.choice3.get()
                )
                // The nth option leads to the nth destination: 8, 10 or 12. Each destination is
                // the first of a two-step reply.
                setChoiceDestinations(8, 10, 12)
            }
            8 -> {
                setSpeaker(CoffeePrincessScript.softSpokenGirl.get())
                applyState(1, Expression.TALKING1)
                showText(CoffeePrincessScript.text8.get())
            }
            9 -> {
                setSpeaker(Speaker.you.get())
                showText(CoffeePrincessScript.text9.get())
                // Jumps over the other two replies (steps 10 to 13) so that this branch resumes at
                // the shared step 14.
                setCurrentIndexOneBased(14)
            }
            10 -> {
                setSpeaker(CoffeePrincessScript.softSpokenGirl.get())
                applyState(1, Expression.TALKING1)
                showText(CoffeePrincessScript.text10.get())
            }
            11 -> {
                setSpeaker(Speaker.you.get())
                showText(CoffeePrincessScript.text11.get())
                // The same jump as step 9, here skipping only the third reply at steps 12 and 13.
                setCurrentIndexOneBased(14)
            }
            12 -> {
                setSpeaker(CoffeePrincessScript.softSpokenGirl.get())
                applyState(1, Expression.TALKING1)
                showText(CoffeePrincessScript.text12.get())
            }
            // Unlike steps 9 and 11, this branch sets no index, because the shared step 14 comes
            // straight after it.
            13 -> {
                setSpeaker(Speaker.you.get())
                showText(CoffeePrincessScript.text13.get())
            }
            14 -> {
                setSpeaker(CoffeePrincessScript.softSpokenGirl.get())
                applyState(1, Expression.TALKING1)
                showText(CoffeePrincessScript.text14.get())
            }
            15 -> {
                showText(CoffeePrincessScript.text15.get())
                applyState(1, Expression.SAD_TALKING)
            }
            16 -> {
                showText(CoffeePrincessScript.text16.get())
                applyState(1, Expression.TALKING1)
            }
            17 -> {
                showText(CoffeePrincessScript.text17.get())
                applyState(1, Expression.SAD_TALKING)
            }
            18 -> {
                showText(CoffeePrincessScript.text18.get())
                applyState(1, Expression.TALKING1)
            }
            19 -> {
                showText(CoffeePrincessScript.text19.get())
                applyState(1, Expression.SAD_TALKING)
            }
            20 -> {
                showText(CoffeePrincessScript.text20.get())
                applyState(1, Expression.TALKING1)
            }
            21 -> {
                setSpeaker(Speaker.you.get())
                showText(CoffeePrincessScript.text21.get())
                // Sends the next call to the closing step 999. No step 22 exists in this stage.
                setCurrentIndexOneBased(999)
            }
        }
    }

    /**
     * Second stage. A three-way choice at step 3 has replies at 4–5, 6–7 and 8–9, which rejoin at
     * step 10. The speaker label changes at step 17, and a second three-way choice at step 21 has
     * all its options lead to step 22, so the pick does not fork the script.
     */
    private fun runStage2() {
        when (getCurrentIndexOneBased()) {
            // Saves progress 2 before ending the dialogue, so the next execute enters runStage3,
            // then calls proceed.
            999 -> {
                saveProgress(2)
                GameState.dialogue.end()
                proceed()
            }
            0 -> {
                // The same scene setup as stage 1's step 0, again using the main asset set.
                setIdolSkins(1, sceneIds)
                GameState.dialogue.clear()
                GameState.dialogue.start(PlayerData.assetPaths.getMainAssets())
                setSpeaker(Speaker.you.get())
                showText(CoffeePrincessScript.text22.get())
            }
            1 -> {
                moveIdol(1, Position.CENTER)
                setSpeaker(CoffeePrincessScript.softSpokenGirl.get())
                showText(CoffeePrincessScript.text23.get())
                applyState(1, Expression.TALKING1)
            }
            2 -> {
                applyState(1, Expression.SAD_TALKING)
                showText(CoffeePrincessScript.text24.get())
            }
            3 -> {
                setSpeaker(CoffeePrincessScript.text24.get())
                setChoices(
                    CoffeePrincessScript.choice4.get(),
                    CoffeePrincessScript.choice5.get(),
                    CoffeePrincessScript.choice6.get()
                )
                // Option one goes to 4, option two to 6 and option three to 8.
                setChoiceDestinations(4, 6, 8)
            }
            4 -> {
                setSpeaker(CoffeePrincessScript.softSpokenGirl.get())
                showText(CoffeePrincessScript.text25.get())
                applyState(1, Expression.TALKING2)
            }
            5 -> {
                setSpeaker(Speaker.you.get())
                showText(CoffeePrincessScript.text26.get())
                // Jumps to the shared step 10, as step 7 also does. The third reply reaches step
                // 10 by following step 9 with no jump.
                setCurrentIndexOneBased(10)
            }
            6 -> {
                setSpeaker(CoffeePrincessScript.softSpokenGirl.get())
                showText(CoffeePrincessScript.text27.get())
                applyState(1, Expression.TALKING2)
            }
            7 -> {
                setSpeaker(Speaker.you.get())
                showText(CoffeePrincessScript.text28.get())
                setCurrentIndexOneBased(10)
            }
            8 -> {
                setSpeaker(CoffeePrincessScript.softSpokenGirl.get())
                showText(CoffeePrincessScript.text29.get())
                applyState(1, Expression.TALKING2)
            }
            9 -> {
                setSpeaker(Speaker.you.get())
                showText(CoffeePrincessScript.text30.get())
            }
            10 -> {
                setSpeaker(CoffeePrincessScript.softSpokenGirl.get())
                applyState(1, Expression.TALKING1)
                showText(CoffeePrincessScript.text31.get())
            }
            11 -> {
                showText(CoffeePrincessScript.text32.get())
                applyState(1, Expression.TALKING1)
            }
            12 -> {
                showText(CoffeePrincessScript.text33.get())
                applyState(1, Expression.SAD_TALKING)
            }
            13 -> {
                showText(CoffeePrincessScript.text34.get())
                applyState(1, Expression.TALKING1)
            }
            14 -> {
                showText(CoffeePrincessScript.text35.get())
                applyState(1, Expression.TALKING1)
            }
            15 -> {
                showText(CoffeePrincessScript.text36.get())
                applyState(1, Expression.TALKING1)
            }
            16 -> {
                showText(CoffeePrincessScript.text37.get())
                applyState(1, Expression.SAD_TALKING)
            }
            17 -> {
                // From here the speaker label is kimCoco for the rest of the stage, and
                // expressions still apply to slot 1.
                setSpeaker(CoffeePrincessScript.kimCoco.get())
                showText(CoffeePrincessScript.text38.get())
                applyState(1, Expression.SAD)
            }
            18 -> {
                showText(CoffeePrincessScript.text39.get())
                applyState(1, Expression.TALKING2)
            }
            19 -> {
                showText(CoffeePrincessScript.text40.get())
                applyState(1, Expression.TALKING1)
            }
            20 -> {
                showText(CoffeePrincessScript.text41.get())
                applyState(1, Expression.TALKING1)
            }
            21 -> {
                setSpeaker(CoffeePrincessScript.text41.get())
                setChoices(
                    CoffeePrincessScript.choice7.get(),
                    CoffeePrincessScript.choice8.get(),
                    CoffeePrincessScript.choice9.get()
                )
                // All three destinations are 22, so the player's pick shows its option text but
                // leads to the same lines.
                setChoiceDestinations(22, 22, 22)
            }
            22 -> {
                setSpeaker(CoffeePrincessScript.kimCoco.get())
                applyState(1, Expression.TALKING1)
                showText(CoffeePrincessScript.text42.get())
            }
            23 -> {
                applyState(1, Expression.TALKING2)
                showText(CoffeePrincessScript.text43.get())
                // Jumps to 999 after the last line so that the next call closes the stage.
                setCurrentIndexOneBased(999)
            }
        }
    }

    /**
     * Third stage, the only one that can repeat. The two-option choice at step 6 either pays 50000
     * at step 7, runs steps 9 to 11 and records lastChoice 3, or declines at step 8 and records
     * lastChoice 2. Step 999 saves that value. Trace: paying saves 3, so the next execute enters
     * runStage4. Declining saves 2, so the next execute runs this stage again from step 0. A
     * player short of money is sent back to step 6 until they either pay or decline.
     */
    private fun runStage3() {
        when (getCurrentIndexOneBased()) {
            999 -> {
                // Saves whatever lastChoice the branch set. Both routes from step 6 to 999 assign
                // lastChoice first, so the initial 0 is not what they save.
                saveProgress(lastChoice)
                GameState.dialogue.end()
                proceed()
            }
            0 -> {
                setIdolSkins(1, sceneIds)
                GameState.dialogue.clear()
                GameState.dialogue.start(PlayerData.assetPaths.getMainAssets())
                setSpeaker(CoffeePrincessScript.kimCoco.get())
                showText(CoffeePrincessScript.text44.get())
            }
            1 -> {
                moveIdol(1, Position.CENTER)
                applyState(1, Expression.SAD_TALKING)
                showText(CoffeePrincessScript.text45.get())
            }
            2 -> {
                applyState(1, Expression.SAD_TALKING)
                showText(CoffeePrincessScript.text46.get())
            }
            3 -> {
                applyState(1, Expression.SAD_TALKING)
                showText(CoffeePrincessScript.text47.get())
            }
            4 -> {
                applyState(1, Expression.SAD_TALKING)
                showText(CoffeePrincessScript.text48.get())
            }
            5 -> {
                applyState(1, Expression.SAD_TALKING)
                showText(CoffeePrincessScript.text49.get())
            }
            6 -> {
                setSpeaker(CoffeePrincessScript.text49.get())
                setChoices(
                    CoffeePrincessScript.choice10.get(),
                    CoffeePrincessScript.choice11.get()
                )
                // Option one goes to the paying step 7 and option two to the declining step 8. The
                // third destination slot holds -1 because only two options are set.
                setChoiceDestinations(7, 8, -1)
            }
            7 -> {
                // Pays 50000. If the player is short, the player's line is shown and the index
                // returns to 6 to offer the choice again. The return keeps the paying branch below
                // from running.
                if (!MoneyManager.spendMoney(50000)) {
                    setSpeaker(Speaker.you.get())
                    showText(CoffeePrincessScript.text50.get())
                    setCurrentIndexOneBased(6)
                    return
                }
                setSpeaker(CoffeePrincessScript.kimCoco.get())
                showText(CoffeePrincessScript.text51.get())
                applyState(1, Expression.SHOCKED)
                // Paid route: jumps over the decline step 8 to step 9, and records 3, the progress
                // value that leads execute to runStage4.
                setCurrentIndexOneBased(9)
                lastChoice = 3
            }
            8 -> {
                setSpeaker(CoffeePrincessScript.kimCoco.get())
                applyState(1, Expression.SAD_TALKING)
                showText(CoffeePrincessScript.text52.get())
                // Declined route: records 2, the progress value for this same stage, and closes at
                // once, skipping steps 9 to 11.
                lastChoice = 2
                setCurrentIndexOneBased(999)
            }
            9 -> {
                applyState(1, Expression.TALKING1)
                showText(CoffeePrincessScript.text53.get())
            }
            10 -> {
                applyState(1, Expression.TALKING2)
                showText(CoffeePrincessScript.text54.get())
            }
            11 -> {
                // The idol in slot 1 exits to the right on the player's closing line, then the
                // stage jumps to 999.
                moveIdol(1, Position.RIGHTOUT)
                setSpeaker(Speaker.you.get())
                showText(CoffeePrincessScript.text55.get())
                setCurrentIndexOneBased(999)
            }
        }
    }

    /**
     * Fourth stage, reached only after paying in stage 3. It is a straight run of lines with no
     * choices: it opens on a line filled in with the player's ceoName and ends with the idol
     * exiting right.
     */
    private fun runStage4() {
        when (getCurrentIndexOneBased()) {
            999 -> {
                // Saves progress 4 so the next execute enters runStage5, ends the dialogue, and
                // unlocks COMPLETE_GAMCHEON_QUEST before proceed. No other step in this object
                // unlocks an achievement.
                saveProgress(4)
                GameState.dialogue.end()
                AchievementManager.unlock(Achievement.COMPLETE_GAMCHEON_QUEST)
                proceed()
            }
            0 -> {
                setIdolSkins(1, sceneIds)
                GameState.dialogue.clear()
                GameState.dialogue.start(PlayerData.assetPaths.getMainAssets())
                setSpeaker(CoffeePrincessScript.kimCoco.get())
                // text56 goes through format with PlayerInfo.ceoName instead of get, so the
                // player's name is inserted into the line.
                showText(CoffeePrincessScript.text56.format(PlayerInfo.ceoName))
            }
            1 -> {
                moveIdol(1, Position.CENTER)
                applyState(1, Expression.CHEER)
                showText(CoffeePrincessScript.text57.get())
            }
            2 -> {
                applyState(1, Expression.TALKING1)
                showText(CoffeePrincessScript.text58.get())
            }
            3 -> {
                applyState(1, Expression.TALKING1)
                showText(CoffeePrincessScript.text59.get())
            }
            4 -> {
                applyState(1, Expression.TALKING2)
                showText(CoffeePrincessScript.text60.get())
            }
            5 -> {
                applyState(1, Expression.TALKING1)
                showText(CoffeePrincessScript.text61.get())
            }
            6 -> {
                applyState(1, Expression.TALKING2)
                showText(CoffeePrincessScript.text62.get())
            }
            7 -> {
                applyState(1, Expression.TALKING1)
                showText(CoffeePrincessScript.text63.get())
            }
            8 -> {
                applyState(1, Expression.TALKING1)
                showText(CoffeePrincessScript.text64.get())
            }
            9 -> {
                applyState(1, Expression.TALKING2)
                showText(CoffeePrincessScript.text65.get())
            }
            10 -> {
                applyState(1, Expression.TALKING1)
                showText(CoffeePrincessScript.text66.get())
            }
            11 -> {
                applyState(1, Expression.TALKING2)
                showText(CoffeePrincessScript.text67.get())
            }
            12 -> {
                moveIdol(1, Position.RIGHTOUT)
                setSpeaker(Speaker.you.get())
                showText(CoffeePrincessScript.text68.get())
                setCurrentIndexOneBased(999)
            }
        }
    }

    /**
     * Last stage. After two opening lines, step 2 offers two options. Paying 2500 leads to the
     * reply at step 3; step 4 then raises every idol's HAPPINESS and closes. The other option goes
     * to step 5 and closes with no cost or stat change. Its closing step calls no saveProgress,
     * unlike the other four stages.
     */
    private fun runStage5() {
        when (getCurrentIndexOneBased()) {
            // Ends the dialogue and calls proceed without saving any progress value.
            999 -> {
                GameState.dialogue.end()
                proceed()
            }
            0 -> {
                setIdolSkins(1, sceneIds)
                GameState.dialogue.clear()
                GameState.dialogue.start(PlayerData.assetPaths.getMainAssets())
                // The speaker label here comes from kimCoco formatted with ceoName, and the
                // opening line is formatted with it too.
                setSpeaker(CoffeePrincessScript.kimCoco.format(PlayerInfo.ceoName))
                applyState(1, Expression.TALKING1)
                showText(CoffeePrincessScript.text69.format(PlayerInfo.ceoName))
            }
            1 -> {
                moveIdol(1, Position.CENTER)
                applyState(1, Expression.TALKING2)
                showText(CoffeePrincessScript.text70.get())
            }
            2 -> {
                setSpeaker(CoffeePrincessScript.text70.get())
                setChoices(
                    CoffeePrincessScript.choice12.get(),
                    CoffeePrincessScript.choice13.get()
                )
                // Option one goes to the purchase at step 3 and option two to the refusal at step
                // 5. The unused third destination holds -1.
                setChoiceDestinations(3, 5, -1)
            }
            3 -> {
                // Pays 2500. If the player is short, the index returns to the choice at step 2. The
                // return skips the purchase reply.
                if (!MoneyManager.spendMoney(2500)) {
                    setSpeaker(Speaker.you.get())
                    showText(CoffeePrincessScript.text71.get())
                    setCurrentIndexOneBased(2)
                    return
                }
                // Reached only after spendMoney succeeds. No index is set, so step 4 with its stat
                // change comes next.
                setSpeaker(CoffeePrincessScript.kimCoco.get())
                applyState(1, Expression.TALKING2)
                showText(CoffeePrincessScript.text72.get())
            }
            4 -> {
                setSpeaker(Speaker.you.get())
                showText(CoffeePrincessScript.text73.get())
                // Gives every idol in IdolManager.idolDtosArray the same HAPPINESS change: a third
                // of CostTable.getIdolStatCost(). A cost of 300, for example, gives each idol 100.
                // An empty array runs no iterations and changes nothing.
                for (i in 0 until IdolManager.idolDtosArray.size) {
                    val idolDto = IdolManager.idolDtosArray.get(i)
                    IdolStatUpdater.changeStat(
                        idolDto,
                        StatType.HAPPINESS,
                        CostTable.getIdolStatCost() / 3
                    )
                }
                // Closes the stage after the boost, so the refusal at step 5 is never reached from
                // the paid route.
                setCurrentIndexOneBased(999)
            }
            5 -> {
                setSpeaker(CoffeePrincessScript.kimCoco.get())
                showText(CoffeePrincessScript.text74.get())
                // Refusal route: ends the stage with no spending and no stat change.
                setCurrentIndexOneBased(999)
            }
        }
    }

}
