/*
 * Forms groups and subunits under the player's limits and books group activities that minute
 * events then settle. It also saves and reloads a drawn emblem and opens the groups screen. Each
 * test starts a headless game with guides off and no idols.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.DragListener
import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto
import com.zenlerio.idolGroups.data.GroupDto
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class GroupsTest {
    private lateinit var game: MainGame

    @BeforeEach
    fun setUp() {
        game = Headless.newGame {
            PlayerInfo.showGuides = false
            IdolManager.idolDtos.clear()
        }
    }

    /**
     * The outer Array is libGDX's, built from a Kotlin array, and each idol is put in the manager
     * under its id so that lookups by id find it.
     */
    private fun idols(count: Int) = Array(Array(count) {
        IdolDto(id = "idol$it", name = "Idol $it", vocLvl = 5, dncLvl = 5, rapLvl = 5, chmLvl = 5).also { idol ->
            IdolManager.idolDtos.put(idol.id, idol)
        }
    })

    private fun toasts() = NotificationService.items.map { it.textLabel.text.toString() }

    @Test
    fun groupsAndSubunitsAreFormedWithinTheLimitsAndSaved() {
        PlayerInfo.maxGroups = 1
        PlayerInfo.maxSubunits = 1
        val idols = idols(4)
        val group = GroupsService.createGroup("Stars", "Comets", Array(arrayOf(idols[0], idols[1], idols[2])))!!
        assertEquals(group.uuid, idols[0].group)
        // The limit of one group refuses the second group and shows a groupLimit toast naming 1.
        assertNull(GroupsService.createGroup("Moons", "Tides", Array(arrayOf(idols[3]))))
        assertEquals(Speaker.groupLimit.format(1), toasts().last())

        // A subunit takes members of its group only, each in one subunit.
        assertNull(GroupsService.createSubunit(group, "Duo", "", Array(arrayOf(idols[0], idols[3]))))
        val subunit = GroupsService.createSubunit(group, "Duo", "", Array(arrayOf(idols[0], idols[1])))!!
        assertEquals(subunit.uuid, idols[1].subunit)
        assertEquals(UnitType.SUBUNIT, subunit.unitType)
        // idols[2] is in no subunit, but the limit of one subunit has been reached.
        assertNull(GroupsService.createSubunit(group, "Solo", "", Array(arrayOf(idols[2]))))

        // Reloading from the save keeps the groups in creation order, keeps the members' order and
        // keeps the subunit's link to its parent.
        GroupsService.load()
        assertEquals(listOf("Stars", "Duo"), GroupsService.groups.map { it.displayName })
        assertEquals(listOf("idol0", "idol1", "idol2"), GroupsService.groups[0].groupMembers.toList())
        assertEquals(group.uuid, GroupsService.groups[1].parentGroup)
    }

    @Test
    fun aGroupCannotTakeAnIdolOfAnotherGroupOrNone() {
        val idols = idols(2)
        GroupsService.createGroup("Stars", "", Array(arrayOf(idols[0])))
        // Refused because idols[0] already belongs to Stars; an empty member list and a blank name
        // are refused too, leaving one group.
        assertNull(GroupsService.createGroup("Moons", "", Array(arrayOf(idols[0], idols[1]))))
        assertNull(GroupsService.createGroup("Moons", "", Array()))
        assertNull(GroupsService.createGroup(" ", "", Array(arrayOf(idols[1]))))
        assertEquals(1, GroupsService.groups.size)
    }

    private fun book(group: GroupDto, activity: GroupActivity) {
        // Opens the activity screen on the group, then selects a pooled container set to the
        // activity's cost and reward.
        ActivityScreen.show(group)
        val container = ActivityContainer.pool.obtain()
        container.setup(activity, 0, activity.cost(), activity.reward())
        ActivityScreenController.selectActivity(container)
    }

    /**
     * Each call is one game minute for the activity service.
     */
    private fun minutes(count: Int) = repeat(count) { ActivityService.onTimeEvent(PlayerStat.MINUTE, 0) }

    @Test
    fun aBookedActivityCountsDownSettlesWithItsRewardAndIsSaved() {
        val group = GroupsService.createGroup("Stars", "Comets", idols(2))!!
        val money = MoneyManager.getMoney()
        book(group, GroupActivity.DAY_OFF)
        assertSame(GroupActivity.DAY_OFF, group.activityEnum)
        // No money leaves at booking for a day off.
        assertEquals(money, MoneyManager.getMoney())

        minutes(1)
        ActivityScreenController.onUpdate()
        val table = ActivityScreen.root().findActor<Table>(ActivityTableId.instance.tableName())
        // While an activity runs, the board holds only one entry.
        assertEquals(1, table.children.size)
        // One minute took 10 off 120, so each event counts down by 10.
        assertEquals(110, group.timeRemainingForActivity)

        // 120 minutes settle on the thirteenth event, below 0; a day off always succeeds.
        minutes(11)
        // After 12 events the time is exactly 0 and the activity still holds.
        assertSame(GroupActivity.DAY_OFF, group.activityEnum)
        minutes(1)
        assertNull(group.activityEnum)
        // The members start with no POP, so each ends with exactly the success bonus.
        for (id in group.groupMembers) assertEquals(CostTable.activitySuccessBonus(), IdolManager.idolDtos[id].popularity)
        assertEquals(Speaker.activitySuccess.format("Stars", GroupActivity.DAY_OFF.title()), toasts().last())
        GroupsService.load()
        // The reload shows the finished activity counted and cleared in the save.
        assertEquals(1, GroupsService.groups[0].numActivities)
        assertNull(GroupsService.groups[0].activityEnum)

        // The board offers three activities again once the settled one is gone.
        ActivityScreenController.selectedGroup = GroupsService.groups[0]
        ActivityScreenController.onUpdate()
        assertEquals(3, table.children.size)
    }

    @Test
    fun anActivityBeyondTheGroupFailsAndPaysNothing() {
        // The members have no POP, so an activity on POP cannot succeed.
        val group = GroupsService.createGroup("Stars", "Comets", idols(2))!!
        val money = MoneyManager.getMoney()
        book(group, GroupActivity.COFFEE_AD)
        // Unlike the day off, this activity's cost leaves at booking.
        assertEquals(money - GroupActivity.COFFEE_AD.cost(), MoneyManager.getMoney())
        assertEquals(0, ActivityService.getSuccessChance(GroupActivity.COFFEE_AD, group))

        // Ten minutes are enough for this activity to settle, and the failure refunds nothing.
        minutes(10)
        assertNull(group.activityEnum)
        assertEquals(money - GroupActivity.COFFEE_AD.cost(), MoneyManager.getMoney())
        assertEquals(Speaker.activityFailed.format("Stars", GroupActivity.COFFEE_AD.title()), toasts().last())
    }

    @Test
    fun aDrawnEmblemIsSavedAndReloadedOnOpen() {
        val group = GroupsService.createGroup("Stars", "Comets", idols(1))!!
        EmblemScreenView.show(group)
        // Selects palette entry 19, and then one touch paints at (100, 100) on the canvas.
        EmblemScreenView.onAction(EmblemTool.SELECT_COLOR, EmblemScreenRef.color + 19)
        val canvas = EmblemScreenView.mainTable.findActor<EmblemCanvas>(EmblemScreenRef.canvas)
        val drag = canvas.listeners.first { it is DragListener } as DragListener
        drag.touchDown(InputEvent(), 100f, 100f, 0, 0)
        EmblemScreenView.onAction(EmblemTool.SAVE, null)
        // The emblem is written to local storage under the group's uuid; the finally block deletes
        // it so that later runs start without one.
        val file = Gdx.files.local("groupEmblems/${group.uuid}")
        try {
            assertTrue(file.exists())
            EmblemScreenView.onAction(EmblemTool.CLEAR_BOARD, null)
            // Clearing the board blanks the painted pixel, so the colour seen after reopening must
            // come from the file.
            assertEquals(0, canvas.getPixmap().getPixel(100, 382))

            EmblemScreenView.show(group)
            assertEquals(Color.rgba8888(ColorPalette.palette[19]), canvas.getPixmap().getPixel(100, 382))
        } finally {
            file.delete()
        }
    }

    @Test
    fun theGroupsScreenShowsTheSelectedGroup() {
        val group = GroupsService.createGroup("Stars", "Comets", idols(2))!!
        game.screen = GroupsScreen
        // With only one group, opening the screen selects it.
        assertSame(group, GroupsScreen.selectedGroup)
        assertNotNull(GroupsScreen.rootTable().findActor<Table>(FandomKeys.buttonTable))
        assertEquals("Stars", GroupsScreen.rootTable().findActor<Label>(FandomKeys.groupName).text.toString())
    }
}
