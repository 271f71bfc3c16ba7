/*
 * Bridges the platform's native text input dialog to a prompt field and declares the marker type
 * for screen actions.
 */
package unnamed

import com.badlogic.gdx.Input
import com.badlogic.gdx.scenes.scene2d.ui.TextField

/** Puts the text typed in a native prompt into the prompt table's field. */
class PromptInputListener(val field: TextField) : Input.TextInputListener {
    override fun input(text: String) {
        field.text = text
    }

    /**
     * Cancelling leaves the field's text as it was.
     */
    override fun canceled() {
    }
}

/** A marker for the actions a screen hands to MenuScreen.onAction. */
interface UiAction
