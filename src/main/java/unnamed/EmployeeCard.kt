/*
 * Builds one reusable clickable row that shows a producer's name, three genre skill values and
 * cost, and reports a click on it. The constructor lays out the widgets once. setEmployee fills
 * them and records where a click goes, so it must run before the card can be clicked. Cards come
 * from the shared pool and go back to it.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Pool

/**
 * A pooled option row for a producer. A click goes to the given screen, or else to the Staff or
 * Recruit handler depending on hired, then leaves ChoreoScreen through onBack.
 */
class EmployeeCard : Pool.Poolable {

  lateinit var employeeEnum: ProducerProfile
  private var hired = true
  fun isHired() = hired
  private var screen: MenuScreen? = null
  private val root : Table

  init {
    Table(Assets.skin).also {root = it
      val holder = Button(Assets.skin, "default")
      it.add(holder)
      holder.addListener(object : ClickListener() {
        override fun clicked(event: InputEvent, x: Float, y: Float) {
          val target = screen
          if (target != null) {
            target.onAction(MenuAction.SELECT_OPTION, employeeEnum)
          }
          else if(isHired()) {
            StaffScreen.onEvent(MenuAction.SELECT_OPTION, employeeEnum)
          }
          else {
            RecruitScreen.onEvent(MenuAction.SELECT_OPTION, employeeEnum)
          }
          ChoreoScreen.onBack()
        }
      })
      // The negative bottom padding pulls the next row up by 15 pixels, so the title sits over the
      // top edge of the stat box.
      holder.row().padBottom(-15f)
      val label = Label("option name", Assets.skin, "default")
      val labelCell = holder.add(label)
      label.name = UiKeys.optionTitle
      labelCell.align(Align.left)
      labelCell.expand()
      labelCell.padLeft(50f)
      label.setFontScale(0.65f)
      holder.row()
      val inner = Button(Assets.skin, "inner")
      val innerCell = holder.add(inner)
      // Moving the stat box to the back of the button's children makes it draw before the title
      // that overlaps it.
      inner.toBack()
      // Leaves 300 pixels of the screen width free; for example, the box is 780 wide when
      // UiManager.width is 1080.
      innerCell.width(UiManager.width - 300f)
      inner.color = ColorPalette.violet
      inner.row().growX().pad(10f)
      // Each stat, like the title label above, is tied to a key that setEmployee later passes to
      // setLabelText.
      inner.add(StatTables.createStat(Speaker.popGenre.text(), SongCreationRef.popKey, null))
      inner.add(StatTables.createStat(Speaker.balladGenre.text(), SongCreationRef.balladKey, null))
      inner.add(StatTables.createStat(Speaker.hipHopGenre.text(), SongCreationRef.hipHopKey, null))
      inner.add(StatTables.createStat(Speaker.cost.text(), UiKeys.cost))
    }
  }

  /**
   * hired defaults to true, which routes clicks to StaffScreen; a screen, when given, gets the pick.
   */
  fun setEmployee(employeeEnum: ProducerProfile, hired: Boolean = true, screen: MenuScreen? = null) {
      this.employeeEnum = employeeEnum
      this.hired = hired
      this.screen = screen
    setLabelText(root, UiKeys.optionTitle, employeeEnum.text.toString())
    setLabelText(root, SongCreationRef.popKey, employeeEnum.popSkill.toString())
    setLabelText(root, SongCreationRef.balladKey, employeeEnum.balladSkill.toString())
    setLabelText(root, SongCreationRef.hipHopKey, employeeEnum.hipHopSkill.toString())
    // "%,d" adds grouping separators for the default locale, so 12500 shows as "12,500" under a US
    // locale.
    setLabelText(root, UiKeys.cost, "%,d".format(employeeEnum.cost))
  }

  override fun reset(){
    // Only detaches the row; the employee, the hired flag and the screen stay until the next
    // setEmployee.
    root.remove()
  }

  fun getRoot() = root

  companion object {
    val pool = object : Pool<EmployeeCard>() {
      override fun newObject(): EmployeeCard {
        return EmployeeCard()
      }
    }
  }

}
