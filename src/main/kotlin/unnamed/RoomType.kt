/*
 * Two enums for the headquarters. RoomType says what a room holds, or whether it can be built.
 * RoomLocation ties each of the twelve room slots to the actor name of its button.
 */
package unnamed

/** What an HQ room is built as. NEW is a room that can be built, NONE one that is still locked. */
enum class RoomType { VOCAL, DANCE, GYM, CAFETERIA, NEW, NONE }

/** The twelve HQ rooms, two per HQ level; ref is the room button's actor name. */
enum class RoomLocation(val ref: String) {
    /**
     * Entries run level by level, left before right. A slot's ordinal is therefore 2 × (level −
     * 1), plus 0 for left or 1 for right. For example, LEVEL_THREE_RIGHT has ordinal 2 × 2 + 1 =
     * 5.
     */
    LEVEL_ONE_LEFT(UiElementIds.hqButton11Id), LEVEL_ONE_RIGHT(UiElementIds.hqButton12Id),
    LEVEL_TWO_LEFT(UiElementIds.hqButton21Id), LEVEL_TWO_RIGHT(UiElementIds.hqButton22Id),
    LEVEL_THREE_LEFT(UiElementIds.hqButton31Id), LEVEL_THREE_RIGHT(UiElementIds.hqButton32Id),
    LEVEL_FOUR_LEFT(UiElementIds.hqButton41Id), LEVEL_FOUR_RIGHT(UiElementIds.hqButton42Id),
    LEVEL_FIVE_LEFT(UiElementIds.hqButton51Id), LEVEL_FIVE_RIGHT(UiElementIds.hqButton52Id),
    LEVEL_SIX_LEFT(UiElementIds.hqButton61Id), LEVEL_SIX_RIGHT(UiElementIds.hqButton62Id)
}
