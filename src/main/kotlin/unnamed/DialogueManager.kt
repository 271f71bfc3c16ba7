/*
 * Keeps all story state in plain fields: three figure slots, speaker, text, answers, background
 * and the open flag. Scene steps set these through the public calls, and render copies them into
 * the widgets each frame. play() remembers where to return, dresses the slots and runs step 0,
 * while taps and answer buttons call tap() or answer(k). proceed() frees the pooled figures and
 * restores the earlier screen. A figure comes from Character's male or female pool on its first
 * draw on stage, and goes back to that pool when its slot is redressed or the scene ends.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Screen
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto

/**
 * The story screen, and the driver of the scene it plays (quests, events, idol chat, awards).
 * play() starts a scene at step 0; a tap runs the next step unless answers are shown, and answer k
 * runs the step the scene named for it. The widgets follow the state below on every frame, so a
 * scene can also be driven without drawing.
 */
object DialogueManager : MenuScreen() {
    /** One of the three figure places: the look, where it stands, its facing and its pose. */
    class Slot {
        /**
         * Eight indices, the last picking the male (0) or female pool. Null until the slot is
         * dressed; a slot with no look is never drawn.
         */
        var look: Array<Int>? = null
        /**
         * Any place other than LEFTIN, CENTER and RIGHTIN keeps the figure off stage.
         */
        var position = Position.RIGHTOUT
        /**
         * Passed unchanged to the figure's render call.
         */
        var flag = false
        /**
         * Kept so that a figure obtained later starts in the current pose.
         */
        var expression = Expression.STANDING
        /**
         * Set on first draw; it must go back to the pool chosen by look[7].
         */
        var figure: Character? = null
    }

    var scene: ChoiceDialog? = null
        private set
    private var returnTo: Screen? = null

    val slots = arrayOf(Slot(), Slot(), Slot())
    var speakerLine = ""
        private set
    var text = ""
        private set
    val choices = Array<String>()
    var backgroundPath = ""
        private set

    /** Whether the speaker, text and answers show; end() hides them. */
    var isOpen = false
        private set

    /** Shows the story screen and plays the scene from step 0, with every figure off stage. */
    fun play(scene: ChoiceDialog) {
        this.scene = scene
        val game = MainGame.instance
        // returnTo is set only when arriving from another screen, so a scene started from within
        // the story keeps the first screen to go back to.
        if (game.screen !== this) {
            returnTo = game.screen
            game.screen = this
        }
        // Positions and flags reset but expressions do not, so a slot keeps its last pose into the
        // next scene.
        for (slot in slots) {
            slot.position = Position.RIGHTOUT
            slot.flag = false
        }
        // The scene's looks dress the figure slots in order; its steps may change them later.
        scene.getChoices().take(slots.size).forEachIndexed { i, look -> setIdolSkins(i + 1, look) }
        // The index is rewound before the first advance, so a scene object can be played again.
        scene.currentIndex = 0
        scene.advance()
    }

    /** A tap on the story runs the next step, except while answers wait for a pick. */
    fun tap() {
        // While answers show, only answer() moves the scene on.
        if (choices.isEmpty) scene?.advance()
    }

    /** Answer k (1-based) runs the step the scene set as that answer's destination. */
    fun answer(k: Int) {
        // Cleared before the jump, so the answers disappear even if the chosen step sets none, and
        // taps work again.
        choices.clear()
        scene?.jumpToChoice(k)
        scene?.advance()
    }

    fun setSpeaker(speaker: String) {
        speakerLine = speaker
    }

    fun showText(text: String) {
        this.text = text
    }

    /** Two answers, or three when the third is not empty. */
    fun setChoices(choice1: String, choice2: String, choice3: String) {
        choices.clear()
        // libGDX Array.add with two items appends both in order.
        choices.add(choice1, choice2)
        if (choice3.isNotEmpty()) choices.add(choice3)
    }

    fun applyState(idol: Int, state: Expression) {
        // idol is 1-based, 1 to 3. A live figure changes at once, and the slot keeps the pose for
        // a figure made later.
        slots[idol - 1].expression = state
        slots[idol - 1].figure?.setState(state, false)
    }

    fun moveIdol(idol: Int, position: Position) {
        // Takes effect on the next frame, when drawFigures reads the position.
        slots[idol - 1].position = position
    }

    fun setFlag(idol: Int, flag: Boolean) {
        slots[idol - 1].flag = flag
    }

    /** Dresses a slot in a look: hair, top, bottoms, shoes, face, skin, face accessory, gender (0 male). */
    fun setIdolSkins(idol: Int, look: Array<Int>) {
        // The old figure goes back to its pool before the new look is stored, because freeFigure
        // picks the pool from look[7].
        freeFigure(slots[idol - 1])
        slots[idol - 1].look = look
    }

    /**
     * Any idol that is not male gets 1 in the last place, so the female pool.
     */
    fun setIdol(idol: Int, dto: IdolDto) = setIdolSkins(idol, Array(arrayOf(
        dto.hair, dto.top, dto.bottoms, dto.shoes, dto.face, dto.skin, dto.faceAcc, if (dto.isMale) 0 else 1)))

    /** Empties speaker, text and answers. */
    fun clear() {
        speakerLine = ""
        text = ""
        choices.clear()
    }

