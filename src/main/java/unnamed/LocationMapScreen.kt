/*
 * Drives the location map as a tutorial screen. Services are injected once. onShow then puts every
 * map marker into a locked state and unlocks markers by the current unlock level or reputation.
 * purchaseLocation spends money for the chosen location and switches to the game screen. The three
 * map textures are queued by loadAssets, checked by canGoBack, put onto the map backgrounds by
 * dispose and released by unloadAssets, which clears the disposed flag that dispose sets.
 */
package unnamed

import com.badlogic.gdx.assets.AssetDescriptor
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable

object LocationMapScreen: TutorialScreen() {

    /**
     * All these lateinit fields are set only by injectServices. Reading one earlier throws
     * UninitializedPropertyAccessException, so injectServices must run before onShow,
     * purchaseLocation or any asset method.
     */
    lateinit var mapScreen: MapScreen
    lateinit var moneyService: MoneyManager
    lateinit var locationService: LocationManager
    lateinit var reputationService: ReputationManager
    lateinit var notificationService: NotificationService
    lateinit var assetManager: Assets
    lateinit var uiManager: UiManager
    lateinit var game: MainGame

    /**
     * Each locator lookup yields a function that is invoked at once, so the fields hold instances
     * produced at injection time, not the providers.
     */
    fun injectServices(mapScreen: MapScreen, context: ServiceLocator) {

        this.mapScreen = mapScreen
        moneyService = context[MoneyManager::class.java].invoke()
        locationService = context[LocationManager::class.java].invoke()
        notificationService = context[NotificationService::class.java].invoke()
        reputationService = context[ReputationManager::class.java].invoke()
        game = context[MainGame::class.java].invoke()
        uiManager = context[UiManager::class.java].invoke()
        assetManager = context[Assets::class.java].invoke()
    }

