/*
 * Four seasons; SeasonalAwardScene.start takes one of them to choose its intro.
 */
package unnamed

enum class Season {
    FALL,
    SUMMER,
    SPRING,
    WINTER
}
