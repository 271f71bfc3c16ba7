/*
 * Keeps the set of unlocked achievement names, saved as JSON under the "achievements" preference
 * key, and grants each achievement's reward once. init must run first. It fetches the services,
 * loads the saved set or writes an empty one, and then runs checkAwards and the reputation check,
 * both of which may call unlock. unlock records the name, grants the reward by type, saves and
 * flushes, and then shows a notification. isUnlocked is a membership test on the enum's toString
 * name.
 */
package unnamed

import com.badlogic.gdx.utils.Json
import com.badlogic.gdx.utils.ObjectSet

object AchievementManager {

    lateinit var moneyService: MoneyManager
    lateinit var diamondService: InventoryService
    lateinit var cosmeticService: CosmeticService
    lateinit var notificationService: NotificationService
    lateinit var awardsHelper: AwardsHelper
    lateinit var groupsService: GroupsService
    lateinit var reputationService: ReputationManager

    val achievementsKey = "achievements"
    /**
     * Holds enum toString names; only init replaces the whole set.
     */
    var unlockedAchievements = ObjectSet<String>()
        private set

    fun init(context: ServiceLocator) {

        moneyService = context.get(MoneyManager::class.java).invoke()
        diamondService = context.get(InventoryService::class.java).invoke()
        cosmeticService = context.get(CosmeticService::class.java).invoke()
        notificationService = context.get(NotificationService::class.java).invoke()
        awardsHelper = context.get(AwardsHelper::class.java).invoke()
        groupsService = context.get(GroupsService::class.java).invoke()
        reputationService = context.get(ReputationManager::class.java).invoke()

        val json = Json()
        // On first run the empty set is written at once, so the key exists on the next launch.
        if(PreferenceStore.preferences.contains(achievementsKey)) {
            unlockedAchievements = json.fromJson(
                ObjectSet<String>().javaClass,
                PreferenceStore.preferences.getString(achievementsKey)
            )
        } else {
            val json = Json()
            PreferenceStore.preferences.putString(
                achievementsKey, json.toJson(unlockedAchievements))
            PreferenceStore.preferences.flush()
        }

        // This runs after loading, so achievements that were already saved are skipped inside
        // unlock.
        checkAwards()
        reputationService.checkAchievements()
    }

    fun checkAwards() {
        // Award thresholds (10 per category) are rechecked on every init and every award won.
        // unlock returns early for achievements already held, so repeats grant nothing.
        if(awardsHelper.getAwardCount(AwardCategory.S_COUNTDOWN) >= 10)
            unlock(Achievement.S_COUNTDOWN_CHAMPION)
        if(awardsHelper.getAwardCount(AwardCategory.INKIMANNA) >= 10)
            unlock(Achievement.INKIMANNA_CHAMPION)
        if(awardsHelper.getAwardCount(AwardCategory.STAGE_CHAMPION) >= 10)
            unlock(Achievement.STAGE_CHAMPION_CHAMPION)
        if(awardsHelper.getMonthlyAwardCount() >= 10)
            unlock(Achievement.MONTHLY_AWARD)
        if(awardsHelper.getAnnualAwardCount() >= 10)
            unlock(Achievement.ANNUAL_AWARD)

        if(awardsHelper.getAwardCount(Genre.POP) >= 10)
            unlock(Achievement.POP_AWARD)
        if(awardsHelper.getAwardCount(Genre.HIPHOP) >= 10)
            unlock(Achievement.HIPHOP_AWARD)
        if(awardsHelper.getAwardCount(Genre.BALLAD) >= 10)
            unlock(Achievement.BALLAD_AWARD)

    }

    fun isUnlocked(achievementEnum: Achievement): Boolean {
        return unlockedAchievements.contains(achievementEnum.toString())
    }

    fun unlock(achievementEnum: Achievement) {

        if(unlockedAchievements.contains(achievementEnum.toString()))
            return

        // Non-numeric types keep rewardText as the message. MONEY and DIAMONDS replace it with the
        // amount, so a reward of 500 gives "500".
        var message = achievementEnum.rewardText

        // The name is recorded before the reward is granted, so an unlock of the same achievement
        // reached from a reward or callback stops at the check above.
        unlockedAchievements.add(achievementEnum.toString())

        // ACCESSORY gets only the record and the notification; its quest gives the accessory.
        when(achievementEnum.type) {
            AchievementType.MONEY -> {
                moneyService.addMoney(achievementEnum.reward)
                message = achievementEnum.reward.toString()
            }
            AchievementType.DIAMONDS -> {
                diamondService.addDiamonds(achievementEnum.reward)
                message = achievementEnum.reward.toString()
            }
            AchievementType.CUSTOM -> {
                achievementEnum.callback.invoke()
            }
            AchievementType.ACCESSORY -> {}
        }

        // The whole set is rewritten and flushed on each new unlock, so progress is kept even if
        // the app stops before the next save.
        val json = Json()
        PreferenceStore.preferences.putString(
            achievementsKey, json.toJson(unlockedAchievements))
        PreferenceStore.preferences.flush()

        // The notification is formatted from the description and the message chosen above.
        notificationService.showNotification(
            Speaker.achievementComplete.format(achievementEnum.description, message))

    }

}
