/*
 * Boots the game and drives each frame. create runs a fixed sequence: settings, then assets and
 * skeletons, the UI overlay, service registration and service loading. Only after that does it
 * mark the player ready, show GameScreen, and play the introductory quest if that quest has no
 * progress. render advances GameClock before the current screen draws, then draws UiManager's
 * stage last so that it sits on top.
 */
package unnamed

import com.badlogic.gdx.Game

/**
 * The application: it loads settings, texts and assets, registers and starts every service, ticks
 * the clock each frame and draws the UiManager overlay above the current screen.
 */
class MainGame : Game() {
    companion object {
        /**
         * Set at the start of create, so it must not be read earlier. MVEditor uses it to switch
         * screens, and MapScreen uses it to reach the locator.
         */
        lateinit var instance: MainGame
    }

    val serviceLocator = ServiceLocator()

    override fun create() {
        instance = this
        PlayerInfo.loadSettings()
        Assets.load()
        SkeletonAssets.load()
        UiManager.init()
        registerServices()
        initServices()
        PlayerInfo.isReady = true
        setScreen(GameScreen)
        if (IntroductoryQuest.progress == 0) DialogueManager.play(IntroductoryQuest)
    }

    /** Every service under its class; the other names of a service are aliases of that class. */
    fun registerServices() {
        // The game registers itself too, so services can reach it through the locator.
        serviceLocator.register(MainGame::class.java) { this }
        serviceLocator.register(PlayerInfo::class.java) { PlayerInfo }
        serviceLocator.register(Assets::class.java) { Assets }
        serviceLocator.register(UiManager::class.java) { UiManager }
        serviceLocator.register(NotificationService::class.java) { NotificationService }
        serviceLocator.register(GameStats::class.java) { GameStats }
        serviceLocator.register(GameClock::class.java) { GameClock }
        serviceLocator.register(MoneyManager::class.java) { MoneyManager }
        serviceLocator.register(InventoryService::class.java) { InventoryService }
        serviceLocator.register(ReputationManager::class.java) { ReputationManager }
        serviceLocator.register(LocationManager::class.java) { LocationManager }
        serviceLocator.register(QuestService::class.java) { QuestService }
        serviceLocator.register(HqService::class.java) { HqService }
        serviceLocator.register(SkillService::class.java) { SkillService }
        serviceLocator.register(CosmeticService::class.java) { CosmeticService }
        serviceLocator.register(IdolManager::class.java) { IdolManager }
        serviceLocator.register(GroupsService::class.java) { GroupsService }
        serviceLocator.register(GroupMusicService::class.java) { GroupMusicService }
        serviceLocator.register(ChartsService::class.java) { ChartsService }
        serviceLocator.register(AwardsHelper::class.java) { AwardsHelper }
        serviceLocator.register(ActivityService::class.java) { ActivityService }
        serviceLocator.register(AchievementManager::class.java) { AchievementManager }
    }

    /** Loads each service's saved state, in the order their dependencies need. */
    fun initServices() {
        // Runs after registerServices, because many loaders receive the locator to look up other
        // services.
        MoneyManager.load(serviceLocator)
        InventoryService.loadDiamonds()
        ReputationManager.load(serviceLocator)
        LocationManager.load(serviceLocator)
        HqService.load()
        SkillService.initialize(serviceLocator)
        CosmeticService.init(serviceLocator)
        GroupsService.load()
        GroupMusicService.init(serviceLocator)
        IdolManager.initialize(serviceLocator)
        RandomEventManager.initialize(serviceLocator)
        AwardsHelper.load()
        ActivityService.init(serviceLocator)
        GameClock.init(serviceLocator)
        // The clock is initialised before its saved date is loaded.
        GameClock.loadGameDate()
        ChartsService.init(serviceLocator)
        GameState.init(serviceLocator)
        QuestService.initialize(serviceLocator)
        // Last: it checks the loaded balances, reputation and awards.
        AchievementManager.init(serviceLocator)
    }

    /** Reloads the saved balances, location and clock, as after a sign-in that may have brought another save. */
    fun reset() {
        // Only these five reload. Groups, idols and the other services keep the state they loaded
        // in create.
        MoneyManager.load(serviceLocator)
        InventoryService.loadDiamonds()
        ReputationManager.load(serviceLocator)
        LocationManager.load(serviceLocator)
        GameClock.loadGameDate()
    }

    override fun render() {
        // Ticking first means the screen sees this frame's clock.
        GameClock.tick()
        super.render()
        // The overlay's viewport is applied again because the screen may apply its own, as
        // MvScreen does. Without this, the overlay would draw with the screen's projection.
        UiManager.stage.viewport.apply()
        UiManager.stage.act()
        UiManager.stage.draw()
    }

    override fun resize(width: Int, height: Int) {
        super.resize(width, height)
        // Passing true re-centres the overlay camera on the new size.
        UiManager.stage.viewport.update(width, height, true)
    }
}
