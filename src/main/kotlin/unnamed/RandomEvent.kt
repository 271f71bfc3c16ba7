/*
 * An event kind exposes only its chance to happen, as a float.
 */
package unnamed

/** A kind of random event; RandomEventManager lets it happen when a roll stays under probability. */
interface RandomEvent {
    val probability: Float
}
