/*
 * Checks that unlocking an achievement pays its reward once, survives a reload, shows a toast and
 * a coloured card, and that genre awards unlock their achievement on the tenth award. Each test
 * starts a fresh headless game with guides off and no unlocks.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Table
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class AchievementsTest {
    private lateinit var game: MainGame

    @BeforeEach
    fun setUp() {
        game = Headless.newGame {
            PlayerInfo.showGuides = false
            AchievementManager.unlockedAchievements.clear()
        }
    }

    @Test
    fun anUnlockPaysOnceIsSavedAndIsListedAsComplete() {
        val money = MoneyManager.getMoney()
        val diamonds = InventoryService.diamonds
        AchievementManager.unlock(Achievement.RECRUIT_FIVE_IDOLS)
        AchievementManager.unlock(Achievement.STAR_MANAGER)
        // The repeated unlock must not pay a second time; the money check below counts one reward
        // only.
        AchievementManager.unlock(Achievement.RECRUIT_FIVE_IDOLS)
        assertEquals(money + Achievement.RECRUIT_FIVE_IDOLS.reward, MoneyManager.getMoney())
        assertEquals(diamonds + Achievement.STAR_MANAGER.reward, InventoryService.diamonds)
        assertEquals(Speaker.achievementComplete.format(Achievement.STAR_MANAGER.description, "20"),
            NotificationService.items.peek().textLabel.text.toString())

        // After a reload the saved unlock is known and pays nothing again.
        AchievementManager.unlockedAchievements.clear()
        game.initServices()
        AchievementManager.unlock(Achievement.RECRUIT_FIVE_IDOLS)
        assertEquals(money + Achievement.RECRUIT_FIVE_IDOLS.reward, MoneyManager.getMoney())

        game.screen = AchievementScreen
        val cards = AchievementScreen.achievementTable.findActor<Table>("achievementTable").children
        assertEquals(Achievement.values().size, cards.size)
        // Cards are indexed by ordinal; unlocked cards are white and locked ones are faint.
        assertEquals(ColorPalette.white, cards[Achievement.RECRUIT_FIVE_IDOLS.ordinal].color)
        assertEquals(ColorPalette.whiteFaint, cards[Achievement.EARN_10000000.ordinal].color)
    }

    @Test
    fun theTenthAwardOfAGenreUnlocksThatGenreAtOnce() {
        // Nine awards stay below the threshold, and the tenth crosses it for HIPHOP only.
        repeat(9) { AwardsHelper.addAward(Genre.HIPHOP) }
        assertFalse(AchievementManager.isUnlocked(Achievement.HIPHOP_AWARD))
        AwardsHelper.addAward(Genre.HIPHOP)
        assertTrue(AchievementManager.isUnlocked(Achievement.HIPHOP_AWARD))
        assertFalse(AchievementManager.isUnlocked(Achievement.POP_AWARD))
    }
}
