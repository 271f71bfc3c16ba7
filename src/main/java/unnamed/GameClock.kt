/*
 * Runs an accelerated in-game calendar off real elapsed time and turns its boundaries into events.
 * Each tick scales the real milliseconds since the last update into game time. It then compares
 * the new minute, hour and day of month with remembered values to decide what to publish. The date
 * is saved to preferences on load when absent and at every hour change. loadGameDate also resets
 * the remembered values, so a restored date raises no events by itself.
 */
package unnamed

import com.badlogic.gdx.utils.TimeUtils
import java.util.Calendar
import java.util.Date

object GameClock : EventSource() {
    private var timeKey: String = "TimeInMillis"
    private var lastUpdateMillis: Long = TimeUtils.millis()
    private var gameDate: Date = Date(1605078003932L)
    private var paused = false

    // Game milliseconds that pass per real millisecond
    private var timeScale = 450

    fun getTimeKey() = timeKey

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun setLastUpdateMillis(lastUpdateMillis: Long) {
        this.lastUpdateMillis = lastUpdateMillis
    }

    fun getLastUpdateMillis() = lastUpdateMillis

    fun setGameDate(gameDate: Date) {
        this.gameDate = gameDate
    }

    fun getGameDate() = gameDate

    fun loadGameDate() {
        gameDate = if (PreferenceStore.preferences.contains(timeKey)) Date(PreferenceStore.preferences.getLong(timeKey)) else {
            PreferenceStore.preferences.putLong(timeKey, gameDate.time)
            PreferenceStore.preferences.flush()
            gameDate
        }
        lastMinute = getMinute()
        lastHour = getHour()
        lastDay = getDayOfMonth()
    }

    fun tick() {
        advanceTime()
    }

    fun advanceTime() {
        // The pause only holds while the game screen is shown.
        if (!paused || MainGame.instance.getScreen() !is GameScreen) {
            // At 450, a 16 ms frame moves the game 7,200 ms ahead, and one game hour takes 8 real
            // seconds. While paused on the game screen this block is skipped, but lastUpdateMillis
            // is still reset below, so paused time is dropped rather than caught up later.
            gameDate.time += timeScale * (TimeUtils.millis() - lastUpdateMillis)
            val min = getMinute()
            if (min % 10 == 0 && min != lastMinute) {
                lastMinute = min
                publish(PlayerStat.MINUTE, min)
            }
            val hour = getHour()
            // Hours are compared, not counted, so a step crossing several hours publishes once,
            // for the hour reached. lastHour is set first, so the branches classify the new hour:
            // 0 gives DAY, 12 gives MIDDAY, and 2, 5, 8, 11, 14, 17, 20 or 23 give TRIHOUR, each
            // followed by HOUR.
            if (hour != lastHour) {
                lastHour = hour
                PreferenceStore.preferences.putLong(timeKey, gameDate.time)
                PreferenceStore.preferences.flush()
                if (lastHour == 0) {
                    publish(PlayerStat.DAY, hour)
                    publish(PlayerStat.HOUR, hour)
                } else if (lastHour == 12) {
                    publish(PlayerStat.MIDDAY, hour)
                    publish(PlayerStat.HOUR, hour)
                } else if ((lastHour + 1) % 3 == 0) {
                    publish(PlayerStat.TRIHOUR, hour)
                    publish(PlayerStat.HOUR, hour)
                } else {
                    publish(PlayerStat.HOUR, hour)
                }
            }
            val day = getDayOfMonth()
            if (day != lastDay) {
                lastDay = day
                // Publishes the clock's own Date object, which later ticks keep changing in place.
                publish(PlayerStat.DATE, gameDate)
            }
        }
        lastUpdateMillis = TimeUtils.millis()
    }

    fun getYear(): Int {
        return Calendar.getInstance().run {
            timeInMillis = gameDate.time
            get(Calendar.YEAR)
        }
    }

    /**
     * Calendar months start at 0, so January comes out as 1.
     */
    fun getMonth(): Int {
        return Calendar.getInstance().run {
            timeInMillis = gameDate.time
            get(Calendar.MONTH) + 1
        }
    }

    fun getDayOfMonth(): Int {
        return Calendar.getInstance().run {
            timeInMillis = gameDate.time
            get(Calendar.DAY_OF_MONTH)
        }
    }

    fun getDayOfWeek(): Int {
        return Calendar.getInstance().run {
            timeInMillis = gameDate.time
            get(Calendar.DAY_OF_WEEK)
        }
    }

    fun getHour(): Int {
        return Calendar.getInstance().run {
            timeInMillis = gameDate.time
            get(Calendar.HOUR_OF_DAY)
        }
    }

    fun getMinute(): Int {
        return Calendar.getInstance().run {
            timeInMillis = gameDate.time
            get(Calendar.MINUTE)
        }
    }

    /**
     * Leaves lastDay alone, so the next advanceTime sees a new day and also publishes DATE.
     */
    fun advanceDay() {
        gameDate.time = gameDate.time + 24 * 60 * 60 * 1000
        publish(PlayerStat.DAY, getDayOfMonth())
    }

    private var lastMinute = getMinute()
    private var lastHour = getHour()
    private var lastDay = getDayOfMonth()
    lateinit var groupsService: GroupsService

    fun init(context: ServiceLocator) {
        groupsService = context.getProvider(GroupsService::class.java)()
    }

}
