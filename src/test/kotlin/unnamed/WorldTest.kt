/*
 * Checks the travel map and location backdrops: which map markers open for a given unlock level
 * and reputation, and that buying a trip charges money, saves the location and returns to the game
 * screen. It also checks which background assets load for a location. setUp starts a headless game
 * and injects its service locator into MapScreen before each test.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Touchable
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class WorldTest {
    private lateinit var game: MainGame

    @BeforeEach
    fun setUp() {
        game = Headless.newGame()
        LocationMapScreen.injectServices(MapScreen, game.serviceLocator)
    }

    private fun marker(region: Group, name: String): Actor = region.findActor(name)

    /**
     * A marker counts as open only when it takes touches and is fully opaque.
     */
    private fun open(marker: Actor) = marker.touchable == Touchable.enabled && marker.color.a == 1f

    @Test
    fun markersOpenByUnlockLevelAndByReputationMilestone() {
        val shown = NotificationService.items.size
        // Unlocking with 45 must yield level four.
        LocationManager.unlockMaps(45)
        assertEquals(4, LocationManager.unlockLevel)
        // Each newly opened level is announced.
        assertEquals(shown + 4, NotificationService.items.size)
        ReputationManager.setReputation(Milestone.HONG_KONG.requiredReputation())

        game.screen = MapScreen
        val keys = MapLabels.keys
        // The level-four location is open with a transparent lock, while the level-five location
        // is closed behind a fully opaque lock.
        assertTrue(open(marker(MapScreen.firstRegion(), keys.levelFourLocation())))
        assertFalse(open(marker(MapScreen.firstRegion(), keys.levelFiveLocation())))
        assertEquals(1f, marker(MapScreen.firstRegion(), keys.lockPrefix() + keys.levelFiveLocation()).color.a)
        assertEquals(0f, marker(MapScreen.firstRegion(), keys.lockPrefix() + keys.levelFourLocation()).color.a)
        // Level six, in the second region, stays closed.
        assertFalse(open(marker(MapScreen.secondRegion(), keys.levelSixLocation())))
        // Reputation at Hong Kong's milestone opens Taipei and Hong Kong but not Shanghai.
        assertTrue(open(marker(MapScreen.thirdRegion(), keys.taipei())))
        assertTrue(open(marker(MapScreen.thirdRegion(), keys.hongKong())))
        assertFalse(open(marker(MapScreen.thirdRegion(), keys.shanghai())))

        // A worse rank later closes nothing.
        LocationManager.unlockMaps(85)
        assertEquals(4, LocationManager.unlockLevel)
    }

    @Test
    fun aTripIsPaidSavedAndPublished() {
        game.screen = MapScreen
        LocationMapScreen.setLocation(Location.BIFF)
        // Buying BIFF takes busanCost from the default money, stores "BIFF" under Location,
        // returns to GameScreen and loads the BIFF backdrop.
        LocationMapScreen.purchaseLocation()
        assertEquals(CostTable.getDefaultMoney() - CostTable.busanCost, MoneyManager.getMoney())
        assertEquals("BIFF", PreferenceStore.preferences.getString("Location"))
        assertSame(GameScreen, game.screen)
        assertTrue(Assets.manager.isLoaded(Location.BIFF.path))

        game.screen = MapScreen
        LocationMapScreen.setLocation(Location.SHANGHAI)
        // This purchase is refused: location and money stay as they were, and the map stays on
        // screen.
        LocationMapScreen.purchaseLocation()
        assertEquals(Location.BIFF, LocationManager.location)
        assertEquals(CostTable.getDefaultMoney() - CostTable.busanCost, MoneyManager.getMoney())
        assertSame(MapScreen, game.screen)

        // Loading again from the service locator reads back BIFF.
        LocationManager.load(game.serviceLocator)
        assertEquals(Location.BIFF, LocationManager.location)
    }

    @Test
    fun theBackdropLoadsTheBackLayerOnlyWhereThereIsOne() {
        val loader = LocationLoader()
        // SKY loads both its main backdrop and its back layer, and unloading SKY removes the back
        // layer.
        loader.loadAssets(Location.SKY)
        assertTrue(Assets.manager.isLoaded(Location.SKY.path))
        assertTrue(Assets.manager.isLoaded(AssetPaths.skyBackPath))
        loader.unloadAssets(Location.SKY)
        assertFalse(Assets.manager.isLoaded(AssetPaths.skyBackPath))

        // The game screen swaps its backdrop when the location changes.
        GameScreen.refresh()
        LocationManager.setLocation(Location.TAIPEI)
        // Moving to Taipei loads its backdrop and leaves Hongdae's unloaded.
        assertTrue(Assets.manager.isLoaded(AssetPaths.taipeiPath))
        assertFalse(Assets.manager.isLoaded(Location.HONGDAE.path))
        assertEquals(Region.CHINA, Location.TAIPEI.region)
    }
}
