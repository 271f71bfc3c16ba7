/*
 * Lays out fixed areas on the stage: a picture with one image per decoration placement plus a
 * furniture layer, a header with the room's bonuses and occupancy, and a side panel. The side
 * panel lists either the catalogue of the controller's current placement or all idols. Every
 * change goes through RoomDetailsController and is followed by refresh, which rebuilds the header,
 * the picture and the list from the controller's room. RoomDetailsController.open must therefore
 * have set a room before the screen is shown. A tapped catalogue row becomes the chosen item and
 * fills the details box, whose button buys or selects it.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.utils.DragListener
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
import com.badlogic.gdx.utils.Array
import com.zenlerio.hq.data.HQRoomDto

/**
 * A built room: its picture with the selected decorations and the furniture to drag about, its
 * type, bonuses and occupants, and a side panel that decorates it from the catalogues or assigns
 * idols to it. RoomDetailsController holds the room and its rules.
 */
object RoomDetailScreen : MenuScreen() {
    val instance get() = this

    private val picture = Group()
    /**
     * A linked map keeps insertion order, which is the order the images are added to the picture
     * and so the order they draw in: back wall first, lights last. DRAGGABLE has no layer, since
     * each piece is its own image in furniture.
     */
    private val layers = linkedMapOf(
        Placement.BACKWALL to Image(), Placement.LEFTWALL to Image(), Placement.RIGHTWALL to Image(),
        Placement.CEILING to Image(), Placement.FLOOR to Image(), Placement.LIGHTS to Image()
    )
    private val furniture = Group()
    private val header = Table()
    private val sideButtons = Table()
    private val list = Table()
    private val details = Table()
    private val idolViews = Array<IdolView>()
    private var showingIdols = false
    private var chosen: ShopItem? = null

    init {
        // Layer bounds are in the picture's own coordinates: in the 900 by 760 picture the floor
        // takes the bottom 160, the ceiling the top 140 from 620, and the walls share the 460
        // between them.
        picture.setBounds(30f, 40f, 900f, 760f)
        layers.getValue(Placement.CEILING).setBounds(0f, 620f, 900f, 140f)
        layers.getValue(Placement.FLOOR).setBounds(0f, 0f, 900f, 160f)
        layers.getValue(Placement.LEFTWALL).setBounds(0f, 160f, 150f, 460f)
        layers.getValue(Placement.RIGHTWALL).setBounds(750f, 160f, 150f, 460f)
        layers.getValue(Placement.BACKWALL).setBounds(150f, 160f, 600f, 460f)
        layers.getValue(Placement.LIGHTS).setBounds(390f, 520f, 120f, 100f)
        for (layer in layers.values) picture.addActor(layer)
        furniture.setSize(900f, 760f)
        // furniture is added after every layer, so its pieces draw over all decorations.
        picture.addActor(furniture)
        stage.addActor(picture)

        header.setBounds(30f, 820f, 1540f, 120f)
        header.left()
        // Labels and buttons carry names so refresh can find them through setLabelText and
        // findActor.
        header.add(hqLabel("", UiElementIds.titleId, 0.55f)).padRight(40f)
        header.add(hqLabel("", ViewKeys.bonus1ValueKey)).padRight(30f)
        header.add(hqLabel("", ViewKeys.bonus2ValueKey)).padRight(30f)
        header.add(hqLabel("", ViewKeys.autotapKey)).padRight(30f)
        // The occupancy button also switches to the idol list.
        header.add(hqButton("", ViewKeys.capacityButtonKey) { showIdols(true) }).padRight(30f)
        header.add().expandX()
        header.add(hqButton(Speaker.back.text) { onBack() })
        stage.addActor(header)

        val panel = Table()
        panel.setBounds(960f, 20f, 620f, 790f)
        panel.top()
        val tabs = Table()
        tabs.add(hqButton(HqText.design.text, ViewKeys.designButtonKey) { showIdols(false) }).pad(5f)
        tabs.add(hqButton(HqText.idols.text, ViewKeys.idolsButtonKey) { showIdols(true) }).pad(5f)
        panel.add(tabs).row()
        sideButtons.name = ViewKeys.sideButtonTableKey
        val placements = arrayOf(
            Placement.CEILING to (HqText.ceiling to ViewKeys.ceilingButtonKey),
            Placement.BACKWALL to (HqText.backWall to ViewKeys.backWallButtonKey),
            Placement.LEFTWALL to (HqText.leftWall to ViewKeys.leftWallButtonKey),
            Placement.RIGHTWALL to (HqText.rightWall to ViewKeys.rightWallButtonKey),
            Placement.FLOOR to (HqText.floor to ViewKeys.floorButtonKey),
            Placement.LIGHTS to (HqText.lights to ViewKeys.lightsButtonKey),
            Placement.DRAGGABLE to (HqText.furniture to ViewKeys.itemButtonKey)
        )
        // Builds seven placement buttons, three to a row: indices 2 and 5 end a row, so the rows
        // hold 3, 3 and 1.
        for ((i, entry) in placements.withIndex()) {
            val (placement, names) = entry
            sideButtons.add(hqButton(names.first.text, names.second) {
                // Switching placement clears the chosen item, which belongs to the previous
                // catalogue.
                RoomDetailsController.placement = placement
                chosen = null
                refresh()
            }).pad(3f)
            if (i % 3 == 2) sideButtons.row()
        }
        panel.add(sideButtons).row()
        list.top()
        val scroll = ScrollPane(list, Assets.skin)
        scroll.name = ViewKeys.itemListKey
        panel.add(scroll).size(600f, 410f).pad(5f).row()
        details.add(Image().apply { name = ViewKeys.itemImageKey }).size(90f)
        details.add(hqLabel("", ViewKeys.itemNameKey)).pad(10f)
        details.add(hqLabel("", ViewKeys.itemCostKey)).pad(10f)
        details.add(hqButton("", ViewKeys.buyButtonLabelKey) { choose() })
        panel.add(details)
        stage.addActor(panel)
    }

