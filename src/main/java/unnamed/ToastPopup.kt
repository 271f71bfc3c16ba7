/*
 * A pooled notification banner: a tinted circle holding an icon, overlapping a tinted text bar,
 * all inside one Table. Instances come from the companion pool. showMessage sets the text, colors
 * and icon, places the banner above the top edge, and queues an animation that slides it in, holds
 * it and slides it back out. It then removes itself from NotificationService.items, calls
 * reposition and frees itself to the pool. Freeing triggers reset, which detaches the table and
 * drops the click listener that showMessage added.
 */
package unnamed

import com.badlogic.gdx.math.Interpolation.ExpOut
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo
import com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Pool

class ToastPopup : Pool.Poolable {

    /**
     * pool.obtain() reuses a freed instance or builds one through newObject. The constructor
     * builds the widget tree once, and reuse only changes the text, colors, icon, listener and
     * position.
     */
    companion object {
        val pool = object : Pool<ToastPopup>() {
            override fun newObject(): ToastPopup {
                return ToastPopup()
            }
        }
    }

    val popupTable : Table
    lateinit var textLabel : Label
    lateinit var textTableColor : Table
    lateinit var icon : Image
    lateinit var iconColor : Table

    init {
        val popupGroup = Table(Assets.skin)
        popupGroup.touchable = Touchable.enabled
        popupGroup.align(Align.center)
        popupGroup.setHeight(150f)


        val circleGroup = Table(Assets.skin)
        val circleCell = popupGroup.add(circleGroup)
        circleCell.width(125f)
        circleCell.height(125f)
        circleGroup.background(PlayerData.AssetPaths.BASE_CIRCLE.path)
        // The circle drawable is tinted through the table color, which showMessage switches
        // between green and red.
        circleGroup.setColor(ColorPalette.green)

        val starIconPath = PlayerData.AssetPaths.STAR_CIRCLE_ICON.path
        val icon = Image(Assets.skin.getDrawable(starIconPath))
        val iconCell = circleGroup.add(icon)
        iconCell.width(80f)
        iconCell.height(80f)
        iconCell.padTop(-10f)
        this.icon = icon
        this.iconColor = circleGroup

        val textGroup = Table(Assets.skin)
        val textCell = popupGroup.add(textGroup)
        textCell.height(100f)
        // Negative left padding pulls the text bar 50 units under the circle so the two overlap.
        textCell.padLeft(-50f)
        textGroup.background("buttonPatch")
        textGroup.setColor(ColorPalette.green)
        // Called after add so textGroup has a parent to reorder within. Moving it to the back of
        // popupGroup's children draws it before the circle, so the overlap sits behind the circle,
        // while cell order still lays it out to the right.
        textGroup.toBack()
        textGroup.row().padTop(-10f)

        val label = Label("", Assets.skin, "default")
        val labelCell = textGroup.add(label)
        labelCell.padLeft(35f)
        labelCell.padRight(20f)
        labelCell.expand()
        labelCell.align(Align.center)
        label.setFontScale(0.4f)
        this.textLabel = label
        this.textTableColor = textGroup
        this.popupTable = popupGroup
    }

    fun showMessage(text : String, isError : Boolean) {
        textLabel.setText(text)

        if (isError) {
            textTableColor.setColor(ColorPalette.red)
            iconColor.setColor(ColorPalette.red)
            icon.setDrawable(Assets.skin, PlayerData.AssetPaths.DASH_ICON.path)
        } else {
            textTableColor.setColor(ColorPalette.green)
            iconColor.setColor(ColorPalette.green)
            icon.setDrawable(Assets.skin, PlayerData.AssetPaths.STAR_CIRCLE_ICON.path)
        }

        // Starts 400 units above the top of the screen so the slide-in begins off-screen. X
        // centers the banner using the table's current width.
        popupTable.setY(UiManager.instance.screenHeight() + 400f)
        popupTable.setX(UiManager.instance.screenWidth() / 2f - popupTable.getWidth() / 2f)

        // Slide in from the top, hold, slide back out, then return to the pool
        popupTable.addAction(sequence(
                moveTo(popupTable.x,
                        UiManager.instance.screenHeight() - 200f, 0.6f,
                        ExpOut(1000f, 1f)),
                moveTo(popupTable.x,
                        UiManager.instance.screenHeight() - 200f, 2.5f),
                moveTo(popupTable.x,
                        UiManager.instance.screenHeight() + 400f, 0.6f,
                        ExpOut(1000f, 1f)),
                Actions.run {
                    // Runs after 0.6 + 2.5 + 0.6 = 3.7 seconds. removeValue with false compares by
                    // equals, which ToastPopup leaves as identity, so only this instance is
                    // removed. reposition then runs without it, and free comes last because it
                    // calls reset, which detaches popupTable.
                    NotificationService.items.removeValue(this, false)
                    NotificationService.reposition()
                    pool.free(this)
                }
        ))

        // A new listener is created on every showMessage call; reset clears it when the instance
        // is freed, so listeners don't pile up across reuses.
        val listener = object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                // Cancels the timed sequence along with its cleanup step, so the popup is removed
                // and freed once, by the sequence below, even if it is clicked again.
                popupTable.clearActions()
                popupTable.addAction(sequence(
                        moveTo(popupTable.x,
                                UiManager.instance.screenHeight() + 400f, 0.6f,
                                ExpOut(1000f, 1f)),
                        Actions.run {
                            NotificationService.items.removeValue(this@ToastPopup, false)
                            NotificationService.reposition()
                            pool.free(this@ToastPopup)
                        }
                ))
            }
        }
        popupTable.addListener(listener)
    }

    override fun reset() {
        // The pool calls reset when the instance is freed. Detaching and clearing listeners here
        // leaves a reused instance off the stage and with no listeners until showMessage runs
        // again.
        popupTable.remove()
        popupTable.clearListeners()
    }
}
