package unnamed

/**
 * Actions the tutorial reacts to; ordinals follow this declared order.
 */
enum class TutorialTrigger: Action2 {
  OPEN_UPGRADE_HQ,
  CONFIRM_UPGRADE_HQ,
  TAP_ROOM_BUTTON,
  SELECT_ROOM,
  OPEN_RENAME,
  CONFIRM_CEO,
  CONFIRM_COMPANY
}
