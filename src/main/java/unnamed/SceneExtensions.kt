/*
 * Extension helpers for scene2d actors and strings. Tables slide between y = 0 and just below the
 * screen with half-second moveTo tweens, and open, close and isOpen all rely on that. Named child
 * actors are found with findActor and are then filled, read, recoloured, or made touchable or not.
 * moveToPosition places a table at fractions of UiManager's size, and the Image helpers rescale
 * coordinates laid out for a 1600 by 960 design.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextField

/*
 * This file includes extension functions for
 * the Scene2D API, as well as other utility
 * functions.
 */

fun Table.open(prompt: String = "") {
    // Slides the table up to y = 0 over half a second, keeping its current x; close() moves it
    // back below the screen.
    this.addAction(Actions.moveTo(this.x, 0f, 0.5f, Interpolation.ExpOut(1000f, 1f)))
    // grab input field
    val field = this.findActor<TextField>(UiKeys.field)
    // The text prompt is shown only when the table holds an actor named UiKeys.field.
    if (field != null) {
        // Gdx.input.getTextInput shows the platform's text dialog with prompt as its title and
        // with empty text and hint; PromptInputListener receives what the user enters, for this
        // field.
        val textListener = PromptInputListener(field)
        Gdx.input.getTextInput(textListener, prompt, "", "")
    }
}

fun Table.close() {
    // This parks the table 50 units below the screen, so isOpen() reads it as closed.
    this.addAction(Actions.moveTo(this.x,
        -UiManager.height - 50f, 0.5f, Interpolation.ExpOut(1000f, 1f)))
    // hide keyboard
    val field = this.findActor<TextField>(UiKeys.field)
    if (field != null) {
        field.onscreenKeyboard.show(false)
        // stage is null when the field is not on a stage, and then only the keyboard call runs.
        field.stage?.unfocus(field)
    }
}

/**
 * With UiManager.height at 960, close() parks the table at -1010 and the threshold is -480, so a
 * table rising from there reads as open once it passes -480.
 */
fun Table.isOpen() : Boolean{
    // The test uses the halfway point between open (0) and closed (-height - 50), so a table still
    // moving counts as whichever end it is nearer.
    return y > -UiManager.height / 2
}

// checking objects
fun Table.setLabelText(ref: String, value: String) {
    // ref must name a Label in this table, or findActor returns null and this call throws. The
    // setters and getters below have the same rule.
    this.findActor<Label>(ref).setText(value)
}
/**
 * value names a drawable in Assets.skin, so a name the skin lacks also fails here.
 */
fun Table.setImage(ref: String, value: String)
{
    this.findActor<Image>(ref).setDrawable(Assets.skin, value)
}
/**
 * ProgressBar.setValue clamps progress to the bar's own minimum and maximum; no scaling is done
 * here.
 */
fun Table.setProgress(ref: String, progress: Float) {
    this.findActor<ProgressBar>(ref).setValue(progress)
}

fun Table.getInput(ref: String) : String{
        val field = this.findActor<TextField>(ref)
        return field.text
}

fun Table.getSelectInput(ref: String) : String{
    val box = this.findActor<SelectBox<Any>>(ref)
    // Throws unless the box holds String items.
    return box.selected as String
}

fun Table.clearInput(ref: String) {
    val field = this.findActor<TextField>(ref)
    field.setText("")
}

fun Table.setColor(ref:String, color: Color) {
    val actor = this.findActor<Actor>(ref)
    actor.setColor(color)
}

fun Table.enable(ref:String, touchType: Touchable = Touchable.enabled) {
    // enables buttons
    val actor = this.findActor<Actor>(ref)
    actor.touchable = touchType
    // Enabling always resets the colour to white, dropping any colour set before.
    actor.color = ColorPalette.white
}

/**
 * The default clear colour makes a disabled actor invisible as well as untouchable.
 */
fun Table.disable(ref:String, color: Color = ColorPalette.clear) {
    // disables buttons
    val actor = this.findActor<Actor>(ref)
    actor.touchable = Touchable.disabled
    actor.color = color
}

/**
 * Tweens the table so that its centre lands on a quarter, half or three-quarter point of
 * UiManager's size. An Align value that no branch matches sends it to (0, 50).
 */
