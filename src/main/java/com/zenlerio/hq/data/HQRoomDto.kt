/*
 * Holds one room's state: its type, two enhancement levels, hourly autotap rate, occupancy cap and
 * idol occupant names, plus owned decoration ids, the currently chosen ids (each starting at 1),
 * and draggable items keyed by string.
 */
package com.zenlerio.hq.data

import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.ObjectMap
import com.zenlerio.hq.item.DraggableDto
import unnamed.RoomType

/**
 * Every property has a default, so a no-argument constructor exists; copy() reuses the same Array
 * and ObjectMap instances rather than duplicating them.
 */
data class HQRoomDto (
    var roomType: RoomType = RoomType.NONE,
    var roomEnhancement: Int = 0,
    var roomEnhancement2: Int = 0,
    var autotapPerHour: Float = 1f,
    var maxOccupancy: Int = 4,
    var idolOccupants: Array<String> = Array(),

    // room decorations
    var ownedCeilings: Array<Int> = Array(),
    var ownedBackWalls: Array<Int> = Array(),
    var ownedRightWalls: Array<Int> = Array(),
    var ownedLeftWalls: Array<Int> = Array(),
    var ownedFloors: Array<Int> = Array(),
    var ownedLights: Array<Int> = Array(),
    var ownedDraggables: Array<Int> = Array(),

    // currently selected decorations
    var ceiling: Int = 1,
    var rightWall: Int = 1,
    var floor: Int = 1,
    var leftWall: Int = 1,
    var backWall: Int = 1,
    var lights: Int = 1,

    var draggableItems: ObjectMap<String, DraggableDto> = ObjectMap()

)
