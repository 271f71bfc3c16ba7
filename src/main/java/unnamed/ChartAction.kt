/*
 * Single-constant enum, so CHANGE_COUNTRY can be used wherever a TutorialTrigger is expected.
 */
package unnamed

enum class ChartAction:TutorialTrigger {
    CHANGE_COUNTRY
}
