/*
 * Runs the opening dialogue as a numbered script: execute plays the step that currentIndex
 * selects, showing a line and posing idol slot 1, and some steps jump with setCurrentIndex2 or
 * branch through setChoiceDestinations. Two name prompts are wired in init so that their OK
 * buttons fill ceoName and companyName and resume the script at 7 and 9. Later choices set
 * PlayerInfo's game-services and consent flags, step 21 copies the names into PlayerInfo, and step
 * 999 hides the dialogue, saves progress 1 and stops the audio.
 */
package unnamed

import com.badlogic.gdx.Application
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener
import com.badlogic.gdx.utils.Array

object IntroductoryQuest : Quest() {

    /**
     * The same eight-value list feeds setIdolSkins at step 0 and is the only entry in the arrays
     * that getChoices and getSkinSets return.
     */
    private val introRoute: Array<Int> = Array(arrayOf(25, 5, 15, 10, 7, 1, 0, 1))

    /**
     * Both names start empty. Step 9 formats them into its line and step 21 copies them into
     * PlayerInfo, so whatever they hold at those steps is what gets used.
     */
    var companyName: String = ""
    var ceoName: String = ""

    /**
     * An object's init runs on its first access, so UiManager.instance must already supply both
     * name tables by then, or the listener wiring below fails.
     */
    init {
        serialName = "introductory quest"
        entryHour = 0
        returnHour = 0
        locationArray = Array(arrayOf(Location.HONGDAE))
        // The flow is: step 6 opens the CEO prompt, its OK stores the name and resumes at 7; step
        // 8 opens the company prompt, its OK resumes at 9, which uses both names.
        onNameEntered(UiManager.instance.ceoNameTable(), 7) { ceoName = it }
        onNameEntered(UiManager.instance.companyNameTable(), 9) { companyName = it }
    }

    /**
     * The prompt's OK button stores the typed name, closes the prompt and plays the given step,
     * the one after the step that holds itself while the prompt is open.
     */
    private fun onNameEntered(table: Table, next: Int, store: (String) -> Unit) {
        // Only the first child of the button table gets the listener, so the OK button must stay
        // first in that table; an empty button table makes first() throw.
        table.findActor<Table>(UiKeys.buttonTable).children.first().addListener(object : ChangeListener() {
            override fun changed(event: ChangeEvent, actor: Actor) {
                // The typed text is read before the prompt is closed and before the script moves
                // on, so step 9 sees the value already stored.
                store(table.getInput(UiKeys.field))
                closePrompt(table)
                setCurrentIndex2(next)
                advance()
            }
        })
    }

    /**
     * Always false, so nothing in this object ever offers the quest as available.
     */
    override fun isAvailable(): Boolean {
        return false
    }

    override fun getChoices(): Array<Array<Int>> {
        return Array(arrayOf(introRoute))
    }

    override fun getSkinSets(): Array<Array<Int>> {
        return Array(arrayOf(introRoute))
    }

