/*
 * Maps each StatType onto an IdolDto property through reflection references, so every read and
 * write of a stat goes through one place. field picks the stored value, points picks the
 * training-point counter that only level stats have, and max picks the upper bound. changeStat
 * clamps a delta between a floor and that bound, while improveStat spends points one level at a
 * time. Every change mutates the passed IdolDto in place, and nothing here saves it.
 */
package unnamed

import com.zenlerio.idol.data.IdolDto
import com.zenlerio.idolGroups.data.GroupDto
import kotlin.reflect.KMutableProperty1

/**
 * The stat rules of an idol. A stat is a level (VOC, DNC, RAP, CHM; from CostTable.min() up to the
 * idol's cap), popularity, happiness (0 to 100) or energy (0 to the stamina level's full energy).
 * Training points raise a level once they reach CostTable.cost(level).
 */
object IdolStatUpdater {
    /**
     * Every StatType has a stored property, so getStat and changeStat work for all seven stats.
     */
    private fun field(stat: StatType): KMutableProperty1<IdolDto, Int> = when (stat) {
        StatType.VOC -> IdolDto::vocLvl
        StatType.DNC -> IdolDto::dncLvl
        StatType.RAP -> IdolDto::rapLvl
        StatType.CHM -> IdolDto::chmLvl
        StatType.POP -> IdolDto::popularity
        StatType.HAPPINESS -> IdolDto::happiness
        StatType.ENERGY -> IdolDto::remainingStamina
    }

    /**
     * A non-null result marks a level stat: changeStat uses it to choose CostTable.min() as the
     * floor, and improveStat uses it to choose the level-up path.
     */
    private fun points(stat: StatType): KMutableProperty1<IdolDto, Int>? = when (stat) {
        StatType.VOC -> IdolDto::vocal
        StatType.DNC -> IdolDto::dance
        StatType.RAP -> IdolDto::rap
        StatType.CHM -> IdolDto::charm
        else -> null
    }

    private fun max(idol: IdolDto, stat: StatType): Int = when (stat) {
        StatType.VOC -> idol.maxVocalLevel
        StatType.DNC -> idol.maxDanceLevel
        StatType.RAP -> idol.maxRapLevel
        StatType.CHM -> CostTable.max()
        StatType.POP -> Int.MAX_VALUE
        StatType.HAPPINESS -> 100
        // The energy bound comes from GameStats.statCost of the stamina level, so raising stmLvl
        // raises full energy.
        StatType.ENERGY -> GameStats.statCost(idol.stmLvl)
    }

    fun getStat(idol: IdolDto, stat: StatType): Int = field(stat).get(idol)

    /** Adds delta (which may be negative) to the stat, kept within its bounds. */
    fun changeStat(idol: IdolDto?, stat: StatType, delta: Int) {
        if (idol == null) return
        val min = if (points(stat) != null) CostTable.min() else 0
        // The upper clamp runs first, so if a bound were below the floor, the floor would win. For
        // example, happiness 95 with delta 20 gives 115, which is clamped to 100.
        field(stat).set(idol, (getStat(idol, stat) + delta).coerceAtMost(max(idol, stat)).coerceAtLeast(min))
    }

    /**
     * Adds training points to a level stat; each time they reach the cost of the current level
     * the level rises, up to the idol's cap. Other stats take the points as a plain change.
     */
    fun improveStat(idol: IdolDto, stat: StatType, amount: Int) {
        val points = points(stat) ?: return changeStat(idol, stat, amount)
        var total = points.get(idol) + amount
        var level = getStat(idol, stat)
        // Example: with cost 10 at level 3 and cost 11 at level 4, adding 25 points at level 3
        // gives level 5 with 4 points left. At the cap the loop stops, and leftover points stay
        // stored unspent.
        while (level < max(idol, stat) && total >= CostTable.cost(level)) {
            total -= CostTable.cost(level)
            level++
        }
        field(stat).set(idol, level)
        points.set(idol, total)
    }

    /** The mean of the five levels, 1 to 100. */
    fun getRating(idol: IdolDto): Int = (idol.stmLvl + idol.vocLvl + idol.dncLvl + idol.rapLvl + idol.chmLvl) / 5

    /**
     * A linear search over all groups, returning null when no group's uuid matches the idol's
     * group.
     */
    fun findGroup(idol: IdolDto): GroupDto? = GroupsService.groups.firstOrNull { it.uuid == idol.group }
}
