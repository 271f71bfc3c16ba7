/*
 * Builds the emblem editor once, in init: a framed 482-pixel canvas, then a side panel with
 * swatches, brushes, tool buttons and a back button to GroupsScreen. Every tool carries an actor
 * name and an EmblemTool. A tap sends both to onAction, which routes the action to
 * EmblemController with the name as parameter. show() selects the group before switching screens,
 * and showing the editor pushes EmblemController as a dialog. dispose hands the canvas back
 * through releaseCanvas.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.utils.Array
import com.zenlerio.idolGroups.data.GroupDto

/** Actor names of the emblem editor. A brush name gives its shape and its size digit (1 to 3). */
object EmblemScreenRef {
    /**
     * Swatch names are this prefix plus the index, color0 to color55.
     */
    const val color = "color"
    const val square1 = "square1"
    const val brushRef2 = "square2"
    const val brushRef3 = "square3"
    const val brushRef4 = "round1"
    const val brushRef5 = "round2"
    const val brushRef6 = "round3"
    const val brushRef7 = "eraser1"
    const val brushRef8 = "eraser2"
    const val brushRef9 = "eraser3"
    const val canvas = "emblemCanvas"
    const val lineRef = "lineLabel"
}

/**
 * The emblem editor of a group: the canvas, the 56 colour swatches, the nine brushes, and the
 * line, clear and save tools. Each tool is an EmblemTool action routed to EmblemController.
 */
object EmblemScreenView : MenuScreen() {
    val mainTable = rootTable()
    /**
     * Holds only the text buttons made by button(), so Toolbar.reset unchecks those and leaves
     * swatches and brushes alone.
     */
    private val tools = Array<Button>()

    init {
        val canvas = EmblemCanvas().apply { initialize() }
        val frame = Table(Assets.skin)
        frame.background = Assets.skin.getDrawable("buttonPatch")
        frame.add(canvas).size(482f)
        mainTable.add(frame).pad(20f)

        val side = Table(Assets.skin)
        val colors = Table(Assets.skin)
        // Eight swatches a row: a row ends after i = 7, 15, …, 55, giving seven rows.
        // ColorPalette.palette needs at least 56 entries.
        for (i in 0 until 56) {
            val swatch = tool(Image(Assets.skin, PlayerData.AssetPaths.BASE_SQUARE.path), EmblemScreenRef.color + i, EmblemTool.SELECT_COLOR)
            swatch.color = ColorPalette.palette[i]
            colors.add(swatch).size(50f).pad(3f)
            if (i % 8 == 7) colors.row()
        }
        side.add(colors).row()
        val brushes = Table(Assets.skin)
        val brushNames = arrayOf(EmblemScreenRef.square1, EmblemScreenRef.brushRef2, EmblemScreenRef.brushRef3,
            EmblemScreenRef.brushRef4, EmblemScreenRef.brushRef5, EmblemScreenRef.brushRef6,
            EmblemScreenRef.brushRef7, EmblemScreenRef.brushRef8, EmblemScreenRef.brushRef9)
        for ((i, name) in brushNames.withIndex()) {
            // Index / 3 picks the image: brushes 0–2 use BASE_SQUARE, 3–5 BASE_CIRCLE and 6–8
            // DASH_ICON.
            val shape = when (i / 3) {
                0 -> PlayerData.AssetPaths.BASE_SQUARE
                1 -> PlayerData.AssetPaths.BASE_CIRCLE
                else -> PlayerData.AssetPaths.DASH_ICON
            }
            // Size grows with i % 3 (20, 35, 50), following the size digit 1 to 3 in the brush
            // name.
            brushes.add(tool(Image(Assets.skin, shape.path), name, EmblemTool.SELECT_BRUSH)).size(20f + 15f * (i % 3)).pad(8f)
        }
        side.add(brushes).padTop(15f).row()
        val buttons = Table(Assets.skin)
        val line = button(Speaker.lineOff.text, EmblemTool.TOGGLE_LINE)
        // The name goes on the button's label, so a lookup by lineRef finds the label itself.
        line.label.name = EmblemScreenRef.lineRef
        buttons.add(line).size(200f, 80f).pad(5f)
        buttons.add(button(Speaker.clear.text, EmblemTool.CLEAR_BOARD)).size(200f, 80f).pad(5f)
        buttons.add(button(Speaker.save.text, EmblemTool.SAVE)).size(200f, 80f).pad(5f)
        side.add(buttons).padTop(15f).row()
        side.add(hqButton(Speaker.back.text) { onBack() }).padTop(15f)
        mainTable.add(side).pad(20f)

        EmblemController.initialize(this, MainGame.instance.serviceLocator)
    }

    private fun <T : Actor> tool(actor: T, name: String, action: EmblemTool): T {
        actor.name = name
        // The actor's own name is the action parameter, so the select calls receive names such as
        // "color12" or "round2".
        actor.whenTapped { onAction(action, name) }
        return actor
    }

    private fun button(text: String, action: EmblemTool): TextButton {
        // Text buttons get an empty name, so their parameter is empty too.
        val button = tool(TextButton(text, Assets.skin), "", action)
        button.label.setFontScale(0.4f)
        tools.add(button)
        return button
    }

    /** The tool buttons; reset clears what a click left checked. */
    fun toolbar() = Toolbar

    object Toolbar {
        fun reset() {
            for (button in tools) button.isChecked = false
        }
    }

    /** Opens the editor on the group's emblem. */
    fun show(group: GroupDto) {
        // The group is set first, so it is in place when the screen switch shows the editor.
        EmblemController.selectedGroup = group
        MainGame.instance.screen = this
    }

    override fun onShow() = pushDialog(EmblemController)

    override fun onAction(action: UiAction, param: Any?) {
        // The base onAction is not called here; any action besides these five does nothing.
        when (action) {
            // The casts hold because tool() always passes the actor's name, a String.
            EmblemTool.SELECT_BRUSH -> EmblemController.selectBrush(param as String)
            EmblemTool.CLEAR_BOARD -> EmblemController.resetCanvas()
            EmblemTool.SELECT_COLOR -> EmblemController.selectColor(param as String)
            EmblemTool.TOGGLE_LINE -> EmblemController.toggleActive()
            EmblemTool.SAVE -> EmblemController.save()
        }
    }

    override fun onBack() {
        MainGame.instance.screen = GroupsScreen
    }

    override fun dispose() {
        // The base dispose runs before the controller releases the canvas.
        super.dispose()
        EmblemController.releaseCanvas()
    }
}
