/*
 * refreshCharts turns the game date into a whole day number, seeds one generator per region from
 * it and deals both charts. It runs once at init and again on each DAY event from GameClock. The
 * two seeds differ (day and day * 31 + 7), so on one date the KR and JP orders differ, while each
 * stays fixed for that date.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import kotlin.random.Random

/**
 * The other companies' songs on the KR and JP charts: (group name, song name) pairs in chart order,
 * enough to fill every place of a top 100. The pairs are dealt afresh each game day, the same way
 * for the same date.
 */
object ChartsService : TimeListener {
    val southKoreaChart = Array<Pair<String, String>>()
    val japanChart = Array<Pair<String, String>>()

    /**
     * 86,400,000 ms. Integer division of the date's epoch millis by this gives whole days, so
     * every moment of one day yields the same seed.
     */
    private const val dayMillis = 24 * 60 * 60 * 1000L

    fun init(context: ServiceLocator) {
        context.provider(GameClock::class.java)().addListener(this)
        refreshCharts()
    }

    fun refreshCharts() {
        val day = GameClock.getGameDate().time / dayMillis
        deal(southKoreaChart, Random(day))
        deal(japanChart, Random(day * 31 + 7))
    }

    /** Each first word with each second word gives a song title; a title always has the same group. */
    private fun deal(chart: Array<Pair<String, String>>, random: Random) {
        val groups = ChartGroupName.values()
        val words = ChartWord.values()
        val half = words.size / 2
        chart.clear()
        // With 20 words, half is 10, giving 10 × 10 = 100 titles. The group index is (i*half + j)
        // % groups.size: i=0, j=10 gives 10 (group11), and i=1, j=10 gives 20 % 20 = 0 (group1).
        for (i in 0 until half) for (j in half until words.size)
            chart.add(Pair(groups[(i * half + j) % groups.size].text, words[i].text + " " + words[j].text))
        // Shuffled with the day's seeded generator, so a date always gives the same order.
        for (i in chart.size - 1 downTo 1) chart.swap(i, random.nextInt(i + 1))
    }

    override fun onTimeEvent(propertyRef: PlayerStat, obj: Any) {
        if (propertyRef == PlayerStat.DAY) refreshCharts()
    }
}