    /** Serves the tutorial's room pick: SELECT_ROOM shows the room that was picked. */
    fun dispatch(action: MenuAction, param: Any?) = onAction(action, param)

    override fun onAction(action: UiAction, param: Any?) {
        // Any other action is ignored. For SELECT_ROOM, param must be an HQRoomDto or the cast
        // throws, and the call only sets the controller's room; the screen redraws when refresh
        // next runs, as in onShow.
        if (action == MenuAction.SELECT_ROOM) RoomDetailsController.open(param as HQRoomDto)
    }

    override fun onShow() {
        // Each visit starts on the design tab with nothing chosen, while the placement stays as
        // open or the last placement button left it.
        showingIdols = false
        chosen = null
        refresh()
    }

    override fun onBack() {
        MainGame.instance.screen = HqScreen
    }

    private fun showIdols(idols: Boolean) {
        showingIdols = idols
        refresh()
    }

    /** Redraws the header, the room picture and the panel from the room. */
    fun refresh() {
        val room = RoomDetailsController.room
        header.setLabelText(UiElementIds.titleId, RoomDetailsController.typeName(room.roomType))
        header.setLabelText(ViewKeys.bonus1ValueKey, "+" + room.roomEnhancement)
        // Only a vocal room has a second bonus; other types show an empty label.
        header.setLabelText(ViewKeys.bonus2ValueKey, if (room.roomType == RoomType.VOCAL) "+" + room.roomEnhancement2 else "")
        header.setLabelText(ViewKeys.autotapKey, HqText.autotap.format(room.autotapPerHour))
        // Shows occupants over capacity, such as "2/4".
        header.findActor<TextButton>(ViewKeys.capacityButtonKey).setText("" + room.idolOccupants.size + "/" + room.maxOccupancy)

        for ((placement, layer) in layers) {
            // Each layer draws the catalogue item whose id matches the room's selection; with no
            // match the drawable is null and the layer shows nothing.
            val item = RoomDetailsController.catalogue(placement).firstOrNull { it.getId() == RoomDetailsController.selectedId(placement) }
            layer.drawable = item?.let { drawable(it.getImagePath()) }
        }
        // Pieces are rebuilt from the room each time, so a dragged position lasts only once
        // moveFurniture has stored it.
        furniture.clearChildren()
        val pieces = RoomDetailsController.catalogue(Placement.DRAGGABLE)
        for (entry in room.draggableItems) {
            // A stored piece whose id is not in the current catalogue is skipped.
            val item = pieces.firstOrNull { it.getId() == entry.value.id } ?: continue
            furniture.addActor(furniturePiece(entry.key, entry.value.x, entry.value.y, item.getImagePath()))
        }

        list.clearChildren()
        // Idol views go back to the pool before the list is rebuilt, so listIdols can reuse them.
        IdolView.pool.freeAll(idolViews)
        idolViews.clear()
        sideButtons.isVisible = !showingIdols
        // The details box shows only on the design tab, and only after a row was tapped.
        details.isVisible = !showingIdols && chosen != null
        if (showingIdols) listIdols(room) else listItems()
    }

