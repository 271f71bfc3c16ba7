/*
 * Covers start-up and the core counters: the service locator, the game clock's events and saving,
 * money and diamond spending, the reputation bar, persisted settings, and the tutorial overlay's
 * life across screens. Each test begins from a fresh headless game.
 */
package unnamed

import com.badlogic.gdx.backends.headless.HeadlessPreferences
import com.badlogic.gdx.utils.TimeUtils
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.util.Calendar
import java.util.Date

class CoreTest {
    private lateinit var game: MainGame

    @BeforeEach
    fun setUp() {
        game = Headless.newGame()
    }

    /** A clock placed just before the given hour, as the last tick saw it. */
    private fun clockAt(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        val calendar = Calendar.getInstance()
        // Calendar months count from zero, hence month − 1, and seconds are zeroed; storing the
        // time and loading it back leaves the saved clock and the live clock as a previous tick
        // would have left them.
        calendar.set(year, month - 1, day, hour, minute, 0)
        GameClock.setGameDate(calendar.time)
        PreferenceStore.preferences.putLong(GameClock.getTimeKey(), calendar.timeInMillis)
        GameClock.loadGameDate()
    }

    @Test
    fun startUpRegistersServicesAndTheClockDeliversHourAndDayEvents() {
        // Both lookups return factories, and calling each one must yield the registered singleton.
        assertSame(MoneyManager, game.serviceLocator.provider(MoneyManager::class.java)())
        assertSame(GameClock, game.serviceLocator[GameClock::class.java]())
        assertEquals(CostTable.getDefaultMoney(), MoneyManager.getMoney())

        val events = ArrayList<PlayerStat>()
        val listener = object : TimeListener {
            override fun onTimeEvent(propertyRef: PlayerStat, obj: Any) {
                events.add(propertyRef)
            }
        }
        GameClock.addListener(listener)
        clockAt(2021, 3, 9, 23, 58)
        // One real second is 7.5 game minutes, so this tick crosses midnight.
        GameClock.setLastUpdateMillis(TimeUtils.millis() - 1000)
        GameClock.tick()
        // Removing the listener keeps the shared clock from calling it during later tests.
        GameClock.removeListener(listener)

        assertTrue(events.containsAll(listOf(PlayerStat.DAY, PlayerStat.HOUR, PlayerStat.DATE)), events.toString())
        assertEquals(0, GameClock.getHour())
        assertEquals(10, GameClock.getDayOfMonth())
    }

    @Test
    fun clockIsSavedOnTheHourAndLoadedBack() {
        // A first run keeps the default date it stores.
        val first = GameClock.getGameDate().time
        assertEquals(first, PreferenceStore.preferences.getLong(GameClock.getTimeKey()))

        clockAt(2022, 5, 1, 14, 59)
        // 14:59 plus 7.5 minutes crosses 15:00, the hour on which the clock saves.
        GameClock.setLastUpdateMillis(TimeUtils.millis() - 1000)
        GameClock.tick()
        val saved = GameClock.getGameDate().time

        // Zeroing the live date first shows that the restored value comes from storage, not from
        // memory.
        GameClock.setGameDate(Date(0))
        GameClock.loadGameDate()
        assertEquals(saved, GameClock.getGameDate().time)
        assertEquals(15, GameClock.getHour())
    }

    @Test
    fun spendingIsRefusedWhenShort() {
        assertFalse(MoneyManager.spendMoney((CostTable.getDefaultMoney() + 1).toInt()))
        assertEquals(CostTable.getDefaultMoney(), MoneyManager.getMoney())
        // Spending exactly the balance is allowed and leaves 0, while one more than the balance is
        // refused with nothing taken.
        assertTrue(MoneyManager.spendMoney(CostTable.getDefaultMoney().toInt()))
        assertEquals(0L, MoneyManager.getMoney())

        InventoryService.addDiamonds(10)
        assertFalse(InventoryService.spendDiamonds(11))
        assertTrue(InventoryService.spendDiamonds(10))
        assertEquals(0L, InventoryService.diamonds)
    }

    @Test
    fun moneyPastTenMillionUnlocksItsAchievementAtOnce() {
        // The unlock is already in place when addMoney returns, with no time event needed.
        MoneyManager.addMoney(10000000)
        assertTrue(AchievementManager.isUnlocked(Achievement.EARN_10000000))
    }

    @Test
    fun reputationPercentIsClampedAndAFullBarGivesAPoint() {
        val start = ReputationManager.getReputation()
        ReputationManager.setReputationPercent(105f)
        // 105 is stored as 100, the top of the range.
        assertEquals(100f, PreferenceStore.preferences.getFloat("ReputationPercent"))
        ReputationManager.setReputationPercent(95f)
        // 95 + 10 passes 100, so the bar pays one reputation point and restarts at 0.
        ReputationManager.addReputationPercent(10f)
        assertEquals(start + 1, ReputationManager.getReputation())
        assertEquals(0f, ReputationManager.getReputationPercent())
        // Removing 0 reports false, and removing more than is held leaves reputation at 1.
        assertFalse(ReputationManager.removeReputation(0))
        ReputationManager.removeReputation(start + 10)
        assertEquals(1L, ReputationManager.getReputation())
    }

    @Test
    fun settingsPersistAcrossARestart() {
        PlayerInfo.ceoName = "Jin"
        PlayerInfo.muteMusic = true
        PlayerInfo.showGuides = false
        // A second preferences object over the same file sees the name, so the setter wrote it
        // through without waiting for exit.
        val reopened = HeadlessPreferences("kpopStory", ".prefs-test/")
        assertEquals("Jin", reopened.getString("ceoName"))
        PlayerInfo.loadSettings()
        assertEquals("Jin", PlayerInfo.ceoName)
        assertTrue(PlayerInfo.muteMusic)
        assertFalse(PlayerInfo.showGuides)
    }

    @Test
    fun aTutorialLeftOpenIsTakenOutAndRunsAgainUntilItsLastStepEnds() {
        // With guides on, entering AchievementScreen adds the overlay and leaving takes it out; an
        // unfinished tutorial adds it again on return.
        PlayerInfo.showGuides = true
        game.screen = AchievementScreen
        assertSame(UiManager.stage, UiManager.rootTable().stage)
        game.screen = GameScreen
        assertNull(UiManager.rootTable().stage)
        game.screen = AchievementScreen
        assertSame(UiManager.stage, UiManager.rootTable().stage)
        // One step ends this tutorial, so the overlay stays out when the screen is entered again
        // afterwards.
        UiManager.tutorial!!.advanceStep()
        game.screen = GameScreen
        game.screen = AchievementScreen
        assertNull(UiManager.rootTable().stage)
    }
}
