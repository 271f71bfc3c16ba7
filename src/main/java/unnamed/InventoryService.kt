/*
 * Holds the diamond balance as a Long whose setter publishes a PlayerStat.DIAMONDS event and then
 * writes and flushes the value, so every change is broadcast and saved at once. The spending
 * methods check the balance first and notify the player on a shortfall.
 */
package unnamed

/** Diamond balance, persisted in the preferences. */
object InventoryService : EventSource() {

    private val diamondsKey = "diamonds"

    /**
     * Loading assigns through the setter too, so listeners receive the loaded value and it is
     * written back; an absent key loads as 0.
     */
    fun loadDiamonds() {
        diamonds =
            if (PreferenceStore.preferences.contains(diamondsKey)) {
                PreferenceStore.preferences.getLong(diamondsKey)
            } else {
                0
            }
    }

    var diamonds: Long = 0L
        set(value) {
            field = value
            publish(PlayerStat.DIAMONDS, value)
            PreferenceStore.preferences.putLong(diamondsKey, value)
            PreferenceStore.preferences.flush()
        }

    fun addDiamonds(amount: Int) {
        if (amount < 0) return
        diamonds += amount
    }

    fun spendDiamonds(amount: Long): Boolean {
        if (amount <= 0) return false
        // Example: with a balance of 50 and an amount of 60 the difference is -10, so a
        // notification is shown, false is returned and the balance is left unchanged.
        if (diamonds - amount < 0) {
            NotificationService.showNotification(Speaker.notEnoughDiamonds.text)
            return false
        }
        diamonds -= amount
        return true
    }

    fun spendDiamonds(amount: Int): Boolean {
        if (amount < 0) return false
        if (diamonds - amount < 0) {
            NotificationService.showNotification(Speaker.notEnoughDiamonds.text)
            return false
        }
        diamonds -= amount
        return true
    }

    /**
     * Only a negative amount shows a notification; a shortfall just returns false.
     */
    fun canAfford(amount: Long): Boolean {
        if (amount < 0) {
            NotificationService.showNotification(Speaker.notEnoughDiamonds.text)
            return false
        }
        return diamonds - amount >= 0
    }
}
