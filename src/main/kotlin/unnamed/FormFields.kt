/*
 * Builds the captioned scene2d widgets of the music forms from Assets.skin. Each helper names the
 * actor that holds the value and wraps it under a small caption. Edits, selections and clicks go
 * to MenuScreen.onAction with a UiAction. StatTables reuses the caption and the value label for
 * the staff cards, and Money shortens amounts for them.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.ui.TextField
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener
import com.badlogic.gdx.scenes.scene2d.utils.Drawable

/** Captioned form widgets of the music screens; each value actor is found again by its name. */
object FormFields {
    /**
     * The default scale of 0.35 matches the one that every small label and button text in this
     * file uses.
     */
    fun caption(text: String, scale: Float = 0.35f) = Label(text, Assets.skin).apply { setFontScale(scale) }

    /**
     * Lays out two rows: the caption aligned left, then the actor stretched across the table at
     * the given height.
     */
    private fun captioned(label: String, actor: Actor, height: Float): Table {
        val table = Table()
        table.add(caption(label)).left().row()
        // No width of its own, so wide items do not push the form past its column.
        table.add(actor).growX().minWidth(0f).prefWidth(0f).height(height)
        return table
    }

    /** A text field named [name]; each edit calls screen.onAction(action, text). */
    fun textField(label: String, name: String, screen: MenuScreen, action: UiAction): Actor {
        val field = TextField("", Assets.skin)
        field.name = name
        // Fires on every keystroke and passes the field's whole current text, not just the typed
        // character.
        field.setTextFieldListener { typed, _ -> screen.onAction(action, typed.text) }
        return captioned(label, field, 70f)
    }

    /** A select box named [name] (the album formats unless items are given); a change calls screen.onAction(action, selection). */
    fun selectField(
        label: String, name: String, screen: MenuScreen, action: UiAction,
        items: List<String> = AlbumFormat.values().map { it.getText() }
    ): Actor {
        val box = SelectBox<String>(Assets.skin)
        box.name = name
        box.setItems(*items.toTypedArray())
        box.addListener(object : ChangeListener() {
            // Sends the selected item's string, read from the box when the change fires.
            override fun changed(event: ChangeEvent, actor: Actor) = screen.onAction(action, box.selected)
        })
        return captioned(label, box, 70f)
    }

    /** A button showing "-" in a label named [name]; a click hands the action to the screen shown. */
    fun buttonField(label: String, name: String, action: UiAction): Actor {
        val button = Button(Assets.skin)
        val value = Label("-", Assets.skin)
        value.name = name
        value.setFontScale(0.35f)
        value.setEllipsis(true)
        button.add(value).growX().pad(10f)
        // The screen is looked up when the button is clicked, so the action goes to whichever
        // screen is current then; when that screen is not a MenuScreen, the click does nothing.
        button.whenTapped { (MainGame.instance.screen as? MenuScreen)?.onAction(action) }
        return captioned(label, button, 70f)
    }

    /** A caption over a value label named [name]. */
    fun valueField(label: String, name: String): Actor = captioned(label, infoField("0", name), 70f)

    /** A label named [name] showing the text. */
    fun infoField(text: String, name: String): Label {
        val label = Label(text, Assets.skin)
        label.name = name
        label.setFontScale(0.35f)
        // Long text is cut with an ellipsis instead of widening the label.
        label.setEllipsis(true)
        return label
    }

    /** A text button that runs the action when clicked. */
    fun button(text: String, action: () -> Unit): TextButton {
        val button = TextButton(text, Assets.skin)
        button.label.setFontScale(0.35f)
        button.whenTapped(action)
        return button
    }
}

/** The skill and price cells of the staff cards: a caption over a value label named [name]. */
object StatTables {
    fun createStat(label: String, name: String, icon: Drawable? = null): Actor {
        val table = Table()
        // Without an icon the row has two cells, the caption and the value; with one, the 40-pixel
        // image comes first.
        if (icon != null) table.add(Image(icon)).size(40f)
        table.add(FormFields.caption(label)).padRight(10f)
        table.add(FormFields.infoField("0", name))
        return table
    }
}

/** Short money amounts for the cards: 950, 38k, 1.2m. */
object Money {
    fun format(amount: Long): String = when {
        // The format follows the default locale, so the decimal mark may be a comma instead of a
        // point.
        amount >= 1_000_000 -> "%.1fm".format(amount / 1_000_000f)
        // Integer division truncates: 38_999 gives 38k, not 39k. Values under 1000, negative ones
        // included, are shown in full.
        amount >= 1_000 -> "${amount / 1000}k"
        else -> amount.toString()
    }
}
