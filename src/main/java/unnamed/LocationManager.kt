/*
 * Tracks the player's current location and how many maps are unlocked, saving both to preferences
 * after every change. load or loadLocation restores the saved location, and setLocation publishes
 * it as a LOCATION event. The unlock level is saved but not published. unlockMaps compares
 * reputation against fixed thresholds and raises the level step by step, with a notification for
 * each step.
 */
package unnamed

object LocationManager : EventSource() {
    var unlockLevel: Int = 0
        private set
    private var locationKey: String = "Location"
    private var mapUnlockLevelKey: String = "mapUnlockLevel"
    var location: Location = Location.HONGDAE
        private set
    lateinit var notificationService: NotificationService

    /**
     * Must run before unlockMaps, which uses notificationService. A stored location name that
     * matches no Location constant makes valueOf throw IllegalArgumentException.
     */
    fun load(context: ServiceLocator) {
        notificationService = context.getProvider(NotificationService::class.java)()

        if (PreferenceStore.preferences.contains(locationKey))
            setLocation(Location.valueOf(PreferenceStore.preferences.getString(locationKey)))
        else
            setLocation(Location.HONGDAE)
        if (PreferenceStore.preferences.contains(mapUnlockLevelKey))
            setUnlockLevel(PreferenceStore.preferences.getInteger(mapUnlockLevelKey))
        else
            setUnlockLevel(0)
    }


    fun setLocation(location: Location) {
        this.location = location

        // Saved with toString and read back with valueOf, so toString has to yield the constant's
        // name.
        PreferenceStore.preferences.putString(locationKey, location.toString())
        PreferenceStore.preferences.flush()
        publish(PlayerStat.LOCATION, location)
    }
    fun setUnlockLevel(unlockLevel: Int) {
        this.unlockLevel = unlockLevel
        PreferenceStore.preferences.putInteger(mapUnlockLevelKey, unlockLevel)
        PreferenceStore.preferences.flush()
    }

    fun loadLocation() {
        // Same restore as in load, without fetching the notification service.
        val loadedLocation = if (PreferenceStore.preferences.contains(locationKey)) Location.valueOf(PreferenceStore.preferences.getString(locationKey)) else Location.HONGDAE
        setLocation(loadedLocation)
    }

    // Unlocks every map up to the given rank and announces each newly unlocked one
    fun unlockMaps(reputation: Int) {
        // Lower reputation opens higher levels: exactly 1 gives 8, up to 10 gives 7, and so on
        // down to 90 giving 1. The checks run from the lowest level up, so each level that opens
        // is announced, and a level already open is skipped. Zero or below reaches at most 7.
        val previousUnlockLevel = unlockLevel
        // Example: at level 2 with reputation 45, levels 3 and 4 open with two notices, and the
        // check for level 5 fails, ending at 4. Each step flushes preferences on its own.
        if (reputation <= 90 && unlockLevel < 1) {
            notificationService.show(Speaker.newLocation.plus(Speaker.chuncheon.text()))
            setUnlockLevel(1)
        }
        if (reputation <= 80 && unlockLevel < 2) {
            notificationService.show(Speaker.newLocation.plus(Speaker.busan.text()))
            setUnlockLevel(2)
        }
        if (reputation <= 70 && unlockLevel < 3) {
            notificationService.show(Speaker.newLocation.plus(Speaker.daejeon.text()))
            setUnlockLevel(3)
        }
        if (reputation <= 50 && unlockLevel < 4) {
            notificationService.show(Speaker.newLocation.plus(Speaker.jeonju.text()))
            setUnlockLevel(4)
        }
        if (reputation <= 30 && unlockLevel < 5) {
            notificationService.show(Speaker.newLocation.plus(Speaker.jeju.text()))
            setUnlockLevel(5)
        }
        if (reputation <= 20 && unlockLevel < 6) {
            notificationService.show(Speaker.newLocation.plus(Speaker.tokyo.text()))
            setUnlockLevel(6)
        }
        if (reputation <= 10 && unlockLevel < 7) {
            notificationService.show(Speaker.newLocation.plus(Speaker.kyoto.text()))
            setUnlockLevel(7)
        }
        if (reputation == 1 && unlockLevel < 8) {
            notificationService.show(Speaker.newLocation.plus(Speaker.osaka.text()))
            setUnlockLevel(8)
        }

        if (previousUnlockLevel > unlockLevel)
            setUnlockLevel(previousUnlockLevel)
    }
}
