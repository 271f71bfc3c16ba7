/*
 * Runs the song-creation form. It keeps the chosen producer, lyricist, choreographer and
 * promotion, and fills a shared option screen with pooled cards so the player can pick them. It
 * also recomputes the cost and the create button's tint, and on creation it validates the form,
 * charges money and registers the song with the selected group. bindScreens must run before any
 * other method, because they all read the lateinit screens and services it sets, and selectedGroup
 * must be set before createSong runs. A pick flows from showRoleOptions or
 * showAdvertisementOptions, through a card, to selectItem, which frees the cards and refreshes the
 * summary.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Array
import com.zenlerio.idolGroups.data.GroupDto

object SongCreationController: TutorialScreen() {
    lateinit var songCreationScreen: SongCreationScreen
    lateinit var musicScreen: MusicScreen
    lateinit var songOptionScreen: ChoreoScreen
    lateinit var game: MainGame
    lateinit var moneyService: MoneyManager
    lateinit var groupMusicService: GroupMusicService
    lateinit var notificationService: NotificationService
    lateinit var gameStats: GameStats
    lateinit var uiManager: UiManager

    lateinit var selectedGroup: GroupDto

    /**
     * A null selection means nothing has been chosen yet. Any null here makes createSong stop with
     * an error and keeps the create button faint.
     */
    private var producer: Producer? = null
    private var lyricist: Idol? = null
    private var choreographer: ProducerPreset? = null
    private var advertiser: PromotionType? = null

    /**
     * Written only by updateSummary and charged by createSong, so createSong spends whatever
     * updateSummary last computed.
     */
    private var totalCost: Int = 0

    /**
     * These lists track the cards currently on screen so freePooledActors can return each one to
     * its pool.
     */
    private val activeRoleCards = Array<EmployeeCard>()
    private val activeAdvertisementCards = Array<AdvertisementCard>()

    /**
     * The enum values are cached once so that each option listing reuses the same arrays.
     */
    private val advertiserValues = PromotionType.values()
    private val producerValues = Producer.values()
    private val lyricistValues = Idol.values()
    private val choreographerValues = ProducerPreset.values()

    /**
     * Each provider is invoked right away, so the services are resolved once, here, and kept for
     * the object's lifetime.
     */
    fun bindScreens(songCreationScreen: SongCreationScreen, musicScreen: MusicScreen, songOptionScreen: ChoreoScreen, context: ServiceLocator) {
        this.songCreationScreen = songCreationScreen
        this.musicScreen = musicScreen
        this.songOptionScreen = songOptionScreen
        moneyService = context.provider(MoneyManager::class.java)()
        game = context.provider(MainGame::class.java)()
        groupMusicService = context.provider(GroupMusicService::class.java)()
        notificationService = context.provider(NotificationService::class.java)()
        uiManager = context.provider(UiManager::class.java)()
        gameStats = context.provider(GameStats::class.java)()
    }

    /**
     * Clears both text inputs, sets the four choice labels to "-" and nulls the choices. The final
     * updateSummary then shows a cost of 0 and a faint button, because the inputs are now empty.
     */
    fun reset() {
        exit()
        clearInput(songCreationScreen.getTable(), SongCreationRef.songName)
        clearInput(songCreationScreen.getTable(), SongCreationRef.hook)

        setLabelText(songCreationScreen.getTable(), SongCreationRef.producer, "-")
        setLabelText(songCreationScreen.getTable(), SongCreationRef.lyricist, "-")
        setLabelText(songCreationScreen.getTable(), SongCreationRef.choreographer, "-")
        setLabelText(songCreationScreen.getTable(), SongCreationRef.advertisement, "-")

        producer = null
        lyricist = null
        choreographer = null
        advertiser = null

        updateSummary()
    }

    /**
     * Runs before every listing and on every selection so the same card is never tracked twice or
     * leaked from its pool.
     */
    fun freePooledActors() {
        for (card in activeRoleCards) EmployeeCard.pool.free(card)
        activeRoleCards.clear()
        for (card in activeAdvertisementCards) AdvertisementCard.pool.free(card)
        activeAdvertisementCards.clear()
    }

    /**
     * Dispatches on the item's runtime type to set one choice and its label. A null item still
     * frees the cards but skips the summary. An item of any other type frees the cards and
     * refreshes the summary without changing a choice.
     */
    fun selectItem(item: Any?) {
        freePooledActors()
        item?.apply {
            if (this is Producer) {
                producer = this
                setLabelText(songCreationScreen.getTable(), SongCreationRef.producer, this.text)
            } else if (this is Idol) {
                lyricist = this
                setLabelText(songCreationScreen.getTable(), SongCreationRef.lyricist, this.text)
            } else if (this is ProducerPreset) {
                choreographer = this
                setLabelText(songCreationScreen.getTable(), SongCreationRef.choreographer, this.text)
            } else if (this is PromotionType) {
                advertiser = this
                setLabelText(songCreationScreen.getTable(), SongCreationRef.advertisement, this.getTitle())
            }
            updateSummary()
        }
    }

    /**
     * Setting prevScreen first lets the option screen return to the form. The table is cleared,
     * then one card per promotion type is added, each on its own row.
     */
    fun showAdvertisementOptions() {
        songOptionScreen.prevScreen = songCreationScreen
        game.setScreen(songOptionScreen)
        freePooledActors()
        setLabelText(songOptionScreen.table, UiKeys.optionTitle, Speaker.advertising.text)
        val table = songOptionScreen.table.findActor<Table>(UiKeys.optionTable)
        table.clear()
        for (promotion in advertiserValues) {
            val card = AdvertisementCard.pool.obtain()
            card.bind(songOptionScreen, promotion)
            activeAdvertisementCards.add(card)
            table.add(card.root)
            table.row()
        }
    }

    /**
     * Index 0 lists producers, 1 lists lyricists, and any other value lists choreographers.
     */
    fun showRoleOptions(index: Int) {
        songOptionScreen.prevScreen = songCreationScreen
        game.setScreen(songOptionScreen)
        freePooledActors()

        val roles = when(index) {
            0 -> {
                setLabelText(songOptionScreen.table, UiKeys.optionTitle, Speaker.producer.text)
                producerValues
            }
            1 -> {
                setLabelText(songOptionScreen.table, UiKeys.optionTitle, Speaker.lyricist.text)
                lyricistValues
            }
            else -> {
                setLabelText(songOptionScreen.table, UiKeys.optionTitle, Speaker.choreo.text)
                choreographerValues
            }
        }

        val table = songOptionScreen.table.findActor<Table>(UiKeys.optionTable)
        table.clear()
        for (role in roles) {
            // Only entries that are ProducerProfile get a card; any other entry is skipped
            // silently.
            if (role is ProducerProfile) {
                val card = EmployeeCard.pool.obtain()
                card.setEmployee(role, screen = songCreationScreen)
                activeRoleCards.add(card)
                table.add(card.getRoot())
                table.row()
            }
        }
    }

    /**
     * Adds the promotion's priority to the three role costs, counting a missing choice as 0. For
     * example, a priority of 2, a producer cost of 100 and nothing else gives 102. The button is
     * white only when both inputs are non-empty and all four choices are set.
     */
    fun updateSummary() {
        totalCost = (advertiser?.getPriority() ?: 0) +
            (producer?.cost ?: 0) +
            (lyricist?.cost ?: 0) +
            (choreographer?.cost ?: 0)
        setLabelText(songCreationScreen.getTable(), SongCreationRef.cost, totalCost.toString())
        setColor(songCreationScreen.getTable(), SongCreationRef.createButton, ColorPalette.instance.white)
        if (getInput(songCreationScreen.getTable(), SongCreationRef.songName).isNotEmpty() && getInput(songCreationScreen.getTable(), SongCreationRef.hook).isNotEmpty()) {
            if (producer == null || lyricist == null || choreographer == null || advertiser == null) {
                setColor(songCreationScreen.getTable(), SongCreationRef.createButton, ColorPalette.instance.whiteFaint)
            }
        } else {
            setColor(songCreationScreen.getTable(), SongCreationRef.createButton, ColorPalette.instance.whiteFaint)
        }
    }

    /**
     * Runs its checks in order: empty name, name already used in selectedGroup (exact match),
     * empty hook, then each choice. The first failure shows its error and returns with the form
     * unchanged.
     */
    fun createSong() {
        val songName = getInput(songCreationScreen.getTable(), SongCreationRef.songName)
        val hook = getInput(songCreationScreen.getTable(), SongCreationRef.hook)
        if (songName.isEmpty()) {
            notificationService.showError(Speaker.songEmptyError.text)
            return
        }
        if (selectedGroup.songDtos.filter { it.songName == songName }.isNotEmpty()) {
            notificationService.showError(Speaker.songTakenError.text)
            return
        }
        if (hook.isEmpty()) {
            notificationService.showError(Speaker.hookEmptyError.text)
            return
        }
        if (producer == null) {
            notificationService.showError(Speaker.producerEmptyError.text)
            return
        }
        if (lyricist == null) {
            notificationService.showError(Speaker.lyricistEmptyError.text)
            return
        }
        if (choreographer == null) {
            notificationService.showError(Speaker.choreoEmptyError.text)
            return
        }
        if (advertiser == null) {
            notificationService.showError(Speaker.advertisementEmptyError.text)
            return
        }
        // Assumes the genre box holds strings. Any text that matches neither the pop nor the
        // ballad label becomes HIPHOP.
        val genreInput: String = (songCreationScreen.getTable().findActor<Actor>(SongCreationRef.genre) as SelectBox<*>).selected as String
        val genre = if (genreInput == Speaker.popGenre.text) {
            Genre.POP
        } else if (genreInput == Speaker.balladGenre.text) {
            Genre.BALLAD
        } else {
            Genre.HIPHOP
        }
        // If spendMoney returns false, nothing else happens and the form keeps its contents.
        if (moneyService.spendMoney(totalCost)) {
            // The elvis defaults only satisfy the nullable types of these mutable properties,
            // which Kotlin won't smart-cast. The checks above already returned on any null.
            groupMusicService.addSong(
                selectedGroup,
                songName,
                hook,
                genre,
                producer ?: Producer.MINJAE_KANG,
                lyricist ?: Idol.EANA_KIM,
                choreographer ?: ProducerPreset.KAHI,
                advertiser ?: PromotionType.POSTER,
            )
            MainGame.instance.setScreen(musicScreen)
            MusicScreen.instance.refresh()
            // Cuts 60 per speed upgrade from the cooldown. For example, a cooldown of 600 with 2
            // upgrades gives 480. reset runs last so the next visit starts from an empty form.
            selectedGroup.timeUntilNextSong = gameStats.getSongCooldown() - (PlayerInfo.songSpeedUpgrades * 60)
            reset()
        }
    }

    /**
     * Step 0 puts the notice at the bottom center and shows the first message, step 1 animates it
     * out, and any other step only runs the base behaviour.
     */
    override fun advanceStep() {
        super.advanceStep()
        val table = uiManager.noticeTable()
        when (step) {
            0 -> {
                setAlignment(table, Align.BOTTOM_CENTER)
                showMessage(TutorialStringsEnum.songCreate1.text)
            }
            1 -> animateOut()
        }
    }
}
