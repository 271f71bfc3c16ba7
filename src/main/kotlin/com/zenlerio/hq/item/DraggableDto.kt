package com.zenlerio.hq.item

/** One piece of furniture placed in an HQ room: its catalogue id and its position in the room. */
data class DraggableDto(
    var id: Int = 0,
    var x: Float = 0f,
    var y: Float = 0f
)
