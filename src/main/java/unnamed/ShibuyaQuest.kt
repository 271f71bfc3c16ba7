/*
 * Runs a two-phase scripted scene at one location as a singleton Quest: execute picks a phase
 * method from the saved progress, and each call runs the one step keyed on currentIndex. Phase one
 * is a straight run of lines that saves progress 1. Phase two binds three stat arrays to idols 1–3
 * and passes through four choice points. The first choice can end early, and the next two each fan
 * out into three branches that rejoin at a shared step by assigning currentIndex. The last choice
 * either declines or, if the roster has room, recruits a named idol built from stats A. The
 * storyFlag field carries that outcome to the save at step 999.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto

object ShibuyaQuest : Quest() {
    /**
     * Saved as progress when phase two ends. It is 1 after declining at step 4 or 45 and 2 after
     * recruiting at step 51.
     */
    private var storyFlag = 0

    /**
     * Eight-value arrays are passed whole to setIdolSkins, createIdol, getChoices and getSkinSets,
     * and no code here reads single entries.
     */
    private val shibuyaStatsA : Array<Int> = Array(arrayOf(96,97,91,94,25,4,91,1))
    private val shibuyaStatsB : Array<Int> = Array(arrayOf(104,93,100,94,30,2,0,0))
    private val shibuyaStatsC : Array<Int> = Array(arrayOf(104,107,94,94,32,5,0,1))

    init {
        serialName = "shibuya crossing quest"
        startHour = 10
        endHour = 18
        // The location appears twice, the same count as the phases execute dispatches to.
        locationArray = Array(arrayOf(Location.SHIBUYA, Location.SHIBUYA))
    }

    override fun execute() {
        // Progress 2, saved after recruiting, matches no branch, so execute then does nothing.
        when (progress) {
            0 -> playPhaseOne()
            1 -> playPhaseTwo()
        }
    }

    override fun getChoices(): Array<Array<Int>> {
        // Both getChoices and getSkinSets return only stats A, whatever the progress.
        return Array(arrayOf(shibuyaStatsA))
    }

    override fun getSkinSets(): Array<Array<Int>> {
        return Array(arrayOf(shibuyaStatsA))
    }

    private fun playPhaseOne() {
        when (currentIndex) {
            // Phase one has no choices: steps 0–14 run in order, and step 14 jumps to the close.
            0 -> {
                setIdolSkins(1, shibuyaStatsA)
                DialogueManager.clear()
                DialogueManager.start(AssetPaths.shibuyaDialogue)
                setSpeaker(Speaker.you.text)
                showText(ShibuyaText.text1.text)
            }
            1 -> {
                setSpeaker(ShibuyaText.curiousGirl.text)
                moveIdol(1, Position.CENTER)
                setFlag(1, false)
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text2.text)
            }
            2 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text3.text)
            }
            3 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text4.text)
            }
            4 -> {
                setSpeaker(ShibuyaText.kanaYumeno.text)
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text5.text)
            }
            5 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text6.format(PlayerInfo.ceoName))
            }
            6 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text7.text)
            }
            7 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text8.text)
            }
            8 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text9.text)
            }
            9 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text10.text)
            }
            10 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(ShibuyaText.text11.text)
            }
            11 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(ShibuyaText.text12.text)
            }
            12 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text13.text)
            }
            13 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text14.text)
            }
            14 -> {
                setSpeaker(Speaker.you.text)
                moveIdol(1, Position.RIGHTOUT)
                showText(ShibuyaText.text15.text)
                // Jumps to the close after the player's last line.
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

    private fun playPhaseTwo() {

        when (currentIndex) {
            // Here the dialogue starts before the idols are bound to stats A, B and C, which is
            // the reverse of phase one. Idol 3 is kept off screen until step 23.
            0 -> {
                DialogueManager.clear()
                DialogueManager.start(AssetPaths.shibuyaDialogue)
                setIdolSkins(1, shibuyaStatsA)
                setIdolSkins(2, shibuyaStatsB)
                setIdolSkins(3, shibuyaStatsC)
                moveIdol(1, Position.CENTER)
                setSpeaker(ShibuyaText.kanaYumeno.text)
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text16.format(PlayerInfo.ceoName))
            }
            1 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text17.text)
            }
            2 -> {
                setSpeaker(ShibuyaText.text17.text)
                setChoices(ShibuyaText.choice1.text, ShibuyaText.choice2.text)
                // The first option continues the scene at step 3, and the second declines at step
                // 4. The -1 fills the unused third destination.
                setChoiceDestinations(3, 4, -1)
            }
            3 -> {
                setSpeaker(ShibuyaText.kanaYumeno.text)
                applyState(1, AnimationState2.CHEER)
                showText(ShibuyaText.text18.text)
                // Jumps past the declining step 4 so the accepted path resumes at 5.
                currentIndex = 5
            }
            4 -> {
                setSpeaker(ShibuyaText.kanaYumeno.text)
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text19.text)
                // 1 records the declined answer for the save at 999, as at step 45.
                storyFlag = 1
                currentIndex = 999
            }
            5 -> {
                setSpeaker("")
                showText(ShibuyaText.text20.text)
            }
            6 -> {
                setSpeaker(ShibuyaText.kanaYumeno.text)
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text21.text)
            }
            7 -> {
                setSpeaker("")
                moveIdol(1, Position.LEFTOUT)
                moveIdol(2, Position.CENTER)
                showText(ShibuyaText.text22.text)
            }
            8 -> {
                setSpeaker(Speaker.you.text)
                showText(ShibuyaText.text23.text)
            }
            9 -> {
                setSpeaker(ShibuyaText.text23.text)
                setChoices(ShibuyaText.choice3.text, ShibuyaText.choice4.text, ShibuyaText.choice5.text)
                // Three answers lead to branches 10–14, 15–18 and 19–21. Each branch reaches the
                // shared step 22.
                setChoiceDestinations(10, 15, 19)
            }
            10 -> {
                setSpeaker(Speaker.you.text)
                showText(ShibuyaText.text24.text)
            }
            11 -> {
                moveIdol(1, Position.CENTER)
                moveIdol(2, Position.RIGHTOUT)
                setSpeaker(ShibuyaText.kanaYumeno.text)
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text25.text)
            }
            12 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text26.text)
            }
            13 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(ShibuyaText.text27.text)
            }
            14 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(ShibuyaText.text28.text)
                // Jumps past the other two branches to the shared step 22.
                currentIndex = 22
            }

            15 -> {
                setSpeaker(ShibuyaText.kanaYumeno.text)
                applyState(1, AnimationState2.TALKING2)
                moveIdol(1, Position.CENTER)
                moveIdol(2, Position.RIGHTOUT)
                showText(ShibuyaText.text29.text)
            }
            16 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(ShibuyaText.text30.text)
            }
            17 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(ShibuyaText.text31.text)
            }
            18 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text32.text)
                // Also jumps past branch 19–21 to step 22.
                currentIndex = 22
            }
            19 -> {
                setSpeaker(ShibuyaText.kanaYumeno.text)
                applyState(1, AnimationState2.TALKING1)
                moveIdol(1, Position.CENTER)
                moveIdol(2, Position.RIGHTOUT)
                // Branch 19–21 needs no jump, because its last step sits directly before 22.
                showText(ShibuyaText.text33.text)
            }
            20 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text34.text)
            }
            21 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(ShibuyaText.text35.text)
            }
            22 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text36.text)
            }
            23 -> {
                setSpeaker("")
                applyState(1, AnimationState2.TALKING1)
                // Idol 3, bound to stats C, is first brought on screen here while idol 1 leaves.
                applyState(3, AnimationState2.ANGRY)
                moveIdol(1, Position.LEFTOUT)
                moveIdol(3, Position.CENTER)
                showText(ShibuyaText.text37.text)
            }
            24 -> {
                setSpeaker(Speaker.you.text)
                showText(ShibuyaText.text38.text)
            }
            25 -> {
                setSpeaker(ShibuyaText.text38.text)
                setChoices(ShibuyaText.choice6.text, ShibuyaText.choice7.text, ShibuyaText.choice8.text)
                // Three answers lead to branches 26–28, 29–31 and 32–34, which all reach step 35.
                setChoiceDestinations(26, 29, 32)
            }
            26 -> {
                moveIdol(1, Position.CENTER)
                moveIdol(3, Position.RIGHTOUT)
                setSpeaker(ShibuyaText.kanaYumeno.text)
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text39.text)
            }
            27 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text40.text)
            }
            28 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(ShibuyaText.text41.text)
                // Jumps past the other branches to the shared step 35.
                currentIndex = 35
            }
            29 -> {
                moveIdol(1, Position.CENTER)
                moveIdol(3, Position.RIGHTOUT)
                setSpeaker(ShibuyaText.kanaYumeno.text)
                applyState(1, AnimationState2.CHEER)
                showText(ShibuyaText.text42.text)
            }
            30 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text43.text)
            }
            31 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text44.text)
                // Jumps past branch 32–34 to step 35.
                currentIndex = 35
            }

            32 -> {
                moveIdol(1, Position.CENTER)
                moveIdol(3, Position.RIGHTOUT)
                setSpeaker(ShibuyaText.kanaYumeno.text)
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text45.text)
            }
            33 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text46.text)
            }
            34 -> {
                applyState(1, AnimationState2.TALKING2)
                // Branch 32–34 flows straight into 35 without a jump.
                showText(ShibuyaText.text47.text)
            }
            // From step 35 the three answers share one path that leads to the final choice at 44.
            35 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text48.text)
            }
            36 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(ShibuyaText.text49.text)
            }
            37 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(ShibuyaText.text50.text)
            }
            38 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(ShibuyaText.text51.text)
            }
            39 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text52.text)
            }
            40 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text53.text)
            }
            41 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text54.text)
            }
            42 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text55.text)
            }

            43 -> {
                setSpeaker(Speaker.you.text)
                showText(ShibuyaText.text56.text)
            }
            44 -> {
                setSpeaker(ShibuyaText.text56.text)
                setChoices(ShibuyaText.choice9.text, ShibuyaText.choice10.text)
                // The destinations are in reverse order: choice9 leads to recruitment at 46 and
                // choice10 to the decline at 45.
                setChoiceDestinations(46, 45, -1)
            }
            45 -> {
                setSpeaker(ShibuyaText.kanaYumeno.text)
                applyState(1, AnimationState2.SAD_TALKING)
                showText(ShibuyaText.text57.text)
                // Flag 1 is saved as progress 1, which keeps phase two as the phase the next
                // execute call replays.
                storyFlag = 1
                currentIndex = 999
            }
            46 -> {
                // Only offer recruitment while there is room for another idol
                if (IdolManager.idolDtos.size < PlayerInfo.maxOccupancy) {
                    setSpeaker(ShibuyaText.kanaYumeno.text)
                    applyState(1, AnimationState2.TALKING1)
                    showText(ShibuyaText.text58.format(PlayerInfo.companyName))
                }
                else {
                    setSpeaker("")
                    showText(ShibuyaText.text59.text)
                    // With the roster full, text59 is shown and currentIndex is set back to 44, so
                    // the final choice comes up again in place of recruitment.
                    currentIndex = 44
                }
            }
            47 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text60.text)
            }
            48 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text61.text)
            }
            49 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text62.text)
            }
            50 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(ShibuyaText.text63.text)
            }
            51 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(ShibuyaText.text64.text)
                // Builds the recruit from stats A and then overrides its name and skill before
                // adding it. The room check for the roster happened at step 46.
                var dto: IdolDto = createIdol(shibuyaStatsA)
                dto.name = ShibuyaText.kanaYumeno.text
                dto.skill = SkillType.GROUP_VOCAL_STAT_IMPROVER
                IdolManager.addIdol(dto)
                AchievementManager.unlock(Achievement.COMPLETE_SHIBUYA_QUEST)
                currentIndex = 999
                // Flag 2 is saved as progress 2, and execute has no branch for that value.
                storyFlag = 2
            }

            999 -> {
                DialogueManager.end()
                // Every path into this step sets storyFlag first: steps 4 and 45 set 1, and step
                // 51 sets 2. A value left over from an earlier run is therefore always overwritten
                // before it is saved.
                saveProgress(storyFlag)
                proceed()
            }
        }
    }
}
