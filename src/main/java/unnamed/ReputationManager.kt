/*
 * Tracks reputation as a whole number plus a progress percentage toward the next point, saving
 * both to preferences and publishing each change. Gains go through addReputation, which rechecks
 * achievement thresholds, while losses are floored at 1. Percent progress that reaches 100 is
 * turned into one point and reset.
 */
package unnamed

object ReputationManager : EventSource() {
    private var reputation: Long = 5
    private var reputationPercent: Float = 0f
    private var reputationKey: String = "Repuation"
    private var reputationPercentKey: String = "ReputationPercent"
    lateinit var achievementService: AchievementManager

    fun getReputation() = reputation

    fun setReputation(reputation: Long) {
        this.reputation = reputation
        PreferenceStore.preferences.putLong(reputationKey, reputation)
        PreferenceStore.preferences.flush()
        publish(PlayerStat.REPUTATION, reputation)
    }

    fun getReputationPercent() = reputationPercent

    fun setReputationPercent(reputationPercent: Float) {
        this.reputationPercent = reputationPercent
        // Values over 100 are clamped through a nested call that already saves and publishes 100.
        // This call then saves and publishes it a second time. Negative values are kept as given.
        if (ReputationManager.reputationPercent > 100)
            setReputationPercent(100f)
        PreferenceStore.preferences.putFloat(reputationPercentKey, ReputationManager.reputationPercent)
        PreferenceStore.preferences.flush()
        publish(PlayerStat.REPUTATION_PERCENT, ReputationManager.reputationPercent)
    }

    fun load(context: ServiceLocator) {
        achievementService = context.getProvider(AchievementManager::class.java)()

        // Defaults are 5 reputation and 0 percent. Loading does not run checkAchievements.
        setReputation(if (PreferenceStore.preferences.contains(reputationKey)) PreferenceStore.preferences.getLong(reputationKey) else 5L)
        setReputationPercent(if (PreferenceStore.preferences.contains(reputationPercentKey)) PreferenceStore.preferences.getFloat(reputationPercentKey) else 0f)
    }

    fun checkAchievements() {
        // Every threshold already met is unlocked again on each call, from the fixed values up to
        // the Milestone ones.
        if (reputation >= 20)
            achievementService.unlock(Achievement.BUDDING_TALENT)
        if (reputation >= 40)
            achievementService.unlock(Achievement.GETTING_NOTICED)
        if (reputation >= 60)
            achievementService.unlock(Achievement.NOT_A_ROOKIE)
        if (reputation >= 80)
            achievementService.unlock(Achievement.RENOWNED)
        if (reputation >= 100)
            achievementService.unlock(Achievement.STAR_MANAGER)
        if (reputation >= 150)
            achievementService.unlock(Achievement.SUPER_STAR_MANAGER)
        if (reputation >= 200)
            achievementService.unlock(Achievement.LEGENDARY_STAR)
        if (reputation >= 300)
            achievementService.unlock(Achievement.ETERNAL_STAR)
        if (reputation >= Milestone.SHANGHAI.requiredReputation())
            achievementService.unlock(Achievement.HYPER_STAR)
        if (reputation >= Milestone.HONG_KONG.requiredReputation())
            achievementService.unlock(Achievement.BLINDING_STAR)
        if (reputation >= Milestone.TAIPEI.requiredReputation())
            achievementService.unlock(Achievement.INTERNATIONAL_STAR)
    }

    fun addReputation(reputation: Long) {
        if (reputation < 0) return
        setReputation(ReputationManager.reputation + reputation)
        checkAchievements()
    }

    fun removeReputation(reputation: Long): Boolean {
        // Example: reputation 3 minus 5 gives -2, which is saved and published before being raised
        // to 1. The call still returns true.
        if (reputation <= 0) return false
        setReputation(ReputationManager.reputation - reputation)
        if (ReputationManager.reputation < 1) {
            setReputation(1L)
        }
        return true
    }

    // A full percent bar converts into one reputation point
    fun addReputationPercent(reputationPercent: Float) {
        // Any excess over 100 is lost: 95 plus 10 clamps to 100, adds one point and resets to 0.
        // Negative amounts are not rejected.
        setReputationPercent(ReputationManager.reputationPercent + reputationPercent)
        if (ReputationManager.reputationPercent >= 100) {
            addReputation(1L)
            setReputationPercent(0f)
        }
    }
}