fun Table.moveToPosition(positionEnum: Align) {
    var offsetX = 0f
    // The bottom cases keep this 50 as their y.
    var offsetY = 50f
    when (positionEnum){
        Align.TOP_LEFT -> {
            // Centres the table on the quarter line, e.g. 1600 wide with a 400 wide table gives x
            // = 400 - 200 = 200.
            offsetX = (UiManager.width / 4) - (width / 2)
            // TOP_ cases centre on the three-quarter height line; for example, a height of 960
            // with a 200 tall table gives y = 720 - 100 = 620.
            offsetY = (3*UiManager.height / 4) - (height / 2)
        }
        Align.TOP_RIGHT -> {
            offsetX = (3*UiManager.width / 4) - (width / 2)
            offsetY = (3*UiManager.height / 4) - (height / 2)
        }
        Align.BOTTOM_LEFT -> {
            offsetX = (UiManager.width / 4) - (width / 2)
        }
        Align.BOTTOM_RIGHT -> {
            offsetX = (3*UiManager.width / 4) - (width / 2)
        }
        Align.BOTTOM_CENTER -> {
            // For example, a width of 1600 with a 400 wide table gives x = 800 - 200 = 600, and y
            // stays at 50.
            offsetX = (UiManager.width/2) - (width / 2)
        }
        Align.CENTER_LEFT -> {
            offsetX = (UiManager.width / 4) - (width / 2)
            offsetY = (UiManager.height / 2) - (height / 2)
        }
        Align.CENTER_RIGHT -> {
            offsetX = (3*UiManager.width / 4) - (width / 2)
            offsetY = (UiManager.height / 2) - (height / 2)
        }
        Align.CENTER -> {
            offsetX = (UiManager.width/2) - (width / 2)
            offsetY = (UiManager.height / 2) - (height / 2)
        }
    }
    // Stops any running move, so the new tween does not fight it.
    clearActions()
    addAction(Actions.moveTo(offsetX, offsetY, 0.5f, Interpolation.ExpOut(1000f, 1f)))
}

// for wrapper groups so finding objects is easier
fun Group.enable(ref:String, touchType: Touchable = Touchable.enabled) {
    // enables buttons
    val actor = this.findActor<Actor>(ref)
    actor.touchable = touchType
    actor.color = ColorPalette.white
}

/**
 * Table is a Group, so on a Table receiver Kotlin picks the more specific Table overloads above;
 * these serve other Group wrappers.
 */
fun Group.disable(ref:String, color: Color = ColorPalette.clear) {
    // disables buttons
    val actor = this.findActor<Actor>(ref)
    actor.touchable = Touchable.disabled
    actor.color = color
}

/**
 * Strings no longer than maxLength come back unchanged, and a cut string is exactly maxLength
 * characters long, the last three being dots.
 */
fun String.truncate(maxLength: Int): String {
    if (length > maxLength) {
        // maxLength must be at least 3. For example, truncate(10) on 12 characters keeps 7 plus
        // "...".
        return substring(0, maxLength - 3) + "..."
    }
    return this
}

/**
 * For example, with UiManager.width at 1280, x = 800 becomes 640. Each axis scales separately, so
 * a window with a different aspect ratio stretches the placement.
 */
fun Image.setScaledPosition(x: Float, y: Float) {
    // images made for a 1600x960 window
    setPosition(x * UiManager.width / 1600f, y * UiManager.height / 960f)
}

/**
 * Sizes scale by the same ratios as setScaledPosition; for example, 200 wide on an 800 wide UI
 * becomes 100.
 */
fun Image.setScaledDim(width: Float, height: Float) {
    // resets size
    this.width = width * UiManager.width / 1600
    this.height = height * UiManager.height / 960
}

/**
 * Unlike setScaledPosition, this ignores UiManager's size: offset (1600, 960) lands at (x + 680, y
 * + 408).
 */
fun Image.setMiniScaledPosition(x: Float, y: Float, offsetX: Float, offsetY: Float) {
    // scales 1600x960 coordinates into a 680 x 408 area placed at (x, y)
    setPosition(x + offsetX * 680 / 1600f, y + offsetY * 408 / 960f)
}

/**
 * 680/1600 and 408/960 are both 0.425, so this shrinks uniformly and keeps the aspect ratio; for
 * example, 1600 by 960 becomes 680 by 408.
 */
fun Image.setMiniScaledDim(width: Float, height: Float) {
    // resets size
    this.width = width * 680 / 1600
    this.height = height * 408 / 960
}
