/*
 * Keeps the player's award record in the shared preferences. Each win count is an integer stored
 * under "awards." plus the enum constant's name, and the song stats are one JSON string of a map
 * from song uuid to MusicStatsDto. load() must run before the stats are read; until then the map
 * is empty. stats() and musicStats() hand out the live map, so changes made through them are
 * stored only at the next save(). addAward raises one count, saves everything and then has
 * AchievementManager check the new totals.
 */
package unnamed

import com.badlogic.gdx.utils.Json
import com.badlogic.gdx.utils.ObjectMap
import com.zenlerio.idolGroups.music.song.MusicStatsDto

/** The music shows whose trophies the award show event hands out, each under its show's name. */
enum class AwardCategory(val showName: MusicAwardName) {
    S_COUNTDOWN(MusicAwardName.name1),
    INKIMANNA(MusicAwardName.name2),
    STAGE_CHAMPION(MusicAwardName.name3)
}

/**
 * The player's award record, saved: how many awards of each kind were won (music show trophies by
 * AwardCategory, seasonal awards by Genre, monthly and annual awards by their GameEvent), and the
 * award stats of each song by its uuid.
 */
object AwardsHelper {
    private const val statsKey = "musicStats"
    /**
     * Replaced whole by load(); empty until then.
     */
    private var stats = ObjectMap<String, MusicStatsDto>()

    @Suppress("UNCHECKED_CAST")
    fun load() {
        val preferences = PreferenceStore.preferences
        stats = if (preferences.contains(statsKey))
            // A missing key gives a fresh empty map instead of parsing anything.
            Json().fromJson(ObjectMap::class.java, MusicStatsDto::class.java, preferences.getString(statsKey))
                as ObjectMap<String, MusicStatsDto>
        else ObjectMap()
    }

    fun musicStats(): ObjectMap<String, MusicStatsDto> = stats

    /** The stats of a song, created empty when the song is first ranked. */
    fun stats(songUuid: String): MusicStatsDto = stats.get(songUuid) ?: MusicStatsDto().also { stats.put(songUuid, it) }

    fun getAwardCount(category: AwardCategory) = count(category)

    fun getAwardCount(genre: Genre) = count(genre)

    fun getMonthlyAwardCount() = count(GameEvent.MONTHLY_AWARD)

    fun getAnnualAwardCount() = count(GameEvent.ANNUAL_AWARD)

    /** Counts one more award of the kind and saves the record. */
    fun addAward(kind: Enum<*>) {
        PreferenceStore.preferences.putInteger(countKey(kind), count(kind) + 1)
        save()
        AchievementManager.checkAwards()
    }

    fun save() {
        PreferenceStore.preferences.putString(statsKey, Json().toJson(stats, ObjectMap::class.java, MusicStatsDto::class.java))
        PreferenceStore.preferences.flush()
    }

    /**
     * A kind never won reads 0, so its first addAward stores 1.
     */
    private fun count(kind: Enum<*>) = PreferenceStore.preferences.getInteger(countKey(kind), 0)

    /**
     * Keyed by the constant's name alone, e.g. AwardCategory.S_COUNTDOWN gives
     * "awards.S_COUNTDOWN"; renaming a constant leaves its stored count under the old key.
     */
    private fun countKey(kind: Enum<*>) = "awards." + kind.name
}
