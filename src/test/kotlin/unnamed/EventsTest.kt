/*
 * Plays random and chosen events through the story screen and checks each outcome against the
 * happiness, popularity, money, reputation and roster it should change. setUp starts a story game
 * with one idol at happiness 50 and POP 10. play starts an event and then lets the driver tap
 * through it, giving the listed answers at each choice.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class EventsTest {
    private lateinit var game: MainGame
    private lateinit var idol: IdolDto

    @BeforeEach
    fun setUp() {
        game = StoryDriver.newGame()
        idol = IdolManager.createIdol(false)
        idol.happiness = 50
        idol.popularity = 10
        IdolManager.addIdol(idol)
    }

    /** Plays the event to its end with the given answers. */
    private fun play(event: ChoiceDialog, vararg answers: Int) {
        DialogueManager.play(event)
        StoryDriver.finish(*answers)
    }

    @Test
    fun aDayRollPicksAnEventAndPlaysItInTheStoryScreen() {
        var days = 0
        // Each pass is one day roll followed by an hour tick that plays any picked event. The
        // 1000-day cap stops a run with no event from looping forever; in that case the cast below
        // fails.
        while (game.screen !== DialogueManager && days++ < 1000) {
            RandomEventManager.onTimeEvent(PlayerStat.DAY, 0)
            GameState.onTimeEvent(PlayerStat.HOUR, 0)
        }
        val event = DialogueManager.scene as IdolEvent
        assertSame(idol, event.idol)
        assertNull(RandomEventManager.currentEvent)
        assertTrue(DialogueManager.text.isNotEmpty())
        // Slot 1 shows the idol, and its look starts with the idol's hair.
        assertEquals(idol.hair, DialogueManager.slots[1].look!![0])
        StoryDriver.finish(2)
    }

    @Test
    fun anEventWaitsWhileTheStoryScreenIsBusyAndIsUsedOnce() {
        RandomEventManager.currentEvent = IdolEventType.IDOL_WANTS_TO_DATE
        game.screen = DialogueManager
        // The story screen is busy, so the hour passes and the pending event stays queued.
        GameState.onTimeEvent(PlayerStat.HOUR, 1)
        assertSame(IdolEventType.IDOL_WANTS_TO_DATE, RandomEventManager.currentEvent)
        game.screen = GameScreen
        GameState.onTimeEvent(PlayerStat.HOUR, 2)
        // Once the game screen is back, the next hour plays the event as a DatingEvent and clears
        // the slot, leaving no event available.
        assertTrue(DialogueManager.scene is DatingEvent)
        assertNull(RandomEventManager.currentEvent)
        assertFalse(RandomEventManager.isEventAvailable())
    }

    @Test
    fun moneyRequestPaysWhenThePlayerCanAndAsksAgainWhenNot() {
        val reputation = ReputationManager.getReputation()
        play(MoneyRequestEvent(idol), 1)
        // Paying costs 8000, lifts happiness from 50 to 80 and adds 6 reputation.
        assertEquals(CostTable.getDefaultMoney() - 8000, MoneyManager.getMoney())
        assertEquals(80, idol.happiness)
        assertEquals(reputation + 6, ReputationManager.getReputation())

        MoneyManager.setMoney(100)
        DialogueManager.play(MoneyRequestEvent(idol))
        // Three taps reach the choice; with only 100 money, answer 1 shows notEnoughMoney and
        // takes nothing.
        repeat(3) { DialogueManager.tap() }
        DialogueManager.answer(1)
        assertEquals(Speaker.notEnoughMoney.text, DialogueManager.text)
        assertEquals(100L, MoneyManager.getMoney())
        DialogueManager.tap()
        // A tap returns to the same three choices, so the player can pick again.
        assertEquals(3, DialogueManager.choices.size)
        DialogueManager.answer(2)
        assertEquals(100, idol.happiness)
        // Answer 2 raises happiness to 100 and makes the idol unavailable until a later game time.
        assertTrue(idol.unavailableUntil > GameClock.getGameDate().time)
    }

    @Test
    fun datingAndSasaengChangeHappinessAndMoney() {
        play(DatingEvent(idol), 2)
        // Dating answer 2 costs 15 happiness (50 → 35), answer 1 then gains 25 (35 → 60), and the
        // sasaeng answer adds 10 (60 → 70) while charging one of three sums.
        assertEquals(35, idol.happiness)
        play(DatingEvent(idol), 1)
        assertEquals(60, idol.happiness)
        play(SasaengEvent(idol), 1)
        assertEquals(70, idol.happiness)
        assertTrue(CostTable.getDefaultMoney() - MoneyManager.getMoney() in listOf(2000L, 3000L, 5000L))
    }

    @Test
    fun aBuyoutSellsTheIdolAtItsRatingsPrice() {
        // With all five levels at 1, the sale pays 1000 and removes the idol from the roster.
        idol.stmLvl = 1; idol.vocLvl = 1; idol.dncLvl = 1; idol.rapLvl = 1; idol.chmLvl = 1
        play(BuyoutEvent(idol), 1)
        assertEquals(CostTable.getDefaultMoney() + 1000, MoneyManager.getMoney())
        assertFalse(IdolManager.idolDtos.containsKey(idol.id))
    }

    @Test
    fun magazineAndTvPayByTheCharmBand() {
        idol.chmLvl = 45
        // Charm 45 adds 5 POP (10 → 15) and pays 8000.
        play(MagazineEvent(idol), 1)
        assertEquals(15, idol.popularity)
        assertEquals(CostTable.getDefaultMoney() + 8000, MoneyManager.getMoney())
        idol.chmLvl = 10
        val tv = TvEvent(idol)
        play(tv, 1)
        // Charm 10 leaves POP at 13 from 15 and pays 5000, making 13000 over the default in all.
        assertEquals(13, idol.popularity)
        assertEquals(CostTable.getDefaultMoney() + 13000, MoneyManager.getMoney())
        // The event's name includes the brand it picked.
        assertTrue(tv.eventName.contains(tv.brand))
    }

    @Test
    fun scandalAndAwardShowOutcomesMatchTheirTexts() {
        val reputation = ReputationManager.getReputation()
        play(ScandalBreakoutEvent(idol), 3)
        // The outcome is rolled once: nothing changes, or -2 POP together with -2 reputation.
        assertTrue(idol.popularity == 10 && ReputationManager.getReputation() == reputation ||
            idol.popularity == 8 && ReputationManager.getReputation() == reputation - 2)

        idol.popularity = 10
        val money = MoneyManager.getMoney()
        val shown = AwardsHelper.getAwardCount(AwardCategory.S_COUNTDOWN) + AwardsHelper.getAwardCount(AwardCategory.INKIMANNA) +
            AwardsHelper.getAwardCount(AwardCategory.STAGE_CHAMPION)
        play(AwardShowEvent(idol), 1)
        val outcome = Pair(MoneyManager.getMoney() - money, idol.popularity)
        // Starting from POP 10, the top prize gives +7000 and +4 POP, the middle prize +2000 and
        // +2, and a miss nothing and −3.
        assertTrue(outcome == Pair(7000L, 14) || outcome == Pair(2000L, 12) || outcome == Pair(0L, 7), outcome.toString())
        val counted = AwardsHelper.getAwardCount(AwardCategory.S_COUNTDOWN) + AwardsHelper.getAwardCount(AwardCategory.INKIMANNA) +
            AwardsHelper.getAwardCount(AwardCategory.STAGE_CHAMPION)
        // Only the top prize may add one to the music show award counts.
        assertTrue(counted - shown <= (if (outcome.first == 7000L) 1 else 0))
        // Each prize pays the sum its text names.
        val event = AwardShowEvent(idol)
        for (result in listOf(event::topPrizeResult, event::midPrizeResult)) {
            val before = MoneyManager.getMoney()
            val text = result()
            // The amount is matched with grouping separators, as "%,d" prints it in the default
            // locale.
            assertTrue(text.contains("%,d".format(MoneyManager.getMoney() - before)), text)
        }
        // A competition has a text of its own for each of its three outcomes.
        for (type in ConcertType.values()) assertEquals(3, setOf(type.resultOne, type.resultTwo, type.resultThree).size, type.name)
    }

    @Test
    fun groupEventsRaiseEveryMembersPop() {
        val second = IdolManager.createIdol(true)
        second.popularity = 10
        IdolManager.addIdol(second)
        val group = GroupsService.createGroup("Stars", "Comets", Array(arrayOf(idol, second)))!!
        play(GroupCommercialEvent(group), 1)
        // The commercial adds 4 POP to each member (10 → 14) and pays 5000.
        assertEquals(14, idol.popularity)
        assertEquals(14, second.popularity)
        assertEquals(CostTable.getDefaultMoney() + 5000, MoneyManager.getMoney())
        play(AthleticsGroupEvent(group), 3)
        // Athletics answer 3 gives either +3 or +1, the same for both members.
        assertTrue(idol.popularity == 17 || idol.popularity == 15)
        assertEquals(idol.popularity, second.popularity)

        // A group day comes on 1 day in 10 of the half with an event, and its event then passes
        // its own 0.2 roll: about 1 day in 100.
        var groupDays = 0
        // About 2000 / 100 = 20 group days are expected; the bound of 50 leaves room for chance.
        repeat(2000) {
            RandomEventManager.rollEvent()
            if (RandomEventManager.currentEvent is GroupEventType) groupDays++
        }
        // Clears the last roll so that no event is left pending.
        RandomEventManager.currentEvent = null
        assertTrue(groupDays < 50, groupDays.toString())
    }
}
