/*
 * Builds a scrolling idol list once, then rebuilds all of its rows on every show from
 * IdolManager's current idols, so happiness and energy are as they stand when the screen opens.
 * Each row holds a pooled IdolView, the idol's name and stats, and a chat button that hands the
 * idol to IdolChatState before the dialogue starts.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto

/** The idol roster: each idol's figure, happiness and energy; a tap chats with the idol. */
object RosterScreen : MenuScreen() {
    private val list = Table()
    private val views = Array<IdolView>()

    init {
        val layout = rootTable()
        layout.add(hqButton(Speaker.back.text) { onBack() }).left().pad(15f).row()
        list.top()
        layout.add(ScrollPane(list, Assets.skin)).grow().pad(20f)
    }

    override fun onShow() {
        list.clear()
        // The previous show's views go back to the pool before the array is emptied, because
        // clearing first would drop them without freeing them. libGDX's Pool.freeAll also calls
        // reset on each Poolable view.
        IdolView.pool.freeAll(views)
        views.clear()
        // An empty roster leaves the list with no rows.
        for (idol in IdolManager.idolDtosArray) {
            val view = IdolView.pool.obtain()
            view.showIdol(idol)
            views.add(view)
            val row = Table()
            row.add(view).size(90f, 130f).pad(5f)
            row.add(hqLabel(idol.name, scale = 0.5f)).expandX().left().pad(10f)
            // remainingStaminaPercentage is printed with a trailing percent sign, and three spaces
            // separate the two stats.
            row.add(hqLabel("${Speaker.happiness.text} ${idol.happiness}   ${Speaker.energy.text} ${idol.remainingStaminaPercentage}%")).pad(10f)
            row.add(hqButton(Speaker.chat.text) { chat(idol) }).pad(10f)
            list.add(row).growX().row()
        }
    }

    /** Plays the chat in the story screen with the idol, in the look the chat gives, alone on stage. */
    private fun chat(idol: IdolDto) {
        // The idol is set on IdolChatState before DialogueManager plays that state, so the chat
        // opens with this idol.
        IdolChatState.setIdol(idol)
        DialogueManager.play(IdolChatState)
    }
}
