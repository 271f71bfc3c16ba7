/*
 * Configures an AdvertisementEvent for a magazine feature. A random MagazineName fills the prompt,
 * statType is CHM and deltaStat is POP. The fields set thresholds 20 and 40, POP changes of -1, +3
 * and +5, earnings from 4,000 to 8,000, and a POP target of 10.
 */
package unnamed

import com.zenlerio.idol.data.IdolDto

class MagazineEvent(idolDto: IdolDto) : AdvertisementEvent(idolDto) {
    init {
        val magazine = MagazineName.values().random().text
        description = EventText.magazineEventPrompt.format(magazine)
        this.statType = StatType.CHM
        this.deltaStat = StatType.POP
        lowThreshold = 20
        midThreshold = 40
        lowDelta = -1
        midDelta = 3
        highDelta = 5
        lowEarnings = 4_000
        midEarnings = 6_000
        highEarnings = 8_000
        result1 = EventText.magazineResult1
        result2 = EventText.magazineResult2
        result3 = EventText.magazineResult3
        primaryStat = StatType.POP
        targetValue = 10
    }
}
