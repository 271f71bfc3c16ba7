/*
 * Date events raise the monthly, seasonal and annual flags and then try startShow; hour events
 * only try it again. startShow plays the highest raised show in this order: monthly, season,
 * annual, and otherwise a random event. Each show is handed showEnded, which queues the next
 * startShow, so raised shows play one after another. The ranking state (entries, places, selected,
 * stat, genre) is filled by updateRanking or Annual.resetProgress and read by the scenes through
 * the place and reward methods.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.ObjectSet
import com.zenlerio.idolGroups.data.GroupDto
import com.zenlerio.idolGroups.music.album.AlbumDto
import com.zenlerio.idolGroups.music.song.SongDto

/**
 * The award shows: the calendar raises them (monthly on the 1st, seasonal when a season ends,
 * annual on 31 December) and they play in the story screen when no other scene is playing there;
 * with none raised, RandomEventManager's event of the day plays there instead.
 * A show ranks the player's songs, albums or groups against the other acts of the Korean chart, an
 * act at chart place n scoring 101 - n.
 */
object GameState : TimeListener {
    /** The story screen. */
    val dialogue get() = DialogueManager
    val annual get() = Annual

    /** One ranked act; group is set when the act is the player's. */
    class Entry(val name: String, val score: Int, val group: GroupDto? = null, val song: SongDto? = null,
                val album: AlbumDto? = null)

    /**
     * A set, so raising a show that is already raised changes nothing.
     */
    private val events = ObjectSet<GameEvent>()
    /**
     * Set on the 1st of March, June, September and December, and cleared when its show starts; a
     * second raise before the show plays overwrites it.
     */
    private var pendingSeason: Season? = null
    private val entries = Array<Entry>()
    /** The three nominees in the order the shows name them: the runner-up, the winner, then third. */
    private val places = Array<Entry>()
    private var selected = 0
    /** The monthly category, or null while a seasonal show ranks by genre. */
    private var stat: StatType? = StatType.VOC
    private var genre = Genre.POP

    fun init(context: ServiceLocator) {
        context.provider(GameClock::class.java)().addListener(this)
    }

    override fun onTimeEvent(propertyRef: PlayerStat, obj: Any) {
        when (propertyRef) {
            PlayerStat.DATE -> {
                raiseShows(GameClock.getMonth(), GameClock.getDayOfMonth())
                startShow()
            }
            // A show that could not start while a scene was playing is tried again every game
            // hour.
            PlayerStat.HOUR -> startShow()
            else -> {}
        }
    }

    fun raiseShows(month: Int, day: Int) {
        if (day == 1) setEventState(GameEvent.MONTHLY_AWARD, true)
        if (day == 1 && month % 3 == 0)
            // Names the season that has just ended: the 1st of March gives WINTER, and the 1st of
            // December gives FALL.
            pendingSeason = when (month) {
                3 -> Season.WINTER
                6 -> Season.SPRING
                9 -> Season.SUMMER
                else -> Season.FALL
            }
        if (month == 12 && day == 31) setEventState(GameEvent.ANNUAL_AWARD, true)
    }

    /** Plays the first raised show, or else the day's random event, unless a scene is playing. */
    fun startShow(): Boolean {
        // The flags stay raised, so the show waits for a later try.
        if (MainGame.instance.screen === DialogueManager) return false
        val season = pendingSeason
        val show: ChoiceDialog = when {
            // startShow does not clear the monthly flag, and while the flag is raised this show
            // comes before the season and annual shows.
            isEventSet(GameEvent.MONTHLY_AWARD) -> {
                resetRanking()
                // Monthly ranking always starts with VOC; the stat must be set before
                // updateRanking reads it.
                setStat(StatType.VOC)
                updateRanking()
                // showEnded posts startShow to the render thread's next frame, so the next raised
                // show starts only after this show's callback has returned.
                MonthlyAwardScene.setCallback(::showEnded)
                MonthlyAwardScene
            }
            season != null -> {
                pendingSeason = null
                resetRanking()
                SeasonalAwardScene.start(season, ::showEnded)
                SeasonalAwardScene
            }
            isEventSet(GameEvent.ANNUAL_AWARD) -> {
                AnnualAwardFlow.setCallback(::showEnded)
                AnnualAwardFlow
            }
            else -> randomEvent() ?: return false
        }
        DialogueManager.play(show)
        return true
    }

