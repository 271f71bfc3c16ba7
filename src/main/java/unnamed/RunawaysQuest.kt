/*
 * Runs a two-part scripted quest at Naejangsan whose second part can recruit two idols into the
 * player's roster. execute picks a part from progress, and each part reacts to currentIndex, one
 * scene step per case. Part one is linear and saves 1 at step 16, while part two branches at a
 * choice and records its result in outcome for step 999. Two stat arrays drive the skins for slots
 * 1 and 2, the choice and skin sets, and the stats of the idols created at the end. The recruit
 * branch checks roster room, then charges a fee, before the idols are built three steps later.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto

object RunawaysQuest : Quest() {

    /**
     * Set only in part two: 3 after recruiting, 1 after declining; read only at step 999. Part two
     * does not reset it at step 0.
     */
    private var outcome = 0

    /**
     * Skin for slot 1 and the stats of the idol named with the daesungTakaya key at step 22.
     */
    private val primaryStats =
        Array(arrayOf(82, 77, 77, 77, 33, 2, 0, 0))
    /**
     * Skin for slot 2 and the stats of the idol named with the seongahJeong key.
     */
    private val secondaryStats =
        Array(arrayOf(85, 74, 74, 74, 32, 1, 0, 1))

    init {
        serialName = "runaways quest"
        startHour = 13
        endHour = 18
        // Two entries, matching the two parts execute dispatches to.
        locationArray = Array(arrayOf(Location.NAEJANGSAN, Location.NAEJANGSAN))
    }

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
     * Both stat arrays, primaryStats first.
     */
    override fun getChoices(): Array<Array<Int>> =
        Array(arrayOf(primaryStats, secondaryStats))

    /**
     * Progress 0 returns only secondaryStats and every later progress only primaryStats, while
     * both parts apply both arrays to slots 1 and 2 at their step 0.
     */
    override fun getSkinSets(): Array<Array<Int>> = when (progress) {
        0 -> Array(arrayOf(secondaryStats))
        else -> Array(arrayOf(primaryStats))
    }

    /**
     * Linear with no choices or jumps: slot 2 is animated in steps 1 to 7 and slot 1 in steps 8 to
     * 15, each entering at CENTER and leaving offscreen (LEFTOUT or RIGHTOUT) before the next
     * appears.
     */
    private fun playPartOne() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, primaryStats)
                setIdolSkins(2, secondaryStats)

                DialogueManager.clear()
                DialogueManager.start(PlayerData.AssetPaths.naejangsanBackground())

                // An empty speaker key marks the narration steps, here and at steps 7 and 15.
                setSpeaker("")
                showText(NaejangsanDialogue.text1.key)
            }
            1 -> {
                setSpeaker(NaejangsanDialogue.distressedGirl.key)
                moveIdol(2, Position.CENTER)
                applyState(2, AnimationState2.TALKING2)
                showText(NaejangsanDialogue.text2.key)
            }
            2 -> {
                applyState(2, AnimationState2.ANGRY_TALKING)
                showText(NaejangsanDialogue.text3.key)
            }
            3 -> {
                applyState(2, AnimationState2.SAD_TALKING)
                showText(NaejangsanDialogue.text4.key)
            }
            4 -> {
                applyState(2, AnimationState2.ANGRY_TALKING)
                showText(NaejangsanDialogue.text5.key)
            }
            5 -> {
                applyState(2, AnimationState2.SAD_TALKING)
                showText(NaejangsanDialogue.text6.key)
            }
            6 -> {
                applyState(2, AnimationState2.SAD_TALKING)
                showText(NaejangsanDialogue.text7.key)
            }
            7 -> {
                moveIdol(2, Position.LEFTOUT)
                setSpeaker("")
                showText(NaejangsanDialogue.text8.key)
            }
            8 -> {
                moveIdol(1, Position.CENTER)
                setSpeaker(NaejangsanDialogue.exhaustedBoy.key)
                applyState(1, AnimationState2.VERY_TIRED)
                showText(NaejangsanDialogue.text9.key)
            }
            9 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(NaejangsanDialogue.text10.key)
            }
            10 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(NaejangsanDialogue.text11.key)
            }
            11 -> {
                setSpeaker(Speaker.you.key)
                showText(NaejangsanDialogue.text12.key)
            }
            12 -> {
                setSpeaker(NaejangsanDialogue.exhaustedBoy.key)
                applyState(1, AnimationState2.SAD_TALKING)
                showText(NaejangsanDialogue.text13.key)
            }
            13 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(NaejangsanDialogue.text14.key)
            }
            14 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(NaejangsanDialogue.text15.key)
            }
            15 -> {
                setSpeaker("")
                moveIdol(1, Position.RIGHTOUT)
                showText(NaejangsanDialogue.text16.key)
            }
            // Ends at 16 rather than 999 and saves the literal 1, not the outcome field.
            16 -> {
                DialogueManager.end()
                saveProgress(1)
                proceed()
            }
        }
    }

    /**
     * Repeats the scene setup at step 0 and also sets flag 2. Runs straight to the choice at 18,
     * which leads to the recruit attempt at 19 or the refusal at 23.
     */
    private fun playPartTwo() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, primaryStats)
                setIdolSkins(2, secondaryStats)
                setFlag(2, true)

                DialogueManager.clear()
                DialogueManager.start(PlayerData.AssetPaths.naejangsanBackground())
                setSpeaker(Speaker.you.key)
                showText(NaejangsanDialogue.text17.key)
            }
            1 -> {
                setSpeaker(NaejangsanDialogue.distressedGirl.key)
                moveIdol(2, Position.CENTER)
                applyState(2, AnimationState2.TALKING2)
                showText(NaejangsanDialogue.text18.key)
            }
            2 -> {
                setSpeaker(Speaker.you.key)
                showText(NaejangsanDialogue.text19.key)
            }
            3 -> {
                setSpeaker(NaejangsanDialogue.distressedGirl.key)
                applyState(2, AnimationState2.TALKING1)
                showText(NaejangsanDialogue.text20.key)
            }
            4 -> {
                applyState(2, AnimationState2.TALKING2)
                showText(NaejangsanDialogue.text21.key)
            }
            5 -> {
                applyState(2, AnimationState2.ANGRY_TALKING)
                showText(NaejangsanDialogue.text22.key)
            }
            6 -> {
                applyState(2, AnimationState2.SAD_TALKING)
                showText(NaejangsanDialogue.text23.key)
            }
            7 -> {
                applyState(2, AnimationState2.SAD_TALKING)
                showText(NaejangsanDialogue.text24.key)
            }
            8 -> {
                applyState(2, AnimationState2.SAD_TALKING)
                showText(NaejangsanDialogue.text25.key)
            }
            9 -> {
                setSpeaker("")
                showText(NaejangsanDialogue.text26.key)
            }
            10 -> {
                moveIdol(2, Position.LEFTIN)
                // Both idols stand on screen together from here, slot 2 on the left and slot 1 on
                // the right, so steps 10 to 16 animate both.
                moveIdol(1, Position.RIGHTIN)
                setSpeaker(NaejangsanDialogue.daesungTakaya.key)
                applyState(2, AnimationState2.SHOCKED)
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(NaejangsanDialogue.text27.key)
            }
            11 -> {
                applyState(2, AnimationState2.SAD_TALKING)
                applyState(1, AnimationState2.ANGRY)
                showText(NaejangsanDialogue.text28.key)
            }
            12 -> {
                setSpeaker(NaejangsanDialogue.daesungTakaya.key)
                applyState(2, AnimationState2.SAD)
                applyState(1, AnimationState2.SAD_TALKING)
                showText(NaejangsanDialogue.text29.key)
            }
            13 -> {
                setSpeaker(NaejangsanDialogue.seongahJeong.key)
                applyState(1, AnimationState2.SAD)
                applyState(2, AnimationState2.SAD_TALKING)
                showText(NaejangsanDialogue.text30.key)
            }
            14 -> {
                setSpeaker(NaejangsanDialogue.daesungTakaya.key)
                applyState(2, AnimationState2.SAD)
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(NaejangsanDialogue.text31.key)
            }
            15 -> {
                setSpeaker(NaejangsanDialogue.seongahJeong.key)
                applyState(1, AnimationState2.SAD)
                applyState(2, AnimationState2.ANGRY_TALKING)
                showText(NaejangsanDialogue.text32.key)
            }
            16 -> {
                applyState(2, AnimationState2.SAD_TALKING)
                showText(NaejangsanDialogue.text33.key)
            }
            17 -> {
                setSpeaker(Speaker.you.key)
                showText(NaejangsanDialogue.text34.key)
            }
            18 -> {
                setSpeaker(NaejangsanDialogue.text34.key)
                setChoices(NaejangsanDialogue.choice1.key, NaejangsanDialogue.choice2.key)
                // Two option keys: choice1 goes to 19 and choice2 to 23; the third destination is
                // -1.
                setChoiceDestinations(19, 23, -1)
            }
            // Example: with maxOccupancy 10 and 9 idols held, 10 - 9 = 1 < 2, so text36 is shown
            // and money is not touched. With 8 held the 2 free slots pass, and the result of
            // spendMoney(10000) picks text35 or the success lines.
            19 -> {
                // Both idols need free slots before the fee is charged
                if (PlayerInfo.maxOccupancy - IdolManager.idolDtosArray.size < 2) {
                    setSpeaker(Speaker.you.key)
                    showText(NaejangsanDialogue.text36.key)
                    // Both failure branches target 18, the choice step, rather than 999.
                    setCurrentIndexOneBased(18)
                } else if (!MoneyManager.spendMoney(10000)) {
                    setSpeaker(Speaker.you.key)
                    showText(NaejangsanDialogue.text35.key)
                    setCurrentIndexOneBased(18)
                } else {
                    // Reached only when both checks pass; the success lines continue through 20
                    // and 21 to the creation step 22.
                    setSpeaker(NaejangsanDialogue.seongahJeong.key)
                    applyState(1, AnimationState2.SHOCKED)
                    applyState(2, AnimationState2.SHOCKED)
                    showText(NaejangsanDialogue.text37.key)
                }
            }
            20 -> {
                applyState(2, AnimationState2.TALKING2)
                showText(NaejangsanDialogue.text38.key)
            }
            21 -> {
                setSpeaker(NaejangsanDialogue.daesungTakaya.key)
                applyState(2, AnimationState2.STANDING)
                applyState(1, AnimationState2.TALKING2)
                showText(NaejangsanDialogue.text39.key)
            }
            22 -> {
                setSpeaker(Speaker.you.key)
                showText(NaejangsanDialogue.text40.key)

                // The idols are built only here, after the room and fee checks at 19, and the two
                // addIdol calls fill the two slots that step 19 required.
                val daesung: IdolDto = createIdol(primaryStats)
                daesung.name = NaejangsanDialogue.daesungTakaya.key
                // Each recruit gets a fixed skill: the group stamina stat improver here, the group
                // popularity improver for the second.
                daesung.skill = SkillType.GROUP_STAMINA_STAT_IMPROVER
                val seongah: IdolDto = createIdol(secondaryStats)
                seongah.name = NaejangsanDialogue.seongahJeong.key
                seongah.skill = SkillType.GROUP_POPULARITY_IMPROVER
                IdolManager.addIdol(daesung)
                IdolManager.addIdol(seongah)

                // Unlocks the achievement and targets 999 before outcome is set to 3; the order
                // does not matter because the field is read only at step 999.
                AchievementManager.unlock(Achievement.COMPLETE_NAEJANGSAN_QUEST)
                setCurrentIndexOneBased(999)
                outcome = 3
            }
            // Declining sets outcome 1 and changes no money or idols.
            23 -> {
                setSpeaker(NaejangsanDialogue.seongahJeong.key)
                showText(NaejangsanDialogue.text41.key)
                outcome = 1
                setCurrentIndexOneBased(999)
            }
            // Saves outcome (3 or 1) after ending the dialogue, then proceeds.
            999 -> {
                DialogueManager.end()
                saveProgress(outcome)
                proceed()
            }
        }
    }
}
