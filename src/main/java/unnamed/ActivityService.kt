/*
 * Settles running group activities on each MINUTE clock event and supplies the success-chance and
 * reward formulas the activity screen also uses. Each event takes 10 off every busy group's timer.
 * When the timer drops below zero, the group rolls against its chance, and success pays the reward
 * and posts an info message while failure posts a warning. Either way the activity is cleared,
 * counted toward the group's song award stats or else the group, and saved. init must run before
 * any event, because it fills the services and registers the listener.
 */
package unnamed

import com.zenlerio.idolGroups.data.GroupDto
import kotlin.random.Random

object ActivityService : TimeListener {


    lateinit var groupsService: GroupsService
    lateinit var timeService: GameClock
    lateinit var moneyService: MoneyManager
    lateinit var notificationService: NotificationService
    lateinit var groupMusicService: GroupMusicService
    lateinit var awardsHelper: AwardsHelper

    fun init(context: ServiceLocator) {
        this.groupsService = context.provider(GroupsService::class.java).invoke()
        this.timeService = context.provider(GameClock::class.java).invoke()
        this.moneyService = context.provider(MoneyManager::class.java).invoke()
        this.notificationService = context.provider(NotificationService::class.java).invoke()
        this.awardsHelper = context.provider(AwardsHelper::class.java).invoke()
        this.groupMusicService = context.provider(GroupMusicService::class.java).invoke()
        timeService.addListener(this)

    }
    override fun onTimeEvent(propertyRef: PlayerStat, obj: Any) {
        when(propertyRef) {
            PlayerStat.MINUTE -> {

                //Check all activities
                for (i in 0 until groupsService.groups.size) {

                    val group = groupsService.groups[i]
                    val activity = group.activityEnum
                    //Group has an activity queued
                    if (activity != null) {
                        // The timer must go strictly below zero, so a duration of 20 needs three
                        // events: 10, 0, then -10.
                        group.timeRemainingForActivity -= 10
                        if (group.timeRemainingForActivity < 0) {
                            val chance = getSuccessChance(activity, group)

                            // Activity succeeded
                            if (Random.nextInt(100) < chance) {
                                ActivityHelper.rewardGroup(group, Catalog.costTable.activitySuccessBonus())
                                moneyService.addMoney(calculateReward(activity.reward(), group))
                                notificationService.showInfo(Speaker.activitySuccess.format(group.displayName, activity.title()))
                            } else {
                                notificationService.showWarning(Speaker.activityFailed.format(group.displayName, activity.title()))
                            }

                            // Clearing the activity before updateGroup lets the screen's onUpdate
                            // see null and roll new offers.
                            group.activityEnum = null
                            group.timeRemainingForActivity = 0

                            // If the group's song has award stats, count the activity towards them
                            val songDto = groupMusicService.songsByGroup()[group.uuid]
                            if (songDto != null && awardsHelper.musicStats().containsKey(songDto.uuid)) {
                                val musicStatsDto = awardsHelper.musicStats()[songDto.uuid]
                                musicStatsDto.numActivities += 1
                                awardsHelper.save()
                            }
                            // otherwise, count it for the group itself
                            else {
                                group.numActivities += 1
                            }
                            groupsService.updateGroup(group)



                        }
                    }

                }
            }
            else -> {}
        }
    }

    fun getSuccessChance(activityEnum: GroupActivity, idolGroup: GroupDto): Int {

        // DAY_OFF skips the stat lookup and the 90 cap, so it is the only case that returns 100.
        if (activityEnum == GroupActivity.DAY_OFF) return 100
        // Points of the stat the activity depends on
        val statPoints = when (activityEnum.statType()) {
            0 -> groupsService.firstStat(idolGroup)
            1 -> groupsService.secondStat(idolGroup)
            2 -> groupsService.thirdStat(idolGroup)
            3 -> groupsService.fourthStat(idolGroup)
            else -> groupsService.fifthStat(idolGroup)
        }
        // Float division keeps fractions: 45 points against 60 required gives 0.75 × 100 = 75. An
        // Int division would give 0 for any stat below the requirement.
        val percent = (statPoints.toFloat() / activityEnum.requiredPoints() * 100).toInt()

        // Chance cap - there's always a chance of failure
        return if (percent > 90) 90
        else percent
    }

    fun calculateReward(i: Int, idolGroup: GroupDto) : Int {
        // Adding 1 means level 0 still earns a quarter of the base amount instead of nothing.
        val groupLevel = groupsService.level(idolGroup) + 1
        // This evaluates left to right in Int, multiplying before dividing. For 8000 at level 2:
        // 8000 × 3 = 24000, and 24000 / 4 = 6000. For 10 at level 0: 10 / 4 truncates to 2.
        return i * groupLevel * 1/4
    }

}
