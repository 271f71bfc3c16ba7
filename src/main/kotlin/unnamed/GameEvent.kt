/*
 * Keys of GameState's set of raised award shows.
 */
package unnamed

/** The award shows that the calendar has raised and that have not played yet. */
enum class GameEvent {
    MONTHLY_AWARD,
    ANNUAL_AWARD
}
