/*
 * Runs a three-day scripted scene as a singleton Quest. The execute method picks a day method from
 * the saved progress value, and each day method picks one step from dayIndex() and issues that
 * step's calls: actor skins, positions, expressions, the speaker label and one line of text.
 * Branching happens only at choice steps, which register option labels and destination step
 * numbers, and at steps that call jumpTo. Each day finishes at step 999, which ends the dialogue,
 * saves the progress number that the next day's branch in execute matches, and calls proceed. The
 * stat arrays are shared between skin setup and the choice and skin-set lists returned to the
 * caller.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import unnamed.FaceAccessory.FACE_ACC_1
import unnamed.Achievement.COMPLETE_GANGNAM_QUEST
import unnamed.BearThiefQuestText.*
import unnamed.Speaker.unknown
import unnamed.Speaker.you
import unnamed.Expression.ANGRY
import unnamed.Expression.ANGRY_TALKING
import unnamed.Expression.FALL
import unnamed.Expression.SAD
import unnamed.Expression.SAD_TALKING
import unnamed.Expression.STANDING
import unnamed.Expression.TALKING1
import unnamed.Expression.TALKING2
import unnamed.Location.GANGNAM
import unnamed.Location.HONGDAE
import unnamed.Position.CENTER
import unnamed.Position.LEFTIN
import unnamed.Position.LEFTOUT
import unnamed.Position.RIGHTIN
import unnamed.Position.RIGHTOUT

object BearThiefQuest : Quest() {

    init {
        serialName = "bear thief quest"
        startHour = 8
        endHour = 16
        // Three entries, in the same order as the scenes the three days open with: Gangnam for day
        // one, Hongdae for days two and three.
        locationArray = Array(arrayOf(GANGNAM, HONGDAE, HONGDAE))
    }

    /**
     * Each stat array holds eight integers. altStats differs from baseStats only at index 6 (0
     * versus 1). baseStats skins actor 1 on day one and again from step 23 of day three. altStats
     * skins actor 1 on days two and three.
     */
    private val baseStats = Array(arrayOf(24, 19, 0, 4, 15, 2, 0, 0))
    private val altStats = Array(arrayOf(24, 19, 0, 4, 15, 2, 1, 0))
    /**
     * fallbackStats skins actor 2 on day one and again from step 12 of day three. sideStats skins
     * actor 2 on day two and on day three until then.
     */
    private val fallbackStats = Array(arrayOf(6, 15, 27, 15, 30, 4, 0, 1))
    private val sideStats = Array(arrayOf(24, 4, 1, 10, 6, 3, 1, 1))


    /**
     * Returns the same three arrays whatever the progress, and altStats is not among them.
     */
    override fun getChoices(): Array<Array<Int>> = Array(arrayOf(baseStats, fallbackStats, sideStats))

    /**
     * Progress 0 gives baseStats with fallbackStats, the two skins day one assigns at its step 0.
     * Progress 1 and every other value give baseStats with sideStats.
     */
    override fun getSkinSets(): Array<Array<Int>> = when (progress) {
        0 -> Array(arrayOf(baseStats, fallbackStats))
        1 -> Array(arrayOf(baseStats, sideStats))
        else -> Array(arrayOf(baseStats, sideStats))
    }

    /**
     * Only progress values 0, 1 and 2 have a branch. After day three saves 3, execute does
     * nothing.
     */
    override fun execute() {
        when (progress) {
            0 -> runDayOne()
            1 -> runDayTwo()
            2 -> runDayThree()
        }
    }


    /**
     * Day one: the two actors are introduced, the player answers two three-way choices, and the
     * day ends by saving progress 1.
     */
    private fun runDayOne() {
        when (dayIndex()) {
            0 -> {
                // Skins are assigned before the dialogue starts. The no-argument start is followed
                // by the scene overload, the same pair of calls each day uses.
                setSkins(1, baseStats)
                setSkins(2, fallbackStats)
                DialogueManager.start()
                DialogueManager.start(Assets.gangnamScene())

                showSpeaker(you.value())
                showText(text1.value())

            }

            1 -> {

                // Both actors enter here, actor 1 at LEFTIN and actor 2 at RIGHTIN, and flag 1 is
                // switched on.
                showSpeaker(angryGirl.value())
                moveActor(1, LEFTIN)
                moveActor(2, RIGHTIN)
                setFlag(1, true)
                setExpression(1, SAD)
                setExpression(2, ANGRY_TALKING)
                showText(text2.value())

            }

            2 -> {
                showSpeaker(dejectedYouth.value())
                showText(text3.value())
            }

            3 -> {

                showSpeaker(seraPark.value())
                setExpression(2, SAD_TALKING)
                showText(text4.value())
            }

            4 -> {

                showSpeaker(dejectedYouth.value())
                setExpression(1, SAD_TALKING)
                showText(text5.value())
            }

            5 -> {

                showSpeaker(seraPark.value())
                setExpression(2, ANGRY_TALKING)
                showText(text6.value())
            }

            6 -> {
                showSpeaker(seraPark.value())
                setExpression(2, ANGRY_TALKING)
                showText(text7.value())
            }

            7 -> {
                showSpeaker(seraPark.value())
                setExpression(2, ANGRY_TALKING)
                showText(text8.value())
            }

            // Actor 1 moves to CENTER while actor 2 exits at RIGHTOUT. Actor 2 is not moved again
            // for the rest of day one.
            8 -> {
                showSpeaker(damianLee.value())
                moveActor(1, CENTER)
                moveActor(2, RIGHTOUT)
                setExpression(1, SAD_TALKING)
                showText(text9.value())
            }

            9 -> {
                setExpression(1, SAD)
                showText(text10.value())
            }

            10 -> {
                setExpression(1, SAD_TALKING)
                showText(text11.value())
            }

            // The speaker label is cleared while the options show. Option 1 goes to 12, option 2
            // to 13 and option 3 to 14, and each of those jumps to 15, so the three answers differ
            // only in the one line of text they show.
            11 -> {
                showSpeaker("")
                setChoices(choice1.value(), choice2.value(), choice3.value())
                setChoiceDestinations(12, 13, 14)
            }

            12 -> {
                showSpeaker(damianLee.value())
                setExpression(1, SAD_TALKING)
                showText(text12.value())
                jumpTo(15)
            }

            13 -> {
                showSpeaker(damianLee.value())
                setExpression(1, SAD_TALKING)
                showText(text13.value())
                jumpTo(15)
            }

            14 -> {
                showSpeaker(damianLee.value())
                setExpression(1, SAD_TALKING)
                showText(text14.value())
                jumpTo(15)
            }

            15 -> {
                setExpression(1, SAD_TALKING)
                showText(text15.value())
            }

            16 -> {
                setExpression(1, ANGRY_TALKING)
                showText(text16.value())
            }

            17 -> {
                setExpression(1, TALKING1)
                showText(text17.value())
            }

            // Options go to 19, 20 and 21. Only 19 and 20 call jumpTo(22); 21 is numbered directly
            // before 22 and sets no jump.
            18 -> {
                showSpeaker("")
                setChoices(choice4.value(), choice5.value(), choice6.value())
                setChoiceDestinations(19, 20, 21)
            }

            19 -> {
                showSpeaker(damianLee.value())
                setExpression(1, TALKING2)
                showText(text18.value())
                jumpTo(22)
            }

            20 -> {
                showSpeaker(damianLee.value())
                setExpression(1, TALKING1)
                showText(text19.value())
                jumpTo(22)
            }

            21 -> {
                showSpeaker(damianLee.value())
                setExpression(1, SAD_TALKING)
                showText(text20.value())
            }

            22 -> {
                setExpression(1, SAD_TALKING)
                showText(text21.value())
            }

            23 -> {
                setExpression(1, ANGRY)
                showSpeaker("")
                showText(text22.value())
            }

            24 -> {
                setExpression(1, ANGRY_TALKING)
                showSpeaker(damianLee.value())
                showText(text23.value())
            }

            // Actor 1 exits at RIGHTOUT, and jumpTo(999) passes over every number from 26 to 998,
            // none of which has a branch.
            25 -> {
                showSpeaker(you.value())
                moveActor(1, RIGHTOUT)
                showText(text24.value())
                jumpTo(999)
            }

            // Here progress is saved before the dialogue ends, whereas days two and three end the
            // dialogue first. The value 1 is the one execute maps to runDayTwo.
            999 -> {
                saveProgress(1)
                DialogueManager.end()
                proceed()
            }
        }
    }

    /**
     * Day two is a single linear exchange between the two actors with no choices; its only jump is
     * from 19 to 999.
     */
    private fun runDayTwo() {
        when (dayIndex()) {
            0 -> {
                // Actor 1 gets altStats and actor 2 gets sideStats. Here the opening line and flag
                // 1 are set before the dialogue is started, the reverse of the order on the other
                // two days.
                setSkins(1, altStats)
                setSkins(2, sideStats)
                showSpeaker(you.value())
                showText(text25.value())
                setFlag(1, true)
                DialogueManager.start()
                DialogueManager.start(Assets.hongdaeScene())
            }

            1 -> {
                showSpeaker(maskedGirl.value())
                moveActor(1, LEFTIN)
                moveActor(2, RIGHTIN)
                setExpression(1, STANDING)
                setExpression(2, ANGRY_TALKING)

                showText(text26.value())
            }

            2 -> {
                showSpeaker(damianLee.value())
                setExpression(1, TALKING1)
                setExpression(2, STANDING)
                showText(text27.value())
            }

            3 -> {
                setExpression(1, SAD_TALKING)
                showText(text28.value())
            }

            4 -> {
                showSpeaker(dinaKim.value())
                setExpression(2, ANGRY_TALKING)
                showText(text29.value())
            }

            5 -> {
                setExpression(2, ANGRY_TALKING)
                showText(text30.value())
            }

            6 -> {
                setExpression(2, ANGRY_TALKING)
                showText(text31.value())
            }

            7 -> {
                showSpeaker(damianLee.value())
                setExpression(1, TALKING2)
                showText(text32.value())
            }

            8 -> {
                showSpeaker(dinaKim.value())
                setExpression(2, ANGRY_TALKING)
                showText(text33.value())
            }

            9 -> {
                setExpression(2, ANGRY_TALKING)
                showText(text34.value())
            }

            10 -> {
                showSpeaker(damianLee.value())
                setExpression(2, ANGRY)
                showText(text35.value())
            }

            11 -> {
                showSpeaker(dinaKim.value())
                setExpression(2, ANGRY_TALKING)
                showText(text36.value())
            }

            12 -> {
                setExpression(2, ANGRY_TALKING)
                showText(text37.value())
            }

            13 -> {
                showSpeaker(damianLee.value())

                setExpression(1, ANGRY)
                showText(text38.value())
            }

            14 -> {
                showSpeaker(dinaKim.value())
                setExpression(2, ANGRY)
                showText(text39.value())
            }

            15 -> {
                setExpression(2, ANGRY)
                showText(text40.value())
            }

            16 -> {
                showSpeaker(damianLee.value())
                setExpression(1, ANGRY)
                showText(text41.value())
            }

            17 -> {
                showSpeaker(dinaKim.value())
                setExpression(2, TALKING2)
                showText(text42.value())
            }

            // Both actors exit at LEFTOUT under a blank speaker label, leaving only the player's
            // line at step 19.
            18 -> {
                showSpeaker("")
                moveActor(1, LEFTOUT)
                moveActor(2, LEFTOUT)
                showText(text43.value())
            }

            19 -> {
                showSpeaker(you.value())
                showText(text44.value())
                jumpTo(999)
            }

            // Saves 2, the value execute maps to runDayThree.
            999 -> {
                DialogueManager.end()
                saveProgress(2)
                proceed()
            }

        }


    }

    /**
     * Day three changes scene twice after opening (Gangnam at 11, the sad scene at 23). It has one
     * three-way choice whose paths rejoin at 22, and it finishes by granting a cosmetic, saving 3
     * and unlocking an achievement.
     */
    private fun runDayThree() {
        when (dayIndex()) {
            0 -> {
                setSkins(1, altStats)
                setSkins(2, sideStats)
                DialogueManager.start()
                DialogueManager.start(Assets.hongdaeScene())
                setFlag(1, true)
                showSpeaker(you.value())
                showText(text45.value())
            }

            1 -> {
                showSpeaker(dinaKim.value())
                moveActor(1, LEFTIN)
                moveActor(2, RIGHTIN)
                setExpression(1, ANGRY)
                setExpression(2, ANGRY_TALKING)
                showText(text46.value())
            }

            2 -> {
                showSpeaker(damianLee.value())
                setExpression(1, SAD_TALKING)
                setExpression(2, ANGRY)
                showText(text47.value())
            }

            3 -> {
                showSpeaker(dinaKim.value())
                setExpression(2, ANGRY_TALKING)
                showText(text48.value())
            }

            4 -> {
                setExpression(2, ANGRY_TALKING)
                showText(text49.value())
            }

            5 -> {
                setExpression(2, ANGRY_TALKING)
                showText(text50.value())
            }

            // Actor 1 takes the FALL expression as actor 2 exits left, and actor 1 then moves to
            // CENTER at step 7.
            6 -> {
                showSpeaker(damianLee.value())
                setExpression(1, FALL)
                moveActor(2, LEFTOUT)

                showText(text51.value())
            }

            7 -> {
                showSpeaker(dinaKim.value())
                moveActor(1, CENTER)
                setExpression(1, SAD)
                showText(text52.value())
            }

            8->{
                setExpression(1, SAD)
                showSpeaker(damianLee.value())
                showText(text53.value())
            }

            9->{
                showSpeaker(unknown.value())
                showText(text54.value())
            }

            10->{
                showSpeaker(damianLee.value())
                showText(text55.value())
            }

            // The background switches to Gangnam mid-day through the scene overload of start
            // alone, without the no-argument call made at step 0. Actor 1 exits right at the same
            // time.
            11->{
                DialogueManager.start(Assets.gangnamScene())
                moveActor(1, RIGHTOUT)
                showSpeaker(unknown.value())
                showText(text56.value())
            }

            // Actor 2 is reskinned with fallbackStats, its day one skin, before it moves to
            // CENTER.
            12 -> {
                showSpeaker(seraPark.value())
                setSkins(2, fallbackStats)
                setExpression(2, TALKING1)
                moveActor(2, CENTER)
                showText(text57.value())
            }

            13-> {
                setExpression(2, TALKING1)
                showText(text58.value())
            }


            14 -> {
                setExpression(2, SAD_TALKING)
                showText(text59.value())
            }

            15 -> {
                setExpression(2, SAD_TALKING)
                showText(text60.value())
            }

            16 -> {
                showSpeaker("")
                setChoices(choice7.value(), choice8.value(), choice9.value())
                // The options lead to 17, 18 and 20. 17 jumps to 22, 18 runs through 19 and 20
                // through 21 before reaching 22.
                setChoiceDestinations(17, 18, 20)
            }

            17 -> {
                showSpeaker(seraPark.value())
                setExpression(2, ANGRY_TALKING)
                showText(text61.value())
                jumpTo(22)
            }

            18 -> {
                showSpeaker(seraPark.value())
                setExpression(2, SAD_TALKING)
                showText(text62.value())
            }

            19 -> {
                showSpeaker(seraPark.value())
                setExpression(2, TALKING2)
                showText(text63.value())
                jumpTo(22)
            }

            20 -> {
                showSpeaker(seraPark.value())
                setExpression(2, ANGRY_TALKING)
                showText(text64.value())
            }

            21 -> {
                setExpression(2, SAD_TALKING)
                showText(text65.value())
            }

            // The actors swap sides compared with step 1: actor 2 enters at LEFTIN and actor 1 at
            // RIGHTIN. Flag 2 is switched on, and flag 1, set at step 0, is switched off.
            22 -> {
                moveActor(2, LEFTIN)
                setFlag(2,true)
                moveActor(1, RIGHTIN)
                setFlag(1,false)
                showSpeaker(seraPark.value())
                setExpression(1, SAD_TALKING)
                showText(text66.value())
            }

            // The scene changes again, to the sad scene, and actor 1 goes back to baseStats, its
            // day one skin.
            23-> {
                DialogueManager.start(Assets.sadScene())
                showSpeaker(damianLee.value())
                setExpression(1, SAD_TALKING)
                setSkins(1, baseStats)
                showText(text67.value())
            }

            24 -> {
                setExpression(1, SAD_TALKING)

                showText(text68.value())
            }

            25 -> {
                setExpression(1, SAD_TALKING)

                showText(text69.value())
            }


            26 -> {
                setExpression(1, SAD_TALKING)

                showText(text70.value())
            }


            27 -> {
                setExpression(1, SAD_TALKING)

                showText(text71.value())
            }
            28 -> {
                showSpeaker(seraPark.value())
                setExpression(2, TALKING1)

                showText(text72.value())
            }

            29 -> {
                setExpression(2, ANGRY_TALKING)

                showText(text73.value())
            }

            30 ->{
                setExpression(2, SAD_TALKING)

                showText(text74.value())
            }
            31 ->{
                showSpeaker(damianLee.value())
                setExpression(1, TALKING1)
                showText(text75.value())
            }

            32 ->{
                showSpeaker(seraPark.value())
                setExpression(2, TALKING1)
                showText(text76.value())
            }
            // Both actors exit left. Steps 33 to 36 show text only, with the speaker label cleared
            // here.
            33 ->{
                moveActor(1, LEFTOUT)
                moveActor(2, LEFTOUT)
                showSpeaker("")
                showText(text77.value())
            }

            34->{
                showText(text78.value())
            }

            35->{
                // The same accessory is added twice, once with each flag value.
                CosmeticService.addItem(FACE_ACC_1, true)
                CosmeticService.addItem(FACE_ACC_1, false)
                showText(text79.value())
            }

            36->{
                showText(text80.value())
                jumpTo(999)
            }

            // Saves 3, for which execute has no branch, so no later execute call runs any step.
            // The achievement is unlocked between the save and proceed.
            999 -> {
                DialogueManager.end()
                saveProgress(3)
                AchievementManager.unlock(COMPLETE_GANGNAM_QUEST)

                proceed()

            }


        }

    }



}
