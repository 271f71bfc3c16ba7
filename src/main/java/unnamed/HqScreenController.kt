/*
 * Drives the headquarters screen: it paints each room button from HqService's room data, routes
 * room clicks, runs the HQ upgrade purchase and the CEO and company naming prompts, and steps
 * through a short tutorial. init must run first, because every other method reads the lateinit
 * services it fills. State is shared between methods: texturePath holds the background path last
 * mapped from the HQ tier, upgradeCost is set by refreshCompanyStats and spent by upgradeHq, and
 * targetRoom is set by selectTargetRoom and read by changeRoomType. An upgrade unloads the old
 * background path and then queues the next one, and dispose puts the current tier's texture on the
 * root table.
 */
package unnamed

import com.badlogic.gdx.assets.AssetDescriptor
import com.badlogic.gdx.assets.AssetLoaderParameters
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.math.Vector3
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable

object HqScreenController : TutorialScreen() {
    lateinit var hqService: HqService
    lateinit var companyInfo: PlayerInfo
    lateinit var gameStats: GameStats
    lateinit var moneyService: MoneyManager
    lateinit var diamondService: InventoryService
    lateinit var assetManager: Assets
    lateinit var idolService: IdolManager
    lateinit var game: MainGame
    lateinit var timeService: GameClock
    lateinit var uiManager: UiManager
    lateinit var hqScreen: HqScreen
    lateinit var targetRoom: RoomLocation
    private var upgradeCost = 0
    private var firstUpdate = true

    private var tempVector1 = Vector3()
    private var tempVector2 = Vector3()
    private var tempColor = Color()

    /**
     * Holds the path last mapped from hqTier by canGoBack, dispose or loadTexture; unloadTexture
     * unloads whatever this holds at the time it is called.
     */
    lateinit var texturePath: String

    /**
     * Fills every service from the locator and then paints the room buttons and header, so the
     * screen shows current data as soon as it is set up.
     */
    fun init(hqScreen: HqScreen, context: ServiceLocator) {
        this.hqScreen = hqScreen
        hqService = context.get(HqService::class.java)()
        companyInfo = context.get(PlayerInfo::class.java)()
        gameStats = context.get(GameStats::class.java)()
        moneyService = context.get(MoneyManager::class.java)()
        diamondService = context.get(InventoryService::class.java)()
        assetManager = context.get(Assets::class.java)()
        idolService = context.get(IdolManager::class.java)()
        game = context.get(MainGame::class.java)()
        timeService = context.get(GameClock::class.java)()
        uiManager = context.get(UiManager::class.java)()
        refreshRooms()
        refreshHeader()
    }

    override fun onShow() {
        // The menu shows only outside tutorial room selection, once settings are ready and no
        // animation is running. The tutorial itself starts from the screen, on the first visit.
        if (!hqScreen.isSelectingRoom &&
            companyInfo.isReady &&
            !hqScreen.isBusy()) {
            hqScreen.setMenuVisible(true)
        }

        // Tint the background according to the in-game hour
        val t = timeService.getHour()
        // The ranges overlap, and the first match wins: hour 6 gives mauve, hour 15 gives azure,
        // and hours such as 3 or 18 fall through to navy.
        if (t in 4..6) {
            hqScreen.background.color = ColorPalette.mauve
        } else if (t in 6..15) {
            hqScreen.background.color = ColorPalette.azure
        } else if (t in 15..17) {
            hqScreen.background.color = ColorPalette.mauve
        } else {
            hqScreen.background.color = ColorPalette.navy
        }
    }

    /**
     * Any tier outside 1 to 5, such as 0 or 7, maps to the sixth background, so for example tier 3
     * returns whether HQ_BACKGROUND_3 has finished loading.
     */
    override fun canGoBack() : Boolean{
        // Checks whether the background texture for the current HQ tier is loaded
        when (companyInfo.hqTier) {
            1 -> texturePath = AssetPaths.HQ_BACKGROUND_1
            2 -> texturePath = AssetPaths.HQ_BACKGROUND_2
            3 -> texturePath = AssetPaths.HQ_BACKGROUND_3
            4 -> texturePath = AssetPaths.HQ_BACKGROUND_4
            5 -> texturePath = AssetPaths.HQ_BACKGROUND_5
            else -> texturePath =
                AssetPaths.HQ_BACKGROUND_6
        }
        return assetManager.manager.isLoaded(texturePath)
    }