    /** Shows the dialogue, over the background at path when one is given. */
    fun start(path: String? = null) {
        // A null path keeps the last background.
        if (path != null) backgroundPath = path
        isOpen = true
    }

    override fun onShow() = start()

    /** Hides the dialogue; the scene's proceed() then leaves the screen. */
    fun end() {
        isOpen = false
    }

    override fun hide() = end()

    /** Goes back to the screen the player came from. */
    fun proceed() {
        end()
        // Every figure returns to its pool, so the next scene obtains fresh ones.
        for (slot in slots) freeFigure(slot)
        // Falls back to GameScreen when play() recorded no earlier screen. returnTo is then
        // cleared so the next play() records anew.
        MainGame.instance.screen = returnTo ?: GameScreen
        returnTo = null
    }

    /** A scene leaves the screen only through proceed(). */
    override fun onBack() {
    }

    private fun freeFigure(slot: Slot) {
        val figure = slot.figure ?: return
        (if (slot.look!![7] == 0) Character.malePool else Character.femalePool).free(figure)
        slot.figure = null
    }

    /**
     * Full-screen image that takes taps for tap().
     */
    private val backdrop = Image()
    private val box = Table(Assets.skin)
    private val speakerLabel = Label("", Assets.skin)
    private val textLabel = Label("", Assets.skin)
    private val answerButtons = Array<TextButton>()
    /**
     * The path whose texture the backdrop shows, so render loads a texture only when
     * backgroundPath changes.
     */
    private var shownBackground = ""

    init {
        backdrop.setSize(UiManager.width, UiManager.height)
        backdrop.whenTapped { tap() }
        stage.addActor(backdrop)
        // One actor draws every figure, layered between backdrop and box. It takes no touch, so
        // taps reach the backdrop.
        val figures = object : Actor() {
            override fun draw(batch: Batch, parentAlpha: Float) = drawFigures(batch)
        }
        figures.touchable = Touchable.disabled
        stage.addActor(figures)

        box.background = Assets.skin.getDrawable("buttonPatch")
        box.color = ColorPalette.darkIndigoAlmostOpaque
        // The box spans x 100 to 1500 and y 20 to 280; figures stand on its top edge.
        box.setBounds(100f, 20f, 1400f, 260f)
        box.top().left().pad(20f, 30f, 20f, 30f)
        speakerLabel.setFontScale(0.45f)
        // The labels take no touch, so taps on the text are not caught by them.
        speakerLabel.touchable = Touchable.disabled
        textLabel.setFontScale(0.4f)
        textLabel.wrap = true
        textLabel.touchable = Touchable.disabled
        box.add(speakerLabel).left().padBottom(10f).row()
        box.add(textLabel).width(1340f).expand().top().left()
        stage.addActor(box)

        val answers = Table()
        answers.setBounds(300f, 300f, 1000f, 600f)
        // k is a fresh value each pass, so button 1 calls answer(1) and button 3 calls answer(3).
        for (k in 1..3) {
            val button = TextButton("", Assets.skin)
            button.label.setFontScale(0.4f)
            button.label.wrap = true
            button.addListener(object : ChangeListener() {
                override fun changed(event: ChangeEvent, actor: Actor) = answer(k)
            })
            answers.add(button).width(1000f).height(120f).pad(10f).row()
            answerButtons.add(button)
        }
        stage.addActor(answers)
    }

    override fun render(delta: Float) {
        // An empty path keeps whatever the backdrop shows; a new path loads its texture once.
        if (backgroundPath.isNotEmpty() && backgroundPath != shownBackground) {
            shownBackground = backgroundPath
            backdrop.drawable = TextureRegionDrawable(Assets.texture(backgroundPath))
        }
        box.isVisible = isOpen
        speakerLabel.setText(speakerLine)
        textLabel.setText(text)
        for (k in 0 until answerButtons.size) {
            // Buttons past the answer count hide, so with two answers the third stays hidden, and
            // all of them hide while the dialogue is closed.
            answerButtons[k].isVisible = isOpen && k < choices.size
            if (k < choices.size) answerButtons[k].setText(choices[k])
        }
        // The stage draws after the widgets are synced, so each frame shows that frame's state.
        super.render(delta)
    }

    /** Figures on stage stand on the dialogue box, at a third of the width apart. */
    private fun drawFigures(batch: Batch) {
        // Character runs its animations at a time scale of 0.02, so it counts time in fiftieths
        // of a second.
        val delta = Gdx.graphics.deltaTime * 50f
        // At 60 fps deltaTime is about 0.0167, so the figures advance about 0.83 units a frame.
        for (slot in slots) {
            // Only the three on-stage positions have an x (400, 800, 1200); every other position
            // skips the slot.
            val x = when (slot.position) {
                Position.LEFTIN -> 400f
                Position.CENTER -> 800f
                Position.RIGHTIN -> 1200f
                else -> continue
            }
            val look = slot.look ?: continue
            // Obtained on the slot's first frame on stage, dressed in the look and set to the
            // slot's pose.
            val figure = slot.figure ?: (if (look[7] == 0) Character.malePool else Character.femalePool).obtain().also {
                it.setOutfit(look[0], look[1], look[2], look[3], look[4], look[5], look[6])
                it.setState(slot.expression, false)
                slot.figure = it
            }
            // Drawn at y 280, the box's top edge (20 + 260).
            figure.render(batch, delta, x, 280f, 1f, slot.flag, true)
        }
    }
}
