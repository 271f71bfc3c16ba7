/*
 * Provides the base for scripted dialog steps: subclasses put each step's work in execute, and
 * advance moves one step on and runs it. The stored index sits one below the step the next advance
 * runs, so writing a target step subtracts one, whether the write comes through a property, a
 * setter or a choice destination. Most other members forward to DialogueManager under several
 * alias names.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto

/**
 * Base for a scripted dialog step. Every read of the index gives the step now running; every
 * write of n, like a choice destination, makes the next advance run step n.
 */
abstract class ChoiceDialog(){
    /**
     * Holds one less than the step the next advance will run: writing 5 stores 4, and advance
     * raises it to 5 before calling execute.
     */
    private var index = 0

    var currentIndex: Int
        get() = index
        set(value) {
            index = value - 1
        }
    /**
     * step and currentIndexOneBased delegate to currentIndex, so reads return the stored value and
     * writes subtract one, just as currentIndex does.
     */
    var step by this::currentIndex
    @get:JvmName("readIndexOneBased") @set:JvmName("writeIndexOneBased")
    var currentIndexOneBased by this::currentIndex

    private var choice1Dest = 0
    private var choice2Dest = 0
    private var choice3Dest = 0

    /**
     * The JvmName renames keep these functions from clashing on the JVM with the accessors
     * generated for currentIndex and currentIndexOneBased.
     */
    @JvmName("jumpToIndex")
    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    @JvmName("readIndex")
    fun getCurrentIndex() = currentIndex

    fun getCurrentIndexOneBased() = index

    fun currentStep() = index

    fun dayIndex() = index

    fun setCurrentIndex2(index: Int) = setCurrentIndexOneBased(index)

    fun jumpTo(index: Int) = setCurrentIndexOneBased(index)

    /** Runs the next step: the one after the step now running, or the one a write has set. */
    fun advance() {
        index++
        execute()
    }

    /**
     * Only sets the next step; nothing runs until advance. Any choice other than 1 or 2 uses the
     * third destination, which is 0 unless given, so index becomes -1 and the next advance runs
     * step 0.
     */
    fun jumpToChoice(choice: Int) {
        index = when (choice)  {
            1 -> choice1Dest - 1
            2 -> choice2Dest - 1
            
            else -> choice3Dest - 1
        }
    }

    fun setSpeaker(speaker: String) = DialogueManager.setSpeaker(speaker)

    fun showSpeaker(speaker: String) = setSpeaker(speaker)

    fun setChoices(choice1: String, choice2: String, choice3: String = "") =
        DialogueManager.setChoices(choice1, choice2, choice3)

    fun setChoiceDestinations(choice1Dest: Int, choice2Dest: Int, choice3Dest: Int = 0) {
        this.choice1Dest = choice1Dest
        this.choice2Dest = choice2Dest
        this.choice3Dest = choice3Dest
    }

    fun showText(text: String) = DialogueManager.showText(text)

    fun showMessage(text: String) = showText(text)

    fun applyState(idol: Int, state: Expression) = DialogueManager.applyState(idol, state)

    fun setExpression(idol: Int, state: Expression) = applyState(idol, state)

    fun setAnimation(idol: Int, state: Expression) = applyState(idol, state)

    fun moveIdol(idol: Int, idolPos: Position) = DialogueManager.moveIdol(idol, idolPos)

    fun moveActor(idol: Int, idolPos: Position) = moveIdol(idol, idolPos)

    fun setPosition(idol: Int, idolPos: Position) = moveIdol(idol, idolPos)

    fun setFlag(flagIndex: Int, newState: Boolean) = DialogueManager.setFlag(flagIndex, newState)

    /**
     * Open so a subclass can override it; endScene and advanceStep call through it and pick up the
     * override.
     */
    open fun proceed() = DialogueManager.proceed()

    fun endScene() = proceed()

    fun advanceStep() = proceed()

    fun setCurrentIndexOneBased(lineNum: Int) {
        index = lineNum - 1
    }

    fun setIdolSkins(idol: Int, skins: Array<Int>) = DialogueManager.setIdolSkins(idol, skins)

    fun setSkins(idol: Int, skins: Array<Int>) = setIdolSkins(idol, skins)

    fun setStepData(idol: Int, skins: Array<Int>) = setIdolSkins(idol, skins)

    fun setIdol(idol: Int,idolDto: IdolDto) = DialogueManager.setIdol(idol,idolDto)

    abstract fun execute()

    abstract fun getChoices(): Array<Array<Int>>
}
