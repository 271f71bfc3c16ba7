/*
 * Runs a two-day scripted quest that can end by recruiting a new idol. The execute method picks
 * the day method from progress, and each day method issues the calls for the step returned by
 * dayIndex(). Day one is linear. Day two asks four three-way questions whose answers show the same
 * reply within each question and differ only in whether they clear firstVisit, which step 26 uses
 * to decide whether the customer scene at 27 and 28 plays. A final two-way choice sets outcome,
 * and step 999 saves outcome as the new progress.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto
import unnamed.BobaStarQuestText.*
import unnamed.Speaker.notEnoughSpace
import unnamed.Speaker.you
import unnamed.Expression.SHOCKED
import unnamed.Expression.TALKING1
import unnamed.Expression.TALKING2
import unnamed.SkillType.GROUP_DANCE_STAT_IMPROVER
import unnamed.Location.TAIPEI
import unnamed.Position.CENTER
import unnamed.Position.LEFTOUT
import unnamed.Position.RIGHTOUT

object BobaStarQuest : Quest() {
    init {
        serialName = "boba star quest"
        startHour = 10
        endHour = 14
        locationArray = Array(arrayOf(TAIPEI, TAIPEI))
    }

    /**
     * Written only by steps 39 and 40 of day two: 2 when the idol is added, and 1 when the roster
     * is full or the player declines. Step 999 saves it, so 1 sends execute back to runDayTwo
     * while 2 matches no branch.
     */
    private var outcome = 0
    /**
     * baseStats is actor 1's skin and also the stat array passed to createIdol at step 39.
     * altStats, with ones in its first five places, skins actor 2 (the customer) on day two.
     */
    private val baseStats = Array(arrayOf(114, 116, 125, 125, 23, 0, 92, 1))
    private val altStats = Array(arrayOf(1, 1, 1, 1, 1, 0, 0, 0))
    /**
     * Set to true when day two starts and to false by most choice answers in day two. Step 26
     * reads it.
     */
    private var firstVisit = true
    override fun getChoices(): Array<Array<Int>> = Array(arrayOf(baseStats))
    /**
     * Both branches return the same single array, so progress does not change the result.
     */
    override fun getSkinSets(): Array<Array<Int>> {
        return if (progress != 0) {
            Array(arrayOf(baseStats))
        } else {
            Array(arrayOf(baseStats))
        }

    }

    /**
     * Progress 0 and 1 have branches. The value 2, saved after a successful recruitment, runs
     * nothing.
     */
    override fun execute() {
        when (progress) {
            0 -> runDayOne()
            1 -> runDayTwo()
        }
    }

    private fun runDayOne() {
        when (dayIndex()) {
            0 -> {
                // Day one skins only actor 1; actor 2 first gets a skin at the start of day two.
                setSkins(1, baseStats)
                DialogueManager.start()
                DialogueManager.start(Assets.taiwanScene())
                showSpeaker(you.value())
                moveActor(1, CENTER)
                showText(text1.value())
            }

            1 -> {
                showSpeaker(hurriedGirl.value())
                showText(text2.value())
                moveActor(1, RIGHTOUT)
            }

            2 -> {
                setExpression(1, TALKING2)
                showText(text3.value())
                moveActor(1, LEFTOUT)
            }

            3 -> {
                setExpression(1, TALKING1)
                showText(text4.value())
            }

            4 -> {

                setExpression(1, TALKING2)
                showText(text5.value())
            }

            5 -> {
                showSpeaker(you.value())
                showText(text6.value())
            }

            6 -> {
                showSpeaker(hurriedGirl.value())
                setExpression(1, TALKING2)
                moveActor(1, CENTER)
                showText(text7.value())
            }

            7 -> {
                setExpression(1, TALKING1)
                showText(text8.value())
            }

            8 -> {
                setExpression(1, SHOCKED)
                showText(text9.value())
            }

            9 -> {
                showSpeaker(you.value())
                moveActor(1, LEFTOUT)
                showText(text10.value())
            }

            10 -> {

                showText(text11.value())
            }

            11 -> {
                // jumpTo(999) is called before showText here. As an ordinary call it returns, so
                // text12 is still shown in this step.
                jumpTo(999)
                showText(text12.value())
            }

            // Saves 1, the value execute maps to runDayTwo.
            999 -> {
                DialogueManager.end()
                saveProgress(1)
                proceed()
            }

        }
    }

    private fun runDayTwo() {
        when (dayIndex()) {
            0 -> {
                // Reset on every start of day two, so answers from an earlier run of the day,
                // replayed after outcome 1, don't carry over.
                firstVisit = true
                setSkins(1, baseStats)
                setSkins(2, altStats)
                DialogueManager.start()
                DialogueManager.start(Assets.taiwanScene())
                showSpeaker(you.value())
                showText(text13.value())
            }

            1 -> {
                showSpeaker(mei.value())
                showText(text14.value())
                moveActor(1, CENTER)
            }

            2 -> {
                setExpression(1, TALKING2)
                showText(text15.value())
            }

            3 -> {
                showSpeaker(you.value())
                setExpression(1, TALKING2)
                showText(text16.value())
            }

            4 -> {
                showSpeaker(mei.value())
                setExpression(1, TALKING2)
                showText(text17.value())
            }

            5 -> {
                showSpeaker(you.value())
                moveActor(1, RIGHTOUT)
                showText(text18.value())
            }

            6 -> {
                showSpeaker(customer.value())
                moveActor(2, CENTER)
                setExpression(2, TALKING2)
                showText(text19.value())
            }

            7 -> {
                moveActor(1, CENTER)
                moveActor(2, RIGHTOUT)
                showSpeaker(you.value())
                showText(text20.value())
            }

            8 -> {
                showSpeaker(mei.value())
                setExpression(1 ,TALKING1)
                showText(text21.value())
            }

            9 -> {
                showSpeaker(you.value())
                // Options go to 10, 11 and 12. All three show text25 and jump to 13, and only 11
                // and 12 clear firstVisit.
                setChoices(text22.value(), text23.value(), text24.value())
                setChoiceDestinations(10, 11, 12)
            }



            10 -> {
                showSpeaker(mei.value())
                showText(text25.value())
                setExpression(1, TALKING2)
                jumpTo(13)
            }



            11->{
                showSpeaker(mei.value())
                showText(text25.value())
                setExpression(1, TALKING2)
                jumpTo(13)
                firstVisit = false
            }
            12->{
                showSpeaker(mei.value())
                showText(text25.value())
                setExpression(1, TALKING2)
                jumpTo(13)
                firstVisit = false
            }

            13 -> {
                showSpeaker(you.value())
                // The same pattern again: 14, 15 and 16 all show text29 and jump to 17, and 15 and
                // 16 clear firstVisit.
                setChoices(text26.value(), text27.value(), text28.value())
                setChoiceDestinations(14, 15, 16)


            }
            14-> {
                showSpeaker(mei.value())
                showText(text29.value())
                setExpression(1, TALKING2)
                jumpTo(17)

            }

            15-> {
                showSpeaker(mei.value())
                showText(text29.value())
                setExpression(1, TALKING2)
                firstVisit = false
                jumpTo(17)

            }

            16-> {

                showSpeaker(mei.value())
                showText(text29.value())
                setExpression(1, TALKING2)
                firstVisit = false
                jumpTo(17)
            }

            17-> {
                showSpeaker(you.value())
                // Here the first two options, 18 and 19, clear firstVisit and the third, 20,
                // leaves it unchanged.
                setChoices(text31.value(), text32.value(), text33.value())
                setChoiceDestinations(18, 19, 20)
            }
            18 -> {
                showSpeaker(mei.value())
                showText(text34.value())
                setExpression(1, TALKING2)
                firstVisit = false
                jumpTo(21)
            }

            19 -> {
                showSpeaker(mei.value())
                showText(text34.value())
                setExpression(1, TALKING2)
                firstVisit = false
                jumpTo(21)

            }

            20 -> {
                showSpeaker(mei.value())
                showText(text34.value())
                setExpression(1, TALKING2)
                jumpTo(21)
            }

            21 -> {
                showSpeaker(you.value())
                // Option 22 leaves firstVisit unchanged and options 23 and 24 clear it. For
                // example, choosing options 10, 14, 20 and 22 (first, first, third, first) is the
                // only path that reaches step 26 with firstVisit still true.
                setChoices(text35.value(), text37.value(), text38.value())
                setChoiceDestinations(22, 23, 24)
            }

            22 -> {
                showSpeaker(mei.value())
                showText(text39.value())
                setExpression(1, TALKING2)
                jumpTo(25)
            }

            23 -> {
                showSpeaker(mei.value())
                showText(text39.value())
                setExpression(1, TALKING2)
                firstVisit = false
                jumpTo(25)

            }

            24 -> {
                showSpeaker(mei.value())
                showText(text39.value())
                setExpression(1, TALKING2)
                jumpTo(25)
                firstVisit = false


            }

            25->{
                showText(text40.value())
                moveActor(1, RIGHTOUT)
                setExpression(1, TALKING2)
            }

            26->{
                showText(text41.value())
                moveActor(1, CENTER)
                setExpression(1, TALKING2)
                // If any answer cleared firstVisit, the jump goes to 27, where actor 2 takes
                // CENTER as the customer, and then 28 brings actor 1 back before jumping to 29.
                // Otherwise steps 27 and 28 are skipped.
                if(!firstVisit) jumpTo(27)
                else jumpTo(29)
            }



            27 -> {
                moveActor(2,CENTER)
                moveActor(1, RIGHTOUT)
                showSpeaker(customer.value())
                showText(text42.value())


            }

            28 -> {
                moveActor(1, CENTER)
                moveActor(2, RIGHTOUT)
                showSpeaker(mei.value())
                showText(text43.value())
                jumpTo(29)
            }

            29 -> {
                moveActor(1, RIGHTOUT)
                showSpeaker(you.value())
                showText(text47.value())
            }

            30 -> {
                setExpression(1, TALKING1)
                showSpeaker(mei.value())
                showText(text48.value())
            }

            31 -> {
                setExpression(1, TALKING1)
                moveActor(1, CENTER)
                showText(text49.value())

            }

            32 -> {
                setExpression(1, TALKING1)
                showText(text50.value())
            }

            33 -> {
                setExpression(1, TALKING1)
                showText(text51.value())
            }

            34 -> {
              setExpression(1, TALKING1)

                showText(text52.value())
            }

            35 -> {
                setExpression(1, TALKING1)
                showText(text53.value())
            }

            36 -> {
                setExpression(1, TALKING2)
                showText(text54.value())
            }

            37->{
                showSpeaker(you.value())
                showText(text55.value())
            }

            38 -> {

                // Option 1 attempts recruitment at step 39, and option 2 declines at step 40.
                setChoices(recruitHer.value(), doNotRecruit.value())
                setChoiceDestinations(39, 40)
            }
            39 -> {
                // Recruitment needs fewer idol names than PlayerInfo.maxOccupancy. With 4 names
                // and a maximum of 5 the idol is added; with 5 of 5 the notEnoughSpace line is
                // shown and outcome becomes 1, the same as declining.
                if(IdolManager.getIdolNames().size < PlayerInfo.maxOccupancy) {
                    // The new idol starts from baseStats, then gets Mei's display name, the
                    // GROUP_DANCE_STAT_IMPROVER skill and a maximum dance level of 300 before it
                    // is added. The achievement is unlocked only on this path.
                    val newIdol: IdolDto = createIdol(baseStats)
                    newIdol.name = mei.value()
                    newIdol.skill = GROUP_DANCE_STAT_IMPROVER
                    newIdol.maxDanceLevel = 300
                    IdolManager.addIdol(newIdol)
                    showSpeaker("")
                    showText(text56.value())
                    outcome = 2
                    AchievementManager.unlock(Achievement.COMPLETE_TAIPEI_QUEST)
                    jumpTo(999)
                } else{

                    showSpeaker("")
                    showText(notEnoughSpace.value())
                    moveActor(1, RIGHTOUT)
                    outcome  = 1
                    jumpTo(999)

                }

            }
            40 -> {
                showSpeaker("")
                showText(text57.value())
                moveActor(1, RIGHTOUT)
                outcome  = 1
                jumpTo(999)

            }


            999 -> {
                DialogueManager.end()
                // Saves outcome rather than a fixed number. Steps 39 and 40 both set it before
                // jumping here, so on this path it is 1 or 2.
                saveProgress(outcome)
                proceed()
            }
        }

    }

}
