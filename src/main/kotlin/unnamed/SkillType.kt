package unnamed

/**
 * An idol's special skill, stored by name in IdolDto. The common skills come from SkillService's
 * list; the rare and ultra-rare ones from the current location's lists.
 */
enum class SkillType {
    NONE, QUICK_HEALER, BIG_EATER, ACTOR, FUNNY, SKATEBOARDING, FASHION_IMPROVER,
    VOCAL_STAT_IMPROVER, DANCE_STAT_IMPROVER, RAP_STAT_IMPROVER, STAMINA_STAT_IMPROVER,
    POPULARITY_IMPROVER, HAPPINESS_IMPROVER,
    GROUP_VOCAL_STAT_IMPROVER, GROUP_DANCE_STAT_IMPROVER, GROUP_RAP_STAT_IMPROVER,
    GROUP_STAMINA_STAT_IMPROVER, GROUP_POPULARITY_IMPROVER, GROUP_HAPPINESS_IMPROVER
}

typealias IdolSkill = SkillType
