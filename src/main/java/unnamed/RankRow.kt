/*
 * Pooled scene2d row that shows a rank, a group name and a song name. Each row is built once with
 * placeholder text, then refilled through setData. reset only detaches the table from its parent,
 * so a freed row can be attached to another table later.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Pool

class RankRow:Pool.Poolable {
    val root:Table
    lateinit var rankLabel:Label
    lateinit var groupNameLabel:Label
    lateinit var songNameLabel:Label

    init {
        val skin = Assets.skin
        val table = Table(skin)
        // Column widths are this value times 2, 4 and 4, divided by padding (10), so together they
        // fill it. A world width of 725 gives 600, split into 120, 240 and 240.
        val viewport = UiManager.viewport.worldWidth - 125f
        table.apply {
            background("fieldPatch")
            setColor(ColorPalette.instance.lavender)
            row().padTop(-10f)
            val padding = 10f
            rankLabel = Label("1", Assets.skin, "default").also { label ->
                val cell = add(label)
                label.setName(ChartsUiNames.rankName)
                label.setAlignment(Align.center)
                cell.width((viewport * 2) / padding)
                label.setFontScale(0.5f)
            }
            groupNameLabel = Label("big bang", Assets.skin, "default").also { label ->
                val cell = add(label)
                label.setName(ChartsUiNames.groupNameName)
                label.setEllipsis(true)
                label.setAlignment(Align.center)
                cell.width((viewport * 4) / padding)
                label.setFontScale(0.5f)
            }
            songNameLabel = Label("heroica", Assets.skin, "default").also { label ->
                val cell = add(label)
                label.setName(ChartsUiNames.songNameName)
                label.setEllipsis(true)
                label.setAlignment(Align.center)
                cell.width((viewport * 4) / padding)
                label.setFontScale(0.5f)
            }
        }
        root = table
    }

    fun setData(rank:Int, groupName:String, songName:String, highlighted:Boolean = false) {
        rankLabel.setText(rank)
        groupNameLabel.setText(groupName)
        songNameLabel.setText(songName)
        // Pooled rows are reused, so the else branch puts lavender back. Without it, a row that
        // was highlighted before would stay pale yellow.
        if(highlighted) {
            root.setColor(ColorPalette.instance.paleYellow)
        } else {
            root.setColor(ColorPalette.instance.lavender)
        }
    }

    /**
     * Label text and tint are left as they were and are only replaced by the next setData call.
     */
    override fun reset() {
        root.remove()
    }

    companion object {
        /**
         * A single shared pool for every caller. newObject builds a fresh row only when no freed
         * row is available.
         */
        private val pool = object:Pool<RankRow>() {
            override fun newObject(): RankRow {
                return RankRow()
            }
        }

        fun getPool() = pool
    }
}
