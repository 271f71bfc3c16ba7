/*
 * Builds the world map screen once, in its init, and leaves travel to LocationMapScreen. Markers
 * are buttons placed at fixed positions in three region groups. Clicking one tells
 * LocationMapScreen the destination and shows its price, and the travel button asks
 * LocationMapScreen to buy the trip. MapLabels names each level's marker or group, and names its
 * lock image with a prefix, so they can be found by name. Showing the screen loads the map
 * textures, and hiding it unloads them and drops the backgrounds.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Table

/** Actor names of the map markers; the lock over a marker is named lockPrefix() + its name. */
object MapLabels {
    /**
     * Returns the object itself, so call sites read keys.startLocation().
     */
    val keys get() = this

    fun startLocation() = "startLocation"
    fun levelOneLocation() = "levelOneLocation"
    fun levelTwoLocation() = "levelTwoLocation"
    fun levelThreeLocation() = "levelThreeLocation"
    fun levelFourLocation() = "levelFourLocation"
    fun levelFiveLocation() = "levelFiveLocation"
    fun levelSixLocation() = "levelSixLocation"
    fun levelSevenLocation() = "levelSevenLocation"
    fun levelEightLocation() = "levelEightLocation"
    fun shanghai() = "shanghai"
    fun hongKong() = "hongKong"
    fun taipei() = "taipei"
    fun lockPrefix() = "lock"
}

/**
 * The world map: Korea, Japan and Greater China side by side, a marker per place, and a bar to buy
 * the trip to the place picked. Korean markers open in groups, one per map level, as
 * LocationManager.unlockMaps names them; the Japanese levels and the Chinese cities are one place
 * each. LocationMapScreen runs it.
 */
object MapScreen : MenuScreen() {
    /**
     * One table per region in Region order, each holding that region's marker group.
     */
    private val maps = Array(3) { Table(Assets.skin) }
    private val regions = Array(3) { Group() }
    /**
     * Shows the current place, or the trip price after a marker is clicked.
     */
    private val info = hqLabel("", scale = 0.5f)

    fun firstMap() = maps[0]
    fun secondMap() = maps[1]
    fun thirdMap() = maps[2]
    fun firstRegion() = regions[0]
    fun secondRegion() = regions[1]
    fun thirdRegion() = regions[2]

    init {
        val keys = MapLabels.keys
        // Positions in a 500x680 map.
        markers(0, keys.startLocation(), Location.HONGDAE to (10f to 600f), Location.INSADONG to (170f to 600f),
            Location.CHINATOWN to (10f to 540f), Location.GANGNAM to (170f to 540f))
        markers(0, keys.levelOneLocation(), Location.NAMISEOM to (330f to 600f), Location.PETITE_FRANCE to (330f to 540f))
        markers(0, keys.levelTwoLocation(), Location.BIFF to (330f to 300f), Location.GAMCHEON to (330f to 240f),
            Location.HAEUNDAE to (330f to 180f))
        markers(0, keys.levelThreeLocation(), Location.EXPO_BRIDGE to (170f to 430f), Location.EXPO_PARK to (170f to 370f))
        markers(0, keys.levelFourLocation(), Location.JEONJU_HANOK to (10f to 300f), Location.NAEJANGSAN to (10f to 240f))
        markers(0, keys.levelFiveLocation(), Location.CHEONJIYEON to (40f to 60f), Location.ILCHULBONG to (260f to 60f))
        markers(1, keys.levelSixLocation(), Location.SHIBUYA to (320f to 450f))
        markers(1, keys.levelSevenLocation(), Location.HIGASHIYAMA to (160f to 330f))
        markers(1, keys.levelEightLocation(), Location.DOTONBORI to (100f to 250f))
        markers(2, keys.shanghai(), Location.SHANGHAI to (230f to 480f))
        markers(2, keys.hongKong(), Location.HONG_KONG to (150f to 200f))
        markers(2, keys.taipei(), Location.TAIPEI to (320f to 300f))

        val layout = rootTable()
        layout.add(hqLabel(Speaker.worldMap.text, scale = 0.6f)).colspan(3).pad(10f).row()
        // Region order decides which table and column each region gets, so maps and regions must
        // have a slot for every Region value.
        for ((i, region) in Region.values().withIndex()) {
            maps[i].addActor(regions[i])
            val column = Table()
            column.add(hqLabel(region.label)).row()
            column.add(maps[i]).size(500f, 680f)
            layout.add(column).pad(10f)
        }
        layout.row()
        val bar = Table()
        bar.add(info).padRight(40f)
        bar.add(hqButton(MapText.travel.text) { LocationMapScreen.purchaseLocation() }).padRight(20f)
        bar.add(hqButton(Speaker.back.text) { onBack() })
        layout.add(bar).colspan(3)

        // Runs once the layout exists, and gives LocationMapScreen this screen and the game's
        // locator.
        LocationMapScreen.injectServices(this, MainGame.instance.serviceLocator)
    }

    /**
     * Adds the markers of one map level: a single place is the named marker itself, several
     * places share a named group. The level's lock sits on its first marker.
     */
    private fun markers(region: Int, name: String, vararg places: Pair<Location, Pair<Float, Float>>) {
        // Each marker's click sets the destination and shows its title and price, with thousands
        // separators.
        val buttons = places.map { (location, position) ->
            val marker = hqButton(location.getTitle()) {
                LocationMapScreen.setLocation(location)
                info.setText(MapText.tripPrice.format(location.getTitle(), "%,d".format(location.price())))
            }
            marker.label.setFontScale(0.22f)
            // Each marker is 160 by 50 at its map position. The lock below sits 125 right and 20
            // up from the first marker, overlapping its right end.
            marker.setBounds(position.first, position.second, 160f, 50f)
            marker
        }
        // A lone marker carries the level name itself, so looking up that name finds the button
        // rather than a group.
        if (buttons.size == 1) {
            buttons[0].name = name
            regions[region].addActor(buttons[0])
        } else {
            val group = Group()
            group.name = name
            for (button in buttons) group.addActor(button)
            regions[region].addActor(group)
        }
        val lock = Image(Assets.skin, AssetPaths.LOCK_ICON.path)
        lock.name = MapLabels.keys.lockPrefix() + name
        lock.setBounds(places[0].second.first + 125f, places[0].second.second + 20f, 40f, 40f)
        regions[region].addActor(lock)
    }

    override fun onShow() {
        LocationMapScreen.loadAssets()
        // The textures requested here finish loading through the Assets.manager.update calls in
        // render.
        pushDialog(LocationMapScreen)
        // Replaces any price left from a previous visit with the current location.
        onLocationChanged()
    }

    override fun render(delta: Float) {
        super.render(delta)
        // LocationMapScreen.dispose applies the map textures once they have loaded.
        Assets.manager.update()
        if (!LocationMapScreen.disposed && LocationMapScreen.canGoBack()) LocationMapScreen.dispose()
    }

    override fun hide() {
        super.hide()
        LocationMapScreen.unloadAssets()
        // Clears the backgrounds that the loaded map textures were applied as.
        for (map in maps) map.background = null
    }

    fun onLocationChanged() {
        // Also called after a trip, replacing the price of the marker clicked last.
        info.setText(MapText.currentLocation.format(LocationManager.location.getTitle()))
    }
}
