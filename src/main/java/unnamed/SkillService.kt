/*
 * Rolls an idol's skill: below 0.05 from the location's ultra-rare pool, below 0.15 from its rare
 * pool, otherwise a common skill, possibly NONE. initialize must set locationService first.
 */
package unnamed

import kotlin.random.Random

object SkillService {

    lateinit var locationService: LocationManager

    private val commonSkills = com.badlogic.gdx.utils.Array<SkillType>(
            arrayOf(SkillType.QUICK_HEALER, SkillType.BIG_EATER, SkillType.ACTOR, SkillType.FUNNY, SkillType.SKATEBOARDING, SkillType.NONE)
    )

    fun rollSkill(): SkillType {
        val rand = Random.nextFloat()

        return if (rand < 0.05) {
            locationService.location.ultraRareSkills.random()

        }else if (rand < 0.15) {
            locationService.location.rareSkills.random()
        } else {
            commonSkills.random()
        }
    }

    fun initialize(context: ServiceLocator) {
        locationService = context(LocationManager::class.java)()

    }
}
