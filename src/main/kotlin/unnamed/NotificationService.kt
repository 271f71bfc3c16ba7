/*
 * Every show variant ends in toast; warnings, errors and alerts set the error flag. toast first
 * drops empty holders, then wraps a pooled popup in a new holder on the overlay stage. It then
 * records the popup in items and restacks all banners by their position in that list.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.utils.Array

/**
 * Shows info and error banners on the overlay stage through pooled ToastPopups. Each banner slides
 * inside a holder of its own, so banners that are up at once can be stacked by moving the holders.
 */
object NotificationService {
    val items = Array<ToastPopup>()
    private val holders = Array<Group>()

    private fun toast(text: String, isError: Boolean) {
        // Holders whose banner went back to the pool are dropped.
        for (holder in Array(holders)) {
            if (!holder.hasChildren()) {
                holder.remove()
                holders.removeValue(holder, true)
            }
        }
        val popup = ToastPopup.pool.obtain()
        popup.popupTable.pack()
        val holder = Group()
        holder.addActor(popup.popupTable)
        holders.add(holder)
        UiManager.stage.addActor(holder)
        popup.showMessage(text, isError)
        items.add(popup)
        reposition()
    }

    /** The newest banner stays on top; each older one moves down by one banner. */
    fun reposition() {
        for (i in 0 until items.size) {
            // Offsets come from the index: with three banners, index 2 sits at 0, index 1 at -160
            // and index 0 at -320. A popup with no parent is skipped.
            items[i].popupTable.parent?.y = -160f * (items.size - 1 - i)
        }
    }

    fun show(text: String) = toast(text, false)
    fun showNotification(text: String) = toast(text, false)
    fun showInfo(text: String) = toast(text, false)
    fun showMessage(text: String) = toast(text, false)
    fun showWarning(text: String) = toast(text, true)
    fun showError(text: String) = toast(text, true)
    fun alert(text: String) = toast(text, true)
}
