/*
 * Songs and albums live in each GroupDto's lists and are saved through groupsService.save. A song
 * is added off the charts, linked into an album by name, and on release gets a date and a first
 * chart place. From then on, every game day recomputes its places from its score and age, and the
 * albums that hold it gain sales. init must run first, because it sets groupsService and registers
 * for the clock's hour and day events.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.ObjectMap
import com.zenlerio.idolGroups.data.GroupDto
import com.zenlerio.idolGroups.music.album.AlbumDto
import com.zenlerio.idolGroups.music.song.SongDto
import java.util.Date
import kotlin.random.Random

/**
 * The songs and albums of the groups, kept in each GroupDto and saved with the groups. Each game
 * hour takes 60 off a group's wait for its next song; each game day moves the released songs'
 * chart places and adds to the released albums' sales.
 */
object GroupMusicService : TimeListener {
    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var groupsService: GroupsService

    /** A chart place past the top 100. */
    const val offChart = 101
    private const val dayMillis = 24 * 60 * 60 * 1000L

    fun init(context: ServiceLocator) {
        groupsService = context.provider(GroupsService::class.java)()
        context.provider(GameClock::class.java)().addListener(this)
    }

    /** Each group's newest song, by group uuid. */
    fun songsByGroup(): ObjectMap<String, SongDto> {
        val songs = ObjectMap<String, SongDto>()
        for (group in groupsService.groups)
            // peek gives the last song added; groups without songs are left out of the map.
            if (group.songDtos.notEmpty()) songs.put(group.uuid, group.songDtos.peek())
        return songs
    }

    fun addSong(
        group: GroupDto, songName: String, hook: String, genre: Genre, producer: Producer,
        lyricist: Idol, choreographer: ProducerPreset, promotion: PromotionType
    ): SongDto {
        val song = SongDto(songName, hook, genre, producer, lyricist, choreographer, promotion, group.uuid)
        // New songs start off the chart in both regions, so their places can be read before
        // release.
        song.rankMap.put(Region.SOUTH_KOREA.toString(), offChart)
        song.rankMap.put(Region.JAPAN.toString(), offChart)
        group.songDtos.add(song)
        groupsService.save()
        return song
    }

    /** Adds an unreleased album of the songs, in their order, to the group. */
    fun createAlbum(
        group: GroupDto, albumName: String, concept: String, type: AlbumFormat, material: MaterialType,
        item1: AlbumItem, item2: AlbumItem, songs: Array<SongDto>
    ): AlbumDto {
        val names = Array<String>()
        // Only the names are kept, so an album finds its songs by name.
        for (song in songs) names.add(song.songName)
        val album = AlbumDto(albumName, concept, type, material, item1, item2, names, group.uuid)
        group.albumDtos.add(album)
        return album
    }

    /** Releases the group's newest album and its songs on the date; the songs enter the charts. */
    fun recordAlbumRelease(group: GroupDto, date: Date) {
        // Takes the newest album; the group needs at least one.
        val album = group.albumDtos.peek()
        album.releaseDate = date.time
        for (song in group.songDtos) {
            // Skips songs that are already released and songs that the album does not name.
            if (song.releaseDate != 0L || !album.songs.contains(song.songName, false)) continue
            song.releaseDate = date.time
            // now equals the release date, so the age term is 0 and the song enters at its first
            // place.
            rankSong(song, date.time)
        }
        groupsService.save()
    }

    /** The staff members' summed skill in the genre. */
    fun skill(staff: List<ProducerProfile>, genre: Genre) = staff.sumOf {
        when (genre) {
            Genre.POP -> it.popSkill
            Genre.BALLAD -> it.balladSkill
            Genre.HIPHOP -> it.hipHopSkill
        }
    }

    /**
     * The strength of a song: its three staff members' skill in its genre, plus a point per 1000
     * spent on promotion, raised by its music video's multiplier.
     */
    private fun score(song: SongDto): Int {
        val skill = skill(listOf(song.producer, song.lyricist, song.choreographer), song.genre)
        // Worked example: skill 90 and a promotion priority of 5000 give 95, and a multiplier of
        // 1.2 makes that 114.
        return ((skill + song.promotion.getPriority() / 1000) * (song.mvDto?.multiplier ?: 1f)).toInt()
    }

    /**
     * A released song enters at a place set by its score (Japan 20 places lower) and drops about
     * 3 places a day.
     */
    private fun rankSong(song: SongDto, now: Long) {
        // Worked example: a score of 120 gives 101 - 20 = 81 on release day and 96 five days
        // later, before the random 0 to 4 is added and the result is clamped to 1..101.
        val place = offChart - score(song) / 6 + ((now - song.releaseDate) / dayMillis).toInt() * 3
        song.rankMap.put(Region.SOUTH_KOREA.toString(), (place + Random.nextInt(5)).coerceIn(1, offChart))
        song.rankMap.put(Region.JAPAN.toString(), (place + 20 + Random.nextInt(5)).coerceIn(1, offChart))
    }

    /**
     * Moves every released song's chart places. An album sells its songs' scores times 20 a day,
     * more for dearer material and extras, falling off with the days since release.
     */
    fun updateCharts() {
        val now = GameClock.getGameDate().time
        for (group in groupsService.groups) {
            for (song in group.songDtos)
                if (song.releaseDate != 0L) rankSong(song, now)
            for (album in group.albumDtos) {
                if (album.releaseDate == 0L) continue
                // Counts whole days since release; on release day the divisor below is 1.
                val days = (now - album.releaseDate) / dayMillis
                val songScore = group.songDtos.filter { album.songs.contains(it.songName, false) }.sumOf { score(it) }
                val extras = album.material.getPriority() + album.item1.getPriority() + album.item2.getPriority()
                // Worked example: a song score of 300 and extras of 20000 give 300 × 20 × 1.2 =
                // 7200 on day 0 and 2400 on day 2.
                album.sales += (songScore * 20 * (1f + extras / 100000f) / (1 + days)).toLong()
            }
        }
        // The player's best Korean chart place is the rank that opens the map levels.
        groupsService.groups.flatMap { it.songDtos }.filter { it.releaseDate != 0L }
            .minOfOrNull { it.rankMap.get(Region.SOUTH_KOREA.toString(), offChart) }
            ?.let { LocationManager.unlockMaps(it) }
    }

    override fun onTimeEvent(propertyRef: PlayerStat, obj: Any) {
        when (propertyRef) {
            PlayerStat.HOUR -> {
                // Saves only when some group's wait actually changed.
                var waiting = false
                for (group in groupsService.groups) {
                    if (group.timeUntilNextSong <= 0) continue
                    // Never goes below 0: a wait of 40 becomes 0.
                    group.timeUntilNextSong = maxOf(0, group.timeUntilNextSong - 60)
                    waiting = true
                }
                if (waiting) groupsService.save()
            }
            PlayerStat.DAY -> {
                updateCharts()
                // The new places and sales are saved every game day.
                groupsService.save()
            }
            else -> {}
        }
    }
}
