/*
 * Shows one achievement as a pooled scene2d widget: a trophy icon in an orange circle, an orange
 * panel holding the description, the reward amount and a reward symbol, and a completion label
 * below. The actors are built once in init. setAchievement then restyles those same actors for any
 * achievement and unlock state, so a pooled card can be reused for a different entry. Cards come
 * from the companion pool, and reset detaches the root table from whatever layout it was added to.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Pool

class AchievementCard: Pool.Poolable {

    /**
     * Root of the card; getTable hands it to a parent table and reset removes it from that parent.
     */
    private val table: Table
    lateinit var descLabel: Label
    lateinit var rewardLabel: Label
    lateinit var rewardImage: Image
    lateinit var completeLabel: Label

    init {

        val rootTable = Table(Assets.skin)
        table = rootTable
        val centering = Table(Assets.skin)
        rootTable.add(centering)

        // background(String) returns the table itself, so this sets the centering table's color,
        // which tints the circle background orange.
        centering.background(PlayerData.AssetPaths.BASE_CIRCLE.path)
            .color = ColorPalette.instance.orange

        val itemImage = Image(
            Assets.skin.getDrawable(
                PlayerData.AssetPaths.TROPHY_ICON.path)
        )
        // The negative top pad lifts the trophy 10 units within the circle.
        centering.add(itemImage).width(80f).height(80f).padTop(-10f)

        val bottomTable = Table(Assets.skin)
        rootTable.add(bottomTable)
            .width(UiManager.viewport.worldWidth - 450)
            .height(125f)
            .padLeft(-50f)
        bottomTable.align(Align.left)

        bottomTable.background("buttonPatch")
            .color = ColorPalette.instance.orange
        // Because of that overlap, the panel is moved to the back of the root's children so the
        // circle draws over it.
        bottomTable.toBack()

        bottomTable.row().padTop(-10f)

        val descLabel = Label("", Assets.skin, "default")
        this.descLabel = descLabel
        bottomTable.add(descLabel)
            .padLeft(20f)
            .expand()
            .align(Align.left)
        // The label starts empty; setAchievement fills it in.
        descLabel.setFontScale(.4f)

        val rewardLabel = Label("", Assets.skin, "default")
        this.rewardLabel = rewardLabel
        bottomTable.add(rewardLabel)
            .expand()
            .align(Align.right)
        rewardLabel.setFontScale(.4f)

        val symbolImage = Image(
            Assets.skin.getDrawable(
            PlayerData.AssetPaths.MONEY_SYMBOL.path)
        )
        bottomTable.add(symbolImage).width(75f).height(75f)
        // The money symbol is only the initial drawable; setAchievement replaces or hides it for
        // each achievement.
        this.rewardImage = symbolImage

        // The negative pad pulls the completion label up beneath the overlapping panel.
        rootTable.row().padTop(-75f)

        // The text never changes; setAchievement only switches its alpha between visible and
        // hidden.
        val completeLabel = Label(Speaker.complete.text, Assets.skin, "default")
        this.completeLabel = completeLabel
        rootTable.add(completeLabel)
        completeLabel.setFontScale(.35f)

    }

    fun getTable(): Table {
        return table
    }

    /**
     * Pool.free and freeAll call this, so a freed card leaves its old list before it is obtained
     * again.
     */
    override fun reset() {
        table.remove()
    }

    /**
     * The root color carries its alpha down to the children when they are drawn, so a locked card
     * renders with the faint color. The completion label drops to alpha 0, which hides it but
     * keeps its layout space.
     */
    fun setAchievement(achievementEnum: Achievement, unlocked: Boolean) {

        if(unlocked) {
            table.color = ColorPalette.instance.white
            completeLabel.color.a = 1f
        } else {
            table.color = ColorPalette.instance.whiteFaint
            completeLabel.color.a = 0f
        }

        descLabel.setText(achievementEnum.description)

        // MONEY and DIAMONDS show the numeric reward, while ACCESSORY and CUSTOM show rewardText.
        // Every branch sets both the text and the color, so nothing from a pooled card's previous
        // achievement survives.
        when(achievementEnum.type){
            AchievementType.MONEY -> {
                rewardLabel.setText(achievementEnum.reward)
                rewardLabel.setColor(ColorPalette.instance.lime)
            }
            AchievementType.DIAMONDS -> {
                rewardLabel.setText(achievementEnum.reward)
                rewardLabel.setColor(ColorPalette.instance.cyan)
            }
            AchievementType.ACCESSORY -> {
                rewardLabel.setText(achievementEnum.rewardText)
                rewardLabel.setColor(ColorPalette.instance.yellow)
            }
            AchievementType.CUSTOM -> {
                rewardLabel.setText(achievementEnum.rewardText)
                rewardLabel.setColor(ColorPalette.instance.yellow)
            }
        }

        // ACCESSORY and CUSTOM keep whatever drawable was there before but turn it clear, which
        // hides the symbol without changing the layout. MONEY and DIAMONDS restore both the
        // drawable and a visible tint.
        when(achievementEnum.type){
            AchievementType.MONEY -> {
                rewardImage.setDrawable(Assets.skin, PlayerData.AssetPaths.MONEY_SYMBOL.path)
                rewardImage.setColor(ColorPalette.instance.lime)
            }
            AchievementType.DIAMONDS -> {
                rewardImage.setDrawable(Assets.skin, PlayerData.AssetPaths.DIAMOND_SYMBOL.path)
                rewardImage.setColor(ColorPalette.instance.cyan)
            }
            AchievementType.ACCESSORY -> {
                rewardImage.setColor(ColorPalette.instance.clear)
            }
            AchievementType.CUSTOM -> {
                rewardImage.setColor(ColorPalette.instance.clear)
            }
        }

    }

    companion object {

        /**
         * obtain builds a new card through newObject only when no freed card is waiting.
         */
        private val pool = object: Pool<AchievementCard>() {
            override fun newObject(): AchievementCard {
                return AchievementCard()
            }
        }

        fun getPool(): Pool<AchievementCard> {
            return pool
        }

    }

}
