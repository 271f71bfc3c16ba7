package unnamed

/** Where a decoration goes in an HQ room; each has its owned list and selection in HQRoomDto. */
enum class Placement { BACKWALL, CEILING, FLOOR, LEFTWALL, RIGHTWALL, DRAGGABLE, LIGHTS }