    override fun dispose() {
        disposed = true

        when (companyInfo.hqTier) {
            1 -> texturePath = AssetPaths.HQ_BACKGROUND_1
            2 -> texturePath = AssetPaths.HQ_BACKGROUND_2
            3 -> texturePath = AssetPaths.HQ_BACKGROUND_3
            4 -> texturePath = AssetPaths.HQ_BACKGROUND_4
            5 -> texturePath = AssetPaths.HQ_BACKGROUND_5
            else -> texturePath =
                AssetPaths.HQ_BACKGROUND_6
        }
        // AssetManager.get fails if this path is not loaded yet, so the tier's texture must be
        // loaded before dispose runs, which is what canGoBack reports.
        hqScreen.rootTable.background(
            TextureRegionDrawable(
            assetManager.manager
                .get<Texture>(texturePath)
            )
        )

        refreshRooms()
        System.gc()
    }

    /**
     * Loads a new background texture corresponding to the company's improved HQ tier
     */
    fun loadTexture() {
        when (companyInfo.hqTier) {
            1 -> texturePath = AssetPaths.HQ_BACKGROUND_1
            2 -> texturePath = AssetPaths.HQ_BACKGROUND_2
            3 -> texturePath = AssetPaths.HQ_BACKGROUND_3
            4 -> texturePath = AssetPaths.HQ_BACKGROUND_4
            5 -> texturePath = AssetPaths.HQ_BACKGROUND_5
            else -> texturePath =
                AssetPaths.HQ_BACKGROUND_6
        }
        // The null parameters make the manager use its default texture loader settings.
        val descriptor = AssetDescriptor(
            texturePath,
            Texture::class.java,
            null as AssetLoaderParameters<Texture>?,
        )

        // AssetManager.load only queues the texture, so it is not usable until the manager has
        // been updated enough to finish loading it.
        assetManager.manager.load(descriptor)
        val handle = LoadedAsset(
            assetManager.manager,
            descriptor
        )
    }

    /**
     * Removes the previous HQ tier's texture as it is no longer necessary
     */
    fun unloadTexture() {
        // texturePath still holds the previous tier's path at this point, because upgradeHq calls
        // this before loadTexture remaps it, so the old background is the one unloaded.
        AssetLoader.unload(assetManager.manager, texturePath)
        this.disposed = false
    }

    fun refreshHeader() {
        val t = hqScreen.rootTable
        // Shows current idols against capacity, for example 3 idols with maxOccupancy 8 gives "3 /
        // 8".
        setLabelText(
            t,
            UiElementIds.idolLimitDisplayId,

            idolService.idolDtos.size.toString() + " / " + companyInfo.maxOccupancy
        )
    }

    /**
     * Loops through all room buttons and updates their icon and text to reflect the new enhancement
     * and room type
     */
    fun refreshRooms() {
        // Each room key also serves as the actor name of its button in roomsGroup, so every room
        // in hqRooms needs a button with the same name.
        val it = hqService.hqRooms.keys().iterator()
        while (it.hasNext()) {
            val le = it.next()
            val room = hqService.hqRooms.get(le)
            var hasEnh = true
            var bonusColor1 = ColorPalette.clear
            var bonusColor2 = ColorPalette.clear

            // Only VOCAL sets a second bonus colour, so other types leave the second bonus label
            // clear and hidden. NEW shows the new-room image without bonus colours, and NONE also
            // hides the image and capacity.
            val bg = when (room.roomType) {
                RoomType.VOCAL -> {
                    bonusColor1 = ColorPalette.red
                    bonusColor2 = ColorPalette.orange
                    AssetPaths.HQ_VOCAL_BUTTON.path
                }
                RoomType.DANCE -> {
                    bonusColor1 = ColorPalette.yellow
                    AssetPaths.HQ_DANCE_BUTTON.path
                }
                RoomType.GYM -> {
                    bonusColor1 = ColorPalette.cyan
                    AssetPaths.HQ_STM_BUTTON.path
                }
                RoomType.CAFETERIA -> {
                    bonusColor1 = ColorPalette.lime
                    AssetPaths.HQ_CAFETERIA_BUTTON.path
                }
                RoomType.NEW -> AssetPaths.HQ_NEW_BUTTON.path
                RoomType.NONE -> {
                    hasEnh = false
                    AssetPaths.HQ_NEW_BUTTON.path
                }
            }

            val button = hqScreen.roomsGroup.findActor<Button>(le)
            setImage(button,
                UiElementIds.hqButtonImageId,
                bg)
            setColor(button,
                UiElementIds.hqButtonImageId,
                if (hasEnh) ColorPalette.white else ColorPalette.clear)

            setColor(button,
                UiElementIds.hqButtonCapacityId,
                if (hasEnh) ColorPalette.white else ColorPalette.clear)
            setColor(button,
                UiElementIds.hqButtonBonus1Id,
                bonusColor1)
            setColor(button,
                UiElementIds.hqButtonBonus2Id,
                bonusColor2)
            // Both bonus labels are always written, even when their colour is clear, so a room
            // whose type changes never keeps stale text.
            setLabelText(button,
                UiElementIds.hqButtonBonus1Id,
                "+" + room.roomEnhancement)
            setLabelText(button,
                UiElementIds.hqButtonBonus2Id,
                "+" + room.roomEnhancement2)
            // The label reads occupants over capacity, for example 2 occupants and maxOccupancy 4
            // gives "2/4".
            setLabelText(button,
                UiElementIds.hqButtonCapacityId,
                "" + room.idolOccupants.size + "/" + room.maxOccupancy)
        }
    }

