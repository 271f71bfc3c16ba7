/*
 * Runs a three-stage merchant dialogue. Each call plays one numbered step of the stage method that
 * execute picks from the saved progress. Stages one and two sell face accessories for cheapPrice
 * or expensivePrice through MoneyManager and add the bought item through CosmeticService. Stage
 * three hands over one of two accessories for free and unlocks an achievement. While an accessory
 * is being offered, its step-data variant goes to setStepData, and describeAccessory builds the
 * label used both in the offer text and on the choice buttons. Every stage ends at step 999, which
 * saves outcome as the new progress, so outcome decides whether a stage repeats or the next one
 * opens.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import unnamed.Expression.*
import unnamed.Position.*
import unnamed.TravellingSalesmanText.*

object TravellingSalesmanQuest : Quest() {

    // progress saved when the dialogue ends
    private var outcome = 0;
    // All seven arrays are the same except for the seventh entry. Each variant's seventh entry
    // equals the number in its accessory's name: stepDataAcc47 goes with FACE_ACC_47, while the
    // base array holds 0 there.
    private val baseStepData = Array(arrayOf(104, 102, 96, 94, 23, 0, 0, 0))
    private val stepDataAcc18 = Array(arrayOf(104, 102, 96, 94, 23, 0, 18, 0))
    private val stepDataAcc47 = Array(arrayOf(104, 102, 96, 94, 23, 0, 47, 0))
    private val stepDataAcc19 = Array(arrayOf(104, 102, 96, 94, 23, 0, 19, 0))
    private val stepDataAcc43 = Array(arrayOf(104, 102, 96, 94, 23, 0, 43, 0))
    private val stepDataAcc104 = Array(arrayOf(104, 102, 96, 94, 23, 0, 104, 0))
    private val stepDataAcc105 = Array(arrayOf(104, 102, 96, 94, 23, 0, 105, 0))


    // Stage one charges 1,000,000 and stage two charges 10,000,000; stage three has no price.
    private var cheapPrice = 1000000;
    private var expensivePrice = 10000000;

    init {
        serialName = "travelling salesman quest"
        startHour = 4
        endHour = 8
        locationArray = Array(arrayOf(Location.HONG_KONG, Location.NAMISEOM, Location.HIGASHIYAMA));
    }

    override fun getChoices(): Array<Array<Int>> {
        return Array(arrayOf(baseStepData))
    }

    // Every branch returns baseStepData, so the skin set is the same whatever the progress value.
    override fun getSkinSets(): Array<Array<Int>> {
        return when (progress) {
            0 -> {
                Array(arrayOf(baseStepData))
            }

            1 -> {
                Array(arrayOf(baseStepData))
            }

            else -> {
                Array(arrayOf(baseStepData))
            }

        }
    }

    // Progress 0 to 2 select a stage. Stage three always saves 3, which matches no case, so
    // execute does nothing after the quest is done.
    override fun execute() {
        when (progress) {
            0 -> playStageOne()
            1 -> playStageTwo()
            2 -> playStageThree()
        }
    }

    // Builds text + " (+" + enhancement + " " + stat label + ")". statIndex 0, 1 and 2 pick
    // Speaker.voc, Speaker.dnc and Speaker.rap, and any other index falls back to Speaker.stm. For
    // an accessory with enhancement 5 and statIndex 1, the result is its text, then " (+5 ", the
    // Speaker.dnc text and ")".
    fun describeAccessory(acc: FaceAccessory): String {
        val statLabel: String = when (acc.statIndex) {
            0 -> Speaker.voc.text
            1 -> Speaker.dnc.text
            2 -> Speaker.rap.text
            else -> Speaker.stm.text
        }
        return acc.text + " (+" + acc.getTrainingEnhancement() + " " + statLabel + ")"
    }


    // Introduces the seller, offers FACE_ACC_18 and FACE_ACC_47 at cheapPrice, and branches on the
    // player's pick at step 12. Buying either one leads through steps 16 and 17 to outcome 1,
    // which opens stage two. Refusing, or not having enough money, leads to step 15 and outcome 0,
    // which replays this stage.
    private fun playStageOne() {
        when (currentIndex) {
            0 -> {
                setStepData(1, baseStepData)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.assetPaths.playerPath())
                setSpeaker(strangeMan.text)
                setPosition(1, CENTER)
                showText(text1.text)
                setAnimation(1, TALKING1)
            }

            1 -> {
                setAnimation(1, TALKING1)
                showText(text2.text)
            }

            2 -> {
                setAnimation(1, TALKING2)
                showText(text3.text)
            }

            3 -> {
                setSpeaker(travellingSalesman.text)
                setAnimation(1, TALKING1)
                showText(text4.text)
            }

            4 -> {
                setAnimation(1, TALKING2)
                showText(text5.text)
            }

            5 -> {
                setAnimation(1, TALKING1)
                showText(text6.text)
            }

            6 -> {
                setAnimation(1, TALKING2)
                showText(text7.text)
            }

            7 -> {
                setAnimation(1, TALKING1)
                showText(text8.text)
            }

            8 -> {
                setAnimation(1, TALKING1)
                showText(text9.text)
            }

            9 -> {
                setAnimation(1, TALKING2)
                showText(text10.text)
            }

            10 -> {
                setAnimation(1, TALKING1)
                // The offer text is formatted with the label and the price. At the same step the
                // step data switches to the variant matching the accessory being shown.
                showText(acc1text.format(describeAccessory(FaceAccessory.FACE_ACC_18), cheapPrice))
                setStepData(1, stepDataAcc18)
            }

            11 -> {
                setAnimation(1, TALKING2)
                showText(acc2text.format(describeAccessory(FaceAccessory.FACE_ACC_47), cheapPrice))
                setStepData(1, stepDataAcc47)
            }

            12 -> {
                setSpeaker(Speaker.you.text)
                setChoices(
                    describeAccessory(FaceAccessory.FACE_ACC_18),
                    describeAccessory(FaceAccessory.FACE_ACC_47),
                    noThanks.text
                )
                // The options lead to steps 13, 14 and 15, so "no thanks" goes straight to the
                // refusal at 15.
                setChoiceDestinations(13, 14, 15)

            }

            13 -> {
                // If the price is paid, the item is added once with each flag value and the
                // dialogue continues at 16. Otherwise it goes to the refusal at 15, which saves
                // outcome 0.
                if (MoneyManager.spendMoney(cheapPrice)) {
                    setSpeaker(travellingSalesman.text)
                    showText(text11.text)
                    setAnimation(1, TALKING2)
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_18, true)
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_18, false)
                    outcome = 1
                    currentIndex = 16
                } else {
                    setSpeaker(Speaker.you.text)
                    showText(Speaker.notEnoughMoney.text)
                    currentIndex = 15
                }
            }

            // Works like step 13 for FACE_ACC_47 but leaves outcome unchanged; step 17 sets
            // outcome to 1 before the dialogue ends.
            14 -> {
                if (MoneyManager.spendMoney(cheapPrice)) {
                    setSpeaker(travellingSalesman.text)
                    showText(text11.text)
                    setAnimation(1, TALKING2)
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_47, true)
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_47, false)
                    currentIndex = 16
                } else {
                    setSpeaker(Speaker.you.text)
                    showText(Speaker.notEnoughMoney.text)
                    currentIndex = 15
                }
            }

            15 -> {
                setSpeaker(travellingSalesman.text)
                setAnimation(1, TALKING1)
                showText(denyChoice.text)
                // Outcome 0 makes the next execute call replay stage one from step 0.
                outcome = 0
                currentIndex = 999
            }

            16 -> {
                setAnimation(1, TALKING2)
                showText(text12.text)
            }

            17 -> {
                setAnimation(1, TALKING2)
                showText(text13.text)
                outcome = 1
                currentIndex = 999
            }

            999 -> {
                DialogueManager.end()
                // Saves 0 after a refusal or 1 after a purchase.
                saveProgress(outcome)
                proceed()
            }


        }
    }

    // Has the same shape as stage one, with FACE_ACC_19 and FACE_ACC_43 at expensivePrice and the
    // choice at step 8 leading to 9, 10 and 11. Indexes 12 to 15 have no case, so a purchase jumps
    // past them to 16 and runs through 18 to outcome 2. Refusing or lacking the money ends at 11
    // with outcome 1, so this stage is replayed next time.
    private fun playStageTwo() {
        when (currentIndex) {
            0 -> {
                setStepData(1, baseStepData)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.assetPaths.playerPath())
                setSpeaker(travellingSalesman.text)
                setPosition(1, CENTER)
                showText(text14.text)
                setAnimation(1, TALKING1)
            }

            1 -> {
                setAnimation(1, TALKING1)
                showText(text15.text)
            }

            2 -> {
                setAnimation(1, TALKING2)
                showText(text16.text)
            }

            3 -> {
                setAnimation(1, TALKING1)
                showText(text17.text)
            }

            4 -> {
                setAnimation(1, TALKING2)
                showText(text18.text)
            }

            5 -> {
                setAnimation(1, TALKING1)
                showText(text19.text)
            }

            6 -> {
                setAnimation(1, TALKING2)
                // acc1text is reused here with the stage-two accessory and the higher price.
                showText(acc1text.format(describeAccessory(FaceAccessory.FACE_ACC_19), expensivePrice))
                setStepData(1, stepDataAcc19)
            }

            7 -> {
                setAnimation(1, TALKING1)
                showText(acc2text.format(describeAccessory(FaceAccessory.FACE_ACC_43), expensivePrice))
                setStepData(1, stepDataAcc43)
            }

            8 -> {
                setSpeaker(Speaker.you.text)
                setChoices(
                    describeAccessory(FaceAccessory.FACE_ACC_19),
                    describeAccessory(FaceAccessory.FACE_ACC_43),
                    noThanks.text
                )
                setChoiceDestinations(9, 10, 11)
            }

            9 -> {
                if (MoneyManager.spendMoney(expensivePrice)) {
                    setSpeaker(travellingSalesman.text)
                    showText(text20.text)
                    setAnimation(1, TALKING2)
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_19, true)
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_19, false)
                    // This value does not last: step 18 sets outcome to 2 before the dialogue
                    // closes.
                    outcome = 1
                    currentIndex = 16
                } else {
                    setSpeaker(Speaker.you.text)
                    showText(Speaker.notEnoughMoney.text)
                    currentIndex = 11
                }
            }

            10 -> {
                if (MoneyManager.spendMoney(expensivePrice)) {
                    setSpeaker(travellingSalesman.text)
                    showText(text20.text)
                    setAnimation(1, TALKING2)
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_43, true)
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_43, false)
                    currentIndex = 16
                } else {
                    setSpeaker(Speaker.you.text)
                    showText(Speaker.notEnoughMoney.text)
                    currentIndex = 11
                }
            }

            11 -> {
                setSpeaker(travellingSalesman.text)
                setAnimation(1, TALKING1)
                showText(denyChoice.text)
                // Saving 1 here keeps progress on stage two, so the offer comes back on the next
                // execute call.
                outcome = 1
                currentIndex = 999
            }

            16 -> {
                setAnimation(1, TALKING2)
                showText(text21.text)
            }

            17 -> {
                setAnimation(1, TALKING1)
                showText(text22.text)
            }

            18 -> {
                setAnimation(1, TALKING2)
                showText(text23.text)
                outcome = 2
                currentIndex = 999
            }

            999 -> {
                DialogueManager.end()
                // Saves 1 after a refusal or 2 after a purchase.
                saveProgress(outcome)
                proceed()
            }
        }

    }

    // Has no money check. The player picks one of two accessories at step 9, which offers only two
    // options, leading to 10 and 11. Either path adds the item, unlocks the same achievement and
    // sets outcome 3 before step 12 closes the dialogue.
    private fun playStageThree() {

        when (currentIndex) {
            0 -> {
                setStepData(1, baseStepData)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.assetPaths.playerPath())
                setSpeaker(travellingSalesman.text)
                setPosition(1, CENTER)
                showText(text24.text)
                setAnimation(1, TALKING1)
            }

            1 -> {
                setAnimation(1, TALKING1)
                showText(text25.text)
            }

            2 -> {
                setAnimation(1, TALKING2)
                showText(text26.text)
            }

            3 -> {
                setAnimation(1, TALKING1)
                showText(text27.text)
            }

            4 -> {
                setAnimation(1, TALKING2)
                showText(text28.text)
            }

            5 -> {
                setAnimation(1, TALKING1)
                showText(text29.text)
            }

            6 -> {
                setAnimation(1, TALKING1)
                showText(text30.text)
            }

            7 -> {
                setAnimation(1, TALKING2)
                // acc3text and acc4text are formatted with the label alone, since nothing is
                // charged in this stage.
                showText(acc3text.format(describeAccessory(FaceAccessory.FACE_ACC_104)))
                setStepData(1, stepDataAcc104)
            }

            8 -> {
                setAnimation(1, TALKING1)
                showText(acc4text.format(describeAccessory(FaceAccessory.FACE_ACC_105)))
                setStepData(1, stepDataAcc105)
            }

            9 -> {
                setSpeaker(Speaker.you.text)
                setChoices(describeAccessory(FaceAccessory.FACE_ACC_104), describeAccessory(FaceAccessory.FACE_ACC_105))
                // Only two options and two destinations are passed here, unlike the three in the
                // earlier stages.
                setChoiceDestinations(10, 11)
            }

            10 -> {
                setSpeaker(travellingSalesman.text)
                showText(text31.text)
                setAnimation(1, TALKING2)
                CosmeticService.addItem(FaceAccessory.FACE_ACC_104, true)
                CosmeticService.addItem(FaceAccessory.FACE_ACC_104, false)
                currentIndex = 12
                AchievementManager.unlock(Achievement.COMPLETE_HONG_KONG_QUEST)
                // Outcome 3 has no stage in execute, so once it is saved the quest has nothing
                // more to play.
                outcome = 3
            }

            11 -> {
                setSpeaker(travellingSalesman.text)
                showText(text31.text)
                setAnimation(1, TALKING2)
                CosmeticService.addItem(FaceAccessory.FACE_ACC_105, true)
                CosmeticService.addItem(FaceAccessory.FACE_ACC_105, false)
                currentIndex = 12
                AchievementManager.unlock(Achievement.COMPLETE_HONG_KONG_QUEST)
                outcome = 3
            }

            12 -> {
                setSpeaker(travellingSalesman.text)
                setAnimation(1, TALKING1)
                showText(text32.text)
                currentIndex = 999
            }

            999 -> {
                DialogueManager.end()
                // Always saves 3 in this stage, because step 999 is reached only through step 12,
                // which follows step 10 or 11.
                saveProgress(outcome)
                proceed()
            }
        }
    }
}
