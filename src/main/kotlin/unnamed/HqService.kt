/*
 * Keeps the twelve room records in one map and writes the whole map back on every change. load
 * either reads the saved JSON or, when nothing is saved, builds the starting set. setRoomType
 * changes one room and saves, and roomFor searches the rooms for an idol. One shared Json instance
 * carries the element types of the room lists, so reading and writing follow the same rules.
 */
package unnamed

import com.badlogic.gdx.utils.Json
import com.badlogic.gdx.utils.ObjectMap
import com.zenlerio.hq.data.HQRoomDto
import com.zenlerio.hq.item.DraggableDto
import com.zenlerio.idol.data.IdolDto

/**
 * The twelve HQ rooms keyed by RoomLocation.ref, saved as JSON in preferences. A new company has
 * the two first-level rooms ready to build and the others locked until the HQ is upgraded.
 */
object HqService {
    private const val saveKey = "hqRooms"

    val hqRooms = ObjectMap<String, HQRoomDto>()

    // Without element types, libGDX Json reads the numbers of the Int lists back as Floats.
    private val json = Json().apply {
        for (field in arrayOf("ownedCeilings", "ownedBackWalls", "ownedRightWalls", "ownedLeftWalls",
                "ownedFloors", "ownedLights", "ownedDraggables")) {
            setElementType(HQRoomDto::class.java, field, Int::class.javaObjectType)
        }
        // Occupants are read back as idol id strings, and placed items as DraggableDto objects.
        setElementType(HQRoomDto::class.java, "idolOccupants", String::class.java)
        setElementType(HQRoomDto::class.java, "draggableItems", DraggableDto::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    fun load() {
        // Cleared first, so a reload replaces the rooms rather than merging them.
        hqRooms.clear()
        val saved = PreferenceStore.preferences.getString(saveKey, "")
        if (saved.isNotEmpty()) {
            hqRooms.putAll(json.fromJson(ObjectMap::class.java, HQRoomDto::class.java, saved) as ObjectMap<String, HQRoomDto>)
        } else {
            for (location in RoomLocation.values()) {
                // Ordinals 0 and 1 are the bottom row in HqScreen and start as NEW; every other
                // room starts as NONE.
                val type = if (location.ordinal < 2) RoomType.NEW else RoomType.NONE
                hqRooms.put(location.ref, HQRoomDto(roomType = type))
            }
        }
    }

    fun setRoomType(location: RoomLocation, type: RoomType) {
        // Every change writes all twelve rooms back.
        hqRooms[location.ref].roomType = type
        saveRooms()
    }

    fun saveRooms() {
        PreferenceStore.preferences.putString(saveKey, json.toJson(hqRooms, ObjectMap::class.java, HQRoomDto::class.java))
        PreferenceStore.preferences.flush()
    }

    /** The room the idol is assigned to, or null. */
    fun roomFor(idol: IdolDto?): HQRoomDto? {
        if (idol == null) return null
        // Returns the first room that lists the idol's id; ids are compared with equals.
        for (room in hqRooms.values()) {
            if (room.idolOccupants.contains(idol.id, false)) return room
        }
        return null
    }
}