    override fun onShow() {

        super.onShow()

        enableGroup(mapScreen.firstRegion(), MapLabels.keys.startLocation())

        // Baseline before any unlock check: every level and city marker is disabled and tinted
        // whiteFaint, and every lock marker except the start location's is enabled. The first
        // region uses the group calls; the second and third use the single-actor calls.
        disableGroup(mapScreen.firstRegion(), MapLabels.keys.levelOneLocation(), ColorPalette.instance.whiteFaint)
        disableGroup(mapScreen.firstRegion(), MapLabels.keys.levelTwoLocation(), ColorPalette.instance.whiteFaint)
        disableGroup(mapScreen.firstRegion(), MapLabels.keys.levelThreeLocation(), ColorPalette.instance.whiteFaint)
        disableGroup(mapScreen.firstRegion(), MapLabels.keys.levelFourLocation(), ColorPalette.instance.whiteFaint)
        disableGroup(mapScreen.firstRegion(), MapLabels.keys.levelFiveLocation(), ColorPalette.instance.whiteFaint)

        disable(mapScreen.secondRegion(), MapLabels.keys.levelSixLocation(), ColorPalette.instance.whiteFaint)
        disable(mapScreen.secondRegion(), MapLabels.keys.levelSevenLocation(), ColorPalette.instance.whiteFaint)
        disable(mapScreen.secondRegion(), MapLabels.keys.levelEightLocation(), ColorPalette.instance.whiteFaint)

        disable(mapScreen.thirdRegion(), MapLabels.keys.shanghai(), ColorPalette.instance.whiteFaint)
        disable(mapScreen.thirdRegion(), MapLabels.keys.hongKong(), ColorPalette.instance.whiteFaint)
        disable(mapScreen.thirdRegion(), MapLabels.keys.taipei(), ColorPalette.instance.whiteFaint)

        enableGroup(mapScreen.firstRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelOneLocation())
        enableGroup(mapScreen.firstRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelTwoLocation())
        enableGroup(mapScreen.firstRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelThreeLocation())
        enableGroup(mapScreen.firstRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelFourLocation())
        enableGroup(mapScreen.firstRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelFiveLocation())

        enable(mapScreen.secondRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelSixLocation())
        enable(mapScreen.secondRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelSevenLocation())
        enable(mapScreen.secondRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelEightLocation())

        enable(mapScreen.thirdRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.shanghai())
        enable(mapScreen.thirdRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.hongKong())
        enable(mapScreen.thirdRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.taipei())

        // A level marker is re-enabled once unlockLevel reaches its number. For example, with
        // unlockLevel 3, levels one to three are enabled and levels four to eight keep the faint
        // baseline. A value of 0 or below unlocks none.
        if (locationService.unlockLevel >= 1) enableGroup(mapScreen.firstRegion(), MapLabels.keys.levelOneLocation())
        if (locationService.unlockLevel >= 2) enableGroup(mapScreen.firstRegion(), MapLabels.keys.levelTwoLocation())
        if (locationService.unlockLevel >= 3) enableGroup(mapScreen.firstRegion(), MapLabels.keys.levelThreeLocation())
        if (locationService.unlockLevel >= 4) enableGroup(mapScreen.firstRegion(), MapLabels.keys.levelFourLocation())
        if (locationService.unlockLevel >= 5) enableGroup(mapScreen.firstRegion(), MapLabels.keys.levelFiveLocation())

        if (locationService.unlockLevel >= 6) enable(mapScreen.secondRegion(), MapLabels.keys.levelSixLocation())
        if (locationService.unlockLevel >= 7) enable(mapScreen.secondRegion(), MapLabels.keys.levelSevenLocation())
        if (locationService.unlockLevel >= 8) enable(mapScreen.secondRegion(), MapLabels.keys.levelEightLocation())

        // Cities depend on reputation rather than unlockLevel. The check is >=, so reputation
        // exactly equal to a milestone's requirement already unlocks that city.
        if (reputationService.getReputation() >= Milestone.SHANGHAI.requiredReputation()) enable(mapScreen.thirdRegion(), MapLabels.keys.shanghai())
        if (reputationService.getReputation() >= Milestone.HONG_KONG.requiredReputation()) enable(mapScreen.thirdRegion(), MapLabels.keys.hongKong())
        if (reputationService.getReputation() >= Milestone.TAIPEI.requiredReputation()) enable(mapScreen.thirdRegion(), MapLabels.keys.taipei())

        // Lock markers are hidden under the same conditions as the unlock pass, so each marker and
        // its lock-prefixed counterpart change together. These calls must come after the baseline
        // that enabled the locks, or those locks would be shown again.
        disableGroup(mapScreen.firstRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.startLocation())

        if (locationService.unlockLevel >= 1) {
            disableGroup(mapScreen.firstRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelOneLocation())
        }

        if (locationService.unlockLevel >= 2) {
            disableGroup(mapScreen.firstRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelTwoLocation())
        }

        if (locationService.unlockLevel >= 3) {
            disableGroup(mapScreen.firstRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelThreeLocation())
        }

        if (locationService.unlockLevel >= 4) {
            disableGroup(mapScreen.firstRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelFourLocation())
        }

        if (locationService.unlockLevel >= 5) {
            disableGroup(mapScreen.firstRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelFiveLocation())
        }

        if (locationService.unlockLevel >= 6) {
            disable(mapScreen.secondRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelSixLocation())
        }

        if (locationService.unlockLevel >= 7) {
            disable(mapScreen.secondRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelSevenLocation())
        }

        if (locationService.unlockLevel >= 8) {
            disable(mapScreen.secondRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.levelEightLocation())
        }

        if (reputationService.getReputation() >= Milestone.SHANGHAI.requiredReputation()) {
            disable(mapScreen.thirdRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.shanghai())
        }

        if (reputationService.getReputation() >= Milestone.HONG_KONG.requiredReputation()) {
            disable(mapScreen.thirdRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.hongKong())
        }

        if (reputationService.getReputation() >= Milestone.TAIPEI.requiredReputation()) {
            disable(mapScreen.thirdRegion(), MapLabels.keys.lockPrefix() + MapLabels.keys.taipei())
        }

    }

    /**
     * True only when the asset manager reports all three map textures as loaded. While any is
     * still queued or has been unloaded, going back is refused.
     */
    override fun canGoBack(): Boolean =
        assetManager.manager.isLoaded(PlayerData.AssetPaths.firstMapTexture()) &&
            assetManager.manager.isLoaded(PlayerData.AssetPaths.secondMapTexture()) &&
            assetManager.manager.isLoaded(PlayerData.AssetPaths.thirdMapTexture())

