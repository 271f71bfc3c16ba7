package unnamed

import com.badlogic.gdx.Input
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Cell
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.Skin
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextField

/** A plain skinned table; cards and rows are built from it. */
typealias ChartRowTable = Table

/** Adds an actor to a table in a new cell. */
fun <T : Actor> Table.storeActor(actor: T): Cell<T> = add(actor)

/** Adds an actor to a button's table in a new cell. */
fun <T : Actor> Table.addCell(actor: T): Cell<T> = add(actor)

/** A scroll pane styled from the skin; storeActor sets what it scrolls. */
class ScrollPanel(skin: Skin, styleName: String) : ScrollPane(null, skin, styleName) {
    fun storeActor(actor: Actor) {
        this.actor = actor
    }
}

/** A skinned button holding a table of its own; "default" and "inner" are its two styles. */
open class TableButton(skin: Skin, styleName: String = "default") : Button(skin, styleName)

typealias StyledPanel = TableButton
typealias InnerTable = TableButton

/** Puts the text typed in a native prompt into the prompt table's field. */
class PromptInputListener(val field: TextField) : Input.TextInputListener {
    override fun input(text: String) {
        field.text = text
    }

    override fun canceled() {
    }
}

/** A marker for the actions a screen hands to MenuScreen.onAction. */
interface UiAction
