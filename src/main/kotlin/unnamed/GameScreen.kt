/*
 * Builds the HUD and the menu once, at first use, and fills every label through refresh. It then
 * listens to the money, inventory, reputation, location and clock services, so each later change
 * updates just its own label. A location change also swaps the two background images through
 * LocationLoader, which keeps only the current location's textures loaded. HUD labels are found by
 * name through setLabelText.
 */
package unnamed

import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
import java.text.DateFormatSymbols

/**
 * The main game screen: the location backdrop, the HUD with the balances, date, hour and location,
 * and a button to each of the other screens.
 */
object GameScreen : MenuScreen(), TimeListener {
    /** The HUD bar along the top. */
    val hud = Table(Assets.skin)

    /** The row of buttons that open the other screens. */
    val menu = Table(Assets.skin)

    /** The screen's bottom prompt sheet, parked below the screen until a quest opens it. */
    val table = sheet()

    /** The current location's back layer and backdrop, behind the layout. */
    private val backLayer = Image()
    private val backdrop = Image()
    private val locationLoader = LocationLoader()
    private var shownLocation: Location? = null

    init {
        backLayer.setSize(UiManager.width, UiManager.height)
        backdrop.setSize(UiManager.width, UiManager.height)
        // Index 0 is drawn first. Adding the backdrop and then the back layer at 0 leaves the back
        // layer bottom-most, the backdrop above it, and both below the layout.
        stage.root.addActorAt(0, backdrop)
        stage.root.addActorAt(0, backLayer)
        showLocation(LocationManager.location)
        val layout = rootTable()
        layout.top()
        hud.background = Assets.skin.getDrawable("buttonPatch")
        hud.color = ColorPalette.darkIndigoTranslucent
        hud.add(Image(Assets.skin, AssetPaths.MONEY_SYMBOL.path)).size(60f).padLeft(20f)
        hud.add(hqLabel("", UiKeys.money)).padLeft(10f).padRight(40f)
        hud.add(Image(Assets.skin, AssetPaths.DIAMOND_SYMBOL.path)).size(60f)
        hud.add(hqLabel("", UiKeys.diamonds)).padLeft(10f).padRight(40f)
        hud.add(Image(Assets.skin, AssetPaths.STAR_CIRCLE_ICON.path)).size(60f)
        hud.add(hqLabel("", UiKeys.reputation)).padLeft(10f).padRight(40f)
        hud.add(hqLabel("", UiKeys.day)).padRight(15f)
        hud.add(hqLabel("", UiKeys.date)).padRight(15f)
        hud.add(hqLabel("", UiKeys.time)).padRight(40f)
        // Takes the space left in the bar. The zero minimum width and the ellipsis make a long
        // company name shrink instead of pushing the location label off the bar.
        hud.add(hqLabel("", companyLabel).apply { setEllipsis(true) }).expandX().right().minWidth(0f).padRight(30f)
        hud.add(hqLabel("", locationLabel)).right().padRight(20f)
        layout.add(hud).growX().height(90f)
        layout.row()
        layout.add().expand()
        layout.row()
        layout.add(menu).padBottom(30f)

        MoneyManager.addListener(this)
        InventoryService.addListener(this)
        ReputationManager.addListener(this)
        LocationManager.addListener(this)
        GameClock.addListener(this)
        // The listeners only report later changes, so the labels are filled once here.
        refresh()
        addMenuButton(Speaker.headquarters.text) { MainGame.instance.screen = HqScreen }
        addMenuButton(Speaker.worldMap.text) { MainGame.instance.screen = MapScreen }
        addMenuButton(Speaker.shop.text) { MainGame.instance.screen = ShopScreen }
        addMenuButton(Speaker.style.text) { MainGame.instance.screen = StyleScreen }
        addMenuButton(Speaker.gacha.text) { MainGame.instance.screen = GachaScreen }
        addMenuButton(Speaker.chat.text) { MainGame.instance.screen = RosterScreen }
        addMenuButton(Speaker.groups.text) { MainGame.instance.screen = GroupsScreen }
        addMenuButton(Speaker.music.text) { MusicScreen.open() }
        addMenuButton(Speaker.charts.text) { MainGame.instance.screen = ChartsScreen }
        addMenuButton(Speaker.achievements.text) { MainGame.instance.screen = AchievementScreen }
        addMenuButton(Speaker.settings.text) { MainGame.instance.screen = SettingsScreen }
    }

