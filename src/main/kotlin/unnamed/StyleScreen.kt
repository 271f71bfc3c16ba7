/*
 * The style screen's layout is built once. Each show pushes StyleController, rebuilds one button
 * per idol and selects the first idol. Category buttons and item rows call StyleController, which
 * finds the avatar, bonus labels and item list by their StyleActorIds names. Item rows are pooled
 * CosmeticItemHolders.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.utils.Pool

/** Names of the style screen's actors that StyleController looks up. */
object StyleActorIds {
    const val avatar = "avatar"
    const val priceLabel0 = "priceLabel0"
    const val priceLabel1 = "priceLabel1"
    const val priceLabel2 = "priceLabel2"
    const val priceLabel3 = "priceLabel3"
    const val category = "category"
}

/**
 * The style screen: the idols to pick from, the picked idol with the outfit's four stat bonuses,
 * and the owned items of a category; a tap on an item dresses the idol in it.
 */
object StyleScreen : MenuScreen() {
    private val idols = Table()
    /**
     * True only when the last show found at least one idol. It gates the category buttons.
     */
    private var picked = false

    init {
        val layout = rootTable()
        layout.add(hqButton(Speaker.back.text) { onBack() }).left().pad(15f).colspan(3).row()
        idols.top()
        layout.add(ScrollPane(idols, Assets.skin)).width(380f).growY().pad(10f)
        layout.add(bonusColumn(IdolView().also { it.name = StyleActorIds.avatar },
            StyleActorIds.priceLabel0, StyleActorIds.priceLabel1, StyleActorIds.priceLabel2, StyleActorIds.priceLabel3))
            .width(440f).growY()

        val wardrobe = Table()
        val categories = Table()
        // Codes 0, 1, 3 and 4 go to loadItems. There is no button for 2 here, while the shop
        // passes 2 for its hair button.
        for ((type, text) in listOf(0 to Speaker.tops, 1 to Speaker.bottoms, 3 to Speaker.shoes, 4 to Speaker.accessories)) {
            categories.add(hqButton(text.text) { if (picked) StyleController.loadItems(type) }).pad(5f)
        }
        wardrobe.add(categories).row()
        val items = Table()
        items.name = StyleActorIds.category
        items.top().defaults().growX().height(80f)
        wardrobe.add(ScrollPane(items, Assets.skin).apply { setScrollingDisabled(true, false) }).grow().pad(10f)
        layout.add(wardrobe).grow()

        StyleController.init(this, MainGame.instance.serviceLocator)
    }

    override fun onShow() {
        // The idol buttons are rebuilt on every show, so idols added since the last visit appear.
        pushDialog(StyleController)
        idols.clear()
        for (idol in IdolManager.idolDtosArray) {
            idols.add(hqButton(idol.name) { StyleController.selectIdol(idol) }).growX().pad(4f).row()
        }
        val first = IdolManager.idolDtosArray.firstOrNull()
        picked = first != null
        // With no idols, no idol is selected and the category buttons do nothing.
        if (first != null) StyleController.selectIdol(first)
    }

    override fun onAction(action: UiAction, param: Any?) {
        // SHOW_TOPS loads category 0 without checking picked.
        if (action == StyleAction.SHOW_TOPS) StyleController.loadItems(0)
    }
}

/** A row of the style screen's item list; a tap dresses the picked idol in the item. */
class CosmeticItemHolder : Pool.Poolable {
    companion object {
        val pool: Pool<CosmeticItemHolder> = object : Pool<CosmeticItemHolder>() {
            override fun newObject(): CosmeticItemHolder = CosmeticItemHolder()
        }
    }

    /**
     * The tap passes the holder, so applySelection reads its item.
     */
    val actor: TextButton = hqButton("") { StyleController.applySelection(this) }

    /**
     * The initial value bypasses the setter, so the button text stays empty until item is first
     * assigned.
     */
    var item: ClosetItem = FaceAccessory.FACE_ACC_0
        set(value) {
            field = value
            actor.setText(value.text)
        }

    override fun reset() {
        // Detaches the button only. The item stays until the next assignment.
        actor.remove()
    }
}