    override fun execute() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, introRoute)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.assetPaths.introBackground())
                setSpeaker(Speaker.secretaryName.key)
                showText(IntroQuestText.text1.key)
            }

            1 -> {
                setSpeaker(Speaker.secretaryName.key)
                moveIdol(1, Position.CENTER)
                setFlag(1, true)
                applyState(1, AnimationState2.CHEER)
                showText(IntroQuestText.text2.key)
            }

            2 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(IntroQuestText.text3.key)
            }

            3 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(IntroQuestText.text4.key)
            }

            4 -> {
                setSpeaker(Speaker.secretaryName.key)
                applyState(1, AnimationState2.TALKING1)
                showText(IntroQuestText.text5.key)
            }

            5 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(IntroQuestText.text6.key)
            }

            6 -> {
                setSpeaker(Speaker.secretaryName.key)
                showText(IntroQuestText.text6.key)
                // This step sets its own index before opening the prompt, and the only move to 7
                // comes from the prompt's OK handler; step 8 does the same with 8 and 9.
                setCurrentIndex2(6)
                openPrompt(UiManager.instance.ceoNameTable(), Speaker.enterCeoName.key)
            }

            7 -> {
                setSpeaker(Speaker.secretaryName.key)
                applyState(1, AnimationState2.TALKING2)
                showText(IntroQuestText.text7.key)
            }

            8 -> {
                showText(IntroQuestText.text7.key)
                setCurrentIndex2(8)
                openPrompt(UiManager.instance.companyNameTable(), Speaker.enterCompanyName.key)
            }

            9 -> {
                applyState(1, AnimationState2.TALKING1)
                // The company name fills the first slot and the CEO name the second.
                showText(IntroQuestText.text8.format(companyName, ceoName))
            }

            10 -> {
                setSpeaker(Speaker.secretaryName.key)
                setChoices(IntroQuestText.choice1.key, IntroQuestText.choice2.key)
                // The second option returns to step 6, so both prompts run again and the listeners
                // overwrite the two names before step 9 formats them again.
                setChoiceDestinations(11, 6, -1)
            }

            11 -> {
                setSpeaker(Speaker.secretaryName.key)
                applyState(1, AnimationState2.TALKING2)

                // Android players get a different line here and different choice labels at step
                // 12, but both platforms reach the same destinations, 13 and 14.
                if (Gdx.app.type == Application.ApplicationType.Android) {
                    showText(IntroQuestText.text10.key)
                }

                else {
                    showText(IntroQuestText.text11.key)
                }
            }

            12 -> {
                if (Gdx.app.type == Application.ApplicationType.Android) {
                    setChoices(IntroQuestText.choice3.key, IntroQuestText.choice4.key)
                }

                else {
                    setChoices(IntroQuestText.choice5.key, IntroQuestText.choice6.key)
                }

                setChoiceDestinations(13, 14, -1)
            }

            13 -> {
                showText(IntroQuestText.text12.key)
                // The game is reset before the logged-in flag is set to true, so the reset does
                // not run after the flag is written.
                MainGame.instance.reset()
                PlayerInfo.gameServicesLoggedIn = true
                applyState(1, AnimationState2.TALKING1)
                // Jumping to 15 passes over step 14, which sets the flag to false.
                setCurrentIndex2(15)
            }

            14 -> {
                showText(IntroQuestText.text13.key)
                PlayerInfo.gameServicesLoggedIn = false
                applyState(1, AnimationState2.TALKING2)
            }

            15 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(IntroQuestText.text14.key)
            }

            16 -> {
                setSpeaker(Speaker.secretaryName.key)
                setChoices(IntroQuestText.choice7.key, IntroQuestText.choice8.key)
                // The second option goes straight to 21 and skips steps 17 to 20, so on that path
                // gdprConsent is never written and keeps whatever value it already had.
                setChoiceDestinations(17, 21, -1)
            }

            17 -> {
                setSpeaker(Speaker.secretaryName.key)
                showText(IntroQuestText.text15.key)
            }

            18 -> {
                setSpeaker(Speaker.secretaryName.key)
                setChoices(IntroQuestText.choice7.key, IntroQuestText.choice8.key)
                setChoiceDestinations(19, 20, -1)
            }

            19 -> {
                setSpeaker(Speaker.secretaryName.key)
                showText(IntroQuestText.text16.key)
                PlayerInfo.gdprConsent = true
                // Jumping to 21 passes over step 20, so consent stays true.
                setCurrentIndex2(21)
            }

            20 -> {
                setSpeaker(Speaker.secretaryName.key)
                showText(IntroQuestText.text16.key)
                PlayerInfo.gdprConsent = false
            }

            21 -> {
                setSpeaker(Speaker.secretaryName.key)
                applyState(1, AnimationState2.TALKING1)
                // The names are committed here and not when they are typed. Going back from step
                // 10 to step 6 therefore changes only this object's fields until the script
                // reaches this step.
                PlayerInfo.companyName = companyName
                PlayerInfo.ceoName = ceoName
                showText(IntroQuestText.text17.key)
            }

            22 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(IntroQuestText.text18.key)
            }

            23 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(IntroQuestText.text19.key)
            }

            24 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(IntroQuestText.text20.key)
                // After this line the script goes to 999 and not to a step 25, which does not
                // exist.
                setCurrentIndex2(999)
            }

            // quest finished: close the dialogue and store the next stage
            999 -> {
                DialogueManager.hide()
                // Progress 1 is saved before proceed runs. The audio is stopped only after proceed
                // returns.
                saveProgress(1)
                proceed()
                AudioManager.instance.stop()
            }
        }
    }
}
