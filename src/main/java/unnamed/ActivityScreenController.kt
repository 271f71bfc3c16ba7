/*
 * Keeps pooled activity offers per group and shows the selected group's offers in the activity
 * table. MIDDAY and DAY clock events roll new offers for every group, and onShow rolls them the
 * first time a group is opened. selectActivity charges the chosen offer's cost, frees the rest,
 * and leaves the chosen container as the group's only entry. It also stores that activity and its
 * duration on the group. onUpdate then shows the countdown until ActivityService clears the
 * activity, and after that it rolls fresh offers. init must run first because it fills every
 * service and registers for time events.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.ObjectMap
import com.zenlerio.idolGroups.data.GroupDto

object ActivityScreenController : TutorialScreen(), TimeListener {

    /**
     * Must be set before onShow, onUpdate or selectActivity, or the lateinit access throws.
     */
    final lateinit var selectedGroup: GroupDto

    lateinit var activityScreen: ActivityScreen
    lateinit var groupsService: GroupsService
    lateinit var moneyService: MoneyManager
    lateinit var activityService: ActivityService
    lateinit var uiManager: UiManager
    lateinit var timeService: GameClock
    lateinit var notificationService: NotificationService


    /**
     * Maps a group uuid to either three offers or one chosen container. The Array is emptied and
     * refilled in place, never replaced, so a reference taken before clearActivities still sees
     * the new entries.
     */
    private val activityContainers: ObjectMap<String, Array<ActivityContainer>> = ObjectMap()

    fun init(activityScreen: ActivityScreen, context: ServiceLocator) {
        this.activityScreen = activityScreen
        this.groupsService = context.provider(GroupsService::class.java).invoke()
        this.moneyService = context.provider(MoneyManager::class.java)()
        this.activityService = context.provider(ActivityService::class.java).invoke()
        this.uiManager = context.provider(UiManager::class.java).invoke()
        this.timeService = context.provider(GameClock::class.java).invoke()
        this.notificationService = context.provider(NotificationService::class.java).invoke()
        // Registering here is what makes onTimeEvent run for each clock event.
        timeService.addListener(this)
    }

    override fun onTimeEvent(propertyRef: PlayerStat, obj: Any) {
        when(propertyRef) {
            PlayerStat.MIDDAY, PlayerStat.DAY -> {
                for (i in 0 until groupsService.groups.size) {
                    val group = groupsService.groups[i]


                    // A group added since the last event gets its empty list here, because
                    // assignActivities and clearActivities read the list without a null check.
                    if (activityContainers[group.uuid] == null) {
                        activityContainers.put(group.uuid, Array())
                    }
                    assignActivities(group)
                }
            }
            else -> {}
        }
    }

    override fun onUpdate() {

        // A group that has never been rolled has no entry here, so onShow must run for it first.
        val containers: Array<ActivityContainer> = activityContainers.get(selectedGroup.uuid)

        // A single container means an activity was chosen. Once ActivityService has settled it the
        // offers are rebuilt; otherwise only the countdown label is updated.
        if (containers.size == 1) {
            if (selectedGroup.activityEnum == null) {
                assignActivities(selectedGroup)
            } else {
                val container = containers.get(0).timeLabel()
                container.setText(Speaker.minutesLeft.format(selectedGroup.timeRemainingForActivity))
            }
        }

    }

    override fun onShow() {
        super.onShow()
        if (activityContainers[selectedGroup.uuid] == null) {
            activityContainers.put(selectedGroup.uuid, Array())
            val activityContainer = activityContainers[selectedGroup.uuid]
            assignActivities(selectedGroup)
        }

        refreshActivityTable(selectedGroup)
    }

    fun selectActivity(activityContainer: ActivityContainer) {

        // An unavailable group only gets a warning. Nothing is charged, and groupsService.refresh
        // is skipped.
        if (!selectedGroup.isAvailable) {
            notificationService.showWarning(selectedGroup.getStatusMessage())
            return
        }
        activityContainer.activity()
        // If spendMoney returns false, the three offers stay as they are and only the refresh
        // below runs.
        if (moneyService.spendMoney(activityContainer.cost())) {
            val containers = activityContainers[selectedGroup.uuid]
            for (container in containers) {
                // The check compares activity references, not containers, so only containers whose
                // activity differs from the chosen one go back to the pool.
                if (container.activity() !== activityContainer.activity()) {
                    ActivityContainer.pool.free(container)
                }
            }

            // One remaining entry is the signal onUpdate uses to tell a running activity from open
            // offers.
            containers.clear()
            containers.add(activityContainer)

            val activityTableWrapper: Table = activityScreen.root().findActor<Table>(ActivityTableId.instance.tableName())
            activityTableWrapper.clear()
            activityTableWrapper.add(activityContainer.actor())

            activityContainer.actor().color = ColorPalette.instance.darkIndigo

            // ActivityService counts this timer down by 10 on each MINUTE event.
            selectedGroup.timeRemainingForActivity = activityContainer.duration()
            selectedGroup.activityEnum = activityContainer.activity()
            groupsService.updateGroup(selectedGroup)
        }
        groupsService.refresh()
    }

    fun clearActivities(group: GroupDto) {
        val containers = activityContainers[group.uuid]
        // Every container goes back to the pool, so the obtain calls in assignActivities can reuse
        // them.
        ActivityContainer.pool.freeAll(containers)
        containers.clear()
    }

    fun assignActivities(group: GroupDto) {
        val activityEnum = group.activityEnum
        // This local hides the map field of the same name. It points to the same Array that
        // clearActivities empties, so the adds below fill the stored list.
        val activityContainers = activityContainers[group.uuid]
        // Wipe out the current activities
        clearActivities(group)

        // A running activity shows only one container. Its two amounts come from calculateReward,
        // applied to the activity's cost and then to its reward.
        if (activityEnum != null) {

            val chance = activityService.getSuccessChance(activityEnum, group)
            val earnings = activityService.calculateReward(activityEnum.cost(), group)

            val container = ActivityContainer.pool.obtain()
            container.setup(activityEnum, chance, earnings, activityService.calculateReward(activityEnum.reward(), group))
            activityContainers.add(container)
        } else {

            // Each draw filters out titles already picked, so the three offers have distinct
            // titles. If fewer than three titles exist, random() on an empty list throws
            // NoSuchElementException.
            val a1 = GroupActivity.values().random()
            val a2 = GroupActivity.values().filter { it.title() != a1.title() }.random()
            val a3 = GroupActivity.values().filter { it.title() != a1.title() && it.title() != a2.title() }.random()

            val p1 = activityService.getSuccessChance(a1, group)
            val p2 = activityService.getSuccessChance(a2, group)
            val p3 = activityService.getSuccessChance(a3, group)

            val activity1: ActivityContainer = ActivityContainer.pool.obtain()
            val activity2: ActivityContainer = ActivityContainer.pool.obtain()
            val activity3: ActivityContainer = ActivityContainer.pool.obtain()

            activity1.setup(a1, p1,
                    activityService.calculateReward(a1.cost(), group),
                    activityService.calculateReward(a1.reward(), group))

            activity2.setup(a2, p2,
                    activityService.calculateReward(a2.cost(), group),
                    activityService.calculateReward(a2.reward(), group))

            activity3.setup(a3, p3,
                    activityService.calculateReward(a3.cost(), group),
                    activityService.calculateReward(a3.reward(), group))

            activityContainers.add(activity1)
            activityContainers.add(activity2)
            activityContainers.add(activity3)

        }

        // Only the selected group's table is on screen, so other groups are refilled without a
        // redraw. No group is selected before the board is first opened.
        if (this::selectedGroup.isInitialized && selectedGroup.uuid == group.uuid) {
            refreshActivityTable(selectedGroup)
        }
    }

    fun refreshActivityTable(group: GroupDto) {
        val activities: Array<ActivityContainer> = this.activityContainers[group.uuid]
        // The table is looked up by name on every call, cleared, and refilled with one growing row
        // per container in list order.
        val table = activityScreen.root().findActor<Table>(ActivityTableId.instance.tableName())
        table.clear()

        // Add the activity container actors to the table
        for (container in activities) {
            table.row().grow()
            table.add(container.actor())
        }
    }

    /**
     * After super.advanceStep, step picks the message. Step 0 also pins the notice table to the
     * bottom centre, and step 3 animates the tutorial out.
     */
    override fun advanceStep() {
        super.advanceStep()
        val activityTable = uiManager.noticeTable()
        when(step) {
            0 -> {
                setAlignment(activityTable, Align.BOTTOM_CENTER)
                showMessage(TutorialStringsEnum.activity1.text())
            }
            1 -> {
                showMessage(TutorialStringsEnum.activity2.text())
            }
            2 -> {
                showMessage(TutorialStringsEnum.activity3.text())
            }

            3 -> {
                animateOut()
            }
        }
    }
}
