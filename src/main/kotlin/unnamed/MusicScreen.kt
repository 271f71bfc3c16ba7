/*
 * Shows the music page of one group: a header of navigation buttons, a scrolling song list with
 * Korean and Japanese chart places, and a scrolling list of pooled album cards. refresh rebuilds
 * all of it from the group on show. open brings the page up from elsewhere in the game. An editor
 * that needs a song calls setPrevScreen instead, which fills the prompt with the group's
 * unreleased songs that the album being built does not already hold. Picking a song, or going
 * back, returns to that editor and hands it the song through onAction. The page also listens to
 * the game clock and rebuilds each new day while it is on screen.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Array
import com.zenlerio.idolGroups.data.GroupDto
import com.zenlerio.idolGroups.music.album.AlbumDto
import com.zenlerio.idolGroups.music.song.SongDto

/**
 * The music page of one group: its songs with their chart places and its albums as cards with
 * sales, with buttons to song creation, album creation, the MV editor and the staff pages. Its
 * bottom prompt lists the unreleased songs the album editor can add.
 */
object MusicScreen : MenuScreen(), TimeListener {
    val instance get() = this

    /**
     * Set only through showGroup; refresh waits for it, but the header buttons and setPrevScreen
     * read it directly.
     */
    lateinit var group: GroupDto
        private set
    /**
     * Non-null only between setPrevScreen and returnToEditor; while it is set, back closes the
     * prompt instead of leaving the page.
     */
    private var prevScreen: MenuScreen? = null

    private val groupLabel = FormFields.caption("", 0.5f)
    private val songTable = Table()
    private val albumTable = Table()
    private val albumScroll = ScrollPane(null, Assets.skin, "default")
    private val albumCards = Array<AlbumCard>()
    private val prompt = sheet(450f)
    private val promptSongs = Table()

    init {
        val root = rootTable()
        root.top().pad(20f)
        val header = Table()
        header.add(groupLabel).left().expandX()
        header.add(FormFields.button(MusicText.nextGroup.text) { showGroup(nextGroup()) })
        header.add(FormFields.button(MusicText.newSong.text) { newSong() })
        header.add(FormFields.button(Speaker.newAlbum.text) { newAlbum() })
        header.add(FormFields.button(MusicText.musicVideo.text) { MVEditor.open(group) })
        header.add(FormFields.button(MusicText.staff.text) { MainGame.instance.screen = StaffScreen })
        header.add(FormFields.button(Speaker.back.text) { onBack() })
        // Every header cell except the group label gets the same height and gap, so the label
        // keeps its own height while it expands.
        for (cell in header.cells) if (cell.actor !== groupLabel) cell.height(80f).padLeft(10f)
        root.add(header).growX().row()
        root.add(FormFields.caption(MusicText.songs.text, 0.45f)).left().padTop(10f).row()
        val songScroll = ScrollPane(null, Assets.skin, "default")
        songScroll.actor = songTable
        songTable.top().left()
        root.add(songScroll).growX().height(200f).row()
        root.add(FormFields.caption(MusicText.albums.text, 0.45f)).left().padTop(10f).row()
        albumScroll.actor = albumTable
        albumTable.top()
        root.add(albumScroll).grow()

        // The name lets openPrompt find this table on the stage.
        prompt.name = ActorNames.unreleasedSongs()
        // The field carries the UiKeys.prompt name, which openPrompt uses to set the prompt's
        // title.
        prompt.add(FormFields.infoField("", UiKeys.prompt).apply { setFontScale(0.45f) }).left().expandX().pad(15f)
        prompt.add(FormFields.button(Speaker.back.text) { returnToEditor(null) }).height(70f).pad(15f).row()
        val promptScroll = ScrollPane(null, Assets.skin, "default")
        promptScroll.actor = promptSongs
        promptSongs.top()
        prompt.add(promptScroll).colspan(2).grow().pad(10f)

        // Registered once, when the object is first used, and kept for its whole life.
        GameClock.addListener(this)
    }

    /** Shows the page of the group, or of the first group; with no group formed it says so. */
    fun open(group: GroupDto? = null) {
        // With no group given, the first group in GroupsService is shown; an empty list gives null
        // and shows an error instead.
        val shown = group ?: GroupsService.groups.firstOrNull()
        if (shown == null) {
            NotificationService.showError(MusicText.noGroup.text)
            return
        }
        // Opening from outside drops any pending editor, so back from here leaves for the game.
        prevScreen = null
        showGroup(shown)
        MainGame.instance.screen = this
    }

    private fun showGroup(group: GroupDto) {
        this.group = group
        refresh()
    }

    private fun nextGroup(): GroupDto {
        val groups = GroupsService.groups
        // Wraps around: with groups A, B and C and C shown, indexOf gives 2 and (2 + 1) % 3 gives
        // 0, so A comes next; a group not found gives -1, which also leads to index 0.
        return groups[(groups.indexOf(group, true) + 1) % groups.size]
    }

