/*
 * Builds the clothing shop's layout once, with its key actors named from ShopLabels, then hands
 * the screen and the service locator to ShopTutorial, which drives it. Category buttons, item rows
 * and the buy button all call into ShopTutorial. The purchase sheet is opened by an item tap and
 * closed by a category change or its back button. Item rows are pooled ItemContainers.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.Stack
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Pool

/** Names of the clothing shop's actors that ShopTutorial looks up. */
object ShopLabels {
    const val background = "background"
    const val idolName = "idolName"
    const val itemList = "itemList"
    const val idolPreview = "idolPreview"
    const val genderButton = "genderButton"
    const val priceBonus = "priceBonus"
    const val costBonus = "costBonus"
    const val uniquenessBonus = "uniquenessBonus"
    const val attractivenessBonus = "attractivenessBonus"
}

/** What the style and shop screens are asked to show. */
enum class StyleAction : UiAction { SHOW_TOPS }

/**
 * The clothing shop: the current location's items by category for the chosen gender, the idol
 * wearing the picked item with the outfit's four stat bonuses, and a purchase sheet.
 */
object ShopScreen : MenuScreen() {
    /**
     * A separate table, shown and hidden through openPrompt and closePrompt, and handed out by
     * purchaseTable.
     */
    private val purchase = sheet(220f)

    init {
        val content = Table(Assets.skin)
        // Named so it can be found by name. In the Stack it lies under content, so the form draws
        // over it.
        val background = Image(Assets.skin, AssetPaths.BASE_SQUARE.path)
        background.name = ShopLabels.background
        rootTable().add(Stack(background, content)).grow()

        val top = Table()
        top.add(hqButton(Speaker.back.text) { onBack() }).left().expandX()
        top.add(hqLabel(Speaker.selectIdol.text, ShopLabels.idolName, 0.5f)).expandX()
        top.add(hqButton(Speaker.nextIdol.text, ShopLabels.genderButton) { ShopTutorial.nextIdol() }).pad(5f)
        content.add(top).growX().pad(15f).colspan(2).row()

        // The preview and the four bonus labels are named, so they can be found by name. Label
        // order sets the stat icon each one gets.
        content.add(bonusColumn(IdolView().also { it.name = ShopLabels.idolPreview },
            ShopLabels.priceBonus, ShopLabels.costBonus, ShopLabels.uniquenessBonus, ShopLabels.attractivenessBonus))
            .width(520f).growY()

        val shelf = Table()
        val categories = Table()
        // withIndex numbers the buttons 0 tops, 1 bottoms, 2 hair and 3 shoes, and that index goes
        // to populateItems. The sheet is closed first, so it never stays open over a new list.
        for ((index, text) in listOf(Speaker.tops, Speaker.bottoms, Speaker.hair, Speaker.shoes).withIndex()) {
            categories.add(hqButton(text.text) {
                closePrompt(purchase)
                ShopTutorial.populateItems(index)
            }).pad(5f)
        }
        shelf.add(categories).row()
        val items = Table()
        items.name = ShopLabels.itemList
        // These defaults apply to every row added later, so each item row fills the width at 80
        // high.
        items.top().defaults().growX().height(80f)
        // setScrollingDisabled(true, false) turns off horizontal scrolling and keeps vertical
        // scrolling.
        shelf.add(ScrollPane(items, Assets.skin).apply { setScrollingDisabled(true, false) }).grow().pad(10f)
        content.add(shelf).grow()

        // Both labels start empty and are reached by their UiKeys names.
        purchase.add(hqLabel("", UiKeys.prompt)).expandX().pad(20f)
        purchase.add(hqLabel("", UiKeys.cost)).pad(20f)
        purchase.add(hqButton(Speaker.buy.text) { ShopTutorial.purchase() }).pad(10f)
        purchase.add(hqButton(Speaker.back.text) { closePrompt(purchase) }).pad(10f)

        // attach runs after every named actor has been added to the layout.
        ShopTutorial.attach(this, MainGame.instance.serviceLocator)
    }

    fun gameTable(): Table = rootTable()

    fun purchaseTable(): Table = purchase

    override fun onShow() {
        // ShopTutorial is pushed again on every show.
        pushDialog(ShopTutorial)
    }

    /**
     * Only SHOW_TOPS is handled, loading category 0 (tops). Every other action is ignored.
     */
    override fun onAction(action: UiAction, param: Any?) {
        if (action == StyleAction.SHOW_TOPS) ShopTutorial.populateItems(0)
    }
}

/**
 * An idol figure above the four outfit bonus labels, one per stat index: vocal, dance, rap and
 * stamina. The style screen shows the same column.
 */
fun bonusColumn(view: IdolView, vararg labels: String): Table {
    // The figure spans both columns, and each later row pairs an icon with its label.
    val column = Table()
    column.add(view).size(300f, 450f).colspan(2).row()
    // Icons are picked by label position, so at most four labels fit. A fifth would index past
    // this list.
    val icons = listOf(AssetPaths.VOCAL_POSITION_ICON, AssetPaths.DANCE_POSITION_ICON, AssetPaths.RAP_POSITION_ICON, AssetPaths.STM_PICKUP)
    for ((index, name) in labels.withIndex()) {
        column.add(Image(Assets.skin, icons[index].path)).size(50f).pad(4f)
        // Each label starts at "+0" and carries the name passed in, so it can be found and updated
        // by that name.
        column.add(hqLabel("+0", name)).left().width(120f).row()
    }
    return column
}

/** A row of the shop's item list; a tap picks the item and opens the purchase sheet. */
class ItemContainer : Pool.Poolable {
    /**
     * Reused rows: obtain gives back a freed container, or a new one when none is free.
     */
    companion object {
        val pool: Pool<ItemContainer> = object : Pool<ItemContainer>() {
            override fun newObject(): ItemContainer = ItemContainer()
        }
    }

    /**
     * Set only by bind. Reading item or itemId before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: ClosetItem
        private set
    val itemId get() = item.index
    val background = Image(Assets.skin, "buttonPatch")
    private val name = hqLabel("")
    private val cost = hqLabel("")
    val view = Stack()

    init {
        name.color = ColorPalette.deepIndigo
        cost.color = ColorPalette.deepIndigo
        val row = Table()
        row.add(name).expandX().left().pad(15f)
        row.add(cost).pad(15f)
        view.add(background)
        view.add(row)
        // The item is selected before the sheet opens, so the sheet can show this item.
        view.whenTapped {
            ShopTutorial.selectItem(this)
            openPrompt(ShopScreen.purchaseTable())
        }
    }

    fun bind(item: ClosetItem) {
        this.item = item
        name.setText(item.text)
        // "%,d" groups digits with the default locale's separator, so 12500 becomes "12,500" in an
        // English locale.
        cost.setText("%,d".format(item.cost))
    }

    /**
     * Only detaches the row from its parent. The item and label texts stay until the next bind
     * replaces them.
     */
    override fun reset() {
        view.remove()
    }
}
