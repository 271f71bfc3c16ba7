/*
 * Runs each award show end to end through the story driver. It checks the lines shown, the
 * popularity paid, the counters and flags kept, and what is saved. setUp starts a new story game,
 * refreshes the charts and forms a two-member group that releases one HIPHOP song. Each member
 * starts with no POP, vocals at 100, and dance and rap at 1. Each test then raises rap or POP, or
 * adds streams or an album, as its show needs.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto
import com.zenlerio.idolGroups.data.GroupDto
import com.zenlerio.idolGroups.music.album.AlbumDto
import com.zenlerio.idolGroups.music.song.SongDto
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.util.Date
import java.util.GregorianCalendar

class AwardsTest {
    private lateinit var members: List<IdolDto>
    private lateinit var group: GroupDto
    private lateinit var song: SongDto

    @BeforeEach
    fun setUp() {
        StoryDriver.newGame()
        ChartsService.refreshCharts()
        members = List(2) { IdolManager.createIdol(it == 0) }
        for (idol in members) {
            idol.popularity = 0
            idol.vocLvl = 100
            idol.dncLvl = 1
            idol.rapLvl = 1
            IdolManager.addIdol(idol)
        }
        group = GroupsService.createGroup("Stars", "Comets", Array(members.toTypedArray()))!!
        song = SongDto(songName = "Comet", genre = Genre.HIPHOP, releaseDate = 1L)
        group.songDtos.add(song)
    }

    /** Taps through the show to its end and returns the lines it showed, each once in a row. */
    private fun watch() = StoryDriver.finish().let { lines -> lines.filterIndexed { i, line -> i == 0 || line != lines[i - 1] } }

    @Test
    fun theMonthlyShowStartsOnTheFirstAndRewardsTheWonCategoriesOnly() {
        for (idol in members) idol.rapLvl = 100
        val today = GameClock.getGameDate().time
        // GregorianCalendar months count from zero, so 4 is May; the DATE event fires on the
        // first, and then the real date is put back so that only the scene is left over.
        GameClock.setGameDate(GregorianCalendar(2021, 4, 1, 0, 0).time)
        GameState.onTimeEvent(PlayerStat.DATE, GameClock.getGameDate())
        GameClock.setGameDate(Date(today))
        assertSame(MonthlyAwardScene, DialogueManager.scene)

        val lines = watch()
        // Vocals and rap: the members' 200 levels beat the best chart act's 100, and the winner is named second.
        assertTrue(AwardDialogText.songAward.format("Stars", 200) + " (POP + 10)" in lines, lines.toString())
        val intros = listOf(AwardDialogText.monthlyVocalIntro.text, AwardDialogText.monthlyDanceIntro.text,
            AwardDialogText.monthlyRapIntro.text)
        assertEquals(intros, lines.filter { it in intros })
        assertEquals(1, lines.count { it == AwardDialogText.consolationText.text })
        for (idol in members) assertEquals(20, idol.popularity)
        assertEquals(2, AwardsHelper.getMonthlyAwardCount())
        val stats = AwardsHelper.musicStats()[song.uuid]
        assertTrue(stats.wonMonthlyVoc && !stats.wonMonthlyDnc && stats.wonMonthlyRap)
        // The show leaves its event flag cleared once it ends.
        assertFalse(GameState.isEventSet(GameEvent.MONTHLY_AWARD))
    }

    @Test
    fun theSeasonalShowRunsItsThreeGenresAndRewardsTheWonOne() {
        AwardsHelper.stats(song.uuid).numStreams = 150
        // With the monthly flag cleared, startShow must pick the seasonal show here, and the
        // season must be WINTER.
        GameState.raiseShows(3, 1)
        GameState.setEventState(GameEvent.MONTHLY_AWARD, false)
        assertTrue(GameState.startShow())
        assertSame(SeasonalAwardScene, DialogueManager.scene)
        assertEquals(Season.WINTER, SeasonalAwardScene.season)

        val lines = watch()
        assertEquals(AwardDialogText.winterIntro.text, lines.first())
        val intros = listOf(AwardDialogText.seasonalPopIntro.text, AwardDialogText.seasonalHipHopIntro.text,
            AwardDialogText.seasonalBalladIntro.text)
        assertEquals(intros, lines.filter { it in intros })
        // The song's 150 streams win HIPHOP and pay 20 POP to each member from 0; the POP genre's
        // count stays at 0.
        assertTrue(AwardDialogText.songAward.format("Stars", 150) + " (POP + 20)" in lines, lines.toString())
        for (idol in members) assertEquals(20, idol.popularity)
        assertEquals(1, AwardsHelper.getAwardCount(Genre.HIPHOP))
        assertEquals(0, AwardsHelper.getAwardCount(Genre.POP))
        assertTrue(AwardsHelper.musicStats()[song.uuid].wonSeason)

        // The record is saved.
        AwardsHelper.load()
        assertEquals(150, AwardsHelper.musicStats()[song.uuid].numStreams)
    }

    @Test
    fun theAnnualShowRanksEachRoundAndPaysTheRoundsThePlayerTops() {
        // Two members at 60 each make the 120 that the annual6 line names.
        for (idol in members) idol.popularity = 60
        val album = AlbumDto(albumName = "Orbit", releaseDate = 1L, sales = 150_000)
        group.albumDtos.add(album)
        GameState.raiseShows(12, 31)
        assertTrue(GameState.startShow())
        assertSame(AnnualAwardFlow, DialogueManager.scene)

        val lines = watch()
        assertEquals(AwardDialogText.annual1.format(GameClock.getYear().toString()), lines.first())
        assertTrue(AwardDialogText.annual6.format(120) in lines, lines.toString())
        // The song is off the chart: 100 chart acts rank above it, unrewarded.
        assertTrue(AwardDialogText.annual9.format(101, 0) in lines, lines.toString())
        // The album ranks first with a figure of 150 and pays 50, raising each member to 110.
        assertTrue(AwardDialogText.annual13.format(1, 150) + " (POP + 50)" in lines, lines.toString())
        // The grand prize counts the POP the album award has just paid.
        assertTrue(AwardDialogText.annual16.format(220) + " (POP + 50)" in lines, lines.toString())
        assertFalse(AwardDialogText.consolationText.text in lines)
        for (idol in members) assertEquals(160, idol.popularity)
        assertTrue(album.wonAnnual)
        // Only the album wins, not the song, yet the annual count is 2: one for the album round
        // and one for the grand prize.
        assertFalse(AwardsHelper.musicStats()[song.uuid].wonAnnualAward)
        assertEquals(2, AwardsHelper.getAnnualAwardCount())
        assertFalse(GameState.isEventSet(GameEvent.ANNUAL_AWARD))
    }

    @Test
    fun theTenthAwardOfAKindUnlocksItsAchievementAtOnce() {
        // The threshold is ten: the tenth addAward unlocks MONTHLY_AWARD at once, with no show or
        // time event needed.
        repeat(10) { AwardsHelper.addAward(GameEvent.MONTHLY_AWARD) }
        assertTrue(AchievementManager.isUnlocked(Achievement.MONTHLY_AWARD))
        assertFalse(AchievementManager.isUnlocked(Achievement.ANNUAL_AWARD))
    }
}
