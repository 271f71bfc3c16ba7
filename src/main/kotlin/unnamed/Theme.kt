/*
 * Six plain constants with no data; only their names and ordinals tell them apart.
 */
package unnamed

/** The look of an award period. */
enum class Theme {
    BURNING,
    WINTER,
    SPRING,
    SUMMER,
    FALL,
    ANNUAL
}