    /**
     * @param r A room location
     * Sets the target room that the player is attempting to occupy and opens the room prompt.
     *
     * When a player clicks on a room button, this method should be called to sync the prompt UI,
     * otherwise the wrong room may be occupied
     */
    fun selectTargetRoom(r: RoomLocation) {
        // targetRoom is lateinit, so changeRoomType fails if it runs before any room has been
        // selected here.
        targetRoom = r
        openPrompt(hqScreen.promptTable)
    }

    /**
     * @param type A room type
     *
     * Change the targeted room to a new room of the given type.
     */
    fun changeRoomType(type: RoomType) {
        // The type is written first, and refreshRooms then repaints every button so the changed
        // room shows its new image and colours.
        hqService.setRoomType(targetRoom, type)
        closePrompt(hqScreen.promptTable)
        refreshRooms()
    }

    /**
     * @param r A Room Location
     *
     * When a player clicks on room button, this method either opens the room prompt UI
     * (in the case that the player has not built a room in that location)
     * or opens the detailed room screen
     * (in the case that a room has already been constructed)
     */
    fun onRoomClicked(r: RoomLocation) {
        // Rooms of type NONE are ignored, so clicks on them do nothing.
        if (hqService.hqRooms.get(r.ref).roomType == RoomType.NONE) {
            return
        }

        val room = hqService.hqRooms.get(r.ref)
        if (room.roomType == RoomType.NEW) {
            selectTargetRoom(r)
        } else {
            // While the room screen is waiting for a room choice, a built room is handed to it
            // instead of opening its details, and the flag is cleared so the next click behaves
            // normally.
            if (hqScreen.isSelectingRoom) {
                hqScreen.roomScreen.dispatch(MenuAction.SELECT_ROOM, room)
                game.screen = hqScreen.roomScreen
                hqScreen.isSelectingRoom = false
                return
            }

            RoomDetailsController.instance
                .open(hqService.hqRooms.get(r.ref))
            game.screen = RoomDetailScreen.instance
        }
    }

    /**
     * Opens the prompt for upgrading the HQ
     */
    fun refreshCompanyStats() {
        // The cost is chosen for the current tier, not the next one; any tier above 5 uses
        // upgradeCost6.
        when (companyInfo.hqTier) {
            1 -> upgradeCost = gameStats.upgradeCost1
            2 -> upgradeCost = gameStats.upgradeCost2
            3 -> upgradeCost = gameStats.upgradeCost3
            4 -> upgradeCost = gameStats.upgradeCost4
            5 -> upgradeCost = gameStats.upgradeCost5
            else -> upgradeCost = gameStats.upgradeCost6
        }
        var t = hqScreen.topBarTable
        // Tiers 1 and 2 show the prompt in the top bar and higher tiers in the bottom bar,
        // matching the switch from money to diamonds in upgradeHq.
        if (companyInfo.hqTier > 2) {
            t = hqScreen.bottomBarTable
        }

        // "%,d" groups digits with the default locale's separator, for example 25000 shows as
        // "25,000" in English.
        setLabelText(t,
            UiKeys.cost,
            "%,d".format(upgradeCost))

        // Below tier 6 the prompt names the next tier, for example tier 3 formats 4; from tier 6
        // on it offers more idol capacity instead.
        if (companyInfo.hqTier < 6) {
            setLabelText(t,
                UiKeys.prompt,
                Speaker.upgradeHqPrompt.format(companyInfo.hqTier + 1))
        } else {
            setLabelText(t,
                UiKeys.prompt,
                Speaker.increaseIdolCapacity.format())
        }
        openPrompt(t)
    }

