/*
 * Drives the album-creation form: it holds the chosen material, two extra items and an ordered
 * song list, and keeps the form's labels, track table and create button in step with them.
 * initialize must run first to wire the screens and services, and selectedGroup must be assigned
 * before validation or submission. Material and item picks go through the shared option screen,
 * which lists pooled cards, and selectItem stores the choice. Every song edit or format change
 * rebuilds the track slots, which then recomputes cost and validity. submitAlbum repeats the
 * checks with error notifications, charges the cost and, on success, creates and shows the album.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Array
import com.zenlerio.idolGroups.data.GroupDto
import com.zenlerio.idolGroups.music.song.SongDto

/**
 * A single shared instance, so form state persists between visits to the screen until clearForm
 * resets it.
 */
object AlbumCreationController : TutorialScreen() {

    lateinit var albumCreationScreen : AlbumEditScreen
    lateinit var musicScreen : MusicScreen
    /**
     * The option screen shared by the material and item pickers; each picker refills its table.
     */
    lateinit var albumOptionScreen : ChoreoScreen
    lateinit var game: MainGame
    lateinit var moneyService: MoneyManager
    lateinit var groupMusicService: GroupMusicService
    lateinit var notificationService: NotificationService
    lateinit var uiManager: UiManager
    lateinit var gameStats: GameStats

    /**
     * initialize does not set this; it must be assigned before refreshSummary or submitAlbum reads
     * it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var selectedGroup : GroupDto

    /**
     * Current picks; null means not chosen yet, and any null pick blocks submission.
     */
    private var selectedMaterial : MaterialType? = null
    private var selectedItem1 : AlbumItem? = null
    private var selectedItem2 : AlbumItem? = null

    /**
     * Sum of the picks' getPriority values, stored by refreshSummary and charged by submitAlbum.
     */
    private var albumCost = 0

    /**
     * Inclusive song-count range; the defaults match the single format, and onAlbumTypeChanged
     * resets both.
     */
    private var minSongs = 2
    private var maxSongs = 2

    private val songs = Array<SongDto>()
    /**
     * Slots borrowed from SongSlot.pool for the current track table, kept so they can be returned
     * before each rebuild.
     */
    private val songSlots = Array<SongSlot>()

    /**
     * Must run before any other method touches the lateinit fields; each service is resolved once
     * by invoking its provider from the locator.
     */
    fun initialize(
        albumCreationScreen: AlbumEditScreen,
        musicScreen: MusicScreen,
        albumOptionScreen: ChoreoScreen,
        locator: ServiceLocator
    )
    {
        this.albumCreationScreen = albumCreationScreen
        this.musicScreen = musicScreen
        this.albumOptionScreen = albumOptionScreen
        game = locator.getProvider(MainGame::class.java).invoke()
        groupMusicService = locator.getProvider(GroupMusicService::class.java).invoke()
        moneyService = locator.getProvider(MoneyManager::class.java).invoke()
        notificationService =
            locator.getProvider(NotificationService::class.java).invoke()
        gameStats = locator.getProvider(GameStats::class.java).invoke()
        uiManager = locator.getProvider(UiManager::class.java).invoke()
    }

    /**
     * Returns the live array, so callers see later edits, and any change they make alters the
     * form.
     */
    fun getSongs(): Array<SongDto> {
        return songs
    }

    override fun onShow() {
        super.onShow()
        refreshSongSlots()
    }

    /**
     * Resets both inputs, sets the three selection labels to "-", and clears the picks and the
     * song list. It does not rebuild the track table; refreshSongSlots, which onShow calls, does
     * that.
     */
    fun clearForm() {
        clearInput(albumCreationScreen.root, AlbumEditKeys.albumName())
        clearInput(albumCreationScreen.root, AlbumEditKeys.concept())

        setLabelText(
            albumCreationScreen.root,
            AlbumEditKeys.material(), "-"
        )
        setLabelText(
            albumCreationScreen.root,
            AlbumEditKeys.item1(), "-"
        )
        setLabelText(
            albumCreationScreen.root,
            AlbumEditKeys.item2(), "-"
        )

        selectedMaterial = null
        selectedItem1 = null
        selectedItem2 = null

        songs.clear()
    }