    /**
     * Sets disposed, then points each map's background at its texture. AssetManager.get throws if
     * a texture is not loaded, so this depends on loadAssets having finished, which canGoBack
     * reports.
     */
    override fun dispose() {

        disposed = true

        mapScreen.firstMap().background = TextureRegionDrawable(
            assetManager.manager
                .get<Texture>(
                    PlayerData.AssetPaths.firstMapTexture()
                )
        )

        mapScreen.secondMap().background = TextureRegionDrawable(
            assetManager.manager
                .get<Texture>(
                    PlayerData.AssetPaths.secondMapTexture()
                )
        )

        mapScreen.thirdMap().background = TextureRegionDrawable(
            assetManager.manager
                .get<Texture>(
                    PlayerData.AssetPaths.thirdMapTexture()
                )
        )

        // Only requests a JVM garbage collection after the backgrounds are replaced; it does not
        // force one.
        System.gc()
    }

    /**
     * load only queues each texture, and the asset manager loads it later as it is updated. The
     * textures are therefore unavailable until canGoBack returns true. All three steps use the
     * same manager instance.
     */
    fun loadAssets() {

        val manager = assetManager.manager
        val descriptor = AssetDescriptor(PlayerData.AssetPaths.firstMapTexture(), Texture::class.java, null)
        manager.load(descriptor)
        LoadedAsset(manager, descriptor)

        val manager1 = assetManager.manager
        val descriptor1 = AssetDescriptor(PlayerData.AssetPaths.secondMapTexture(), Texture::class.java, null)
        manager1.load(descriptor1)
        LoadedAsset(manager1, descriptor1)

        val manager2 = assetManager.manager
        val descriptor2 = AssetDescriptor(PlayerData.AssetPaths.thirdMapTexture(), Texture::class.java, null)
        manager2.load(descriptor2)
        LoadedAsset(manager2, descriptor2)
    }

    /**
     * Releases the three map textures through AssetLoader, then clears the disposed flag that
     * dispose sets.
     */
    fun unloadAssets() {

        AssetLoader.unload(assetManager.manager, PlayerData.AssetPaths.firstMapTexture())
        AssetLoader.unload(assetManager.manager, PlayerData.AssetPaths.secondMapTexture())
        AssetLoader.unload(assetManager.manager, PlayerData.AssetPaths.thirdMapTexture())

        disposed = false
    }

    /**
     * The location that purchaseLocation buys. It stays HONGDAE until setLocation is called, and
     * it persists across shows because this is a singleton object.
     */
    private var location = Location.HONGDAE // Default location

    fun setLocation(locationEnum: Location) {
        location =  locationEnum
    }

    /**
     * Buys the location last passed to setLocation. On success, the price is spent before the
     * location is stored, the map is notified, the game screen is shown and a success sound plays.
     * Otherwise only a not-enough-money message appears, and nothing is spent or changed.
     */
    fun purchaseLocation() {

        if (moneyService.canAfford(location.price())) {
            moneyService.spendMoney(location.price())
            locationService.setLocation(location)
            mapScreen.onLocationChanged()
            game.setScreen(GameScreen)
            AudioManager.instance.saySuccess()
        } else {
            notificationService.showMessage(Speaker.notEnoughMoney.text)
        }
    }

    /**
     * step is read after super.advanceStep(), so the branch uses whatever value the base call
     * leaves. Steps 0 to 3 show the four map messages, and step 0 also aligns the notice table to
     * the bottom centre. Step 4 animates out; other steps do nothing.
     */
    override fun advanceStep() {

        super.advanceStep()

        val table = uiManager.noticeTable()

        when(step) {
            0 -> {
                setAlignment(table, Align.BOTTOM_CENTER)
                showMessage(TutorialStringsEnum.map1.text)
            }

            1 -> {
                showMessage(TutorialStringsEnum.map2.text)
            }

            2 -> {
                showMessage(TutorialStringsEnum.map3.text)
            }

            3 -> {
                showMessage(TutorialStringsEnum.map4.text)
            }

            4 -> {
                animateOut()
            }
        }
    }
}
