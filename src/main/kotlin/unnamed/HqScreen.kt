/*
 * Builds the headquarters view once: a full-screen sky image, a building table with six rows of
 * two room buttons, a side menu and five bottom sheets that stay parked until used. The buttons
 * only forward to HqScreenController. init hands this screen to the controller after every actor
 * exists, and the controller fills labels and images by actor name. onShow pushes the controller
 * and refreshes the rooms and header, hide closes every sheet, and render keeps the asset manager
 * loading. The helpers at the end build sheets, tap handlers, labels and buttons that are used
 * elsewhere too.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.ui.TextField
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener

/**
 * The headquarters: the building with its twelve room buttons on the tier background, the idol
 * capacity header, a menu, and the bottom sheets that build a room, upgrade the HQ and rename the
 * CEO and the company. HqScreenController runs it.
 */
object HqScreen : MenuScreen() {
    /** Set while a tutorial elsewhere waits for the player to pick a built room. */
    var isSelectingRoom = false

    /** The sky around the building, tinted by the hour. */
    val background = Image(Assets.skin, AssetPaths.BASE_SQUARE.path)

    /** The building; HqScreenController gives it the background of the HQ tier. */
    val rootTable = Table(Assets.skin)

    /** The room buttons, each named by its RoomLocation.ref. */
    val roomsGroup = Table()

    /**
     * These sheets are created in property initializers, which run before init. They are therefore
     * already on the stage when the sky and building are inserted beneath them.
     */
    val promptTable = sheet()
    val topBarTable = sheet()
    val bottomBarTable = sheet()
    val ceoPromptTable = sheet()
    val namePromptTable = sheet()

    private val menu = Table()

    val roomScreen get() = RoomDetailScreen

    init {
        background.setSize(UiManager.width, UiManager.height)
        // Index 0 puts the sky behind everything already on the stage, including the sheets.
        stage.root.addActorAt(0, background)

        rootTable.setBounds(340f, 10f, 900f, 940f)
        rootTable.add(hqLabel("", UiElementIds.idolLimitDisplayId, 0.5f)).pad(10f).row()
        // Level one at the bottom, left room first.
        for (level in 5 downTo 0) {
            // Table rows run top to bottom. Level 5 fills the top row with indices 10 and 11, and
            // level 0 fills the bottom row with indices 0 and 1, the two rooms HqService leaves
            // buildable in a new company.
            for (side in 0..1) roomsGroup.add(roomButton(RoomLocation.values()[level * 2 + side])).size(420f, 135f).pad(4f)
            roomsGroup.row()
        }
        rootTable.add(roomsGroup).expand()
        // Index 1 places the building just above the sky and still under the sheets.
        stage.root.addActorAt(1, rootTable)

        menu.add(hqButton(HqText.upgrade.text, UiElementIds.upgradeButtonId) { HqScreenController.refreshCompanyStats() }).row()
        menu.add(hqButton(HqText.rename.text, UiElementIds.renameButtonId) {
            openPrompt(ceoPromptTable, Speaker.enterCeoName.text)
        }).row()
        menu.add(hqButton(Speaker.back.text) { onBack() })
        // The menu goes into MenuScreen's root table, not the building table of the same name, and
        // is pinned to the right.
        rootTable().right().add(menu).padRight(30f)

        // The title spans the five buttons below it: four room types and cancel.
        promptTable.add(hqLabel(HqText.buildRoom.text)).colspan(5).row()
        for (type in arrayOf(RoomType.VOCAL, RoomType.DANCE, RoomType.GYM, RoomType.CAFETERIA)) {
            promptTable.add(hqButton(RoomDetailsController.typeName(type)) { HqScreenController.changeRoomType(type) })
        }
        promptTable.add(hqButton(HqText.cancel.text) { closePrompt(promptTable) })

        // Both upgrade sheets confirm through upgradeHq and differ only in the currency icon.
        upgradeSheet(topBarTable, AssetPaths.MONEY_SYMBOL)
        upgradeSheet(bottomBarTable, AssetPaths.DIAMOND_SYMBOL)
        nameSheet(ceoPromptTable, Speaker.enterCeoName.text) { HqScreenController.setCeoName(it) }
        nameSheet(namePromptTable, Speaker.enterCompanyName.text) { HqScreenController.setCompanyName(it) }

        // Runs after every actor it may look up by name exists.
        HqScreenController.init(this, MainGame.instance.serviceLocator)
        HqScreenController.loadTexture()
    }

