/*
 * Builds the chart page once, in init: a header with caption, region button and back button, over
 * a table that scrolls vertically. The region label and the chart table are locals given names
 * from ChartsUiNames, so after init those names are the only handle to them. The screen binds
 * itself to ChartsController and listens to GameClock. Showing it pushes the controller as a
 * dialog, and a region tap sends CHANGE_COUNTRY through onAction to toggleRegion.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.Table

/**
 * The KR or JP top 100 that ChartsController fills, with the region button. The chart is rebuilt
 * on each show and at each new game day while shown.
 */
object ChartsScreen : MenuScreen(), TimeListener {
    val root: Table = Table()

    init {
        root.setFillParent(true)
        root.top().pad(20f)
        stage.addActor(root)
        val header = Table()
        header.add(FormFields.caption(Speaker.charts.text, 0.6f)).left().expandX()
        val regionButton = Button(Assets.skin)
        val regionLabel = Label(Speaker.korea.text, Assets.skin)
        regionLabel.name = ChartsUiNames.changeCountryLabelName
        regionLabel.setFontScale(0.4f)
        regionButton.add(regionLabel).pad(10f, 30f, 10f, 30f)
        regionButton.whenTapped { onAction(ChartAction.CHANGE_COUNTRY) }
        header.add(regionButton).height(80f)
        header.add(FormFields.button(Speaker.back.text) { onBack() }).height(80f).padLeft(10f)
        root.add(header).growX().row()
        val chartsTable = Table()
        chartsTable.name = ChartsUiNames.chartsTableName
        chartsTable.top()
        val scroll = ScrollPane(null, Assets.skin, "default")
        scroll.actor = chartsTable
        // Horizontal scrolling off, vertical on, so a long chart scrolls down while its rows keep
        // the pane's width.
        scroll.setScrollingDisabled(true, false)
        root.add(scroll).grow().padTop(10f)
        ChartsController.bindScreen(this, MainGame.instance.serviceLocator)
        GameClock.addListener(this)
    }

    override fun onShow() {
        pushDialog(ChartsController)
    }

    override fun onAction(action: UiAction, param: Any?) {
        super.onAction(action, param)
        if (action === ChartAction.CHANGE_COUNTRY) ChartsController.toggleRegion()
    }

    override fun onTimeEvent(propertyRef: PlayerStat, obj: Any) {
        // The screen check keeps a chart that is not on screen from being refilled every game day.
        if (propertyRef == PlayerStat.DAY && MainGame.instance.screen === this) ChartsController.onShow()
    }
}