    override fun onShow() {
        refresh()
    }

    fun refresh() {
        // refresh can run from onShow or the day event before any group is set, and it does
        // nothing then.
        if (!::group.isInitialized) return
        groupLabel.setText(group.displayName)
        songTable.clear()
        for (song in group.songDtos) {
            val row = MusicText.songRow.format(
                song.songName, song.genre.text, chartPlace(song, Region.SOUTH_KOREA),
                chartPlace(song, Region.JAPAN), if (song.mvDto != null) MusicText.hasMv.text else ""
            )
            songTable.add(FormFields.caption(row, 0.4f)).left().pad(5f).row()
        }
        refreshAlbums()
    }

    private fun chartPlace(song: SongDto, region: Region): String {
        val place = song.rankMap[region.toString()]
        // A missing rank, or one at or above GroupMusicService.offChart, shows the off-chart text;
        // rank 3 shows "#3". The map is keyed by the region's toString.
        return if (place != null && place < GroupMusicService.offChart) "#$place" else MusicText.offChart.text
    }

    fun refreshAlbums() {
        albumTable.clear()
        // Cards go back to the pool before the table is refilled so obtain can reuse them;
        // albumCards must match the cards on screen for showAlbum to find them.
        AlbumCard.pool.freeAll(albumCards)
        albumCards.clear()
        for (album in group.albumDtos) {
            val card = AlbumCard.pool.obtain()
            card.setAlbum(album)
            albumCards.add(card)
            albumTable.add(card.root).pad(10f).row()
        }
    }

    /** Scrolls the album's card into view with its sales brought up to date. */
    fun showAlbum(album: AlbumDto) {
        // The card is matched by identity; an album with no card, such as one added since the last
        // refreshAlbums, is ignored.
        val card = albumCards.firstOrNull { it.albumDto === album } ?: return
        card.updateSales()
        // validate lays the table out first, so the card's position is current before the pane
        // scrolls to it.
        albumTable.validate()
        albumScroll.scrollTo(card.root.x, card.root.y, card.root.width, card.root.height)
    }

    /** The screen that asked for a song; the prompt lists the songs it can still take. */
    fun setPrevScreen(screen: MenuScreen) {
        prevScreen = screen
        promptSongs.clear()
        for (song in group.songDtos) {
            // Skips songs with any release date other than 0 and songs the album editor already
            // holds, compared by identity.
            if (song.releaseDate != 0L || AlbumCreationController.getSongs().contains(song, true)) continue
            promptSongs.add(FormFields.button(song.songName) { returnToEditor(song) }).growX().height(70f).pad(5f).row()
        }
    }

    /** Closes the prompt and goes back to the screen that opened it, handing it the song picked. */
    private fun returnToEditor(song: SongDto?) {
        closePrompt(prompt)
        val screen = prevScreen ?: return
        // Cleared before switching, so a later back press here leaves for the game.
        prevScreen = null
        MainGame.instance.screen = screen
        // The song is handed over after the switch, so the editor's onShow has already run when it
        // receives SELECT_SONG.
        if (song != null) screen.onAction(MenuAction.SELECT_SONG, song)
    }

    override fun onBack() {
        if (prevScreen != null) returnToEditor(null) else super.onBack()
    }

    override fun onAction(action: UiAction, param: Any?) {
        super.onAction(action, param)
        if (action === AlbumAction.TAP_ALBUM && param is AlbumDto) showAlbum(param)
    }

    override fun onTimeEvent(propertyRef: PlayerStat, obj: Any) {
        // Rebuilds only while this is the current screen; onShow rebuilds it on the next visit
        // anyway.
        if (propertyRef == PlayerStat.DAY && MainGame.instance.screen === this) refresh()
    }

    private fun newSong() {
        // A group still waiting for its next song gets an error with the time left, and the page
        // stays.
        if (group.timeUntilNextSong > 0) {
            NotificationService.showError(Speaker.minutesLeft.format(group.timeUntilNextSong))
            return
        }
        SongCreationController.selectedGroup = group
        MainGame.instance.screen = SongCreationScreen
        // reset runs after the screen is set, so it acts on the form after that screen's onShow.
        SongCreationController.reset()
    }

    private fun newAlbum() {
        AlbumCreationController.selectedGroup = group
        val editor = AlbumEditScreen
        // The form is cleared before the switch, so the editor opens empty.
        AlbumCreationController.clearForm()
        MainGame.instance.screen = editor
    }
}

/** Opens the bottom prompt table named [name] on the stage, titled [prompt]. */
fun openPrompt(stage: Stage, name: String, prompt: String) {
    // The stage must hold a table with this name, such as the prompt MusicScreen names in its
    // init.
    val table = stage.root.findActor<Table>(name)
    table.setLabelText(UiKeys.prompt, prompt)
    openPrompt(table)
}
