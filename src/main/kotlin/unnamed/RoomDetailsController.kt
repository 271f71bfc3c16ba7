/*
 * Chooses the decoration catalogue from a placement and the room's type. It reads and writes the
 * room's matching owned list and selected id through when expressions over Placement, so a new
 * placement must be added to catalogue, owned, selectedId and select together. open must run
 * before any other call, since room is lateinit. Furniture works differently: its pieces sit in
 * draggableItems, keyed by the item id as a string and stored with a position, and selecting a
 * piece toggles it. Every change ends in HqService.saveRooms.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.zenlerio.hq.data.HQRoomDto
import com.zenlerio.hq.item.DraggableDto
import com.zenlerio.idol.data.IdolDto

/**
 * The rules of a built room's detail screen: its decoration catalogues, buying and selecting
 * decorations, placing furniture and assigning idols. Every change is saved at once.
 */
object RoomDetailsController {
    val instance get() = this

    lateinit var room: HQRoomDto
        private set

    /** The placement whose catalogue the screen lists. */
    var placement = Placement.BACKWALL

    fun open(room: HQRoomDto) {
        this.room = room
        // Each opened room starts on the back-wall catalogue.
        placement = Placement.BACKWALL
    }

    /**
     * Any type other than VOCAL, DANCE and GYM is named as the cafeteria.
     */
    fun typeName(type: RoomType) = when (type) {
        RoomType.VOCAL -> HqText.vocalRoom
        RoomType.DANCE -> HqText.danceRoom
        RoomType.GYM -> HqText.gymRoom
        else -> HqText.cafeteriaRoom
    }.text

    /**
     * The catalogue of a placement for this room's type. Each placement has one name set per room
     * type, matched by theme: the set that opens with "cafe" goes with the cafeteria's tables, the
     * set with special items with the vocal room's chairs, pianos and microphones, the set that
     * opens with "cracked" and "warmth" with the dance room's speakers, and the last with the gym's
     * equipment. Every room shares the one light catalogue.
     */
    fun catalogue(placement: Placement = this.placement): kotlin.Array<out ShopItem> = when (placement) {
        // The default argument is the placement the screen is showing; RoomDetailScreen passes
        // explicit placements when it draws the layers and the furniture.
        Placement.CEILING -> byType(CafeteriaCeiling.values(), VocalCeiling.values(), DanceCeiling.values(), GymCeiling.values())
        Placement.BACKWALL -> byType(CafeteriaBackWall.values(), VocalBackWall.values(), DanceBackWall.values(), GymBackWall.values())
        Placement.LEFTWALL -> byType(CafeteriaLeftWall.values(), VocalLeftWall.values(), DanceLeftWall.values(), GymLeftWall.values())
        Placement.RIGHTWALL -> byType(CafeteriaRightWall.values(), VocalRightWall.values(), DanceRightWall.values(), GymRightWall.values())
        Placement.FLOOR -> byType(CafeteriaFloor.values(), VocalFloor.values(), DanceFloor.values(), GymFloor.values())
        Placement.DRAGGABLE -> byType(CafeteriaFurniture.values(), VocalFurniture.values(), DanceFurniture.values(), GymEquipment.values())
        // Lights ignore the room type.
        Placement.LIGHTS -> LightItem.values()
    }

    /**
     * Same fallback as typeName: types other than vocal, dance and gym take the cafeteria set.
     */
    private fun byType(cafeteria: kotlin.Array<out ShopItem>, vocal: kotlin.Array<out ShopItem>,
                       dance: kotlin.Array<out ShopItem>, gym: kotlin.Array<out ShopItem>) = when (room.roomType) {
        RoomType.VOCAL -> vocal
        RoomType.DANCE -> dance
        RoomType.GYM -> gym
        else -> cafeteria
    }

    /**
     * Returns the room's own array, so the add in buy changes the room directly.
     */
    private fun owned(placement: Placement): Array<Int> = when (placement) {
        Placement.CEILING -> room.ownedCeilings
        Placement.BACKWALL -> room.ownedBackWalls
        Placement.LEFTWALL -> room.ownedLeftWalls
        Placement.RIGHTWALL -> room.ownedRightWalls
        Placement.FLOOR -> room.ownedFloors
        Placement.LIGHTS -> room.ownedLights
        Placement.DRAGGABLE -> room.ownedDraggables
    }

