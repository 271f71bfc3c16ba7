/*
 * Builds one pooled scene2d card showing a random FaceAccessory: its name, an animated IdolView in
 * its pose, and a stat icon with a bonus. Motion runs through actions on container. slideOut
 * starts an endless leftward drift and rolls an accessory, slideOff speeds the drift up, and
 * snapToSlot replaces it with one eased move to a slot. updatePosition fades and wraps the card
 * each time it is called. accessoryEnum stays uninitialized until the first roll, so reading it
 * earlier throws.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Pool
import kotlin.math.abs

class AccessoryCard : Pool.Poolable {
    companion object {
        /**
         * Pool.free calls reset, which only detaches container, so a reused card keeps its
         * accessory, position and actions.
         */
        val pool: Pool<AccessoryCard> = object : Pool<AccessoryCard>() {
            override fun newObject(): AccessoryCard {
                return AccessoryCard()
            }
        }
    }

    lateinit var accessoryEnum: FaceAccessory
    var targetX: Float = 0f
        private set

    private val accessoryValues = FaceAccessory.values()

    lateinit var nameLabel: Label
    lateinit var idolView: IdolView
    lateinit var bonusImage: Image
    lateinit var bonusValue: Label

    val container: Table

    init {
        val root = Table(Assets.skin)
        root.name = ContainerName.name
        val centerTable = Table(Assets.skin)
        root.add(centerTable)
        centerTable.align(Align.center)
        val card = Button(Assets.skin, "inner")
        val cardCell = centerTable.add(card)
        cardCell.padBottom(-25f)
        card.color = ColorPalette.violet
        card.row()
        val label = Label("", Assets.skin, "default")
        card.add(label)
        label.setAlignment(Align.center)
        label.setFontScale(0.5f)
        nameLabel = label
        card.row()
        val idolTable = Table(Assets.skin)
        card.add(idolTable)
        idolTable.row().width(200f).height(175f)
        idolView = IdolView.pool.obtain()
        idolView.isAnimated = true
        idolView.setPose(3, 4)
        idolView.idolScale = 0.65f
        idolView.offsetX = -335f
        idolTable.add(idolView).fill()
        card.row()
        val iconTable = Table(Assets.skin)
        val iconTableCell = card.add(iconTable)
        iconTableCell.align(Align.center)
        val icon = Image(Assets.skin.getDrawable(PlayerData.AssetPaths.RAP_POSITION_ICON.path))
        val iconCell = iconTable.add(icon)
        iconCell.width(75f)
        iconCell.height(75f)
        iconCell.align(Align.right)
        bonusImage = icon
        val valueLabel = Label("+1", Assets.skin, "default")
        val valueCell = iconTable.add(valueLabel)
        valueLabel.setFontScale(0.5f)
        valueCell.align(Align.left)
        bonusValue = valueLabel
        container = root
    }

    fun slideOut() {
        container.clearActions()
        // Speed is distance over duration: 200/0.5 gives 400 units per second here, and 300/0.2
        // gives 1500 in slideOff. forever repeats the move with no end, so only clearActions stops
        // it.
        container.addAction(Actions.forever(Actions.moveBy(-200f, 0f, 0.5f)))
        rollAccessory()
    }

    fun slideOff() {
        container.clearActions()
        container.addAction(Actions.forever(Actions.moveBy(-300f, 0f, 0.2f)))
    }

    fun snapToSlot() {
        container.clearActions()
        // The fallback slot is -screenWidth/4, the same left limit past which updatePosition wraps
        // a card.
        targetX = -UiManager.screenWidth() / 4
        // Walks the positions in order and keeps the last one that x has reached, stopping at the
        // first one above it. For instance, with positions 0, 240, 480 and x = 300 the target is
        // 240; with x below every position the fallback stays.
        for (position in GachaController.positions) {
            if (container.x < position) {
                break
            }
            targetX = position
        }
        container.addAction(Actions.moveTo(targetX, container.y, 0.5f))
    }

    fun rollAccessory() {
        // The first accessory value is never rolled
        accessoryEnum = accessoryValues.slice(1 until accessoryValues.size).random()
        nameLabel.setText(accessoryEnum.text)
        idolView.setPose(accessoryEnum.index, 4)
        // statIndex 0, 1 and 2 pick the vocal, dance and rap icons; any other index falls back to
        // STM_PICKUP.
        val statPath = when (accessoryEnum.statIndex) {
            0 -> PlayerData.AssetPaths.VOCAL_POSITION_ICON
            1 -> PlayerData.AssetPaths.DANCE_POSITION_ICON
            2 -> PlayerData.AssetPaths.RAP_POSITION_ICON
            else -> PlayerData.AssetPaths.STM_PICKUP
        }
        bonusImage.setDrawable(Assets.skin, statPath.path)
        bonusValue.setText("+${accessoryEnum.getTrainingEnhancement()}")
    }

    fun updatePosition() {
        // Fades toward the screen edges; once past the left edge the card wraps to the right with a new accessory
        val alpha = 1 - abs(container.x - UiManager.screenWidth() / 2) / (UiManager.screenWidth() / 2)
        container.color.a = alpha
        if (container.x < -UiManager.screenWidth() / 4) {
            rollAccessory()
            // Moves by one full cycle, six cards a quarter width apart, so the spacing holds.
            container.x += UiManager.screenWidth() * 3 / 2
        }
    }

    override fun reset() {
        container.remove()
    }
}
