/*
 * Checks the dialogue engine under the quests: how step numbers are written and read, how taps and
 * answers drive a scene, and how the scheduler offers one quest a day by place and hour. It also
 * checks how the intro stores the names typed into its prompts. Four early quests are then played
 * through StoryDriver, checking saved progress, money, accessories, character slots, recruits and
 * achievements. A fresh game is started before each test.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextField
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener
import com.badlogic.gdx.utils.Array
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import unnamed.StoryDriver.finish
import unnamed.StoryDriver.play
import unnamed.StoryDriver.saved
import java.util.Calendar

class StoryTest {
    private lateinit var game: MainGame

    @BeforeEach
    fun setUp() {
        game = StoryDriver.newGame()
    }

    /** Records the steps it runs; each listed step jumps by another write spelling. */
    private class Steps : ChoiceDialog() {
        /**
         * currentIndex is recorded as each execute starts, in run order.
         */
        val ran = ArrayList<Int>()

        override fun execute() {
            ran.add(currentIndex)
            // Each case writes the next step through a different setter or property; step 0 writes
            // nothing, and the next advance runs step 1.
            when (currentIndex) {
                1 -> currentIndex = 4
                4 -> jumpTo(7)
                7 -> setCurrentIndex(9)
                9 -> step = 11
                11 -> setCurrentIndex2(13)
                13 -> currentIndexOneBased = 15
                15 -> setCurrentIndexOneBased(20)
                // Step 21 shows two answers; answer 2 leads to step 40, which ends the scene
                // through proceed.
                21 -> {
                    setChoices("a", "b")
                    setChoiceDestinations(30, 40, -1)
                }
                40 -> proceed()
            }
        }

        override fun getChoices() = Array<Array<Int>>()
    }

    @Test
    fun aWriteNamesTheNextStepAndEveryReadTheRunningOne() {
        val scene = Steps()
        scene.currentIndex = 0
        // Nine advances from 0 follow the writes: 0, 1, then 4, 7, 9, 11, 13, 15, 20. The
        // one-based writes at 13 and 15 name the step that runs next, just as the others do.
        repeat(9) { scene.advance() }
        assertEquals(listOf(0, 1, 4, 7, 9, 11, 13, 15, 20), scene.ran)
        // After step 20 runs and writes nothing, all five reads report 20.
        assertEquals(listOf(20, 20, 20, 20, 20), listOf(scene.step, scene.getCurrentIndexOneBased(),
            scene.currentStep(), scene.dayIndex(), scene.getCurrentIndex()))
    }

    @Test
    fun tapsWaitWhileAnswersShowAndAnAnswerRunsItsDestination() {
        val scene = Steps()
        // Playing the scene runs step 0, and the test then places it at 21.
        DialogueManager.play(scene)
        scene.currentIndex = 21
        DialogueManager.tap()
        // The second tap does nothing while two answers show, so ran holds only 0 and 21.
        DialogueManager.tap()
        assertEquals(listOf(0, 21), scene.ran)
        assertEquals(2, DialogueManager.choices.size)
        // Answer 2 runs its destination, 40, whose proceed clears the answers and returns the
        // screen to GameScreen.
        DialogueManager.answer(2)
        assertEquals(listOf(0, 21, 40), scene.ran)
        assertTrue(DialogueManager.choices.isEmpty)
        assertSame(GameScreen, game.screen)
    }

    @Test
    fun theSchedulerOffersOneQuestADayAtItsPlaceAndHours() {
        // Starts a new day unless told not to, sets place and hour, fires the three-hour tick, and
        // returns the offered quest or null.
        fun offeredAt(location: Location, hour: Int, newDay: Boolean = true): Quest? {
            if (newDay) QuestService.onTimeEvent(PlayerStat.DAY, 0)
            LocationManager.setLocation(location)
            GameClock.setGameDate(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour) }.time)
            QuestService.onTimeEvent(PlayerStat.TRIHOUR, hour)
            return if (QuestService.questOffered()) QuestService.activeQuest else null
        }
        CameFromTheStarsQuest.progress = 0
        CoffeePrincessScene.progress = 0
        // At progress 0 the quest is offered neither at Petite France at 8 nor at Namiseom at 5;
        // at progress 1 it is offered at Namiseom at 5.
        assertNotSame(CameFromTheStarsQuest, offeredAt(Location.PETITE_FRANCE, 8))
        assertNotSame(CameFromTheStarsQuest, offeredAt(Location.NAMISEOM, 5))
        CameFromTheStarsQuest.progress = 1
        assertSame(CameFromTheStarsQuest, offeredAt(Location.NAMISEOM, 5))
        // Without a new day nothing more is offered; on the next day Gamcheon at 5 offers the
        // coffee quest.
        assertNull(offeredAt(Location.GAMCHEON, 5, newDay = false))
        assertSame(CoffeePrincessScene, offeredAt(Location.GAMCHEON, 5))

        // Playing the offered quest opens the dialogue screen and withdraws the offer.
        QuestService.playActiveQuest()
        assertSame(DialogueManager, game.screen)
        assertFalse(QuestService.questOffered())
    }

    /**
     * Types the name into the prompt's field and fires a change event on the first child of its
     * button table, the button that confirms the name.
     */
    private fun enterName(table: Table, name: String) {
        table.findActor<TextField>(UiKeys.field).text = name
        table.findActor<Table>(UiKeys.buttonTable).children.first().fire(ChangeListener.ChangeEvent())
    }

    @Test
    fun theIntroAsksBothNamesAndStoresTheAnswers() {
        IntroductoryQuest.progress = 0
        DialogueManager.play(IntroductoryQuest)
        // Steps 1 to 6; step 6 opens the CEO prompt and holds until its OK.
        repeat(6) { DialogueManager.tap() }
        enterName(UiManager.ceoNameTable(), "Mina Kim")
        // Confirming the CEO name moves the scene to step 7; one tap opens the company prompt, and
        // confirming that moves it to 9.
        assertEquals(7, IntroductoryQuest.currentIndex)
        DialogueManager.tap()
        enterName(UiManager.companyNameTable(), "Star Works")
        assertEquals(9, IntroductoryQuest.currentIndex)
        // Confirm the names, no sign-in, asked about consent, consent given.
        finish(1, 2, 1, 1)
        assertEquals("Mina Kim", PlayerInfo.ceoName)
        assertEquals("Star Works", PlayerInfo.companyName)
        assertFalse(PlayerInfo.gameServicesLoggedIn)
        assertTrue(PlayerInfo.gdprConsent)
        assertEquals("1", saved(IntroductoryQuest))
        assertFalse(IntroductoryQuest.isAvailable())
    }

    @Test
    fun cameFromTheStarsRecruitsEunbyulParkAtTheEnd() {
        CameFromTheStarsQuest.progress = 0
        val partOne = play(CameFromTheStarsQuest, 1, 1)
        // Answering 1 twice, text20 shows exactly once and text21 shows as well.
        assertEquals(1, partOne.count { it == Dialogue.text20.getText() })
        assertTrue(partOne.contains(Dialogue.text21.getText()))
        assertEquals("1", saved(CameFromTheStarsQuest))
        // The second visit, answering 1, stores 2.
        play(CameFromTheStarsQuest, 1)
        assertEquals("2", saved(CameFromTheStarsQuest))
        // Declining (answer 3) at the first choice of part three keeps part three for the next visit.
        play(CameFromTheStarsQuest, 3)
        assertEquals("2", saved(CameFromTheStarsQuest))
        // The next visit, answering 1 three times, recruits her and stores 4, passing over 3.
        play(CameFromTheStarsQuest, 1, 1, 1)
        val idol = IdolManager.idolDtos.values().single { it.name == Dialogue.eunbyulPark.getText() }
        assertEquals(SkillType.GROUP_HAPPINESS_IMPROVER, idol.skill)
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_PETITE_FRANCE_QUEST))
        assertEquals("4", saved(CameFromTheStarsQuest))
    }

    @Test
    fun coffeePrincessTakesHerPaymentsAndRejoinsAfterEachAnswer() {
        CoffeePrincessScene.progress = 0
        // Answering 1 on the first stage skips text10 and still reaches text14.
        val stageOne = play(CoffeePrincessScene, 1)
        assertFalse(stageOne.contains(CoffeePrincessScript.text10.get()))
        assertTrue(stageOne.contains(CoffeePrincessScript.text14.get()))
        play(CoffeePrincessScene, 1, 1)
        MoneyManager.setMoney(60000L)
        // With 60,000, the third visit takes 50,000, leaves 10,000, and stores 3.
        play(CoffeePrincessScene, 1)
        assertEquals(10000L, MoneyManager.getMoney())
        assertEquals("3", saved(CoffeePrincessScene))
        // The fourth visit unlocks the achievement; the next takes 2,500 more, leaves 7,500, and
        // stores 4.
        play(CoffeePrincessScene)
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_GAMCHEON_QUEST))
        play(CoffeePrincessScene, 1)
        assertEquals(7500L, MoneyManager.getMoney())
        assertEquals("4", saved(CoffeePrincessScene))
    }

    @Test
    fun descendantsOfMoonGivesTheMoonAccessory() {
        DescendantsOfMoonScene.progress = 0
        // Only the male count is tracked; the third visit, answering 1 twice, must raise it by
        // one.
        val male = CosmeticService.getItemCount(FaceAccessory.FACE_ACC_3, true)
        // Answers 1 then 2 on the first stage keep text14 from showing.
        val stageOne = play(DescendantsOfMoonScene, 1, 2)
        assertFalse(stageOne.contains(DescendantsOfMoonScript.text14.get()))
        play(DescendantsOfMoonScene)
        play(DescendantsOfMoonScene, 1, 1)
        assertEquals(male + 1, CosmeticService.getItemCount(FaceAccessory.FACE_ACC_3, true))
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_NAMISEOM_QUEST))
        assertEquals("3", saved(DescendantsOfMoonScene))
    }

    @Test
    fun actingDirectorRewardsTheRightAnswersWithTheBestAccessory() {
        BiffQuest.progress = 0
        // Only the female count is tracked; the third visit, answering 1 then 2, must raise it by
        // one.
        val female = CosmeticService.getItemCount(FaceAccessory.FACE_ACC_5, false)
        play(BiffQuest, 1)
        play(BiffQuest, 1)
        // After the second visit, three character slots hold a look.
        assertEquals(3, DialogueManager.slots.count { it.look != null })
        play(BiffQuest, 1, 2)
        assertEquals(female + 1, CosmeticService.getItemCount(FaceAccessory.FACE_ACC_5, false))
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_BIFF_QUEST))
        assertEquals("3", saved(BiffQuest))
    }
}
