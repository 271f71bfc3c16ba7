/*
 * Drives dialogue scenes for the quest tests as a player would and reads back what they store.
 * newGame readies a fresh game; play starts a quest's current part, and finish feeds taps and
 * answers until the scene returns the screen, collecting each line shown. saved and bothGenders
 * read stored progress and accessory counts.
 */
package unnamed

import com.badlogic.gdx.utils.Json
import com.badlogic.gdx.utils.ObjectMap
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame

/** Plays scenes in the story screen as a player does: a tap per line, the given answers in turn. */
object StoryDriver {
    val game: MainGame get() = MainGame.instance

    /** A started game with empty preferences and an empty roster, on the main screen. */
    fun newGame(): MainGame = Headless.newGame().also {
        // Both idol collections are emptied, so tests can call single() on the roster.
        IdolManager.idolDtos.clear()
        IdolManager.idolDtosArray.clear()
        it.screen = GameScreen
    }

    /** Plays the quest's current part from step 0; returns the line shown at each input. */
    fun play(quest: Quest, vararg answers: Int): List<String> {
        DialogueManager.play(quest)
        return finish(*answers)
    }

    /** Taps on until the scene leaves the story screen; every answer given must be asked for. */
    fun finish(vararg answers: Int): List<String> {
        val lines = ArrayList<String>()
        var next = 0
        var inputs = 0
        // The loop stops after 200 inputs, so a scene that never ends cannot hang the test; the
        // screen check below then fails.
        while (game.screen === DialogueManager && inputs++ < 200) {
            lines.add(DialogueManager.text)
            // An answer is used only when choices show; a scene that asks more times than answers
            // were given throws on the array index.
            if (DialogueManager.choices.isEmpty) DialogueManager.tap() else DialogueManager.answer(answers[next++])
        }
        // Fails when some given answers were never asked for.
        assertEquals(answers.size, next)
        assertSame(GameScreen, game.screen)
        return lines
    }

    /** Taps until answers show. */
    fun tapToChoice() {
        while (DialogueManager.choices.isEmpty) DialogueManager.tap()
    }

    @Suppress("UNCHECKED_CAST")
    fun saved(quest: Quest): String =
        (Json().fromJson(ObjectMap::class.java, PreferenceStore.preferences.getString("questLog")) as ObjectMap<String, String>)[quest.serialName]

    /**
     * Sums the counts for the true and false flags of the same accessory.
     */
    fun bothGenders(acc: FaceAccessory) = CosmeticService.getItemCount(acc, true) + CosmeticService.getItemCount(acc, false)
}
