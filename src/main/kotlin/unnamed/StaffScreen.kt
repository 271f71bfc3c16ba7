/*
 * StaffPage is the shared base for StaffScreen (hired = true) and RecruitScreen (hired = false). A
 * role button keeps only the staff whose hired state matches the page and fills ChoreoScreen
 * through showStaff. Picks arrive through onEvent. Hired staff are kept in preferences as one
 * comma-joined string of class-and-entry keys, which setHired rewrites and flushes on every
 * change.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Array

/**
 * A staff page: six role buttons, each listing in ChoreoScreen that role's staff as EmployeeCards
 * with their skills and costs. StaffScreen lists the hired staff, and a pick lets one go;
 * RecruitScreen lists the others, and a pick hires one for its cost. Hired staff are saved.
 */
abstract class StaffPage(private val hired: Boolean, title: String) : MenuScreen() {
    /**
     * Reused across role taps. Each showStaff frees the previous cards before adding new ones.
     */
    private val cards = Array<EmployeeCard>()

    init {
        val root = rootTable()
        root.top().pad(30f)
        val header = Table()
        header.add(FormFields.caption(title, 0.6f)).left().expandX()
        val other = if (hired) MusicText.recruit.text else MusicText.staff.text
        // Switches to the other page: the staff page opens recruiting, and the recruiting page
        // opens staff.
        header.add(FormFields.button(other) { MainGame.instance.screen = if (hired) RecruitScreen else StaffScreen }).height(80f)
        header.add(FormFields.button(Speaker.back.text) { onBack() }).height(80f).padLeft(10f)
        root.add(header).growX().row()
        val roles = Table()
        roles.defaults().pad(10f).width(450f).height(100f)
        roles.add(FormFields.button(Speaker.producer.text) { showRole(Speaker.producer.text, Producer.values()) })
        // Each button passes the full value list of one enum whose entries are ProducerProfiles.
        roles.add(FormFields.button(Speaker.lyricist.text) { showRole(Speaker.lyricist.text, Idol.values()) })
        roles.add(FormFields.button(Speaker.choreo.text) { showRole(Speaker.choreo.text, ProducerPreset.values()) }).row()
        roles.add(FormFields.button(MusicText.director.text) { showRole(MusicText.director.text, Director.values()) })
        roles.add(FormFields.button(MusicText.editor.text) { showRole(MusicText.editor.text, Editor.values()) })
        roles.add(FormFields.button(MusicText.artStudio.text) { showRole(MusicText.artStudio.text, ArtStudio.values()) })
        root.add(roles).expand()
    }

    private fun showRole(title: String, staff: kotlin.Array<out ProducerProfile>) =
        showStaff(title, staff.filter { isHired(it) == hired }, cards, hired)

    override fun onBack() {
        MainGame.instance.screen = MusicScreen
    }

    companion object {
        private const val staffKey = "hiredStaff"

        /**
         * Joins the class's simple name and the entry name, so an entry X of Director gives
         * "Director.X". The cast requires every profile to be an enum entry.
         */
        private fun key(employee: ProducerProfile) = employee.javaClass.simpleName + "." + (employee as Enum<*>).name

        /**
         * An empty stored string splits into one empty piece, which the filter drops, giving an
         * empty list.
         */
        private fun hiredKeys() = PreferenceStore.preferences.getString(staffKey, "").split(',').filter { it.isNotEmpty() }

        fun isHired(employee: ProducerProfile) = key(employee) in hiredKeys()

        fun setHired(employee: ProducerProfile, hired: Boolean) {
            // Removes the key, then appends it when hiring, so no key appears twice. For example,
            // "A.X,B.Y" set B.Y false becomes "A.X", and hiring A.X again moves it to the end.
            val keys = hiredKeys().filter { it != key(employee) } + (if (hired) listOf(key(employee)) else listOf())
            PreferenceStore.preferences.putString(staffKey, keys.joinToString(","))
            // The new string is flushed at once.
            PreferenceStore.preferences.flush()
        }
    }
}

/**
 * Opens ChoreoScreen from this screen on the staff, titled, one EmployeeCard each (see
 * EmployeeCard.setEmployee for hired and screen); [cards] keeps the shown cards for the pool.
 */
fun MenuScreen.showStaff(
    title: String, staff: List<ProducerProfile>, cards: Array<EmployeeCard>, hired: Boolean = true, screen: MenuScreen? = null
) {
    // This screen is recorded as ChoreoScreen's previous screen before the switch.
    ChoreoScreen.prevScreen = this
    MainGame.instance.screen = ChoreoScreen
    ChoreoScreen.table.setLabelText(UiKeys.optionTitle, title)
    val table = ChoreoScreen.table.findActor<Table>(UiKeys.optionTable)
    table.clear()
    // Freed before the array is cleared, so the cards go back to the pool for reuse.
    EmployeeCard.pool.freeAll(cards)
    cards.clear()
    for (employee in staff) {
        val card = EmployeeCard.pool.obtain()
        card.setEmployee(employee, hired, screen)
        cards.add(card)
        table.add(card.getRoot()).row()
    }
}

object StaffScreen : StaffPage(true, MusicText.staff.text) {
    /** A hired staff member picked in the list leaves the staff. */
    fun onEvent(action: UiAction, employee: Any?) {
        // The action is compared by identity. Any parameter that is not a ProducerProfile is
        // ignored.
        if (action !== MenuAction.SELECT_OPTION || employee !is ProducerProfile) return
        // Letting staff go makes no money call.
        setHired(employee, false)
        NotificationService.showInfo(MusicText.released.format(employee.text))
    }
}

object RecruitScreen : StaffPage(false, MusicText.recruit.text) {
    /** A staff member picked in the list is hired when the company can pay the cost. */
    fun onEvent(action: UiAction, employee: Any?) {
        if (action !== MenuAction.SELECT_OPTION || employee !is ProducerProfile) return
        // Nothing is saved or shown when spendMoney returns false.
        if (!MoneyManager.spendMoney(employee.cost)) return
        setHired(employee, true)
        NotificationService.showInfo(MusicText.hired.format(employee.text))
    }
}