    fun setMenuVisible(visible: Boolean) {
        menu.isVisible = visible
    }

    override fun onShow() {
        pushDialog(HqScreenController)
        HqScreenController.refreshRooms()
        HqScreenController.refreshHeader()
    }

    /** A sheet left open is parked at once, so the next visit starts with none open. */
    override fun hide() {
        super.hide()
        for (table in arrayOf(promptTable, topBarTable, bottomBarTable, ceoPromptTable, namePromptTable)) {
            closePrompt(table)
            table.act(0.5f)
        }
    }

    override fun render(delta: Float) {
        super.render(delta)
        // The tier background loads while the screen runs and is applied once it is ready.
        Assets.manager.update()
        // The disposed flag keeps the controller from being disposed again on later frames once
        // canGoBack has returned true.
        if (!HqScreenController.disposed && HqScreenController.canGoBack()) HqScreenController.dispose()
    }

    private fun roomButton(location: RoomLocation): Button {
        // An empty ButtonStyle gives the button no skin background, so the stacked image is all
        // that is drawn under the labels.
        val button = Button(Button.ButtonStyle())
        button.name = location.ref
        val image = Image()
        // Every room button's children share these ids, so a lookup must start from the button
        // named by its location ref.
        image.name = UiElementIds.hqButtonImageId
        val labels = Table()
        labels.add(hqLabel("", UiElementIds.hqButtonBonus1Id)).expand().top().left().pad(10f)
        labels.add(hqLabel("", UiElementIds.hqButtonBonus2Id)).expand().top().right().pad(10f).row()
        labels.add(hqLabel("", UiElementIds.hqButtonCapacityId)).colspan(2).bottom().right().pad(10f)
        button.stack(image, labels).grow()
        button.whenTapped { HqScreenController.onRoomClicked(location) }
        return button
    }

    private fun upgradeSheet(table: Table, currency: AssetPaths) {
        // The prompt and cost labels are filled by name elsewhere. colspan 4 covers the icon, the
        // cost and the two buttons of the second row.
        table.add(hqLabel("", UiKeys.prompt)).colspan(4).row()
        table.add(Image(Assets.skin, currency.path)).size(60f)
        table.add(hqLabel("", UiKeys.cost)).padRight(40f)
        table.add(hqButton(Speaker.ok.text) { HqScreenController.upgradeHq() })
        table.add(hqButton(HqText.cancel.text) { closePrompt(table) })
    }

    private fun nameSheet(table: Table, prompt: String, confirm: (String) -> Unit) {
        table.add(hqLabel(prompt)).colspan(3).row()
        val field = TextField("", Assets.skin)
        field.name = UiKeys.field
        table.add(field).width(900f).height(100f).pad(20f)
        // The field's text is read when OK is tapped and passed on untrimmed.
        table.add(hqButton(Speaker.ok.text) { confirm(field.text) })
        table.add(hqButton(HqText.cancel.text) { closePrompt(table) })
    }
}

/** A bottom sheet of the screen, parked below it until it is opened. */
fun MenuScreen.sheet(height: Float = 300f): Table {
    val table = Table(Assets.skin)
    table.background = Assets.skin.getDrawable("buttonPatch")
    table.color = ColorPalette.darkIndigoAlmostOpaque
    table.setSize(UiManager.width, height)
    // The sheet's top edge sits at height minus the screen height minus 50, which is off screen
    // whenever the sheet is shorter than the screen height plus 50. For example, the default 300
    // on a 1080 screen puts the top at -830.
    table.setPosition(0f, -UiManager.height - 50f)
    stage.addActor(table)
    return table
}

/** Runs the action when the actor is clicked or tapped. */
fun Actor.whenTapped(action: () -> Unit) {
    addListener(object : ClickListener() {
        // ClickListener.clicked fires only when both the press and the release land on the actor.
        override fun clicked(event: InputEvent, x: Float, y: Float) = action()
    })
}

/** A small label of the HQ, room and map screens, named for findActor when a name is given. */
fun hqLabel(text: String, name: String = "", scale: Float = 0.4f): Label {
    val label = Label(text, Assets.skin)
    label.name = name
    label.setFontScale(scale)
    return label
}

/** A text button of the HQ, room and map screens that runs the action when clicked. */
fun hqButton(text: String, name: String = "", action: () -> Unit): TextButton {
    val button = TextButton(text, Assets.skin)
    button.name = name
    button.label.setFontScale(0.4f)
    button.pad(10f, 25f, 10f, 25f)
    button.whenTapped(action)
    return button
}
