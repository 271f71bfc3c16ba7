package unnamed

/** An action a tutorial reacts to; each screen's enum of them implements this. */
interface TutorialTrigger : UiAction

/**
 * Actions the HQ tutorial reacts to; ordinals follow this declared order.
 */
enum class HqAction : TutorialTrigger {
  OPEN_UPGRADE_HQ,
  CONFIRM_UPGRADE_HQ,
  TAP_ROOM_BUTTON,
  SELECT_ROOM,
  OPEN_RENAME,
  CONFIRM_CEO,
  CONFIRM_COMPANY
}
