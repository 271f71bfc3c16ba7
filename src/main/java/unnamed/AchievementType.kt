/*
 * Selects how AchievementManager grants an achievement's reward and how AchievementCard displays
 * it.
 */
package unnamed

enum class AchievementType {
    MONEY,
    DIAMONDS,
    ACCESSORY,
    CUSTOM,
}
