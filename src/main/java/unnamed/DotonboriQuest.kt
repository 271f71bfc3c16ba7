/*
 * Runs a three-phase scripted scene at one location as a singleton Quest: execute picks a phase
 * method from the saved progress, and each call runs the one dialogue step keyed on currentIndex.
 * Step 0 of a phase binds stat arrays to idol numbers and starts the dialogue asset. Later steps
 * move those idols, set their animation and show text, and a few steps branch through setChoices
 * or jump by assigning currentIndex. Each phase ends at step 999, which ends the dialogue and
 * saves the next progress value so the following run starts the next phase. The last phase adds a
 * boosted random idol and saves progress 3 only when addIdol returns true.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto

object DotonboriQuest : Quest() {

    /**
     * Each array holds eight ints and is passed whole to setIdolSkins, getChoices and getSkinSets,
     * and no code here reads single entries. Phase one binds all three arrays, phase two binds A
     * and B, and phase three binds only A.
     */
    private val dotonboriStatsA : Array<Int> = Array(arrayOf(100,91,100,105,27,2,50,0))
    private val dotonboriStatsB : Array<Int> = Array(arrayOf(66,102,106,96,15,5,24,0))
    private val dotonboriStatsC : Array<Int> = Array(arrayOf(92,93,100,105,11,0,0,0))

    init {
        serialName = "dotonbori quest"
        startHour = 10
        endHour = 18
        // The location appears three times, the same count as the phases execute dispatches to.
        locationArray = Array(arrayOf(Location.DOTONBORI,Location.DOTONBORI, Location.DOTONBORI))
    }

    override fun execute(){
        // Progress outside 0..2 matches no branch, so execute does nothing. This includes 3, the
        // value saved after the reward.
        when (progress){
            0 -> playPhaseOne()
            1 -> playPhaseTwo()
            2 -> playPhaseThree()
        }
    }

    override fun getChoices(): Array<Array<Int>> {
        return Array(arrayOf(dotonboriStatsA, dotonboriStatsB, dotonboriStatsC))
    }

    override fun getSkinSets(): Array<Array<Int>> {
        // Only one set is returned at a time: B while progress is 0 or 1, and A for 2 or any other
        // value.
        return when (progress) {
            0 -> Array(arrayOf(dotonboriStatsB))
            1 -> Array(arrayOf(dotonboriStatsB))
            else -> Array(arrayOf(dotonboriStatsA))
        }
    }

    fun playPhaseOne() {
        when (currentIndex) {
            // Step 0 binds idols 1–3 before the dialogue starts, and every later moveIdol and
            // applyState call in this phase refers to those numbers.
            0 -> {
                setIdolSkins(1, dotonboriStatsB)
                setIdolSkins(2, dotonboriStatsA)
                setIdolSkins(3, dotonboriStatsC)
                DialogueManager.clear()
                DialogueManager.start(AssetPaths.dotonboriDialogue)
                moveIdol(1, Position.CENTER)
                setSpeaker(Speaker.you.text)
                showText(StarlineText.text1.text)
            }
            1 -> {
                moveIdol(1, Position.CENTER)
                applyState(1, AnimationState2.TALKING2)
                setSpeaker(StarlineText.shopOwner.text)
                showText(StarlineText.text2.text)
            }
            2 -> {
                moveIdol(1, Position.LEFTOUT)
                moveIdol(2, Position.CENTER)
                setSpeaker(Speaker.you.text)
                showText(StarlineText.text3.text)
            }
            3 -> {
                moveIdol(1, Position.LEFTIN)
                moveIdol(2, Position.RIGHTIN)
                setSpeaker(StarlineText.shopOwner.text)
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(StarlineText.text4.text)
            }
            4 -> {
                moveIdol(1, Position.CENTER)
                moveIdol(2, Position.RIGHTOUT)
                applyState(1, AnimationState2.TALKING1)
                showText(StarlineText.text5.text)
            }
            5 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(StarlineText.text6.text)
            }
            6 -> {
                moveIdol(1, Position.LEFTIN)
                moveIdol(2, Position.RIGHTIN)
                setSpeaker(StarlineText.mrFoodComa.text)
                applyState(2, AnimationState2.VERY_TIRED)
                showText(StarlineText.text7.text)
            }
            7 -> {
                applyState(2, AnimationState2.VERY_TIRED)
                showText(StarlineText.text8.text)
            }
            8 -> {
                moveIdol(2, Position.RIGHTOUT)
                moveIdol(1, Position.CENTER)
                setSpeaker(Speaker.you.text)
                showText(StarlineText.text9.text)
            }
            9 -> {
                setSpeaker(StarlineText.shopOwner.text)
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(StarlineText.text10.text)
            }
            10 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(StarlineText.text11.text)
            }
            11 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(StarlineText.text12.text)
            }
            12 -> {
                // Two options: the first leads to step 13 and the second to 14. The -1 fills the
                // third destination because only two choices are set.
                setSpeaker(StarlineText.text12.text)
                setChoices(StarlineText.choice1.text, StarlineText.choice2.text)
                setChoiceDestinations(13, 14, -1)
            }
            13 -> {
                setSpeaker(StarlineText.shopOwner.text)
                applyState(1, AnimationState2.TALKING1)
                showText(StarlineText.text13.text)
                // Jumps past step 14, so the first answer carries on through steps 15–19 before
                // reaching the close.
                currentIndex = 15
            }
            14 -> {
                setSpeaker(StarlineText.shopOwner.text)
                applyState(1, AnimationState2.SAD_TALKING)
                showText(StarlineText.text14.text)
                // The second answer ends the phase at once. Both answers reach step 999 and save
                // progress 1, so the choice changes only which scenes are shown.
                currentIndex = 999
            }
            15 -> {
                setSpeaker(Speaker.you.text)
                moveIdol(1, Position.LEFTOUT)
                showText(StarlineText.text15.text)
            }
            16 -> {
                setSpeaker(StarlineText.wellDressedMan.text)
                moveIdol(3, Position.CENTER)
                applyState(3, AnimationState2.TALKING1)
                showText(StarlineText.text16.text)
            }
            17 -> {
                applyState(3, AnimationState2.TALKING2)
                showText(StarlineText.text17.text)
            }
            18 -> {
                moveIdol(3, Position.RIGHTOUT)
                setSpeaker(Speaker.you.text)
                showText(StarlineText.text18.text)
            }
            19 -> {
                showText(StarlineText.text19.text)
                currentIndex = 999
            }


            999 -> {
                DialogueManager.end()
                // Saving 1 makes the next execute call playPhaseTwo.
                saveProgress(1)
                proceed()
            }
        }
    }



    fun playPhaseTwo() {

        // Phase two has no choices: steps 0–12 run in order, and step 12 jumps to the close.
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, dotonboriStatsA)
                setIdolSkins(2, dotonboriStatsB)
                DialogueManager.clear()
                DialogueManager.start(AssetPaths.dotonboriDialogue)
                setSpeaker(Speaker.you.text)
                setFlag(1, true)
                showText(StarlineText.text20.text)
            }
            1 -> {
                setSpeaker(StarlineText.mrFoodComa.text)
                moveIdol(1, Position.LEFTIN)
                moveIdol(2, Position.RIGHTIN)
                applyState(1, AnimationState2.TALKING2)
                showText(StarlineText.text21.text)
            }
            2 -> {
                setSpeaker(StarlineText.shopOwner.text)
                applyState(2, AnimationState2.ANGRY_TALKING)
                showText(StarlineText.text22.text)
            }
            3 -> {
                setSpeaker(StarlineText.mrFoodComa.text)
                moveIdol(1, Position.CENTER)
                moveIdol(2, Position.RIGHTOUT)
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(StarlineText.text23.text)
            }
            4 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(StarlineText.text24.text)
            }
            5 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(StarlineText.text25.text)
            }
            6 -> {
                setSpeaker(StarlineText.jutaroJinto.text)
                applyState(1, AnimationState2.TALKING2)
                showText(StarlineText.text26.text)
            }
            7 -> {
                applyState(1, AnimationState2.TALKING1)
                // The line is formatted with the player's CEO name, as are text33 in phase three
                // and text28 here with the company name.
                showText(StarlineText.text27.format(PlayerInfo.ceoName))
            }
            8 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(StarlineText.text28.format(PlayerInfo.companyName))
            }
            9 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(StarlineText.text29.text)
            }
            10 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(StarlineText.text30.text)
            }
            11 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(StarlineText.text31.text)
            }
            12 -> {
                setSpeaker(Speaker.you.text)
                moveIdol(1, Position.RIGHTOUT)
                showText(StarlineText.text32.text)
                // The achievement is unlocked here, before the close. Phase three's close unlocks
                // the same achievement again.
                AchievementManager.unlock(Achievement.COMPLETE_DOTONBORI_QUEST)
                currentIndex = 999
            }
            999 -> {
                DialogueManager.end()
                // Saving 2 makes the next execute call playPhaseThree.
                saveProgress(2)
                proceed()
            }
        }
    }


    fun playPhaseThree(){
        when (currentIndex) {
            // This phase binds only idol 1 to stats A and shows three steps before the reward
            // close.
            0 -> {
                setIdolSkins(1, dotonboriStatsA)
                DialogueManager.clear()
                DialogueManager.start(AssetPaths.dotonboriDialogue)
                setSpeaker(StarlineText.jutaroJinto.text)
                applyState(1, AnimationState2.TALKING2)
                moveIdol(1, Position.CENTER)
                showText(StarlineText.text33.format(PlayerInfo.ceoName))
            }
            1 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(StarlineText.text34.text)
            }
            2 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(StarlineText.text35.text)
            // Jumps to the reward close after the last line.
            currentIndex = 999
            }
            999 -> {
                AchievementManager.unlock(Achievement.COMPLETE_DOTONBORI_QUEST)
                // Reward: a new idol with 25% higher stat caps
                var dto : IdolDto = IdolManager.createRandomIdol()
                // Each cap is scaled on its own and then truncated by toInt. For example, a cap of
                // 90 gives 90 × 1.25 = 112.5, which becomes 112.
                dto.maxVocalLevel = (dto.maxVocalLevel * 1.25).toInt()
                dto.maxDanceLevel = (dto.maxDanceLevel * 1.25).toInt()
                dto.maxRapLevel = (dto.maxRapLevel * 1.25).toInt()
                dto.maxStaminaLevel = (dto.maxStaminaLevel * 1.25).toInt()
                // The Boolean result from addIdol is kept, and it decides below whether progress
                // advances.
                val recruited = IdolManager.addIdol(dto)
                // Only this close step closes the prompt on GameScreen.table and makes the UI
                // visible, and it does both before ending the dialogue.
                closePrompt(GameScreen.table)
                UiManager.setVisible(true)
                DialogueManager.end()
                // Progress 3 is past the last phase, so the reward is given once; with a full roster
                // progress stays at 2 and the last phase is offered again.
                if (recruited) saveProgress(3)
                proceed()
            }
        }

    }
}
