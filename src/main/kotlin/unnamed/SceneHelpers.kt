/*
 * Top-level functions that take the table or group as their first argument and forward to the
 * matching scene extension, returning whatever it returns.
 */
package unnamed

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.ui.Table

/*
 * The scene extensions of SceneExtensions.kt under the call forms the controllers use: the table
 * or group first, then the extension's own arguments.
 */

fun setLabelText(table: Table, ref: String, value: String) = table.setLabelText(ref, value)
fun setColor(table: Table, ref: String, color: Color) = table.setColor(ref, color)
fun setImage(table: Table, ref: String, value: String) = table.setImage(ref, value)
fun setProgress(table: Table, ref: String, progress: Float) = table.setProgress(ref, progress)
fun getInput(table: Table, ref: String) = table.getInput(ref)
fun getSelectInput(table: Table, ref: String) = table.getSelectInput(ref)
fun clearInput(table: Table, ref: String) = table.clearInput(ref)
/**
 * enable and enableGroup both call group.enable. disable and disableGroup both call group.disable.
 * They share the same defaults: Touchable.enabled for the touch type and ColorPalette.clear for
 * the colour.
 */
fun enable(group: Group, ref: String, touchType: Touchable = Touchable.enabled) = group.enable(ref, touchType)
fun disable(group: Group, ref: String, color: Color = ColorPalette.clear) = group.disable(ref, color)
fun enableGroup(group: Group, ref: String, touchType: Touchable = Touchable.enabled) = group.enable(ref, touchType)
fun disableGroup(group: Group, ref: String, color: Color = ColorPalette.clear) = group.disable(ref, color)
fun openPrompt(table: Table, prompt: String = "") = table.open(prompt)
/**
 * Only the table is passed on, since close takes no arguments here.
 */
fun closePrompt(table: Table) = table.close()

/** Docks a tutorial box at one of the eight positions. */
fun setAlignment(table: Table, position: Align) = table.moveToPosition(position)