    /** Shown below the HUD while QuestService offers a quest; a tap plays it in the story screen. */
    private val questButton = hqButton(Speaker.quest.text) { QuestService.playActiveQuest() }.apply {
        // The right edge sits at width - 40 and the top at height - 120, so the button sits at the
        // right just under the 90-pixel HUD.
        setBounds(UiManager.width - 300f, UiManager.height - 220f, 260f, 100f)
        isVisible = false
        // Added to the stage itself, not to the layout table, so it keeps these fixed bounds.
        this@GameScreen.stage.addActor(this)
    }

    /** Loads the location's backdrop and back layer, and unloads the ones shown before. */
    private fun showLocation(location: Location) {
        // Compares with equals; showing the same location again loads and unloads nothing.
        if (location == shownLocation) return
        // Nothing is unloaded on the first call, when no location has been shown yet.
        shownLocation?.let { locationLoader.unloadAssets(it) }
        locationLoader.loadAssets(location)
        // Assets.manager.get expects the texture to be loaded already by the loadAssets call
        // above.
        backdrop.drawable = TextureRegionDrawable(Assets.manager.get<Texture>(location.path))
        backLayer.drawable =
            if (location.backPath == "") null else TextureRegionDrawable(Assets.manager.get<Texture>(location.backPath))
        shownLocation = location
    }

    private const val locationLabel = "location"
    private const val companyLabel = "company"

    /** Adds a button to the menu rows that runs the action when clicked. */
    fun addMenuButton(text: String, action: () -> Unit): TextButton {
        // Six buttons a row.
        if (menu.cells.size > 0 && menu.cells.size % 6 == 0) menu.row()
        // A new row starts before every seventh button, so the eleven buttons added in init fill a
        // row of six and a row of five.
        val button = hqButton(text, action = action)
        menu.add(button).width(255f).height(80f).pad(5f)
        return button
    }

    /**
     * Also refreshes the company text, which no listener event updates.
     */
    override fun onShow() = refresh()

    /** Fills every HUD label from the services' current values and the company's names. */
    fun refresh() {
        hud.setLabelText(companyLabel, Speaker.companyDisplay.format(PlayerInfo.companyName, PlayerInfo.ceoName))
        hud.setLabelText(UiKeys.money, MoneyManager.getMoney().toString())
        hud.setLabelText(UiKeys.diamonds, InventoryService.diamonds.toString())
        showReputation()
        showTime()
        hud.setLabelText(locationLabel, LocationManager.location.getTitle())
    }

    private fun showReputation() {
        hud.setLabelText(UiKeys.reputation,
            "${ReputationManager.getReputation()} (${ReputationManager.getReputationPercent().toInt()}%)")
    }

    private fun showTime() {
        // shortWeekdays is indexed by the Calendar day constants, 1 for Sunday through 7, with an
        // empty entry at 0, so getDayOfWeek must return a value in that range.
        val weekdays = DateFormatSymbols(PlayerInfo.locale).shortWeekdays
        hud.setLabelText(UiKeys.day, weekdays[GameClock.getDayOfWeek()])
        hud.setLabelText(UiKeys.date,
            "%04d-%02d-%02d".format(GameClock.getYear(), GameClock.getMonth(), GameClock.getDayOfMonth()))
        // Minutes are floored to tens: 14:37 shows as 14:30.
        hud.setLabelText(UiKeys.time, "%02d:%02d".format(GameClock.getHour(), GameClock.getMinute() / 10 * 10))
    }

    override fun onTimeEvent(propertyRef: PlayerStat, obj: Any) {
        // Checked again on every event from any of the five services, whatever the stat.
        questButton.isVisible = QuestService.questOffered()
        when (propertyRef) {
            PlayerStat.MONEY -> hud.setLabelText(UiKeys.money, obj.toString())
            PlayerStat.DIAMONDS -> hud.setLabelText(UiKeys.diamonds, obj.toString())
            // Both stats rebuild the combined text from ReputationManager; obj is not used.
            PlayerStat.REPUTATION, PlayerStat.REPUTATION_PERCENT -> showReputation()
            PlayerStat.LOCATION -> {
                // obj must be a Location here, or the cast throws.
                hud.setLabelText(locationLabel, (obj as Location).getTitle())
                showLocation(obj)
            }
            PlayerStat.MINUTE, PlayerStat.HOUR, PlayerStat.DATE -> showTime()
            else -> {}
        }
    }
}