    /**
     * Checks to see if the player has enough money to upgrade the HQ. If so, it begins the
     * process of upgrading
     */
    fun upgradeHq() {
        // This spends the upgradeCost last set by refreshCompanyStats, so that method must run
        // first for the amount to match the tier. Tiers 1 and 2 pay money and higher tiers pay
        // diamonds, and a failed spend returns before anything changes.
        if (companyInfo.hqTier <= 2) {
            if (!moneyService.spendMoney(upgradeCost)) {
                return
            }
        }
        if (companyInfo.hqTier > 2) {
            if (!diamondService.spendDiamonds(upgradeCost)) {
                return
            }
        }
        // The tier rises first, so the when below unlocks the two rooms of the tier just reached
        // by marking them NEW, and tiers above 6 unlock none.
        companyInfo.hqTier++
        when (companyInfo.hqTier) {
            2 -> {
                hqService.hqRooms[RoomLocation.LEVEL_TWO_LEFT.ref].roomType =
                    RoomType.NEW
                hqService.hqRooms[RoomLocation.LEVEL_TWO_RIGHT.ref].roomType =
                    RoomType.NEW
            }

            3 -> {
                hqService.hqRooms[RoomLocation.LEVEL_THREE_LEFT.ref].roomType =
                    RoomType.NEW
                hqService.hqRooms[RoomLocation.LEVEL_THREE_RIGHT.ref].roomType =
                    RoomType.NEW
            }

            4 -> {
                hqService.hqRooms[RoomLocation.LEVEL_FOUR_LEFT.ref].roomType =
                    RoomType.NEW
                hqService.hqRooms[RoomLocation.LEVEL_FOUR_RIGHT.ref].roomType =
                    RoomType.NEW
            }

            5 -> {
                hqService.hqRooms[RoomLocation.LEVEL_FIVE_LEFT.ref].roomType =
                    RoomType.NEW
                hqService.hqRooms[RoomLocation.LEVEL_FIVE_RIGHT.ref].roomType =
                    RoomType.NEW
            }

            6 -> {
                hqService.hqRooms[RoomLocation.LEVEL_SIX_LEFT.ref].roomType =
                    RoomType.NEW
                hqService.hqRooms[RoomLocation.LEVEL_SIX_RIGHT.ref].roomType =
                    RoomType.NEW
            }
        }

        // The background only changes while the new tier is at most 6; unloadTexture must run
        // before loadTexture so the old path is still in texturePath.
        if (companyInfo.hqTier <= 6) {
            unloadTexture()
            loadTexture()
        }

        // Capacity grows by 4 on every successful upgrade, including those past tier 6.
        companyInfo.maxOccupancy += 4
        // Both bars are closed because refreshCompanyStats may have opened the prompt in either
        // one, depending on the tier.
        closePrompt(hqScreen.topBarTable)
        closePrompt(hqScreen.bottomBarTable)

        refreshRooms()
        refreshHeader()
        // Only the rooms are saved here; the tier and capacity changes are held in companyInfo.
        hqService.saveRooms()
    }

    /**
     * Naming is a two-step chain: storing the CEO name closes its prompt and opens the company
     * name prompt, which setCompanyName closes.
     */
    fun setCeoName(ceoName: String) {
        companyInfo.ceoName = ceoName
        closePrompt(hqScreen.ceoPromptTable)
        openPrompt(hqScreen.namePromptTable, Speaker.enterCompanyName.text)
    }

    fun setCompanyName(companyName: String) {
        companyInfo.companyName = companyName
        closePrompt(hqScreen.namePromptTable)
    }

    override fun enter() {
        // The tutorial is skipped while the screen is opened only to pick a room.
        if (hqScreen.isSelectingRoom) {
            return
        }
        UiManager.instance.stage.addActor(UiManager.instance.rootTable())
        // Resetting step to -1 before advancing restarts the walkthrough, whose cases below start
        // at 0.
        step = -1
        advanceStep()
    }

    override fun advanceStep() {
        // The parent call runs before the when, so the cases act on the step value it leaves.
        super.advanceStep()
        val t = uiManager.noticeTable()
        when (step) {
            0 -> {
                setAlignment(t, Align.BOTTOM_CENTER)
                showMessage(TutorialStringsEnum.hq1.text)
            }
            1 -> {
                showMessage(TutorialStringsEnum.hq2.text)
                refreshCompanyStats()
            }
            // Only the top bar is closed because refreshCompanyStats puts the prompt there while
            // the tier is 2 or lower. The first-floor left room is then selected, so its prompt is
            // open for step 3 to close.
            2 -> {
                showMessage(TutorialStringsEnum.hq3.text)
                closePrompt(hqScreen.topBarTable)
                selectTargetRoom(RoomLocation.LEVEL_ONE_LEFT)
            }
            3 -> {
                showMessage(TutorialStringsEnum.hq4.text)
                closePrompt(hqScreen.promptTable)
            }
            4 -> {
                setAlignment(t, Align.CENTER)
                showMessage(TutorialStringsEnum.hq5.text)
            }
            // The last case animates the tutorial out, and any step past 5 matches no case.
            5 -> animateOut()
        }
    }
}
