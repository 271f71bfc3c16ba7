/*
 * Holds the full mutable state of one idol: identity, attributes, appearance indices, skill levels
 * and their caps, birthday, profile text, group, and running values for stamina, popularity,
 * happiness, availability and chat timing. The only derived value computes stamina as a percentage
 * of Catalog.CostTable.maxStamina(stmLvl), so it depends on both remainingStamina and stmLvl.
 */
package com.zenlerio.idol.data

import unnamed.Catalog
import unnamed.SkillType

/**
 * Every property has a default, so an instance can be built empty and filled in field by field. As
 * a data class, equality, copy and toString cover only constructor properties, not
 * remainingStaminaPercentage. For example, remainingStamina 50 with a maxStamina of 200 gives a
 * percentage of 25.
 */
data class IdolDto (
    var id: String = "",

    // Basics
    var isMale: Boolean = true,
    var name: String = "",

    // Attributes
    var stamina: Int = 0,
    var vocal: Int = 0,
    var dance: Int = 0,
    var rap: Int = 0,
    var charm: Int = 0,

    var skill: SkillType = SkillType.NONE,

    // Looks
    var bottoms: Int = 0,
    var face: Int = 0,
    var hair: Int = 0,
    var top: Int = 0,
    var shoes: Int = 0,
    var faceAcc: Int = 0,
    var skin: Int = 0,

    // Levels
    var stmLvl: Int = 0,
    var vocLvl: Int = 0,
    var dncLvl: Int = 0,
    var rapLvl: Int = 0,
    var chmLvl: Int = 0,
    var maxVocalLevel: Int = 0,
    var maxDanceLevel: Int = 0,
    var maxRapLevel: Int = 0,
    var maxStaminaLevel: Int = 0,
    var innateCharm: Int = 0,

    // Birthday
    var birthMonth: Int = 0,
    var birthDay: Int = 0,

    // Profile
    var infoAge: Int = 16,
    var infoHeight: String = "",
    var infoWeight: String = "",
    var infoBlood: String = "",
    var infoHome: String = "",
    var personality: String = "",

    var group: String = "",

    var subunit: String = "",

    var remainingStamina: Int = 100,

    var popularity: Int = 0,
    var popLvl: Int = 0,
    var numDaysSinceLastPerformance: Int = 0,
    var isPerforming: Boolean = false,
    var minutesWorkedInHalfDay: Int = 0,

    var hourlyHappinessFromTalkingDone: Boolean = false,
    var dateLastTalkedToInMillis: Long = 1558306659L,
    var happiness: Int = 100,

    var unavailableUntil: Long = 0L,

    var unavailableReason: String = "",

    var timeHappinessEventTriggered: Long = 0L,
    var lastChatTimestamp: Long = 0L,
) {
    // Remaining stamina as a percentage of the maximum for the current stamina level.
    val remainingStaminaPercentage: Int
        get() = (remainingStamina * 1f / Catalog.CostTable.maxStamina(stmLvl) * 100).toInt()
}
