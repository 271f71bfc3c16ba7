/*
 * Builds the achievements menu: a title label above a scroll pane that scrolls only vertically,
 * whose inner table is left for AchievementListController to fill. On each show the layout is
 * rebuilt, the controller is initialised with this screen and the game's service locator, and it
 * is pushed as a dialog. Back switches to GameScreen.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Align

object AchievementScreen: MenuScreen() {

    lateinit var achievementTable: Table

    override fun show() {

        super.show()

        // The layout is built on each show, so the previous one is taken off first.
        if (this::achievementTable.isInitialized) achievementTable.remove()
        val table = Table(Assets.skin)
        achievementTable = table

        achievementTable.align(Align.topLeft)
        achievementTable.setFillParent(true)
        stage.addActor(achievementTable)


        table.row().padLeft(25f)
        table.padTop(50f)
        table.add(
            Label(
                Speaker.achievements.text,
                Assets.skin, "default"
            )
        ).align(Align.left)
        achievementTable.row()

        // The pane is created without a widget; the inner table is attached below.
        val scrollPanel = ScrollPane(null, Assets.skin, "default")
        table.add(scrollPanel)
            .width(UiManager.viewport.worldWidth - 250f)
            .height(UiManager.viewport.worldHeight - 150f)
            .padLeft(50f)
            .padRight(200f)
        // Horizontal scrolling is off and vertical scrolling stays on, so long lists scroll only
        // up and down.
        scrollPanel.setScrollingDisabled(true, false)

        val innerTable = Table(Assets.skin)
        scrollPanel.actor = innerTable
        // This name is the key the controller's findActor uses, so the two must match.
        innerTable.name = "achievementTable"
        innerTable.align(Align.top).row().padTop(25f)

        // init comes before pushDialog so the controller's screen and services are set by the time
        // it is shown.
        AchievementListController.init(this, MainGame.instance.serviceLocator)
        pushDialog(AchievementListController)

    }

    override fun onBackPressed() {

        // Once disposed, back presses are ignored.
        if(isDisposed) return

        MainGame.instance.screen = GameScreen

    }

}
