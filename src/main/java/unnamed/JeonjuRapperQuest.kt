/*
 * Plays a story over three visits: execute picks a stage from the stored progress (0, 1 or 2), and
 * each stage runs its own numbered script on currentIndex. Each stage ends at step 999, which
 * hides the dialogue, saves a new progress value and calls proceed. Stage one saves 1 and stage
 * two saves 2. Stage three saves whatever the stage field holds: 3 once the rapper joins the
 * roster as a new idol built from rapperRoute, or 2 when the player declines. Progress values
 * outside 0 to 2 do nothing.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto

object JeonjuRapperQuest : Quest() {

    /**
     * Used only by the third stage: steps 10 and 11 set it just before jumping to 999, so every
     * path into that 999 has written it first. Its initial 0 is never saved.
     */
    private var stage: Int = 0
    /**
     * Eight values passed unchanged to setIdolSkins at the start of each stage and to createIdol
     * when the rapper joins. They are also the only entry that getChoices and getSkinSets return.
     */
    private val rapperRoute: Array<Int> = Array(arrayOf(68, 85, 93, 87, 34, 0, 77, 1))

    init {
        serialName = "jeonju rapper"
        entryHour = 3
        returnHour = 9
        // Three entries, all the same location.
        locationArray = Array(arrayOf(Location.JEONJU_HANOK, Location.JEONJU_HANOK, Location.JEONJU_HANOK))
    }

    override fun execute() {
        // If saveProgress feeds progress, a declined third stage (which saves 2) replays on the
        // next visit, and an accepted one (which saves 3) lands in the empty else branch.
        when (progress) {
            0 -> {
                runFirstStage()
            }

            1 -> {
                runSecondStage()
            }

            2 -> {
                runThirdStage()
            }

            else -> {

            }
        }
    }

    override fun getChoices(): Array<Array<Int>> {
        return Array(arrayOf(rapperRoute))
    }

    override fun getSkinSets(): Array<Array<Int>> {
        return Array(arrayOf(rapperRoute))
    }

    /**
     * First visit. The rapper is placed at the center before the dialogue starts, and flag 1 is
     * raised at step 1 and cleared again at step 4.
     */
    private fun runFirstStage() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, rapperRoute)
                moveIdol(1, Position.CENTER)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.assetPaths.rapperBackground())
                setSpeaker(JeonjuRapperText.rapper.text)
                applyState(1, AnimationState2.SINGING1)
                showText(JeonjuRapperText.text1.text)
            }

            1 -> {
                setSpeaker(Speaker.you.key)
                setFlag(1, true)
                applyState(1, AnimationState2.SINGING1)
                showText(JeonjuRapperText.text2.text)
            }

            2 -> {
                setSpeaker(JeonjuRapperText.mcSonia.text)
                applyState(1, AnimationState2.SINGING1)
                showText(JeonjuRapperText.text3.text)
            }

            3 -> {
                applyState(1, AnimationState2.SINGING1)
                showText(JeonjuRapperText.text4.text)
            }

            4 -> {
                setFlag(1, false)
                applyState(1, AnimationState2.SINGING1)
                showText(JeonjuRapperText.text5.text)
            }

            5 -> {
                // Flag 2 is cleared here, but no step in this file ever sets it.
                setFlag(2, false)
                applyState(1, AnimationState2.SINGING1)
                setSpeaker(Speaker.you.key)
                showText(JeonjuRapperText.text6.text)
            }

            6 -> {
                setSpeaker(JeonjuRapperText.mcSonia.text)
                applyState(1, AnimationState2.TIRED)
                showText(JeonjuRapperText.text7.text)
            }

            7 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(JeonjuRapperText.text8.text)
            }

            8 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(JeonjuRapperText.text9.text)
            }

            9 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(JeonjuRapperText.text10.text)
            }

            10 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(JeonjuRapperText.text11.text)
            }

            11 -> {
                setSpeaker(JeonjuRapperText.text11.text)
                setChoices(JeonjuRapperText.text12.text, JeonjuRapperText.text13.text, JeonjuRapperText.text14.text)
                // The three answers only change which reply is shown: steps 12, 13 and 14 all jump
                // to 15, so the rest of this stage is the same whichever option is picked.
                setChoiceDestinations(12, 13, 14)
            }

            12 -> {
                setSpeaker(JeonjuRapperText.mcSonia.text)
                applyState(1, AnimationState2.TALKING1)
                showText(JeonjuRapperText.text15.text)
                // Without this jump, picking the first answer would also play steps 13 and 14 in
                // order.
                setCurrentIndex2(15)
            }

            13 -> {
                setSpeaker(JeonjuRapperText.mcSonia.text)
                applyState(1, AnimationState2.TALKING1)
                showText(JeonjuRapperText.text16.text)
                setCurrentIndex2(15)
            }

            14 -> {
                setSpeaker(JeonjuRapperText.mcSonia.text)
                applyState(1, AnimationState2.SAD_TALKING)
                showText(JeonjuRapperText.text17.text)
                setCurrentIndex2(15)
            }

            15 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(JeonjuRapperText.text18.text)
            }

            16 -> {
                showText(JeonjuRapperText.text19.text)
                applyState(1, AnimationState2.SAD_TALKING)
            }

            17 -> {
                showText(JeonjuRapperText.text20.text)
                applyState(1, AnimationState2.TALKING2)
            }

            18 -> {
                showText(JeonjuRapperText.text21.text)
                applyState(1, AnimationState2.TALKING1)
            }

            19 -> {
                showText(JeonjuRapperText.text22.text)
                applyState(1, AnimationState2.TALKING2)
                moveIdol(1, Position.RIGHTOUT)
                // The rapper leaves to the right before the stage closes at 999.
                setCurrentIndex2(999)
            }

            // stage finished: close the dialogue and store the next stage
            999 -> {
                DialogueManager.hide()
                // Saving 1 makes the next visit run runSecondStage. Unlike the introductory quest,
                // this closing step does not stop the audio.
                saveProgress(1)
                proceed()
            }
        }
    }

    /**
     * Second visit. It rebuilds the skins and background from scratch, because the first stage hid
     * the dialogue.
     */
    private fun runSecondStage() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, rapperRoute)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.assetPaths.rapperBackground())
                setSpeaker(Speaker.you.key)
                showText(JeonjuRapperText.text23.text)
            }

            1 -> {
                setSpeaker(JeonjuRapperText.mcSonia.text)
                moveIdol(1, Position.CENTER)
                applyState(1, AnimationState2.SINGING1)
                showText(JeonjuRapperText.text24.text)
            }

            2 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(JeonjuRapperText.text25.text)
            }

            3 -> {
                applyState(1, AnimationState2.TIRED)
                showText(JeonjuRapperText.text26.text)
            }

            4 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(JeonjuRapperText.text27.text)
            }

            5 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(JeonjuRapperText.text28.text)
            }

            6 -> {
                setSpeaker(JeonjuRapperText.text28.text)
                setChoices(JeonjuRapperText.text29.text, JeonjuRapperText.text30.text, JeonjuRapperText.text31.text)
                // All three options lead to step 7, so this choice has no effect on where the flow
                // goes.
                setChoiceDestinations(7, 7, 7)
            }

            7 -> {
                setSpeaker(JeonjuRapperText.mcSonia.text)
                applyState(1, AnimationState2.TALKING1)
                showText(JeonjuRapperText.text32.text)
            }

            8 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(JeonjuRapperText.text33.text)
            }

            9 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(JeonjuRapperText.text34.text)
            }

            10 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(JeonjuRapperText.text35.text)
                // Here the rapper exits to the left, while the first and third stages use the
                // right.
                moveIdol(1, Position.LEFTOUT)
                setCurrentIndex2(999)
            }

            999 -> {
                DialogueManager.hide()
                // Saving 2 makes the next visit run runThirdStage.
                saveProgress(2)
                proceed()
            }
        }
    }

    /**
     * Final visit. The choice at step 9 decides whether the rapper joins the player's roster.
     */
    private fun runThirdStage() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, rapperRoute)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.assetPaths.rapperBackground())
                setSpeaker(Speaker.you.key)
                showText(JeonjuRapperText.text36.text)
            }

            1 -> {
                moveIdol(1, Position.CENTER)
                setSpeaker(JeonjuRapperText.mcSonia.text)
                applyState(1, AnimationState2.CHEER)
                showText(JeonjuRapperText.text37.text)
            }

            2 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(JeonjuRapperText.text38.text)
            }

            3 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(JeonjuRapperText.text39.text)
            }

            4 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(JeonjuRapperText.text40.text)
            }

            5 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(JeonjuRapperText.text41.text)
            }

            6 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(JeonjuRapperText.text42.text)
            }

            7 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(JeonjuRapperText.text43.text)
            }

            8 -> {
                setSpeaker(Speaker.you.key)
                showText(JeonjuRapperText.text44.text)
            }

            9 -> {
                setSpeaker(JeonjuRapperText.text44.text)
                setChoices(JeonjuRapperText.text45.text, JeonjuRapperText.text46.text)
                // Only two destinations are passed, one for each of the two options.
                setChoiceDestinations(10, 11)
            }

            // Example: with a maxOccupancy of 5, four idols pass the check and a fifth is added.
            // With five idols the capacity message is shown instead and the flow goes back to step
            // 9, where the player can try again or decline.
            10 -> {
                // the idol only joins while the company still has room
                if (IdolManager.idolDtos.size < PlayerInfo.maxOccupancy) {
                    moveIdol(1, Position.RIGHTOUT)
                    // The new idol takes its skins from rapperRoute, the same list used for the
                    // skins shown during the dialogue. The name and skill are then set before the
                    // idol is added.
                    val idolDto: IdolDto = createIdol(rapperRoute)
                    idolDto.name = JeonjuRapperText.mcSonia.text
                    idolDto.skill = SkillType.GROUP_RAP_STAT_IMPROVER
                    IdolManager.addIdol(idolDto)
                    setSpeaker("")
                    // The company name used here is the one copied into PlayerInfo at step 21 of
                    // the introductory quest.
                    showText(JeonjuRapperText.text47.format(PlayerInfo.companyName))
                    setCurrentIndex2(999)
                    // Setting the stage field to 3 means step 999 saves 3 instead of 2. The
                    // achievement unlocks only on this path.
                    stage = 3
                    AchievementManager.unlock(Achievement.COMPLETE_HANOK_VILLAGE_QUEST)
                } else {
                    setSpeaker("")
                    showText(Dialogue.text77.key)
                    // Nothing is saved on this path: the stage field keeps its old value and the
                    // script returns to the choice.
                    setCurrentIndex2(9)
                }
            }

            11 -> {
                setSpeaker(JeonjuRapperText.mcSonia.text)
                // Declining stores 2, the same value that selected this stage, so progress does
                // not advance.
                stage = 2
                moveIdol(1, Position.RIGHTOUT)
                showText(JeonjuRapperText.text49.text)
                setCurrentIndex2(999)
            }

            999 -> {
                DialogueManager.hide()
                // Saves 3 after the rapper joined and 2 after the player declined, as set in steps
                // 10 and 11.
                saveProgress(stage)
                proceed()
            }
        }
    }
}
