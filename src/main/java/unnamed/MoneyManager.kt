/*
 * Holds the player's money balance, saving it to preferences and publishing a MONEY event on every
 * change. load restores the balance or falls back to the cost table's starting amount.
 */
package unnamed

object MoneyManager : EventSource() {
    private var money: Long = 0
    private var moneyKey: String = "money"
    lateinit var achievementService: AchievementManager
    fun getMoney() = money

    fun setMoney(money: Long) {
        this.money = money
        PreferenceStore.preferences.putLong(moneyKey, money)
        PreferenceStore.preferences.flush()
        publish(PlayerStat.MONEY, money)
    }

    fun load(context: ServiceLocator) {
        achievementService = context.getProvider(AchievementManager::class.java)()

        setMoney(if (PreferenceStore.preferences.contains(moneyKey)) PreferenceStore.preferences.getLong(moneyKey) else GameStats.costTable.getDefaultMoney())
    }

    fun addMoney(money: Int) {
        // Negative amounts are ignored. The achievement unlock is requested on every gain while
        // the balance is above 10,000,000, not only when crossing it.
        if (money < 0) return
        setMoney(MoneyManager.money + money)
        if (MoneyManager.money > 10000000)
            achievementService.unlock(Achievement.EARN_10000000)
    }

    fun spendMoney(money: Int): Boolean {
        if (money < 0) return false
        // Spending the whole balance is allowed: 500 minus 500 leaves 0 and returns true, while
        // 501 alerts and returns false.
        if (MoneyManager.money - money < 0) {
            NotificationService.alert(Speaker.notEnoughMoney.text())
            return false
        }
        setMoney(MoneyManager.money - money)
        return true
    }

    fun canAfford(money: Int): Boolean {
        if (money < 0) return false
        return MoneyManager.money - money >= 0
    }
}