    private val optionCells = Array<AdvertisementCard>()

    /**
     * Returns every listed card to AdvertisementCard.pool and forgets them; runs before the option
     * table is refilled and after a choice is made.
     */
    fun clearOptionCells() {
        for (optionCell in optionCells)
            AdvertisementCard.pool.free(optionCell)
        optionCells.clear()
    }

    /**
     * Stores a choice by its runtime type: a MaterialType fills the material, and an AlbumItem
     * fills item 1 when pickerSlot is 1 and item 2 otherwise. A null item only releases the cards;
     * any other non-null value still triggers refreshSummary.
     */
    fun selectItem(item : Any?) {
        clearOptionCells()
        if (item != null) {
            if (item is MaterialType) {
                selectedMaterial = item
                setLabelText(albumCreationScreen.root,
                    AlbumEditKeys.material(),
                    item.getTitle()
                )
            }
            else if (item is AlbumItem) {
                if (pickerSlot == 1) {
                    selectedItem1 = item
                    setLabelText(albumCreationScreen.root,
                        AlbumEditKeys.item1(),
                        item.getTitle()
                    )
                }
                else {
                    selectedItem2 = item
                    setLabelText(albumCreationScreen.root,
                        AlbumEditKeys.item2(),
                        item.getTitle()
                    )
                }
            }
            refreshSummary()
        }
    }

    private val materialTypes = MaterialType.values()

    /**
     * Switches to the option screen with back navigation to the form, then fills its table with
     * one pooled card per material, one per row.
     */
    fun showMaterialOptions() {
        albumOptionScreen.prevScreen = albumCreationScreen
        game.setScreen(albumOptionScreen)

        clearOptionCells()

        setLabelText(
            albumOptionScreen.table,
            UiKeys.optionTitle,
            Speaker.items.getText()
        )

        val table = albumOptionScreen.table.findActor<Table>(
            UiKeys.optionTable
        )
        // Drops the previous actors; their cards were already freed by clearOptionCells.
        table.clear()

        for (i in materialTypes) {
            val item = AdvertisementCard.pool.obtain()
            item.bind(
                albumOptionScreen,
                i
            )
            optionCells.add(item)
            table.add(
                item.root
            )
            table.row()
        }
    }

    private val itemTypes = AlbumItem.values()
    /**
     * The item slot being filled; openItemPicker sets it and selectItem reads it.
     */
    private var pickerSlot = 0

    /**
     * Same flow as showMaterialOptions, but it lists AlbumItem entries and first records the slot
     * the choice will fill.
     */
    fun openItemPicker(slot : Int) {
        albumOptionScreen.prevScreen = albumCreationScreen
        pickerSlot = slot
        game.setScreen(albumOptionScreen)

        clearOptionCells()

        setLabelText(
            albumOptionScreen.table,
            UiKeys.optionTitle,
            Speaker.items.getText()
        )

        val table = albumOptionScreen.table.findActor<Table>(
            UiKeys.optionTable
        )
        table.clear()

        for (i in itemTypes) {
            val item = AdvertisementCard.pool.obtain()
            item.bind(
                albumOptionScreen,
                i
            )
            optionCells.add(item)
            table.add(
                item.root
            )
            table.row()
        }
    }

