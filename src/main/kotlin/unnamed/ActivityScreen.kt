/*
 * The activity board screen of a group, and the pooled cards that list its offers. show stores the
 * group in ActivityScreenController, sets the title and switches the game's screen; onShow then
 * pushes the controller as a dialog. The inner table carries the name from ActivityTableId, and
 * each ActivityContainer card calls back into the controller when tapped.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Pool
import com.zenlerio.idolGroups.data.GroupDto

/** The activity board of one group: its offers, or the activity it is busy with. */
object ActivityScreen : MenuScreen() {
    private val title = hqLabel("", scale = 0.6f)

    init {
        val layout = rootTable()
        layout.add(hqButton(Speaker.back.text) { onBack() }).left().pad(15f).row()
        layout.add(title).row()
        val activityTable = Table(Assets.skin)
        activityTable.name = ActivityTableId.instance.tableName()
        layout.add(activityTable).grow().pad(30f)
        // The controller is initialized once, when this object is first used, and only after the
        // board's table has been built and named.
        ActivityScreenController.init(this, MainGame.instance.serviceLocator)
    }

    fun root(): Group = rootTable()

    /** Opens the board of the group. */
    fun show(group: GroupDto) {
        // selectedGroup is set before the screen changes, so the group is in place by the time the
        // board is shown.
        ActivityScreenController.selectedGroup = group
        title.setText(group.displayName)
        MainGame.instance.screen = this
    }

    override fun onShow() = pushDialog(ActivityScreenController)

    override fun onBack() {
        MainGame.instance.screen = GroupsScreen
    }
}

object ActivityTableId {
    val instance get() = this
    fun tableName() = "activityTable"
}

/** A pooled card of one activity; a tap books it through ActivityScreenController. */
class ActivityContainer : Pool.Poolable {
    private lateinit var activity: GroupActivity
    private var cost = 0
    private val card = Table(Assets.skin)
    private val titleLabel = hqLabel("", scale = 0.5f)
    private val infoLabel = hqLabel("")
    private val timeLabel = hqLabel("")

    init {
        card.background = Assets.skin.getDrawable("buttonPatch")
        card.touchable = Touchable.enabled
        card.add(titleLabel).left().expandX().pad(10f, 30f, 0f, 30f)
        card.add(timeLabel).right().pad(10f, 30f, 0f, 30f).row()
        card.add(infoLabel).left().colspan(2).pad(0f, 30f, 10f, 30f)
        card.whenTapped { ActivityScreenController.selectActivity(this) }
    }

    /**
     * Must run before activity() or duration() is read. activity is lateinit, so those calls throw
     * until setup has set it.
     */
    fun setup(activity: GroupActivity, chance: Int, cost: Int, reward: Int) {
        this.activity = activity
        this.cost = cost
        // The colour is set on every setup, so a reused card starts violet whatever colour it had
        // before.
        card.color = ColorPalette.violet
        titleLabel.setText(activity.title())
        infoLabel.setText(Speaker.activityOffer.format(chance, cost, reward))
        timeLabel.setText(Speaker.activityDuration.format(activity.duration()))
    }

    fun activity() = activity
    fun cost() = cost
    fun duration() = activity.duration()
    fun actor(): Actor = card
    fun timeLabel() = timeLabel

    /**
     * Only detaches the card from its parent. The labels, activity and cost stay until the next
     * setup overwrites them.
     */
    override fun reset() {
        card.remove()
    }

    companion object {
        /**
         * The pool builds a new card only when no free one is left. Cards handed back through free
         * have reset run and are reused.
         */
        val pool: Pool<ActivityContainer> = object : Pool<ActivityContainer>() {
            override fun newObject() = ActivityContainer()
        }
    }
}
