/*
 * Runs a three-stage dialogue quest as a step machine: execute picks a stage method from the saved
 * progress, and each call of that method plays the step chosen by currentIndex, setting speaker,
 * position, animation and text. Most steps fall through to the next index, while some set
 * currentIndex to jump ahead or back. Every stage closes at step 999, which ends the dialogue,
 * saves a new progress value and calls proceed. Stage three has three choice points in a row: the
 * second stores a stat in choice, which later orders text options and picks the new idol's boosted
 * stat and skill, and the third sets branch, the progress saved at the end.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import unnamed.Expression.*
import unnamed.Position.*
import unnamed.SunsetWatchText.*

object SunsetWatchQuest : Quest() {
    // stat picked at the second choice: 0 vocal, 1 dance, 2 rap
    private var choice = 0;
    // progress saved when the dialogue ends
    private var branch = 0;
    // This one eight-entry array is passed to setStepData at the start of every stage, returned by
    // getChoices and getSkinSets, and handed to createIdol when the idol is recruited.
    private var stepData = Array(arrayOf(59,66,66,66,7,3,0,0))
    init
    {
        // The name, hour window and locations are assigned once, when the object is first
        // initialized.
        serialName = "sunset watch quest"
        startHour = 16
        endHour = 22
        locationArray = Array(arrayOf(Location.EXPO_BRIDGE,Location.HAEUNDAE,Location.ILCHULBONG))
        // This file saves only 1, 2, 4 or 2 again, never 3, and execute has no case for 3, so a
        // progress of 3 found at initialization is turned into 2 and stage three plays again
        // instead of nothing running.
        if (progress==3) progress=2
    }

    // Progress 0, 1 and 2 select the three stages; any other value, such as 4 after the idol has
    // joined, matches no case and does nothing.
    override fun execute() {
        when (progress) {
            0 -> playStageOne()
            1 -> playStageTwo()
            2 -> playStageThree()
        }
    }

    // Both getChoices and getSkinSets return a one-element array holding the same stepData.
    override fun getChoices(): Array<Array<Int>> {
        return Array(arrayOf(stepData))
    }

    override fun getSkinSets(): Array<Array<Int>> {
        return Array(arrayOf(stepData))
    }

    // Each call plays one step. Step 0 clears and starts the dialogue with the player's asset
    // path, so a stage has to begin at currentIndex 0. Steps 1 to 12 keep character 1 in the
    // centre and change only its animation and text, and step 13 moves it out and jumps to the
    // end.
    private fun playStageOne() {
        when (currentIndex) {
            0 -> {
                setStepData(1, stepData)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.assetPaths.playerPath())
                setSpeaker("")
                showText(text1.text)
            }

            1 -> {
                setSpeaker(mellowBoy.text)
                setPosition(1, CENTER)
                setAnimation(1, TALKING1)
                showText(text2.text)
            }

            2 -> {
                setAnimation(1, TALKING1)
                showText(text3.text)
            }

            3 -> {
                setAnimation(1, TALKING2)
                showText(text4.text)
            }

            4 -> {
                setAnimation(1, TALKING1)
                showText(text5.text)
            }

            5 -> {
                setAnimation(1, TALKING1)
                showText(text6.text)
            }

            6 -> {
                setAnimation(1, SAD)
                showText(text7.text)
            }

            7 -> {
                setAnimation(1, SAD_TALKING)
                showText(text8.text)
            }

            8 -> {
                setAnimation(1, SAD_TALKING)
                showText(text9.text)
            }

            9 -> {
                setAnimation(1, SAD_TALKING)
                showText(text10.text)
            }

            10 -> {
                setAnimation(1, TALKING1)
                showText(text11.text)
            }

            11 -> {
                setAnimation(1, TALKING1)
                showText(text12.text)
            }

            12 -> {
                setAnimation(1, TALKING2)
                showText(text13.text)
            }

            13 -> {
                setSpeaker("")
                setPosition(1, RIGHTOUT)
                showText(text14.text)
                // Jumps straight to the closing step; indexes 14 to 998 have no case and would
                // only reach the empty else branch.
                currentIndex = 999
            }

            999 ->
            {
                DialogueManager.end()
                // Saving 1 makes the next execute call run stage two.
                saveProgress(1)
                proceed()
            }

            else -> {}
        }
    }

    // Follows the same step pattern as stage one, but the player speaks first and the speaker
    // changes at step 3. It closes by saving progress 2, which sends the next execute call to
    // stage three.
    private fun playStageTwo() {
        when (currentIndex) {
            0 -> {
                setStepData(1, stepData)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.assetPaths.playerPath())
                setSpeaker(Speaker.you.text)
                showText(text15.text)
            }

            1 -> {
                setSpeaker(mellowBoy.text)
                setPosition(1, CENTER)
                showText(text16.text)
                setAnimation(1, SAD_TALKING)
            }

            2 -> {
                setAnimation(1, TALKING1)
                showText(text17.text)
            }

            3 -> {
                setAnimation(1, TALKING2)
                setSpeaker(sonTaeyang.text)
                showText(text18.text)
            }

            4 -> {
                showText(text19.text)
                setAnimation(1, TALKING2)
            }

            5 -> {
                showText(text20.text)
                setAnimation(1, TALKING2)
            }

            6 -> {
                showText(text21.text)
                setAnimation(1, TALKING1)
            }

            7 -> {
                showText(text22.text)
                setAnimation(1, TALKING1)
            }

            8 -> {
                showText(text23.text)
                setAnimation(1, TALKING2)
            }

            9 -> {
                showText(text24.text)
                setAnimation(1, TALKING1)
            }

            10 -> {
                showText(text25.text)
                setAnimation(1, TALKING1)
            }

            11 -> {
                showText(text26.text)
                setAnimation(1, SAD_TALKING)
            }

            12 -> {
                showText(text27.text)
                setAnimation(1, SAD_TALKING)
            }

            13 -> {
                setPosition(1, RIGHTOUT)
                setSpeaker("")
                showText(text28.text)
                currentIndex = 999
            }

            999 ->
            {
                DialogueManager.end()
                saveProgress(2)
                proceed()
            }

            else -> {}
        }
    }

    // Holds three choice points, at steps 6, 12 and 29; each sends the dialogue to one of three
    // reply steps, which then jump to a shared continuation. The second writes choice, and the
    // third writes branch and leads to recruitment at 33 or to one of two endings at 34 and 35.
    private fun playStageThree() {
        when (currentIndex) {
            0 -> {
                setStepData(1, stepData)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.assetPaths.playerPath())
                setSpeaker(Speaker.you.text)
                showText(text29.text)
            }

            1 -> {
                setPosition(1, CENTER)
                setSpeaker(sonTaeyang.text)
                setAnimation(1, SAD_TALKING)
                showText(text30.text)
            }

            2 -> {
                setAnimation(1, TALKING1)
                showText(text31.text)
            }

            3 -> {
                setAnimation(1, TALKING2)
                showText(text32.text)
            }

            4 -> {
                setAnimation(1, ANGRY)
                showText(text33.text)
            }

            5 -> {
                setAnimation(1, TALKING1)
                showText(text34.text)
            }

            6 -> {
                setSpeaker(text34.text)
                setChoices(choice1.text, choice2.text, choice3.text)
                // The three options lead to steps 7, 8 and 9, and each of those shows a reply and
                // rejoins at step 10, skipping the other replies.
                setChoiceDestinations(7, 8, 9)
            }

            7 -> {
                setSpeaker(sonTaeyang.text)
                setAnimation(1, TALKING1)
                showText(text35.text)
                currentIndex = 10
            }

            8 -> {
                setSpeaker(sonTaeyang.text)
                setAnimation(1, TALKING2)
                showText(text36.text)
                currentIndex = 10
            }

            9 -> {
                setSpeaker(sonTaeyang.text)
                setAnimation(1, TALKING1)
                showText(text37.text)
                currentIndex = 10
            }

            10 -> {
                setAnimation(1, TALKING2)
                showText(text38.text)
            }

            11 -> {
                setAnimation(1, TALKING1)
                showText(text39.text)
            }

            12 -> {
                setSpeaker(text39.text)
                setChoices(choice4.text, choice5.text, choice6.text)
                // Steps 13, 14 and 15 store 0, 1 or 2 in choice. Steps 18 and 33 read it later, so
                // they rely on this choice having been made earlier in the same run of the stage.
                setChoiceDestinations(13, 14, 15)
            }

            13 -> {
                setSpeaker(sonTaeyang.text)
                setAnimation(1, TALKING1)
                showText(text40.text)
                choice = 0
                currentIndex = 16
            }

            14 -> {
                setSpeaker(sonTaeyang.text)
                setAnimation(1, TALKING1)
                showText(text41.text)
                choice = 1
                currentIndex = 16
            }

            15 -> {
                setSpeaker(sonTaeyang.text)
                setAnimation(1, TALKING1)
                showText(text42.text)
                choice = 2
                currentIndex = 16
            }

            16 -> {
                setAnimation(1, TALKING2)
                showText(text43.text)
            }

            17 -> {
                setAnimation(1, SAD_TALKING)
                showText(text44.text)
            }

            18 -> {
                setAnimation(1, SAD_TALKING)
                // With choice 1 the text receives option2, option1, option3 in that order; with
                // choice 2 it receives option3, option1, option2. The two stats not picked keep
                // their relative order.
                var option1 = ""
                var option2 = ""
                var option3 = ""
                // the picked stat is listed first
                when (choice) {
                    0 -> {
                        option1 = SunsetWatchText.option1.text
                        option2 = SunsetWatchText.option2.text
                        option3 = SunsetWatchText.option3.text
                    }

                    1 -> {
                        option1 = SunsetWatchText.option2.text
                        option2 = SunsetWatchText.option1.text
                        option3 = SunsetWatchText.option3.text
                    }

                    2 -> {
                        option1 = SunsetWatchText.option3.text
                        option2 = SunsetWatchText.option1.text
                        option3 = SunsetWatchText.option2.text
                    }
                }
                showText(
                    text45.format(option1, option2, option3)
                )
            }

            19 -> {
                setAnimation(1, SAD_TALKING)
                showText(text46.text)
            }

            20 -> {
                setAnimation(1, SAD_TALKING)
                showText(text47.text)
            }

            21 -> {
                setAnimation(1, SAD_TALKING)
                showText(text48.text)
            }

            22 -> {
                setAnimation(1, TALKING1)
                showText(text49.text)
            }

            23 -> {
                setAnimation(1, TALKING2)
                showText(text50.text)
            }

            24 -> {
                setSpeaker(Speaker.you.text)
                setAnimation(1, SHOCKED)
                showText(
                    text51.format(PlayerInfo.ceoName)
                )
            }

            25 -> {
                setSpeaker(sonTaeyang.text)
                setAnimation(1, SHOCKED)
                showText(text52.text)

            }

            26 -> {
                showText(
                    text53.format(PlayerInfo.companyName)
                )
                setAnimation(1, TALKING2)
            }

            27 -> {
                showText(text54.text)
                setAnimation(1, TALKING1)
            }

            28 -> {
                showText(text55.text)
                setAnimation(1, TALKING2)

            }

            29 -> {
                setSpeaker(text55.text)
                setChoices(choice7.text, choice8.text, choice9.text)
                // The first option leads to step 30 and recruitment; the second and third lead to
                // steps 31 and 32, which set branch 2 and end at 34 or 35.
                setChoiceDestinations(30, 31, 32)
            }

            30 -> {
                setSpeaker(sonTaeyang.text)
                setAnimation(1, TALKING1)
                showText(
                    text56.format(
                        PlayerInfo.ceoName
                    )
                )
                // Branch 4 is the finished state: once saved, execute finds no stage for it.
                branch = 4
                currentIndex = 33
            }

            31 -> {
                setSpeaker(sonTaeyang.text)
                setAnimation(1, SAD_TALKING)
                showText(text57.text)
                // Saving branch 2 makes the next execute call replay stage three from step 0.
                branch = 2
                currentIndex = 34
            }

            32 -> {
                setSpeaker(sonTaeyang.text)
                setAnimation(1, TALKING1)
                showText(text58.text)
                branch = 2
                currentIndex = 35
            }

            33 -> {
                // The idol is only created while the idol count is below maxOccupancy. With a full
                // roster the player sees a message and is sent back to the choice at step 29,
                // where picking again overwrites branch.
                if (IdolManager.idolDtos.size < PlayerInfo.maxOccupancy) {
                    setPosition(1, RIGHTOUT)
                    // The idol is built from stepData. The stat picked at step 12 is then passed
                    // to improveStat with 50000 and gets the matching group skill: for example,
                    // choice 1 gives DNC and GROUP_DANCE_STAT_IMPROVER.
                    val dto = createIdol(stepData)
                    when (choice) {
                        0 -> {
                            IdolStatUpdater.improveStat(dto, StatType.VOC, 50000)
                            dto.skill = SkillType.GROUP_VOCAL_STAT_IMPROVER
                        }

                        1 -> {
                            IdolStatUpdater.improveStat(dto, StatType.DNC, 50000)
                            dto.skill = SkillType.GROUP_DANCE_STAT_IMPROVER
                        }

                        2 -> {
                            IdolStatUpdater.improveStat(dto, StatType.RAP, 50000)
                            dto.skill = SkillType.GROUP_RAP_STAT_IMPROVER
                        }
                    }
                    // This achievement is unlocked only on the successful recruitment path, before
                    // the idol is added.
                    AchievementManager.unlock(Achievement.COMPLETE_EXPO_BRIDGE_QUEST)
                    IdolManager.addIdol(dto)
                    setSpeaker("")
                    showText(text59.text)
                    currentIndex = 999
                } else {
                    setSpeaker("")
                    showText(text60.text)
                    currentIndex = 29
                }
                // Set on both paths. On the full-roster path the player returns to step 29, and
                // the next pick replaces this value.
                branch = 4
            }

            34 -> {
                setPosition(1, RIGHTOUT)
                showText(text61.text)
                currentIndex = 999
            }

            35 -> {
                setPosition(1, RIGHTOUT)
                showText(text62.text)
                currentIndex = 999
            }

            999 -> {
                DialogueManager.end()
                // Saves 4 after recruitment, or 2 after either of the two refusal endings.
                saveProgress(branch)
                proceed()
            }

            else -> {}
        }
    }
}