    /** The selected item id of a placement; furniture has none, each piece is placed or not. */
    fun selectedId(placement: Placement) = when (placement) {
        Placement.CEILING -> room.ceiling
        Placement.BACKWALL -> room.backWall
        Placement.LEFTWALL -> room.leftWall
        Placement.RIGHTWALL -> room.rightWall
        Placement.FLOOR -> room.floor
        Placement.LIGHTS -> room.lights
        // Furniture gives 0, which isSelected never consults, since furniture is checked through
        // draggableItems.
        Placement.DRAGGABLE -> 0
    }

    /**
     * A piece of furniture counts as selected while its id, as a string, is a key of
     * draggableItems; other items compare with the room's selected id.
     */
    fun isSelected(item: ShopItem) =
        if (item.getPlacement() == Placement.DRAGGABLE) room.draggableItems.containsKey(item.getId().toString())
        else selectedId(item.getPlacement()) == item.getId()

    /** Bought items are owned, and so is the selection a room starts with. */
    fun isOwned(item: ShopItem) = owned(item.getPlacement()).contains(item.getId(), false) || isSelected(item)

    /** Pays for an item not owned yet, adds it to the room's owned list and selects it. */
    fun buy(item: ShopItem): Boolean {
        // Returns false without spending when the item is already owned; when spendMoney returns
        // false, the room is left unchanged.
        if (isOwned(item) || !MoneyManager.spendMoney(item.getCost())) return false
        // The id joins the owned list before select, since select ignores items that are not
        // owned.
        owned(item.getPlacement()).add(item.getId())
        select(item)
        return true
    }

    /** Selects an owned decoration; an owned piece of furniture is placed, or put away if placed. */
    fun select(item: ShopItem) {
        // Also guards direct calls from the screen's details button.
        if (!isOwned(item)) return
        val id = item.getId()
        when (item.getPlacement()) {
            Placement.CEILING -> room.ceiling = id
            Placement.BACKWALL -> room.backWall = id
            Placement.LEFTWALL -> room.leftWall = id
            Placement.RIGHTWALL -> room.rightWall = id
            Placement.FLOOR -> room.floor = id
            Placement.LIGHTS -> room.lights = id
            // remove returns the stored piece when it was placed, which puts it away; null means
            // it was not placed, so a new piece goes to the start point 390, 150.
            Placement.DRAGGABLE ->
                if (room.draggableItems.remove(id.toString()) == null) room.draggableItems.put(id.toString(), DraggableDto(id, 390f, 150f))
        }
        HqService.saveRooms()
    }

    /** Keeps where the player dragged a piece of furniture. */
    fun moveFurniture(key: String, x: Float, y: Float) {
        // A key no longer in draggableItems, such as a piece put away during the drag, is ignored
        // and nothing is saved.
        val piece = room.draggableItems[key] ?: return
        piece.x = x
        piece.y = y
        HqService.saveRooms()
    }

    /**
     * Moves the idol into this room, out of any other, while the room has space; an idol already
     * here is taken out. False when the room is full.
     */
    fun toggleOccupant(idol: IdolDto): Boolean {
        // removeValue returns true when the idol was here, which takes it out and skips the rest;
        // only a new occupant goes on to the capacity check.
        if (!room.idolOccupants.removeValue(idol.id, false)) {
            if (room.idolOccupants.size >= room.maxOccupancy) {
                NotificationService.showWarning(Speaker.notEnoughSpace.text)
                return false
            }
            // The idol leaves its previous room before joining this one, so it is in one room at
            // most; roomFor may give null when it has no room.
            HqService.roomFor(idol)?.idolOccupants?.removeValue(idol.id, false)
            room.idolOccupants.add(idol.id)
        }
        // Both a removal and an add are saved; a full room returns before this point.
        HqService.saveRooms()
        return true
    }
}
