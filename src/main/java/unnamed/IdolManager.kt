/*
 * Keeps the idol roster as a map from id to IdolDto, stored as JSON under SERIALIZATION_KEY in
 * PreferenceStore, alongside an Array copy used for iteration and random picks. initialize must
 * run before anything else: it fetches its collaborators from the ServiceLocator, subscribes to
 * the game clock, loads the saved roster, relinks each idol to its group and subunit, drops group
 * members that have no idol, and saves. Clock events then drive the daily and three-hourly stat
 * changes. createIdol rolls new idols from reputation and location, and addIdol and removeIdol
 * change the map, save it and rebuild the Array copy.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.Json
import com.badlogic.gdx.utils.ObjectMap
import com.zenlerio.idol.data.IdolDto
import unnamed.IdolStatUpdater.changeStat
import ktx.collections.addAll
import java.util.UUID
import kotlin.random.Random

object IdolManager : TimeListener {

    lateinit var locationService: LocationManager
    lateinit var reputationService: ReputationManager
    lateinit var skillService: SkillService
    lateinit var gameStats: GameStats
    lateinit var companyInfo: PlayerInfo
    lateinit var cosmeticService: CosmeticService
    lateinit var groupsService: GroupsService
    lateinit var timeService: GameClock
    lateinit var notificationService: NotificationService
    lateinit var achievementService: AchievementManager
    lateinit var hqService: HqService
    /**
     * Copy of idolDtos.values(), rebuilt only in initialize, addIdol and removeIdol. Any other
     * change to idolDtos shows up here only after one of those runs.
     */
    lateinit var idolDtosArray: com.badlogic.gdx.utils.Array<IdolDto>

    /**
     * Makes a nested call to save() return at once while a save is still in progress.
     */
    private var saving: Boolean = false

    /**
     * Preferences key for the serialized map. The failure logs in onTimeEvent also read it.
     */
    var SERIALIZATION_KEY = "idols"

    /**
     * Name and nickname pools, read once from the enum values. generateName picks one given name
     * and one family name by region and gender.
     */
    private val nicknames = Personality.values()
    private val maleJapaneseGivenNames = JapaneseMaleName.values()
    private val maleWesternGivenNames = KoreanMaleName.values()
    private val maleChineseGivenNames = ChineseMaleName.values()
    private val femaleJapaneseGivenNames = FemaleNamesJP.values()
    private val femaleWesternGivenNames = FemaleNamesKR.values()
    private val femaleChineseGivenNames = FemaleNamesCN.values()
    private val japaneseFamilyNames = JapaneseLastName.values()
    private val westernFamilyNames = KoreanLastName.values()
    private val chineseFamilyNames = ChineseLastName.values()

    /**
     * The main roster, keyed by idol id. Loading replaces the whole map.
     */
    var idolDtos = ObjectMap<String, IdolDto>()

    fun initialize(context: ServiceLocator) {
        locationService = context(LocationManager::class.java)()
        reputationService = context(ReputationManager::class.java)()
        skillService = context(SkillService::class.java)()
        gameStats = context(GameStats::class.java)()
        companyInfo = context(PlayerInfo::class.java)()
        cosmeticService = context(CosmeticService::class.java)()
        groupsService = context(GroupsService::class.java)()
        timeService = context(GameClock::class.java)()
        notificationService = context(NotificationService::class.java)()
        achievementService = context(AchievementManager::class.java)()
        hqService = context(HqService::class.java)()
        timeService.addListener(this)

        // A saved roster is loaded and reconciled with the groups. With no saved roster, the
        // current map is saved so the key exists from then on.
        if (PreferenceStore.preferences.contains(SERIALIZATION_KEY)) {
            // The target class comes from the map's runtime class, so the JSON is read back as an
            // ObjectMap.
            idolDtos = Json().fromJson(idolDtos.javaClass, PreferenceStore.preferences.getString(SERIALIZATION_KEY))

            for (i in idolDtos.values()) {
                // Each group that does not contain the idol resets the field to "" until a GROUP
                // that does contain it is found, so an idol in no group ends up with "". If there
                // are no groups at all, the loaded value stays.
                i?.let { dto ->
                    for (g in groupsService.groups) {
                        if (g != null && g.unitType == UnitType.GROUP && g.groupMembers.contains(dto.id)) {
                            dto.group = g.uuid
                            break
                        } else
                            dto.group = ""
                    }

                    // Same scan for SUBUNIT entries, which fills the subunit field instead.
                    for (sub in groupsService.groups) {
                        if (sub != null && sub.unitType == UnitType.SUBUNIT && sub.groupMembers.contains(dto.id)) {
                            dto.subunit = sub.uuid
                            break
                        } else
                            dto.subunit = ""
                    }
                }
            }

            // drop group members whose idol no longer exists
            val removedIdols = com.badlogic.gdx.utils.Array<String>()
            // Missing ids are collected first and removed afterwards, so a member list is never
            // changed while it is being iterated. The buffer is cleared for each group.
            for (i in groupsService.groups) {
                removedIdols.clear()
                for (id in i.groupMembers) {
                    if (idolDtos[id] == null) {
                        removedIdols.add(id)
                    }
                }

                for (id in removedIdols)
                    // An identity flag of false compares with equals, so ids match by string
                    // content.
                    i.groupMembers.removeValue(id, false)

            }

            // Both the reconciled idols and the pruned groups are written back.
            save()
            groupsService.save()
        } else {
            save()
        }

        // Built last, so the copy matches the map that was just loaded. It is ordered, starts with
        // capacity 16 and is typed to IdolDto.
        idolDtosArray = Array<IdolDto>(true, 16, IdolDto::class.java).apply { addAll(idolDtos.values()) }
    }

    /**
     * Only DAY and TRIHOUR events are handled, and obj is not read. Either branch logs any
     * exception it catches, which also skips the remaining idols for that event.
     */
    override fun onTimeEvent(propertyRef: PlayerStat, obj: Any) {
        when (propertyRef) {
            PlayerStat.DAY -> {
                try {
                    val currentMonth = timeService.getMonth()
                    val currentDayOfMonth = timeService.getDayOfMonth()
                    for (i in 0 until idolDtosArray.size) {
                        if (i >= idolDtosArray.size)
                            break
                        val idol = idolDtosArray[i]

                        // Age goes up when the date matches the birth date. createIdol picks birth
                        // days from 1 to 28, so every generated birthday occurs each month.
                        if ((idol.birthMonth == currentMonth && idol.birthDay == currentDayOfMonth))
                            idol.infoAge += 1

                        // Together with the -2 below, improvers lose 1 happiness per day and
                        // everyone else loses 2.
                        if (idol.skill == SkillType.HAPPINESS_IMPROVER || idol.skill == SkillType.GROUP_HAPPINESS_IMPROVER)
                            changeStat(idol, StatType.HAPPINESS, 1)

                        changeStat(idol, StatType.HAPPINESS, -2)

                        // An unavailableUntil of 0 means the idol is available. Once the game date
                        // passes a positive value, the idol is unlocked and a notification is
                        // shown once.
                        if (timeService.getGameDate().time > idol.unavailableUntil && idol.unavailableUntil > 0) {
                            idol.unavailableUntil = 0 //Unlock returned idols
                            notificationService.show(EventText.idolReturnedFromLeave.format(idol.name))
                        }
                    }
                } catch (e: Exception) {
                    Logger.log("Failed to update song ranks: ${e.message} ${PreferenceStore.preferences.getString(SERIALIZATION_KEY)}")
                }
            }
            PlayerStat.TRIHOUR -> {
                try {
                    for (i in 0 until idolDtosArray.size) {
                        if (i >= idolDtosArray.size)
                            break
                        val idol = idolDtosArray[i]

                        if (hqService.roomFor(idol) == null) {  //idols not in an HQ room regain energy
                            // The gain is the truncated statCost times 0.07, then times 3. For
                            // example, a cost of 100 gives 7 × 3 = 21. Any cost below 15 truncates
                            // to 0 and gives no gain.
                            changeStat(idol, StatType.ENERGY, (gameStats.statCost(idol.stmLvl) * 0.07f).toInt() * 3)

                            //quick healers regain it twice
                            if (idol.skill == SkillType.QUICK_HEALER)
                                changeStat(idol, StatType.ENERGY, (gameStats.statCost(idol.stmLvl) * 0.07f).toInt() * 3)
                        }
                    }
                    // Only this branch saves, so DAY changes are written out at the next
                    // three-hour tick or the next other save.
                    save()
                } catch (e: Exception) {
                    Logger.log("Failed to update song ranks: ${e.message} ${PreferenceStore.preferences.getString(SERIALIZATION_KEY)}")
                }
            }
            else -> {}
        }
    }

    fun createIdol(isMale: Boolean): IdolDto {
        val id = UUID.randomUUID().toString()
        val name = generateName(isMale)
        // For example, reputation 20 gives 20/4+1 = 6, so each level roll below is 1 to 6.
        // Reputation 0 gives 1, so every level is 1.
        val statRollCap = (reputationService.getReputation().toInt() / 4) + 1
        val skill = skillService.rollSkill()
        val vocalCap = rollStat()
        val danceCap = rollStat()
        val rapCap = rollStat()
        val stmCap = rollStat()
        var staminaLvl = Random.nextInt(statRollCap) + 1
        var vocalLvl = Random.nextInt(statRollCap) + 1
        var danceLvl = Random.nextInt(statRollCap) + 1
        var rapLvl = Random.nextInt(statRollCap) + 1
        val charmLvl = Random.nextInt(statRollCap) + 1
        // Learning points start at a random fraction of the level's cost, halved and truncated.
        // They use the level as rolled, before the clamping below.
        val initStaminaLp = (Random.nextFloat() * GameStats.costTable.cost(staminaLvl)).div(2).toInt()
        val initVocalLp = (Random.nextFloat() * GameStats.costTable.cost(vocalLvl)).div(2).toInt()
        val initDanceLp = (Random.nextFloat() * GameStats.costTable.cost(danceLvl)).div(2).toInt()
        val initRapLp = (Random.nextFloat() * GameStats.costTable.cost(rapLvl)).div(2).toInt()
        val initCharmLp = Random.nextInt(statRollCap) + 1

        // Each rolled level is lowered to its rolled cap. Charm is not clamped.
        if (staminaLvl > stmCap)
            staminaLvl = stmCap

        if (vocalLvl > vocalCap) {
            vocalLvl = vocalCap
        }
        if (danceLvl > danceCap) {
            danceLvl = danceCap
        }
        if (rapLvl  > rapCap)  {
            rapLvl = rapCap
        }
        // Uses the clamped stamina level. This becomes the idol's starting remainingStamina.
        val baseStat = gameStats.statCost(staminaLvl)

        // Ages run 15 to 24, heights 153 to 182, weights 40 to 59, birth days 1 to 28 and months 1
        // to 12.
        val age = 15 + Random.nextInt(10)
        val height = Speaker.heightDisplay.format(153 + Random.nextInt(30))
        val weight = Speaker.weightDisplay.format(40 + Random.nextInt(20))
        val birthDay = 1 + Random.nextInt(28)
        val birthMonth = 1 + Random.nextInt(12)

        // Each of the four blood types has an equal one-in-four chance.
        val blood = when (Random.nextInt(4)) {
            0 -> Speaker.bloodDisplay.format("A")
            1 -> Speaker.bloodDisplay.format("B")
            2 -> Speaker.bloodDisplay.format("AB")
            else -> {
                Speaker.bloodDisplay.format("O")
            }
        }

        val origin = locationService.location.getTitle()
        val nickname = nicknames.random().text

        val hairstyle = cosmeticService.randomHairStyle(isMale)
        val clothingTop = cosmeticService.randomLocationTop(isMale)
        val clothingBottom = cosmeticService.randomLocationBottom(isMale)
        val shoes = cosmeticService.randomLocationShoes(isMale)

        val faceAcc = 0
        val skin = cosmeticService.randomColorIndex()
        val face = cosmeticService.randomHairIndex()

        return IdolDto(id, isMale, name, initStaminaLp, initVocalLp, initDanceLp, initRapLp, initCharmLp, skill, clothingBottom, face, hairstyle, clothingTop, shoes, faceAcc, skin, staminaLvl, vocalLvl, danceLvl, rapLvl, charmLvl, vocalCap, danceCap, rapCap, stmCap, charmLvl, birthMonth, birthDay, age, height, weight, blood, origin, nickname, remainingStamina = baseStat, popLvl = 1)
    }

    /**
     * Gender is a fair coin flip.
     */
    fun createRandomIdol(): IdolDto =  createIdol(Random.nextBoolean())

    // rolls a stat cap, kept at or above the stat minimum and at or below the reputation where possible
    private fun rollStat() : Int {
        // With the minimum below half the reputation, the cap is drawn from the minimum up to the
        // maximum. Otherwise it is drawn from half the reputation up to the maximum and raised to
        // the minimum. A cap above the reputation is then cut to the reputation, unless the
        // reputation is below the minimum, in which case it becomes the minimum. For example, with
        // min 10, max 100 and reputation 40, a draw of 70 becomes 40.
        return if (GameStats.costTable.min().toLong() < reputationService.getReputation() / 2) {
            val cap = RandomUtil.between(GameStats.costTable.min(), GameStats.costTable.max()).let { if (it < GameStats.costTable.min()) GameStats.costTable.min() else it }
            if (cap.toLong() > reputationService.getReputation() && GameStats.costTable.min().toLong() < reputationService.getReputation())
                reputationService.getReputation().toInt()
            else if (cap.toLong() > reputationService.getReputation()) {
                if (reputationService.getReputation() < GameStats.costTable.min()) GameStats.costTable.min() else cap
            } else
                cap
        } else {
            val cap = RandomUtil.between(reputationService.getReputation().toInt() / 2, GameStats.costTable.max()).let { if (it < GameStats.costTable.min()) GameStats.costTable.min() else it }
            if (cap.toLong() > reputationService.getReputation() && GameStats.costTable.min().toLong() < reputationService.getReputation())
                reputationService.getReputation().toInt()
            else if (cap.toLong() > reputationService.getReputation()) {
                if (reputationService.getReputation() < GameStats.costTable.min()) GameStats.costTable.min() else cap
            } else
                cap
        }
    }

    /**
     * JAPAN and CHINA use their own pools, and every other region uses the Korean-valued pools.
     * Female given names come from key, male ones from text.
     */
    fun generateName(isMale: Boolean): String = when {
        locationService.location.region == Region.JAPAN -> {
            if (isMale)
                Speaker.nameDisplay.format(maleJapaneseGivenNames.random().text, japaneseFamilyNames.random().text)
            else
                Speaker.nameDisplay.format(femaleJapaneseGivenNames.random().key, japaneseFamilyNames.random().text)
        }
        locationService.location.region == Region.CHINA -> {
            if (isMale)
                Speaker.nameDisplay.format(maleChineseGivenNames.random().text, chineseFamilyNames.random().text)
            else
                Speaker.nameDisplay.format(femaleChineseGivenNames.random().key, chineseFamilyNames.random().text)
        }
        else -> {
            if (isMale)
                Speaker.nameDisplay.format(maleWesternGivenNames.random().text, westernFamilyNames.random().text)
            else
                Speaker.nameDisplay.format(femaleWesternGivenNames.random().key, westernFamilyNames.random().text)
        }
    }

    /**
     * Returns false and shows a notification when the roster size equals maxOccupancy. Adding an
     * id that already exists replaces that idol without growing the map.
     */
    fun addIdol(idolDto: IdolDto): Boolean {
        if (idolDtos.size == companyInfo.maxOccupancy) {
            NotificationService.show(Speaker.tooManyIdols.text)
            return false
        }

        idolDtos.put(idolDto.id, idolDto)
        // Counted after the insert, so the fifth idol unlocks it.
        if (idolDtos.size >= 5)
            achievementService.unlock(Achievement.RECRUIT_FIVE_IDOLS)
        // The idol's starting top, bottoms, shoes and face accessory go into the cosmetic
        // inventory at slots 0, 1, 3 and 4 for its gender.
        cosmeticService.addItemAt(idolDto.top, 0, idolDto.isMale)
        cosmeticService.addItemAt(idolDto.bottoms, 1, idolDto.isMale)
        cosmeticService.addItemAt(idolDto.shoes, 3, idolDto.isMale)
        cosmeticService.addItemAt(idolDto.faceAcc, 4, idolDto.isMale)

        save()

        idolDtosArray = Array<IdolDto>(true, 16, IdolDto::class.java).apply { addAll(idolDtos.values()) }
        return true
    }

    /**
     * The idol is fetched before it is removed from the map, so the group and room cleanup still
     * receive the object. All three stores are saved afterwards.
     */
    fun removeIdol(id: String) {
        val targetIdol = idolDtos[id]
        groupsService.removeIdol(targetIdol)
        idolDtos.remove(id)
        hqService.roomFor(targetIdol)?.idolOccupants?.removeValue(id, false)

        groupsService.save()
        hqService.saveRooms()
        save()

        idolDtosArray = Array<IdolDto>(true, 16, IdolDto::class.java).apply { addAll(idolDtos.values()) }
    }

    /**
     * libGDX Array.random() returns null when the array is empty, hence the nullable result.
     */
    fun randomIdol(): IdolDto? = idolDtosArray.random()
    /**
     * Builds a new filtered array on every call, and returns null when no idol of that gender
     * exists.
     */
    fun randomIdolByGender(isMale: Boolean): IdolDto? = com.badlogic.gdx.utils.Array<IdolDto>().apply {
        for (idol in idolDtosArray) if (idol.isMale == isMale) add(idol)
    }.random()

    fun save() {
        if (saving) return
        saving = true
        try {
            val json = Json()
            PreferenceStore.preferences.putString(SERIALIZATION_KEY, json.toJson(idolDtos))
            PreferenceStore.preferences.flush()
        } finally {
            saving = false
        }
    }

    /**
     * Names come back in the order of the Array copy.
     */
    fun getIdolNames() = idolDtosArray.map { it.name }

}