    /** The day's random event, used up once taken. */
    private fun randomEvent(): ChoiceDialog? {
        if (!RandomEventManager.isEventAvailable()) return null
        val event = RandomEventManager.createChoiceDialog()
        RandomEventManager.currentEvent = null
        return event
    }

    /** The next raised show starts after the story screen has closed. */
    private fun showEnded() = Gdx.app.postRunnable { startShow() }

    fun setEventState(event: GameEvent, raised: Boolean) {
        if (raised) events.add(event) else events.remove(event)
    }

    fun isEventSet(event: GameEvent) = events.contains(event)

    fun setStat(stat: StatType) {
        this.stat = stat
    }

    fun setGenre(genre: Genre) {
        this.genre = genre
        // A null stat is what marks a seasonal show to updateRanking and grantReward.
        stat = null
    }

    fun resetRanking() = entries.clear()

    /**
     * Ranks the category's acts: every third chart act (the category's share), and the player's
     * released songs, of the genre in a seasonal show. A song scores its chart points and its award
     * stats' counts, plus its members' category stat in a monthly show.
     */
    fun updateRanking() {
        val stat = stat
        // Adds the chart indices whose remainder by 3 equals the ordinal. Offset 1 adds places 2,
        // 5, 8 and so on, scoring 99, 96, 93; an offset of 3 or more adds none.
        addChartActs(3, stat?.ordinal ?: genre.ordinal)
        for (group in GroupsService.groups) for (song in group.songDtos)
            // Unreleased songs (release date 0) are skipped; a monthly show takes songs of every
            // genre.
            if (song.releaseDate != 0L && (stat != null || song.genre == genre))
                entries.add(Entry(group.displayName, songScore(song) + (stat?.let { GroupsService.sum(group, it) } ?: 0), group, song))
        sortEntries()
        places.clear()
        // Worked example: sorted entries A 120, B 99, C 96 give places B, A, C. With fewer than
        // three entries, the missing indices are skipped.
        for (i in intArrayOf(1, 0, 2)) if (i < entries.size) places.add(entries[i])
        selected = 0
    }

    fun selectGroup(place: Int) {
        selected = place
    }

    /** The award goes to the nominee at place. */
    fun giveAward(place: Int) = selectGroup(place)

    /**
     * False when selected is past the last nominee or when the nominee is a chart act.
     */
    fun isPlayerWinner() = selected < places.size && places[selected].group != null

    /** Pays the selected nominee's members their POP (+10 monthly, +20 seasonal) and records the award. */
    fun grantReward() {
        if (!isPlayerWinner()) return
        val winner = places[selected]
        val stats = AwardsHelper.stats(winner.song!!.uuid)
        when (stat) {
            StatType.VOC -> stats.wonMonthlyVoc = true
            StatType.DNC -> stats.wonMonthlyDnc = true
            StatType.RAP -> stats.wonMonthlyRap = true
            else -> stats.wonSeason = true
        }
        ActivityHelper.rewardGroup(winner.group!!, if (stat != null) 10 else 20)
        AwardsHelper.addAward(if (stat != null) GameEvent.MONTHLY_AWARD else genre)
    }

    private fun place(i: Int) = if (i < places.size) places[i] else null

    fun firstPlace() = place(0)?.name ?: ""
    fun secondPlace() = place(1)?.name ?: ""
    fun thirdPlace() = place(2)?.name ?: ""
    fun firstPlaceScore() = place(0)?.score ?: 0
    fun secondPlaceScore() = place(1)?.score ?: 0
    fun thirdPlaceScore() = place(2)?.score ?: 0

