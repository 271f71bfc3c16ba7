/*
 * Fills the achievement screen's scroll list and runs its short tutorial. init must run before
 * onShow, since onShow relies on the lateinit screen and service. Each show first returns the
 * previous cards to the pool, then adds one card per Achievement value, in declaration order, with
 * each card on its own row.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Array

object AchievementListController: TutorialScreen() {

    lateinit var achievementScreen: AchievementScreen
    lateinit var uiManager: UiManager
    lateinit var achievementService: AchievementManager
    private val achievementCards = Array<AchievementCard>()

    fun init(achievementScreen: AchievementScreen, context: ServiceLocator) {
        this.achievementScreen = achievementScreen

        achievementService = context.get(AchievementManager::class.java).invoke()
        uiManager = context.get(UiManager::class.java).invoke()
    }

    override fun onShow() {

        // Freeing calls each card's reset, which takes it out of the old table. The list is
        // cleared afterwards so the same cards are not freed twice.
        AchievementCard.getPool().freeAll(achievementCards)
        achievementCards.clear()

        // The lookup relies on the name that AchievementScreen.show gives to the scroll pane's
        // inner table.
        val table = achievementScreen.achievementTable.findActor<Table>("achievementTable")

        table.clear()
        table.row().padTop(25f)

        for(achievement in Achievement.values()) {

            val card = AchievementCard.getPool().obtain()
            card.setAchievement(achievement, achievementService.isUnlocked(achievement))
            achievementCards.add(card)

            table.add(card.getTable())
            table.row()

        }

    }

    override fun advanceStep() {
        super.advanceStep()

        val table = uiManager.noticeTable()

        // Step 0 shows the tutorial message at the bottom; step 1 animates the tutorial away.
        when(step) {
            0 -> {
                setAlignment(table, Align.BOTTOM_CENTER)
                showMessage(TutorialStringsEnum.achievements1.text)
            }
            1 -> {
                animateOut()
            }
        }
    }

}
