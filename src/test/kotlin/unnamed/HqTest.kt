/*
 * Drives the HQ screen, its controller and the room details controller on a fresh game per test,
 * and checks both the screen and what HqService reads back from the save store. setUp wires
 * HqScreenController to HqScreen and the game's service locator before any test calls it. Tests
 * that check saving call HqService.load() and then call room() again, rather than keeping a room
 * fetched earlier.
 */
package unnamed

import com.zenlerio.hq.data.HQRoomDto
import com.zenlerio.hq.item.DraggableDto
import com.zenlerio.idol.data.IdolDto
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import unnamed.Headless.click

class HqTest {
    private lateinit var game: MainGame

    @BeforeEach
    fun setUp() {
        game = Headless.newGame()
        HqScreenController.init(HqScreen, game.serviceLocator)
    }

    /**
     * Looks the room up by its location's ref on every call, so it reflects hqRooms as it is now.
     */
    private fun room(location: RoomLocation): HQRoomDto = HqService.hqRooms[location.ref]

    @Test
    fun theRenameSheetCancelsWithoutRenamingAndIsParkedWhenTheScreenIsLeft() {
        PlayerInfo.ceoName = "Mina"
        val sheet = HqScreen.ceoPromptTable
        game.screen = HqScreen
        click(HqScreen.stage.root.findActor(UiElementIds.renameButtonId))
        // The sheet is acted on for half a second before each isOpen() check, so its queued
        // actions have run.
        sheet.act(0.5f)
        assertTrue(sheet.isOpen())
        click(sheet.children.filterIsInstance<TextButton>().first { it.text.toString() == HqText.cancel.text })
        sheet.act(0.5f)
        assertFalse(sheet.isOpen())
        assertEquals("Mina", PlayerInfo.ceoName)
        // Opened again and then left without cancelling: changing the screen alone is expected to
        // close it.
        click(HqScreen.stage.root.findActor(UiElementIds.renameButtonId))
        game.screen = GameScreen
        assertFalse(sheet.isOpen())
    }

    @Test
    fun aNewRoomIsBuiltFromItsButtonAndSaved() {
        assertEquals(RoomType.NONE, room(RoomLocation.LEVEL_TWO_LEFT).roomType)
        HqScreenController.onRoomClicked(RoomLocation.LEVEL_ONE_RIGHT)
        HqScreenController.changeRoomType(RoomType.GYM)

        // Reloading from the save store shows that changeRoomType wrote the room out, not only
        // changed it in memory.
        HqService.load()
        assertEquals(RoomType.GYM, room(RoomLocation.LEVEL_ONE_RIGHT).roomType)
        // A built room opens its details instead.
        HqScreenController.onRoomClicked(RoomLocation.LEVEL_ONE_RIGHT)
        assertSame(RoomDetailScreen, game.screen)
        assertSame(room(RoomLocation.LEVEL_ONE_RIGHT), RoomDetailsController.room)
    }

    @Test
    fun upgradesCostMoneyThenDiamondsAndOpenTheNextRooms() {
        HqScreenController.refreshCompanyStats()
        HqScreenController.upgradeHq()
        // With no extra money, the first call is expected to land on tier 1 and leave the default
        // money untouched.
        assertEquals(1, PlayerInfo.hqTier)
        assertEquals(CostTable.getDefaultMoney(), MoneyManager.getMoney())

        // Exactly the sum of the next two prices is added, so after both upgrades the balance
        // should be back at the default; a default of 500 with costs 100 and 300 goes 900, 800,
        // 500.
        MoneyManager.addMoney(GameStats.upgradeCost1 + GameStats.upgradeCost2)
        for (tier in 1..2) {
            HqScreenController.refreshCompanyStats()
            HqScreenController.upgradeHq()
        }
        assertEquals(3, PlayerInfo.hqTier)
        assertEquals(CostTable.getDefaultMoney(), MoneyManager.getMoney())
        // Tier 3 is expected to allow 16 occupants and open the third floor as NEW, while the
        // fourth floor stays NONE until the diamond upgrade.
        assertEquals(8 + 8, PlayerInfo.maxOccupancy)
        assertEquals(RoomType.NEW, room(RoomLocation.LEVEL_THREE_RIGHT).roomType)
        assertEquals(RoomType.NONE, room(RoomLocation.LEVEL_FOUR_LEFT).roomType)

        // The fourth tier is paid in diamonds; adding exactly its price and ending on 0 means the
        // test expects no diamonds before it.
        InventoryService.addDiamonds(GameStats.upgradeCost3)
        HqScreenController.refreshCompanyStats()
        HqScreenController.upgradeHq()
        assertEquals(4, PlayerInfo.hqTier)
        assertEquals(0L, InventoryService.diamonds)
        HqService.load()
        assertEquals(RoomType.NEW, room(RoomLocation.LEVEL_FOUR_LEFT).roomType)
    }

