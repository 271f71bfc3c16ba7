/*
 * Holds the single stage and fit viewport over a fixed 1600x960 world and builds the widgets that
 * appear over the game: a tutorial notice inside a full-screen overlay and two name prompt sheets.
 * init must run before any other member is read, because viewport, stage and the tables are
 * lateinit and fail on access until it has run. Every widget starts parked off-screen. Other code
 * moves the widgets in, finds their children by the UiKeys names, and sets tutorial so that taps
 * on the notice reach it.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.ui.TextField
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.viewport.FitViewport
import com.badlogic.gdx.utils.viewport.Viewport

/**
 * The overlay drawn above every screen: toasts, the tutorial notice and the name prompts. The
 * layouts are made for a 1600x960 world, which the viewport fits to the window.
 */
object UiManager {
    val instance get() = this

    const val width = 1600f
    const val height = 960f

    fun screenWidth() = width
    fun screenHeight() = height

    lateinit var viewport: Viewport
        private set
    lateinit var stage: Stage
        private set
    fun stage() = stage

    /** The tutorial overlay; TutorialScreen.enter adds it to the stage and animateOut removes it. */
    private lateinit var overlay: Table
    fun rootTable() = overlay

    /** The tutorial notice box; a tap on it advances the tutorial that entered last. */
    private lateinit var notice: Table
    fun noticeTable() = notice

    var tutorial: TutorialScreen? = null

    private lateinit var ceoPrompt: Table
    private lateinit var companyPrompt: Table
    fun ceoNameTable() = ceoPrompt
    fun companyNameTable() = companyPrompt

    fun init() {
        // The viewport scales the world to the window and keeps its aspect ratio; stage must exist
        // before promptTable runs, because each prompt adds itself to it.
        viewport = FitViewport(width, height)
        stage = Stage(viewport)

        overlay = Table()
        overlay.setFillParent(true)
        // childrenOnly lets taps on the empty part of the overlay fall through to what lies
        // beneath, so only the notice catches them.
        overlay.touchable = Touchable.childrenOnly
        notice = Table(Assets.skin)
        notice.background = Assets.skin.getDrawable("buttonPatch")
        notice.color = ColorPalette.darkIndigoAlmostOpaque
        notice.setSize(1000f, 220f)
        // The box is centred on x = 800 − 500 = 300, and y = −300 keeps the 220-high box fully
        // below the screen until it is moved.
        notice.setPosition(width / 2f - 500f, -300f)
        val text = Label("", Assets.skin)
        text.name = UiKeys.tutorialText
        text.wrap = true
        text.setFontScale(0.45f)
        text.setAlignment(Align.center)
        notice.add(text).width(920f).expand().fill()
        notice.touchable = Touchable.enabled
        // With no tutorial set, the tap does nothing.
        notice.whenTapped { tutorial?.advanceStep() }
        overlay.addActor(notice)

        ceoPrompt = promptTable()
        companyPrompt = promptTable()
    }

    /** A bottom sheet with a text field and a confirm button, parked below the screen. */
    private fun promptTable(): Table {
        val table = Table(Assets.skin)
        table.background = Assets.skin.getDrawable("buttonPatch")
        table.color = ColorPalette.darkIndigoAlmostOpaque
        table.setSize(width, 300f)
        // y = −960 − 50 = −1010, so even the sheet's top edge at −710 is off-screen; unlike the
        // notice, the sheet goes straight onto the stage, not into the overlay.
        table.setPosition(0f, -height - 50f)
        val field = TextField("", Assets.skin)
        field.name = UiKeys.field
        table.add(field).width(900f).height(100f).pad(20f)
        val buttons = Table()
        buttons.name = UiKeys.buttonTable
        val ok = TextButton(Speaker.ok.text, Assets.skin)
        ok.label.setFontScale(0.5f)
        buttons.add(ok).width(250f).height(100f)
        table.add(buttons)
        stage.addActor(table)
        return table
    }

    /** Shows or hides the game screen's HUD. */
    fun setVisible(visible: Boolean) {
        GameScreen.hud.isVisible = visible
    }
}
