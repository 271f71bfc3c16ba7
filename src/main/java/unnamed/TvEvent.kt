/*
 * Configures an AdvertisementEvent for a TV commercial. A random brand and the network at the same
 * index fill the prompt and the event name, and the fields set the CHM and POP tiers.
 */
package unnamed

import com.zenlerio.idol.data.IdolDto

class TvEvent(idolDto: IdolDto) : AdvertisementEvent(idolDto) {
    init {
        val agencyAdvertisement = AdvertisementBrand.values().random()
        val index = AdvertisementBrand.values().indexOf(agencyAdvertisement)
        brand = AdvertisementBrand.values()[index].text
        // The network is picked by the brand's position, so TvNetwork needs at least as many
        // entries as AdvertisementBrand, or this throws ArrayIndexOutOfBoundsException.
        val network = TvNetwork.values()[index].key

        description = EventText.tvEventPrompt.format(brand, network)

        statType = StatType.CHM
        deltaStat = StatType.POP
        // Against MagazineEvent's values, the thresholds are higher (30/50) and the tiers
        // wider: POP -2/+5/+10 and earnings 5,000 to 15,000.
        lowThreshold = 30
        midThreshold = 50
        lowDelta = -2
        midDelta = 5
        highDelta = 10
        lowEarnings = 5_000
        midEarnings = 10_000
        highEarnings = 15_000
        primaryStat = StatType.POP
        targetValue = 25
        result1 = EventText.tvResult1
        result2 = EventText.tvResult2
        result3 = EventText.tvResult3
        eventName = EventText.tvEventName.format(brand)
    }
}