    private fun addChartActs(every: Int, offset: Int) {
        val chart = ChartsService.southKoreaChart
        // Only the first 100 chart entries count. Index i scores 100 - i, which equals 101 minus
        // its chart place.
        for (i in 0 until minOf(chart.size, 100)) if (i % every == offset) entries.add(Entry(chart[i].first, 100 - i))
    }

    private fun sortEntries() = entries.sort { a, b -> b.score - a.score }

    /** Chart points (101 - its Korean chart place, 0 off the chart) plus its award stats' counts. */
    private fun songScore(song: SongDto): Int {
        val stats = AwardsHelper.stats(song.uuid)
        // A song with no Korean place counts as off the chart; place 5 earns 96 points.
        val chartPlace = song.rankMap.get(Region.SOUTH_KOREA.toString(), GroupMusicService.offChart)
        return maxOf(0, GroupMusicService.offChart - chartPlace) + stats.numMusicShows + stats.numPerformances + stats.numStreams + stats.numActivities
    }

    /**
     * The annual show's rounds: ROOKIE and GRAND rank groups by their members' POP, GRAND_SONG the
     * released songs, GRAND_ALBUM the released albums by sales (1 point per 1,000), all against the
     * whole chart. A round the player tops is rewarded while it is on stage (flag 1) and pays +50
     * POP once.
     */
    object Annual {
        private var period = AnnualPeriod.ROOKIE
        private val flags = BooleanArray(2)
        private var best: Entry? = null
        private var rank = 0
        private var paid = false

        fun setPeriod(period: AnnualPeriod) {
            this.period = period
        }

        /** Ranks the round's acts and finds the player's best place and score. */
        fun resetProgress() {
            resetRanking()
            addChartActs(1, 0)
            // ROOKIE and GRAND add one entry per group, scored by the sum of its members' POP.
            for (group in GroupsService.groups) when (period) {
                AnnualPeriod.GRAND_SONG -> for (song in group.songDtos)
                    if (song.releaseDate != 0L) entries.add(Entry(group.displayName, songScore(song), group, song))
                AnnualPeriod.GRAND_ALBUM -> for (album in group.albumDtos)
                    // Integer division: 12_345 sales score 12.
                    if (album.releaseDate != 0L) entries.add(Entry(group.displayName, (album.sales / 1000).toInt(), group, album = album))
                else -> entries.add(Entry(group.displayName, GroupsService.sum(group, StatType.POP), group))
            }
            sortEntries()
            // best is the highest-placed player entry. Its rank is 1-based (index 2 gives 3), or
            // one past the last place when the player has no entry.
            val index = entries.indexOfFirst { it.group != null }
            best = if (index >= 0) entries[index] else null
            rank = if (index >= 0) index + 1 else entries.size + 1
            paid = false
            resetRound()
        }

        fun setFlag(index: Int, value: Boolean) {
            flags[index] = value
        }

        fun getScore() = best?.score ?: 0

        fun getRank() = rank

        fun resetRound() = flags.fill(false)

        fun setEvent(event: GameEvent, raised: Boolean) = setEventState(event, raised)

        fun isRewarded() = flags[1] && rank == 1

        /** Pays the round's +50 POP and records the annual award, once per round. */
        fun consumeBonus() {
            val winner = best
            if (!isRewarded() || paid || winner == null) return
            paid = true
            // A song round marks the song's stats, and an album round marks the album and saves
            // the groups; ROOKIE and GRAND rounds mark neither.
            winner.song?.let { AwardsHelper.stats(it.uuid).wonAnnualAward = true }
            winner.album?.let {
                it.wonAnnual = true
                GroupsService.save()
            }
            // best is always an entry with a group, so the !! holds.
            ActivityHelper.rewardGroup(winner.group!!, 50)
            AwardsHelper.addAward(GameEvent.ANNUAL_AWARD)
        }
    }
}