    private fun listItems() {
        for (item in RoomDetailsController.catalogue()) {
            val row = Button(Button.ButtonStyle())
            row.add(Image(drawable(item.getImagePath()))).size(70f).pad(5f)
            row.add(hqLabel(item.getName())).expandX().left().pad(5f)
            // The row shows the selected text for the item in use or a placed piece, blank for
            // other owned items, and otherwise the cost with grouping, so 12500 becomes "12,500"
            // in an English locale.
            val state = when {
                RoomDetailsController.isSelected(item) -> HqText.selected.text
                RoomDetailsController.isOwned(item) -> ""
                else -> "%,d".format(item.getCost())
            }
            row.add(hqLabel(state)).pad(5f)
            // Tapping a row only chooses the item; buying and selecting go through the details
            // button.
            row.whenTapped {
                chosen = item
                refresh()
            }
            list.add(row).growX().row()
        }
        // With nothing chosen, the details box keeps its old contents, and refresh hides it.
        val item = chosen ?: return
        details.findActor<Image>(ViewKeys.itemImageKey).drawable = drawable(item.getImagePath())
        details.setLabelText(ViewKeys.itemNameKey, item.getName())
        details.setLabelText(ViewKeys.itemCostKey, "%,d".format(item.getCost()))
        // The button offers buy with the price when the item is not owned; for furniture it offers
        // put away or place, depending on whether the piece is placed; otherwise it shows selected
        // or select.
        val action = when {
            !RoomDetailsController.isOwned(item) -> HqText.buy.format("%,d".format(item.getCost()))
            item.getPlacement() == Placement.DRAGGABLE ->
                if (RoomDetailsController.isSelected(item)) HqText.putAway.text else HqText.place.text
            RoomDetailsController.isSelected(item) -> HqText.selected.text
            else -> HqText.select.text
        }
        details.findActor<TextButton>(ViewKeys.buyButtonLabelKey).setText(action)
    }

    private fun choose() {
        val item = chosen ?: return
        // A successful buy also selects the item; a buy the money cannot cover changes nothing,
        // but the screen still refreshes.
        if (RoomDetailsController.isOwned(item)) RoomDetailsController.select(item) else RoomDetailsController.buy(item)
        refresh()
    }

    private fun listIdols(room: HQRoomDto) {
        // Every idol is listed, not only this room's occupants, and each gets an assign or
        // unassign button.
        for (idol in IdolManager.idolDtos.values()) {
            val view = IdolView.pool.obtain()
            view.showIdol(idol)
            idolViews.add(view)
            val row = Table()
            row.add(view).size(90f, 130f).pad(5f)
            row.add(hqLabel(idol.name)).expandX().left().pad(5f)
            // Occupants are stored as idol ids; passing false makes contains compare with equals
            // rather than identity.
            val assigned = room.idolOccupants.contains(idol.id, false)
            row.add(hqButton(if (assigned) HqText.unassign.text else HqText.assign.text) {
                RoomDetailsController.toggleOccupant(idol)
                refresh()
            })
            list.add(row).growX().row()
        }
    }

    private fun furniturePiece(key: String, x: Float, y: Float, path: String): Image {
        val image = Image(drawable(path))
        image.setBounds(x, y, 120f, 120f)
        image.addListener(object : DragListener() {
            override fun drag(event: InputEvent, x: Float, y: Float, pointer: Int) {
                // touchDownX and touchDownY are where the drag began in the image's own
                // coordinates, so moving by the difference keeps the grab point under the pointer.
                image.moveBy(x - touchDownX, y - touchDownY)
            }

            override fun dragStop(event: InputEvent, x: Float, y: Float, pointer: Int) {
                // Only the final position is stored, once per drag, in the furniture group's
                // coordinates.
                RoomDetailsController.moveFurniture(key, image.x, image.y)
            }
        })
        return image
    }

    /** A decoration image, loaded by its catalogue path on first use. */
    private fun drawable(path: String) = TextureRegionDrawable(Assets.texture(path))
}

