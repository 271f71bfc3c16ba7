/*
 * Walks the music flows through their screens: song creation with its pickers and cooldown, album
 * assembly with format checks, the chart display and music-video editing. Helpers build a group of
 * stored idols, add songs with fixed picks, flatten the stage tree to find buttons by label, click
 * picker rows and read toast text. Tests therefore act through the same widgets a player taps.
 * Each test ends by checking money, the screen and what the group's DTOs or a reload of
 * GroupsService hold.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.ui.TextField
import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto
import com.zenlerio.idolGroups.data.GroupDto
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import unnamed.Headless.click

class MusicTest {
    private lateinit var game: MainGame

    @BeforeEach
    fun setUp() {
        game = Headless.newGame {
            SkeletonAssets.load()
            PlayerInfo.showGuides = false
            IdolManager.idolDtos.clear()
        }
    }

    /**
     * The idols go into IdolManager before the group is made, with ids idol0, idol1 and so on in
     * order; the !! fails the test if creation returns null.
     */
    private fun group(members: Int = 2): GroupDto {
        val idols = Array<IdolDto>()
        for (i in 0 until members) {
            val idol = IdolDto(id = "idol$i", name = "Idol $i")
            IdolManager.idolDtos.put(idol.id, idol)
            idols.add(idol)
        }
        return GroupsService.createGroup("Stars", "", idols)!!
    }

    private fun song(group: GroupDto, name: String) = GroupMusicService.addSong(group, name, "la", Genre.POP,
        Producer.JUNGHEE_KIM, Idol.EANA_KIM, ProducerPreset.KAHI, PromotionType.POSTER)

    /**
     * Lists nodes in pre-order: each child comes before its own descendants, so first() below
     * finds the earliest match in tree order.
     */
    private fun actors(group: Group): List<Actor> = group.children.flatMap { listOf(it) + if (it is Group) actors(it) else listOf() }

    private fun button(screen: MenuScreen, text: String) =
        actors(screen.stage.root).filterIsInstance<TextButton>().first { it.text.toString() == text }

    /** Clicks the option row at the index in the picker. */
    private fun pick(index: Int) {
        assertSame(ChoreoScreen, game.screen)
        // Clicks the first child of the chosen row; the assert makes a pick fail at once if the
        // picker did not open.
        click(ChoreoScreen.table.findActor<Table>(UiKeys.optionTable).getChild(index).let { (it as Table).getChild(0) })
    }

    private fun toast() = NotificationService.items.peek().textLabel.text.toString()

    @Test
    fun aSongIsMadeThroughThePickersAndStartsTheCooldown() {
        val group = group()
        MusicScreen.open(group)
        click(button(MusicScreen, MusicText.newSong.text))
        assertSame(SongCreationScreen, game.screen)
        val form = SongCreationScreen.getTable()
        // The name is checked first, before the hook and the picks.
        SongCreationController.createSong()
        assertEquals(Speaker.songEmptyError.text, toast())

        form.findActor<TextField>(SongCreationRef.songName).text = "Comet"
        form.findActor<TextField>(SongCreationRef.hook).text = "la la"
        SongCreationScreen.onAction(MusicAction.PICK_PRODUCER)
        pick(0)
        assertSame(SongCreationScreen, game.screen)
        SongCreationScreen.onAction(MusicAction.PICK_LYRICIST)
        pick(0)
        SongCreationScreen.onAction(MusicAction.PICK_CHOREOGRAPHER)
        pick(0)
        // With three of the four picks made, the create button stays faint; it turns white once
        // the promotion is chosen too.
        assertEquals(ColorPalette.whiteFaint, form.findActor<Actor>(SongCreationRef.createButton).color)
        SongCreationScreen.onAction(MusicAction.PICK_PROMOTION)
        pick(0)
        assertEquals(Producer.JUNGHEE_KIM.text, form.findActor<Label>(SongCreationRef.producer).text.toString())
        assertEquals(ColorPalette.white, form.findActor<Actor>(SongCreationRef.createButton).color)
        // The promotion is priced by its priority value, which is added to the costs of the three
        // other picks.
        val cost = Producer.JUNGHEE_KIM.cost + Idol.EANA_KIM.cost + ProducerPreset.KAHI.cost + PromotionType.POSTER.getPriority()
        assertEquals(cost.toString(), form.findActor<Label>(SongCreationRef.cost).text.toString())

        val money = MoneyManager.getMoney()
        click(form.findActor(SongCreationRef.createButton))
        assertEquals(money - cost, MoneyManager.getMoney())
        assertEquals(listOf("Comet"), group.songDtos.map { it.songName })
        // A new song starts off the chart in Japan.
        assertEquals(GroupMusicService.offChart, group.songDtos[0].rankMap[Region.JAPAN.toString()])
        assertSame(MusicScreen, game.screen)
        assertEquals(GameStats.getSongCooldown(), group.timeUntilNextSong)

        // The next song waits for the cooldown, which each game hour shortens by 60 minutes.
        click(button(MusicScreen, MusicText.newSong.text))
        assertEquals(Speaker.minutesLeft.format(GameStats.getSongCooldown()), toast())
        // One published hour per 60 minutes, so a cooldown of 180 takes 3 hours to reach 0.
        repeat(GameStats.getSongCooldown() / 60) { GameClock.publish(PlayerStat.HOUR, 0) }
        assertEquals(0, group.timeUntilNextSong)
    }

    @Test
    fun anAlbumKeepsToItsFormatAndIsRefusedWhileInvalid() {
        val group = group()
        for (name in listOf("One", "Two", "Three")) song(group, name)
        MusicScreen.open(group)
        click(button(MusicScreen, Speaker.newAlbum.text))
        assertSame(AlbumEditScreen, game.screen)
        val form = AlbumEditScreen.root
        form.findActor<TextField>(AlbumEditKeys.albumName()).text = "First"
        form.findActor<TextField>(AlbumEditKeys.concept()).text = "Retro"
        // A single takes two songs, handed over by the unreleased-songs prompt; a third is dropped.
        AlbumEditScreen.onAction(AlbumAction.ADD_SONG)
        assertSame(MusicScreen, game.screen)
        // Picking a song on the music screen returns to the album editor with that song added.
        click(button(MusicScreen, "One"))
        assertSame(AlbumEditScreen, game.screen)
        AlbumEditScreen.onAction(AlbumAction.ADD_SONG)
        // The prompt lists only songs not yet in the album, so One no longer appears.
        assertEquals(listOf("Two", "Three"), actors(MusicScreen.stage.root).filterIsInstance<TextButton>()
            .map { it.text.toString() }.filter { it in listOf("One", "Two", "Three") })
        click(button(MusicScreen, "Two"))
        AlbumCreationController.addSong(group.songDtos[2])
        assertEquals(listOf("One", "Two"), AlbumCreationController.getSongs().map { it.songName })

        AlbumEditScreen.onAction(AlbumAction.OPEN_MATERIAL_SELECT)
        pick(0)
        AlbumEditScreen.onAction(AlbumAction.OPEN_ITEM1_SELECT)
        // The expected cost below assumes that picks 0, 1 and 2 give cardboard, stickers and the
        // pin.
        pick(1)
        val createButton = form.findActor<Actor>(AlbumEditKeys.createButton())
        assertEquals(ColorPalette.whiteFainter, createButton.color)
        // Creating while the second item is missing is refused with a toast.
        AlbumEditScreen.onAction(AlbumAction.CREATE_ALBUM)
        assertEquals(Speaker.albumItem2EmptyError.text, toast())
        AlbumEditScreen.onAction(AlbumAction.OPEN_ITEM2_SELECT)
        pick(2)
        assertEquals(ColorPalette.white, createButton.color)
        val cost = MaterialType.CARDBOARD.getPriority() + AlbumItem.STICKERS.getPriority() + AlbumItem.PIN.getPriority()
        assertEquals(cost.toString(), form.findActor<Label>(AlbumEditKeys.cost()).text.toString())

        // An EP needs a third song.
        form.findActor<SelectBox<String>>(AlbumEditKeys.type()).selected = Speaker.epAlbum.text
        // Switching to EP makes the same two songs invalid again.
        assertEquals(ColorPalette.whiteFainter, createButton.color)
        val money = MoneyManager.getMoney()
        AlbumEditScreen.onAction(AlbumAction.CREATE_ALBUM)
        assertEquals(Speaker.tooFewSongsError.text, toast())
        AlbumEditScreen.onAction(AlbumAction.ADD_SONG)
        click(button(MusicScreen, "Three"))
        // The album is made only now; its charge equals the single's cost, so the format change
        // did not alter the price.
        AlbumEditScreen.onAction(AlbumAction.CREATE_ALBUM)

        assertEquals(money - cost, MoneyManager.getMoney())
        val album = group.albumDtos.single()
        assertEquals(AlbumFormat.EP, album.type)
        assertEquals(listOf("One", "Two", "Three"), album.songs.toList())
        // Every song takes the album's release date, which must be set.
        assertTrue(group.songDtos.all { it.releaseDate == album.releaseDate && album.releaseDate > 0 })
        assertSame(MusicScreen, game.screen)
        assertEquals("First", MusicScreen.stage.root.findActor<Label>(ActorNames.albumName()).text.toString())
        // The controller is emptied after creation, ready for the next album.
        assertEquals(listOf<String>(), AlbumCreationController.getSongs().map { it.songName })
    }

    @Test
    fun theChartPutsThePlayersSongAtItsRank() {
        val group = group()
        // Rank 3 is set only for South Korea, so the Japan chart later shows no player song.
        song(group, "Comet").rankMap.put(Region.SOUTH_KOREA.toString(), 3)
        game.screen = ChartsScreen
        // rows is fetched once and read again after the country change, so the table must be
        // refilled in place.
        val rows = ChartsScreen.root.findActor<Table>(ChartsUiNames.chartsTableName).children
        fun row(rank: Int) = (rows[rank - 1] as Table).children.map { (it as Label).text.toString() }
        assertEquals(100, rows.size)
        assertEquals(listOf("3", "Stars", "Comet"), row(3))
        assertEquals(ColorPalette.paleYellow, rows[2].color)
        val chart = ChartsService.southKoreaChart
        // The player's song pushes the stored chart down: rank 4 shows chart[2], which would
        // otherwise sit at rank 3.
        assertEquals(listOf("4", chart[2].first, chart[2].second), row(4))

        ChartsScreen.onAction(ChartAction.CHANGE_COUNTRY)
        assertEquals(Speaker.japan.text, ChartsScreen.root.findActor<Label>(ChartsUiNames.changeCountryLabelName).text.toString())
        assertEquals(listOf("3", ChartsService.japanChart[2].first, ChartsService.japanChart[2].second), row(3))
        assertNotEquals(ColorPalette.paleYellow, rows[2].color)
    }

    @Test
    fun anMvIsMadeWithItsLineUpMovedAndFlipped() {
        val group = group(3)
        val song = song(group, "Comet")
        MusicScreen.open(group)
        click(button(MusicScreen, MusicText.musicVideo.text))
        assertSame(MvScreen, game.screen)
        MvScreen.onAction(MusicAction.PICK_DIRECTOR)
        pick(1)
        assertSame(MvScreen, game.screen)
        assertEquals(Director.JAY_PARK.text, MvScreen.stage.root.findActor<Label>(JsonKeys.directorKey).text.toString())

        // The first idol moves right, then the last one turns round.
        fun controls(position: Int) =
            (((MvScreen.stage.root.findActor<Table>(JsonKeys.idolViewTableKey).getChild(position) as Table).children[2]) as Table).children
        // Each line-up slot is a table whose third child holds its buttons; button 2 moves the
        // idol right and button 1 turns it round, as the saved line-up shows.
        click(controls(0)[2])
        click(controls(2)[1])
        MvScreen.stage.root.findActor<TextField>(JsonKeys.descriptionKey).text = "Neon city"
        // Changing shot keeps the first sequence and starts a second one in the original order.
        MvScreen.onAction(MusicAction.CHANGE_SHOT)
        // Camera index 4 is expected to be saved on the first sequence.
        MvScreen.stage.root.findActor<SelectBox<String>>(JsonKeys.cameraKey).selectedIndex = 4

        val money = MoneyManager.getMoney()
        click(MvScreen.stage.root.findActor(JsonKeys.createButtonKey))
        // Only the director is picked here, yet the charge also includes an art studio and an
        // editor.
        assertEquals(money - Director.JAY_PARK.cost - ArtStudio.HONG_X_KIM.cost - Editor.DEXTER_STUDIO.cost, MoneyManager.getMoney())
        assertSame(MusicScreen, game.screen)

        // The video is saved with the song.
        GroupsService.load()
        val mv = GroupsService.groups[0].songDtos[0].mvDto!!
        assertEquals(song.uuid, mv.songId)
        assertEquals(Director.JAY_PARK, mv.director)
        assertEquals("Neon city", mv.description)
        // Moving idol0 right swaps it with idol1, and flipping the last slot marks only index 2.
        assertEquals(listOf("idol1", "idol0", "idol2"), mv.sequenceActions[0].idolIds.toList())
        assertEquals(listOf(false, false, true), mv.sequenceActions[0].flippedArray.toList())
        assertEquals(4, mv.sequenceActions[0].cameraMotion)
        assertEquals(listOf("idol0", "idol1", "idol2"), mv.sequenceActions[1].idolIds.toList())
    }
}
