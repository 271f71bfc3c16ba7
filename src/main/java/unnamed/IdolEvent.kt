/*
 * Base for idol-centred dialog events. It holds the idol, its name, two preset eight-entry looks,
 * and the thresholds, deltas, earnings and result texts. describeResult() turns these into a stat
 * change, an optional payment and a message. Subclasses fill the fields in their own init blocks,
 * which run after this class's init has set idolName. getChoices() supplies appearance rows: the
 * preset look first, and the idol's own clothes and body second.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto

/**
 * base class for events involving an idol
 */
abstract class IdolEvent(val idol: IdolDto) : ChoiceDialog() {
    val defaultLook = Array(arrayOf(25, 5, 15, 10, 7, 1, 0, 1))
    val alternateLook = Array(arrayOf(69, 57, 59, 87, 26, 2, 0, 1))
    /**
     * This list is reused: getChoices() clears and refills it on every call, so a caller keeping
     * an earlier result sees it change.
     */
    private val appearanceLayers = Array<Array<Int>>()

    lateinit var idolName: String
    lateinit var eventName: String

    lateinit var result1: LocalizedText
    lateinit var result2: LocalizedText
    lateinit var result3: LocalizedText

    // threshold values and resulting deltas for different stat levels
    var statType = StatType.VOC
    var deltaStat = StatType.VOC
    var primaryStat = StatType.VOC
    var lowThreshold = 0
    var midThreshold = 0
    var lowDelta = 0
    var midDelta = 0
    var highDelta = 0

    var lowEarnings: Int = 0
    var midEarnings: Int = 0
    var highEarnings: Int = 0

    var targetValue = 0

    override fun getChoices(): Array<Array<Int>> {
        appearanceLayers.clear()
        appearanceLayers.add(defaultLook)

        // Stored in the last of the eight slots: 0 for a male idol, 1 otherwise.
        val gender = if (idol.isMale) 0 else 1

        appearanceLayers.add(
            Array(
                arrayOf(
                    idol.hair,
                    idol.top,
                    idol.bottoms,
                    idol.shoes,
                    idol.face,
                    idol.skin,
                    idol.faceAcc,
                    gender
                )
            )
        )

        return appearanceLayers
    }

    /**
     * modifies the idol's stats and builds a string description of the results
     * @return the result text to display
     */
    protected fun describeResult(): String {
        var baseString: String
        var earnings: Int

        // Bands are tested in order with strict less-than. With lowThreshold 30 and midThreshold
        // 60, a score of 45 applies midDelta to deltaStat and pays midEarnings, while 60 falls
        // into the high band. If midThreshold is not above lowThreshold, the middle band can never
        // be reached.
        val score = IdolStatUpdater.getStat(idol, statType)

        if (score < lowThreshold) {
            IdolStatUpdater.changeStat(idol, deltaStat, lowDelta)
            // A negative delta already carries its minus sign, while any other delta, including 0,
            // gets an explicit plus: 5 prints "+5" and -3 prints "-3".
            baseString = if (lowDelta < 0)
                "${result1.format(idolName)}\n(${lowDelta} ${deltaStat.displayName})"
            else
                "${result1.format(idolName)}\n(+${lowDelta} ${deltaStat.displayName})"
            earnings = lowEarnings
        } else if (score < midThreshold) {
            IdolStatUpdater.changeStat(idol, deltaStat, midDelta)
            baseString = if (midDelta < 0)
                "${result2.format(idolName)}\n(${midDelta} ${deltaStat.displayName})"
            else
                "${result2.format(idolName)}\n(+${midDelta} ${deltaStat.displayName})"
            earnings = midEarnings
        } else {
            IdolStatUpdater.changeStat(idol, deltaStat, highDelta)
            baseString = if (highDelta < 0)
                "${result3.format(idolName)}\n(${highDelta} ${deltaStat.displayName})"
            else
                "${result3.format(idolName)}\n(+${highDelta} ${deltaStat.displayName})"
            earnings = highEarnings
        }

        if (earnings > 0) {
            MoneyManager.addMoney(earnings)
            baseString += (" " + Speaker.earningsDisplay.format(earnings))
        }

        return baseString
    }

    init {
        idolName = idol.name
    }
}