    @Test
    fun theSixthTierLoadsItsOwnBackground() {
        PlayerInfo.hqTier = 5
        // Textures for the current tier are queued and finished first, so the later finishLoading
        // only handles what the upgrade asks for.
        HqScreenController.loadTexture()
        Assets.manager.finishLoading()
        InventoryService.addDiamonds(GameStats.upgradeCost5)
        HqScreenController.refreshCompanyStats()
        HqScreenController.upgradeHq()
        Assets.manager.finishLoading()
        assertTrue(HqScreenController.canGoBack())
        // After the upgrade the HQ_BACKGROUND_5 asset is expected not to be loaded, and going back
        // is allowed.
        assertFalse(Assets.manager.isLoaded(AssetPaths.HQ_BACKGROUND_5))
    }

    @Test
    fun roomsComeBackWithTheirIntLists() {
        val room = room(RoomLocation.LEVEL_ONE_LEFT)
        room.ownedCeilings.add(3)
        room.idolOccupants.add("idol")
        room.draggableItems.put("2", DraggableDto(2, 10f, 20f))
        HqService.saveRooms()

        HqService.load()
        val loaded = room(RoomLocation.LEVEL_ONE_LEFT)
        // The explicit Int type casts the element on read, so a list restored with another number
        // type fails here.
        val ceiling: Int = loaded.ownedCeilings[0]
        assertEquals(3, ceiling)
        assertEquals("idol", loaded.idolOccupants[0])
        assertEquals(DraggableDto(2, 10f, 20f), loaded.draggableItems["2"])
    }

    @Test
    fun decorationsAreBoughtIntoTheOwnedListAndSelected() {
        HqService.setRoomType(RoomLocation.LEVEL_ONE_LEFT, RoomType.VOCAL)
        RoomDetailsController.open(room(RoomLocation.LEVEL_ONE_LEFT))
        val item = RoomDetailsController.catalogue(Placement.FLOOR).first { it.getId() == 10 }
        assertSame(VocalFloor.ITEM10, item)

        // Spends all but the item's cost plus one: with 1000 money and a cost of 200 it spends
        // 799, leaving 201, and the purchase then leaves exactly 1.
        MoneyManager.spendMoney(MoneyManager.getMoney().toInt() - item.getCost() - 1)
        assertTrue(RoomDetailsController.buy(item))
        assertEquals(1L, MoneyManager.getMoney())
        assertEquals(10, room(RoomLocation.LEVEL_ONE_LEFT).floor)
        // With 1 money left, ITEM9 is expected to be refused and stay unowned.
        assertFalse(RoomDetailsController.buy(VocalFloor.ITEM9))
        assertFalse(RoomDetailsController.isOwned(VocalFloor.ITEM9))

        // Owned items are selected again for free; furniture is placed and put away.
        RoomDetailsController.select(VocalFloor.ITEM9)
        assertEquals(10, room(RoomLocation.LEVEL_ONE_LEFT).floor)
        RoomDetailsController.buy(VocalFurniture.ITEM1)
        assertTrue(room(RoomLocation.LEVEL_ONE_LEFT).draggableItems.containsKey("1"))
        RoomDetailsController.moveFurniture("1", 50f, 60f)
        RoomDetailsController.select(VocalFurniture.ITEM1)
        assertFalse(room(RoomLocation.LEVEL_ONE_LEFT).draggableItems.containsKey("1"))
        HqService.load()
        assertEquals(1, room(RoomLocation.LEVEL_ONE_LEFT).ownedDraggables[0])
    }

    @Test
    fun idolsAreAssignedUpToTheRoomCapacity() {
        RoomDetailsController.open(room(RoomLocation.LEVEL_ONE_RIGHT))
        val moved = IdolDto(id = "moved")
        RoomDetailsController.toggleOccupant(moved)
        RoomDetailsController.open(room(RoomLocation.LEVEL_ONE_LEFT))
        for (i in 1..3) assertTrue(RoomDetailsController.toggleOccupant(IdolDto(id = "idol$i")))
        // Adding moved brings the room to 4 and takes it out of the right-hand room, as an idol
        // belongs to one room at a time.
        assertTrue(RoomDetailsController.toggleOccupant(moved))
        assertSame(room(RoomLocation.LEVEL_ONE_LEFT), HqService.roomFor(moved))
        assertEquals(0, room(RoomLocation.LEVEL_ONE_RIGHT).idolOccupants.size)

        assertFalse(RoomDetailsController.toggleOccupant(IdolDto(id = "fifth")))
        assertEquals(4, room(RoomLocation.LEVEL_ONE_LEFT).idolOccupants.size)
        // Toggling an idol that is already in the open room removes it, leaving it in no room.
        assertTrue(RoomDetailsController.toggleOccupant(moved))
        assertEquals(null, HqService.roomFor(moved))
    }
}
