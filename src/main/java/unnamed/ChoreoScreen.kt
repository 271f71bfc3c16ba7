/*
 * A singleton menu screen that builds, at object init, a full-screen layout of a left-aligned
 * title label above a vertically scrolling pane holding an empty options table, then passes option
 * selections back to the screen that opened it. The title label and the options table are named
 * with UiKeys values. prevScreen is lateinit, so it must be assigned before onBack or a
 * SELECT_OPTION action arrives, or the access throws.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Align

object ChoreoScreen : MenuScreen() {
    val table : Table
    lateinit var prevScreen : MenuScreen

    init {
        val layoutTable = Table(Assets.skin)
        layoutTable.row().padLeft(25f)
        layoutTable.padTop(50f)

        val titleTable = Table(Assets.skin)
        val titleTableCell = layoutTable.add(titleTable)
        titleTableCell.align(Align.left)

        val titleLabel = Label("choreo", Assets.skin, "default")
        val labelCell = titleTable.add(titleLabel)
        titleLabel.name = UiKeys.optionTitle
        labelCell.align(Align.left)

        layoutTable.row()

        val scrollPanel = ScrollPane(null, Assets.skin, "default")
        val scrollPanelCell = layoutTable.add(scrollPanel)
        // Only horizontal scrolling is disabled, so the options list scrolls vertically.
        scrollPanel.setScrollingDisabled(true, false)
        // On a 1920x1080 screen this gives a 1795-wide, 930-high pane.
        scrollPanelCell.width(UiManager.instance.screenWidth() - 125f)
        scrollPanelCell.height(UiManager.instance.screenHeight() - 150f)
        scrollPanelCell.padLeft(50f)
        scrollPanelCell.padRight(200f)

        val tableForOptions = Table(Assets.skin)
        scrollPanel.actor = tableForOptions
        tableForOptions.name = UiKeys.optionTable
        tableForOptions.align(Align.top)
        tableForOptions.row().padTop(10f).width(UiManager.instance.screenWidth() - 200f)

        this.table = layoutTable
        this.table.setFillParent(true)
        this.table.align(Align.topLeft)
        rootTable().addActor(this.table)
    }

    override fun onBack() {
        // While busy, back presses are dropped rather than queued.
        if (isBusy()) return
        MainGame.instance.screen = prevScreen
    }

    override fun onAction(action: UiAction, param: Any?) {
        super.onAction(action, param)

        // Return to the previous screen and let it handle the selection
        if (action === MenuAction.SELECT_OPTION) {
            MainGame.instance.screen = prevScreen
            // The screen is switched first, so prevScreen handles the action as the current
            // screen.
            prevScreen.onAction(action, param)
        }
    }
}
