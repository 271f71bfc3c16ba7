/*
 * A reusable picker row, built once with three labels that are later found by UiKeys names. bind
 * points the row at a screen and an item and fills those labels. Rows come from the companion
 * pool, and reset detaches them from their table.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Pool

/**
 * A pooled option row of the picker for a TitledItem (promotion, album material or extra): its
 * title, description and price. A click hands the item to the screen as SELECT_OPTION.
 */
class AdvertisementCard : Pool.Poolable {
    val root = Table()
    private lateinit var screen: MenuScreen
    private lateinit var item: TitledItem

    init {
        val button = Button(Assets.skin)
        root.add(button).width(UiManager.width - 300f)
        // bind fills this label and the other two by these UiKeys names, so the keys here and in
        // bind must match.
        button.add(FormFields.infoField("", UiKeys.optionTitle).apply { setFontScale(0.5f) }).left().expandX().pad(10f, 30f, 0f, 10f)
        button.add(FormFields.infoField("", UiKeys.cost).apply { setFontScale(0.45f) }).right().pad(10f, 10f, 0f, 30f)
        button.row()
        button.add(FormFields.infoField("", UiKeys.optionDescription)).left().colspan(2).pad(0f, 30f, 10f, 30f).width(UiManager.width - 360f)
        // The handler reads screen and item only when tapped, so bind must have run before the row
        // can be clicked.
        button.whenTapped { screen.onAction(MenuAction.SELECT_OPTION, item) }
    }

    fun bind(screen: MenuScreen, item: TitledItem) {
        this.screen = screen
        this.item = item
        root.setLabelText(UiKeys.optionTitle, item.getTitle())
        root.setLabelText(UiKeys.optionDescription, item.getSubtitle())
        // The price shown is the item's getPriority value with grouping separators, so 15000 shows
        // as "15,000" in an English locale.
        root.setLabelText(UiKeys.cost, "%,d".format(item.getPriority()))
    }

    override fun reset() {
        root.remove()
    }

    companion object {
        val pool = object : Pool<AdvertisementCard>() {
            override fun newObject() = AdvertisementCard()
        }
    }
}
