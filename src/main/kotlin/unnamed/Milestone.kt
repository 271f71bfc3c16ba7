/*
 * Gives three cities fixed reputation thresholds that rise from 160 for Taipei to 190 for
 * Shanghai.
 */
package unnamed

/**
 * The reputation that opens each Chinese city on the map. Taipei opens first, Shanghai last, in
 * the order of the star achievements that each threshold unlocks.
 */
enum class Milestone(private val reputation: Long) {
    TAIPEI(160), HONG_KONG(175), SHANGHAI(190);

    fun requiredReputation() = reputation
}