    /**
     * Recomputes albumCost and the create button's look. Example: a tier-1 material, a tier-2 item
     * and NONE (price 0) cost tier1Cost plus tier2Cost. The button is set to white and then faded
     * if any check fails; the checks mirror submitAlbum but show no messages.
     */
    fun refreshSummary() {
        var cost = 0
        if (selectedMaterial != null) {
            cost += selectedMaterial!!.getPriority()
        }
        if (selectedItem1 != null) {
            cost += selectedItem1!!.getPriority()
        }
        if (selectedItem2 != null) {
            cost += selectedItem2!!.getPriority()
        }
        albumCost = cost

        setLabelText(
            albumCreationScreen.root,
            AlbumEditKeys.cost(),
            albumCost.toString()
        )
        setColor(
            albumCreationScreen.root,
            AlbumEditKeys.createButton(),
            ColorPalette.white
        )

        val name = getInput(
            albumCreationScreen.root,
            AlbumEditKeys.albumName()
        )
        // Checks stop at the first failure, in this order: name, concept, name unused in the
        // group, song count within range, material, item 1, item 2.
        var ok = true
        if (name == "")
            ok = false
        else {
            val concept = getInput(
                albumCreationScreen.root,
                AlbumEditKeys.concept()
            )
            if (concept == "")
                ok = false
            else {
                // Exact, case-sensitive match against every album the group already has.
                val test = selectedGroup.albumDtos.filter { albumDto -> albumDto.albumName == name }
                if (test.isNotEmpty())
                    ok = false
                else {
                    if (songs.size < minSongs || songs.size > maxSongs)
                        ok = false
                    else {
                        if (selectedMaterial == null)
                            ok = false
                        else {
                            if (selectedItem1 == null)
                                ok = false
                            else {
                                if (selectedItem2 == null)
                                    ok = false
                            }
                        }
                    }
                }
            }
        }

        if (!ok) {
            setColor(
                albumCreationScreen.root,
                AlbumEditKeys.createButton(),
                ColorPalette.whiteFainter
            )
        }
    }

    /**
     * Appends at the end; refreshSongSlots cuts an over-long list back to maxSongs.
     */
    fun addSong(songDto: SongDto) {
        songs.add(songDto)
        refreshSongSlots()
    }

    /**
     * Removes the first entry equal to songDto (by equals, not identity), then renumbers the
     * slots.
     */
    fun removeSong(songDto: SongDto) {
        songs.removeValue(songDto, false)
        refreshSongSlots()
    }

    /**
     * Swaps the song with the one before it so it plays one track earlier, then renumbers the
     * slots.
     */
    fun moveSongUp(songDto: SongDto) {
        val index = songs.indexOf(songDto)
        songs.swap(index - 1, index)
        refreshSongSlots()
    }

    fun moveSongDown(songDto: SongDto) {
        val index = songs.indexOf(songDto)
        songs.swap(index, index + 1)
        refreshSongSlots()
    }

    /**
     * Maps the chosen format text to a song range: single 2, EP 3–4, mini 6, full 10–12. Text
     * matching none of them keeps the previous limits. The guard returns early until initialize
     * has assigned the screen.
     */
    fun onAlbumTypeChanged() {
        if (!::albumCreationScreen.isInitialized)
            return

        val input = getSelectInput(albumCreationScreen.root, AlbumEditKeys.type())
        if (input == Speaker.singleAlbum.getText()) {
            minSongs = 2
            maxSongs = 2
        }
        else if (input == Speaker.epAlbum.getText()) {
            minSongs = 3
            maxSongs = 4
        }
        else if (input == Speaker.miniAlbum.getText()) {
            minSongs = 6
            maxSongs = 6
        }
        else if (input == Speaker.fullAlbum.getText()) {
            minSongs = 10
            maxSongs = 12
        }
        // Rebuilding applies the new maxSongs, which may drop surplus songs.
        refreshSongSlots()
    }

    /**
     * Rebuilds the track table from songs, then refreshes the summary. Example: with maxSongs 4
     * and 2 songs it shows slots 1 and 2 plus one empty slot; with 4 songs it shows four numbered
     * slots and no empty slot.
     */
    fun refreshSongSlots() {
        val table = albumCreationScreen.root.findActor<Table>(AlbumEditKeys.trackList())
        table.clear()
        // Old slots go back to the pool before new ones are obtained, so pooled slots are reused.
        for (slot in songSlots)
            SongSlot.pool.free(slot)
        songSlots.clear()

        // Drops songs past the limit for good: switching from a 10-song full album to single keeps
        // only the first 2.
        if (songs.size >= maxSongs)
            songs.truncate(maxSongs)

        // Track numbers start at 1 because i is incremented before binding.
        var i = 0
        for (songDto in songs) {
            i++
            val slot = SongSlot.pool.obtain()
            slot.bind(
                songDto,
                i
            )
            songSlots.add(slot)
            table.row().space(5f)
            table.add(slot.getActor()).growX().height(50f)
        }

        // Appends one unbound slot, but only while the list has room.
        if (songs.size < maxSongs) {
            val slot = SongSlot.pool.obtain()
            slot.bind(null)
            songSlots.add(slot)
            table.row().pad(5f)
            table.add(slot.getActor()).growX().height(50f)
        }

        refreshSummary()
    }

