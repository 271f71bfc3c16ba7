/*
 * Fixes a table of bookable activities. Each row holds a name text, a stat index, a threshold, a
 * base cost and reward, and a length in game minutes, all read back through plain getters.
 * ActivityHelper raises the POP of every member of a group, as GameState does for award winners.
 */
package unnamed

import com.zenlerio.idolGroups.data.GroupDto

/**
 * An activity a group can be booked for. statType picks the group stat the success chance is
 * taken from (0 POP, 1 VOC, 2 DNC, 3 RAP, 4 CHM) against requiredPoints; cost and reward are base
 * amounts that ActivityService scales by the group's level; duration is in game minutes.
 */
enum class GroupActivity(
    private val activityName: ActivityName,
    private val statType: Int,
    private val requiredPoints: Int,
    private val cost: Int,
    private val reward: Int,
    private val duration: Int,
) {
    /**
     * Read as: stat 4 (CHM) against 20 points, base cost 2000, base reward 6000, 60 minutes; here
     * the reward is three times the cost.
     */
    MATTRESS_AD(ActivityName.mattressAd, 4, 20, 2000, 6000, 60),
    CHOCOLATE_AD(ActivityName.chocolateAd, 4, 25, 2000, 7000, 60),
    VITAMIN_AD(ActivityName.vitaminAd, 4, 30, 3000, 9000, 90),
    FACE_CARE_AD(ActivityName.faceCareAd, 4, 45, 4000, 12000, 90),
    COFFEE_AD(ActivityName.coffeeAd, 0, 15, 4000, 12000, 90),
    SOJU_AD(ActivityName.sojuAd, 0, 25, 6000, 18000, 120),
    CAR_AD(ActivityName.carAd, 0, 45, 10000, 30000, 180),
    CLOTHING_AD(ActivityName.clothingAd, 4, 60, 8000, 24000, 120),
    RADIO_SHOW(ActivityName.radioShow, 1, 30, 3000, 8000, 60),
    MV_FEATURING(ActivityName.mvFeaturing, 2, 40, 5000, 14000, 120),
    COLLEGE_FESTIVAL(ActivityName.collegeFestival, 1, 45, 5000, 15000, 120),
    MONTHLY_IDOL(ActivityName.monthlyIdol, 0, 20, 4000, 11000, 90),
    INVINCIBLE_YOUTH(ActivityName.invincibleYouth, 4, 40, 6000, 17000, 150),
    STAR_RADIO(ActivityName.starRadio, 1, 60, 6000, 18000, 90),
    SPRINTING_MAN(ActivityName.sprintingMan, 2, 60, 8000, 22000, 180),
    FAMILY_OUTING(ActivityName.familyOuting, 4, 55, 8000, 22000, 180),
    UNKNOWING_BROS(ActivityName.unknowingBros, 0, 40, 8000, 24000, 150),
    INFINITY_CHALLENGE(ActivityName.infinityChallenge, 0, 60, 12000, 36000, 240),
    MASKED_SINGER(ActivityName.maskedSinger, 1, 90, 10000, 30000, 150),
    SHOW_ME_THE_DOLLARS(ActivityName.showMeTheDollars, 3, 75, 10000, 30000, 180),
    DANCING_WITH_THE_STARS(ActivityName.dancingWithTheStars, 2, 90, 10000, 30000, 180),
    CAMEO_PRIVATE_LIFE(ActivityName.cameoPrivateLife, 4, 30, 5000, 14000, 120),
    CAMEO_TOUCH_MY_HEART(ActivityName.cameoTouchMyHeart, 4, 45, 6000, 17000, 120),
    CAMEO_PLEASURE_TO_MEET_YOU(ActivityName.cameoPleasureToMeetYou, 0, 30, 6000, 17000, 120),
    CAMEO_PRINCESS(ActivityName.cameoPrincess, 4, 60, 7000, 20000, 150),
    CAMEO_GANGWON_BEAUTY(ActivityName.cameoGangwonBeauty, 0, 45, 7000, 20000, 150),
    CAMEO_PSYCHOMETRIC(ActivityName.cameoPsychometric, 4, 75, 8000, 23000, 150),
    CAMEO_WEIGHTLIFTING_FAIRY(ActivityName.cameoWeightliftingFairy, 2, 75, 8000, 23000, 150),
    /**
     * Costs and pays nothing, needs 1 point of stat 0 (POP) and lasts 120 minutes.
     */
    DAY_OFF(ActivityName.dayOff, 0, 1, 0, 0, 120);

    /**
     * The display text comes from ActivityName, not from the constant's name.
     */
    fun title() = activityName.text
    /**
     * A plain Int index, as in the table above, not a StatType value.
     */
    fun statType() = statType
    fun requiredPoints() = requiredPoints
    fun cost() = cost
    fun reward() = reward
    fun duration() = duration
}

/** Rewards a group for an activity that succeeded or an award it won. */
object ActivityHelper {
    /** Raises every member's POP by the bonus and saves the idols. */
    fun rewardGroup(group: GroupDto, bonus: Int) {
        // Member ids with no idol in IdolManager are skipped. The idols are saved once after the
        // loop, not once per member.
        for (id in group.groupMembers) IdolManager.idolDtos[id]?.let { IdolStatUpdater.changeStat(it, StatType.POP, bonus) }
        IdolManager.save()
    }
}
