/*
 * Names two tutorial triggers, for opening and confirming a spin.
 */
package unnamed

enum class SpinConfirmStep : TutorialTrigger {
    OPEN_CONFIRM_SPIN,
    CONFIRM_SPIN
}
