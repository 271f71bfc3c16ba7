package unnamed

import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto

object JeonjuRapperQuest : Quest() {

    /**
     * This is the progress value saved when the third stage ends. A value of 2 leaves progress
     * where it is, so runThirdStage plays again. A value of 3 has no branch in execute, so nothing
     * more runs.
     */
    private var stage: Int = 0
    private val rapperRoute: Array<Int> = Array(arrayOf(68, 85, 93, 87, 34, 0, 77, 1))

    init {
        serialName = "jeonju rapper"
        entryHour = 3
        returnHour = 9
        // There are three locations, one for each stage dispatched in execute.
        locationArray = Array(arrayOf(Location2.JEONJU_HANOK, Location2.JEONJU_HANOK, Location2.JEONJU_HANOK))
    }

    override fun execute() {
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

    private fun runFirstStage() {
        when (currentIndex) {
            0 -> {
                // All three stages reuse rapperRoute and the same background for their opening
                // scene.
                setIdolSkins(1, rapperRoute)
                moveIdol(1, Position.CENTER)
                DialogueManager.clear()
                DialogueManager.setBackground(PlayerData.assetPaths.rapperBackground())
                setSpeaker(Text.rapper.text)
                applyState(1, AnimationState2.SINGING1)
                showText(Text.text1.text)
            }

            1 -> {
                setSpeaker(Speaker.you.key)
                setFlag(1, true)
                applyState(1, AnimationState2.SINGING1)
                showText(Text.text2.text)
            }

            2 -> {
                setSpeaker(Text.mcSonia.text)
                applyState(1, AnimationState2.SINGING1)
                showText(Text.text3.text)
            }

            3 -> {
                applyState(1, AnimationState2.SINGING1)
                showText(Text.text4.text)
            }

            4 -> {
                setFlag(1, false)
                applyState(1, AnimationState2.SINGING1)
                showText(Text.text5.text)
            }

            5 -> {
                setFlag(2, false)
                applyState(1, AnimationState2.SINGING1)
                setSpeaker(Speaker.you.key)
                showText(Text.text6.text)
            }

            6 -> {
                setSpeaker(Text.mcSonia.text)
                applyState(1, AnimationState2.TIRED)
                showText(Text.text7.text)
            }

            7 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Text.text8.text)
            }

            8 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Text.text9.text)
            }

            9 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Text.text10.text)
            }

            10 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Text.text11.text)
            }

            11 -> {
                setSpeaker(Text.text11.text)
                setChoices(Text.text12.text, Text.text13.text, Text.text14.text)
                // Each answer gets its own reply at step 12, 13 or 14. Each of those sets the
                // index to 15, so all three paths rejoin at step 15.
                setChoiceDestinations(12, 13, 14)
            }

            12 -> {
                setSpeaker(Text.mcSonia.text)
                applyState(1, AnimationState2.TALKING1)
                showText(Text.text15.text)
                setCurrentIndex2(15)
            }

            13 -> {
                setSpeaker(Text.mcSonia.text)
                applyState(1, AnimationState2.TALKING1)
                showText(Text.text16.text)
                setCurrentIndex2(15)
            }

            14 -> {
                setSpeaker(Text.mcSonia.text)
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Text.text17.text)
                setCurrentIndex2(15)
            }

            15 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Text.text18.text)
            }

            16 -> {
                showText(Text.text19.text)
                applyState(1, AnimationState2.SAD_TALKING)
            }

            17 -> {
                showText(Text.text20.text)
                applyState(1, AnimationState2.TALKING2)
            }

            18 -> {
                showText(Text.text21.text)
                applyState(1, AnimationState2.TALKING1)
            }

            19 -> {
                showText(Text.text22.text)
                applyState(1, AnimationState2.TALKING2)
                moveIdol(1, Position.RIGHTOUT)
                setCurrentIndex2(999)
            }

            // stage finished: close the dialogue and store the next stage
            999 -> {
                DialogueManager.hide()
                // Progress 1 routes the next execute call to runSecondStage.
                saveProgress(1)
                proceed()
            }
        }
    }

    private fun runSecondStage() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, rapperRoute)
                DialogueManager.clear()
                DialogueManager.setBackground(PlayerData.assetPaths.rapperBackground())
                setSpeaker(Speaker.you.key)
                showText(Text.text23.text)
            }

            1 -> {
                setSpeaker(Text.mcSonia.text)
                moveIdol(1, Position.CENTER)
                applyState(1, AnimationState2.SINGING1)
                showText(Text.text24.text)
            }

            2 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Text.text25.text)
            }

            3 -> {
                applyState(1, AnimationState2.TIRED)
                showText(Text.text26.text)
            }

            4 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Text.text27.text)
            }

            5 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Text.text28.text)
            }

            6 -> {
                setSpeaker(Text.text28.text)
                setChoices(Text.text29.text, Text.text30.text, Text.text31.text)
                // All three answers lead to step 7, so the choice does not change what follows.
                setChoiceDestinations(7, 7, 7)
            }

            7 -> {
                setSpeaker(Text.mcSonia.text)
                applyState(1, AnimationState2.TALKING1)
                showText(Text.text32.text)
            }

            8 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Text.text33.text)
            }

            9 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Text.text34.text)
            }

            10 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Text.text35.text)
                moveIdol(1, Position.LEFTOUT)
                setCurrentIndex2(999)
            }

            999 -> {
                DialogueManager.hide()
                // Progress 2 routes the next execute call to runThirdStage.
                saveProgress(2)
                proceed()
            }
        }
    }

    private fun runThirdStage() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, rapperRoute)
                DialogueManager.clear()
                DialogueManager.setBackground(PlayerData.assetPaths.rapperBackground())
                setSpeaker(Speaker.you.key)
                showText(Text.text36.text)
            }

            1 -> {
                moveIdol(1, Position.CENTER)
                setSpeaker(Text.mcSonia.text)
                applyState(1, AnimationState2.CHEER)
                showText(Text.text37.text)
            }

            2 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Text.text38.text)
            }

            3 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Text.text39.text)
            }

            4 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Text.text40.text)
            }

            5 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Text.text41.text)
            }

            6 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Text.text42.text)
            }

            7 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Text.text43.text)
            }

            8 -> {
                setSpeaker(Speaker.you.key)
                showText(Text.text44.text)
            }

            9 -> {
                setSpeaker(Text.text44.text)
                setChoices(Text.text45.text, Text.text46.text)
                // Only two destinations are given here, matching the two choices.
                setChoiceDestinations(10, 11)
            }

            10 -> {
                // the idol only joins while the company still has room
                if (IdolManager.instance.idolDtos.size < GameSettings.instance.maxOccupancy) {
                    moveIdol(1, Position.RIGHTOUT)
                    // The new idol is built from the same route used for its skins in every stage.
                    val idolDto: IdolDto = createIdol(rapperRoute)
                    idolDto.name = Text.mcSonia.text
                    idolDto.skill = SkillType.GROUP_RAP_STAT_IMPROVER
                    IdolManager.instance.addIdol(idolDto)
                    setSpeaker("")
                    showText(Text.text47.format(GameSettings.instance.companyName))
                    setCurrentIndex2(999)
                    // stage must be set before the 999 step runs, because saveProgress reads it
                    // there.
                    stage = 3
                    AchievementService.unlock(Achievement.COMPLETE_HANOK_VILLAGE_QUEST)
                } else {
                    setSpeaker("")
                    showText(Dialogue.text77.key)
                    // A full roster sends the index back to step 9, so the same two choices are
                    // offered again after this line.
                    setCurrentIndex2(9)
                }
            }

            11 -> {
                setSpeaker(Text.mcSonia.text)
                // Declining saves progress 2, the value this stage already runs under, so the
                // third stage replays from step 0 later.
                stage = 2
                moveIdol(1, Position.RIGHTOUT)
                showText(Text.text49.text)
                setCurrentIndex2(999)
            }

            999 -> {
                DialogueManager.hide()
                // stage is written only at steps 10 and 11, and both set it before jumping here.
                saveProgress(stage)
                proceed()
            }
        }
    }
}