    /**
     * Validates in a fixed order and shows only the first failing check's notification: empty
     * name, taken name, empty concept, too few songs, too many songs, then material, item 1 and
     * item 2.
     */
    fun submitAlbum() {
        val name = getInput(albumCreationScreen.root, AlbumEditKeys.albumName())
        val concept = getInput(albumCreationScreen.root, AlbumEditKeys.concept())
        if (name == "") {
            notificationService.showNotification(Speaker.albumEmptyError.getText())
            return
        }

        val test = selectedGroup.albumDtos.filter { albumDto -> albumDto.albumName == name }
        if (test.isNotEmpty()) {
            notificationService.showNotification(Speaker.albumTakenError.getText())
            return
        }

        if (concept == "") {
            notificationService.showNotification(Speaker.albumConceptError.getText())
            return
        }

        if (songs.size < minSongs) {
            notificationService.showNotification(Speaker.tooFewSongsError.getText())
            return
        }

        if (songs.size > maxSongs) {
            notificationService.showNotification(Speaker.tooManySongsError.getText())
            return
        }

        if (selectedMaterial == null) {
            notificationService.showNotification(Speaker.albumMaterialEmptyError.getText())
            return
        }
        if (selectedItem1 == null) {
            notificationService.showNotification(Speaker.albumItem1EmptyError.getText())
            return
        }
        if (selectedItem2 == null) {
            notificationService.showNotification(Speaker.albumItem2EmptyError.getText())
            return
        }

        // Any text that matches none of the first three formats becomes FULL_ALBUM.
        val albumTypeString = getSelectInput(albumCreationScreen.root, AlbumEditKeys.type())
        val type: AlbumFormat
        if (albumTypeString == Speaker.singleAlbum.getText())
            type = AlbumFormat.SINGLE
        else if (albumTypeString == Speaker.epAlbum.getText())
            type = AlbumFormat.EP
        else if (albumTypeString == Speaker.miniAlbum.getText())
            type = AlbumFormat.MINI_ALBUM
        else
            type = AlbumFormat.FULL_ALBUM
        val material: MaterialType = selectedMaterial ?: MaterialType.CARDBOARD
        val item1: AlbumItem = selectedItem1 ?: AlbumItem.NONE
        val item2: AlbumItem = selectedItem2 ?: AlbumItem.NONE

        // Charge the Money
        if (moneyService.spendMoney(albumCost)) {
            // Reached only when spendMoney accepts albumCost, the total from the latest
            // refreshSummary; if it refuses, nothing is created and the form keeps its values.
            val album = groupMusicService.createAlbum(
                selectedGroup, name, concept, type, material, item1, item2, songs
            )
            groupMusicService.recordAlbumRelease(selectedGroup, gameStats.getCurrentDate())
            MainGame.instance.setScreen(musicScreen)
            MusicScreen.refreshAlbums()
            MusicScreen.showAlbum(album)
            // Resets the form only after a successful purchase, so a failed check or payment
            // leaves the input in place.
            clearForm()
        }
    }

    /**
     * After the base step handling, the current step picks the action: step 0 anchors the notice
     * table at bottom centre and shows the first message, step 1 shows the second, step 2 animates
     * out; other steps do nothing here.
     */
    override fun advanceStep() {
        super.advanceStep()
        val table = uiManager.noticeTable()
        when(step) {
            0 -> {
                setAlignment(table, Align.BOTTOM_CENTER)
                showMessage(TutorialStringsEnum.albumCreate1.getText())
            }
            1 -> showMessage(TutorialStringsEnum.albumCreate2.getText())
            2 -> animateOut()
        }
    }
}
