/*
 * Shows one idol in a card 175 pixels wide: a name label, a rendered figure, and left, flip and
 * right buttons. setIdol fills the card and stores the idol's position. The three buttons pass
 * that position to MVEditor to move the idol left or right or to flip it. Cards are pooled, and
 * reset only detaches the root table. Each card takes its figure view from IdolView's pool once
 * and keeps it.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Pool
import com.zenlerio.idol.data.IdolDto

class IdolCard : Pool.Poolable {

    lateinit var nameLabel : Label
    lateinit var idolView: IdolView
    lateinit var idolDto : IdolDto
    var position = 0
        private set
    private val root : Table

    init {
        Table(Assets.skin).let {
            root = it
            it.setWidth(175f)
            it.row().colspan(2)
            val label = Label("", Assets.skin, "default")
            it.add(label).width(175f)
            nameLabel = label.apply {
                // The ellipsis cuts a long name to fit the 175-pixel cell instead of widening the
                // card.
                setEllipsis(true)
                setAlignment(Align.center)
                setFontScale(0.35f)
            }
            it.row().width(175f).height(200f)
            idolView = IdolView.pool.obtain().apply {
                setMale(true)
                // The figure starts male, with all seven appearance values at 0, until setIdol
                // shows a real idol.
                setAppearance(0,0,0,0,0,0,0)
            }
            it.add(idolView).fill()
            it.row()
            val controls = Table(Assets.skin)
            it.add(controls)

            val leftButton = Button(Assets.skin, "default")
            controls.add(leftButton)
            leftButton.add(Image(Assets.skin.getDrawable(PlayerData.AssetPaths.LEFT_ARROW.path()))).width(60f).height(60f)
            leftButton.addListener(object : ClickListener() {
                override fun clicked(event: InputEvent, x: Float, y: Float) {
                    // position is read at click time, so the button acts on the slot set by the
                    // latest setIdol.
                    MVEditor.moveLeft(position)
                }
            })

            val flipButton = Button(Assets.skin, "default")
            controls.add(flipButton)
            val flipHolder = Table(Assets.skin)
            val flipCell = flipButton.add(flipHolder)
            flipCell.width(60f)
            flipCell.height(60f)
            flipHolder.background("fieldPatch")
            flipHolder.color = ColorPalette.lavender
            flipHolder.add(Image(Assets.skin.getDrawable(PlayerData.AssetPaths.FLIP_ICON.path()))).width(60f).height(60f)
            flipButton.addListener(object : ClickListener() {
                override fun clicked(event: InputEvent, x: Float, y: Float) {
                    MVEditor.flip(position)
                }
            })

            val rightButton = Button(Assets.skin, "default")
            controls.add(rightButton)
            rightButton.add(Image(Assets.skin.getDrawable(PlayerData.AssetPaths.RIGHT_ARROW.path()))).width(60f).height(60f)
            rightButton.addListener(object : ClickListener() {
                override fun clicked(event: InputEvent, x: Float, y: Float) {
                    MVEditor.moveRight(position)
                }
            })

        }
    }

    /**
     * Leaving out position keeps the card's current slot, so redrawing the same card only swaps
     * the idol and the selection state.
     */
    fun setIdol(idolDto: IdolDto, position : Int = this.position, selected: Boolean = false) {
        this.idolDto = idolDto
        this.position = position
        nameLabel.setText(idolDto.name)
        // The reused view is reset before the new idol's sex and look are applied, so it starts
        // from its reset state each time.
        idolView.reset()
        idolView.setMale(idolDto.isMale)
        idolView.showIdol(idolDto)
        idolView.setSelected(selected)
    }

    override fun reset(){
        root.remove()
    }

    fun getRoot() = root

    companion object {
        val pool = object : Pool<IdolCard>() {
            override fun newObject(): IdolCard {
                return IdolCard()
            }
        }
    }

}
