/*
 * Runs a five-step advertisement offer scene, one step per execute() call chosen by currentIndex.
 * The secretary introduces a randomly picked brand and shows the description that the subclass
 * supplies, then offers a choice. Accepting shows describeResult(), which applies the stat change
 * inherited from IdolEvent. Declining shows the idol's sad reply. Both outcomes hand 1000 to
 * setCurrentIndexOneBased, the number whose branch calls proceed().
 */
package unnamed

import com.zenlerio.idol.data.IdolDto

/**
 * advertisement offer; the result depends on one of the idol's stats
 */
abstract class AdvertisementEvent(idol: IdolDto) : IdolEvent(idol) {

    /**
     * This class never assigns it, so each subclass must set it before step 1 reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var description: String
    /**
     * Chosen once at construction, so every step of one event names the same brand.
     */
    var brand = AdvertisementBrand.values().random().text

    override fun execute() {
        when (currentIndex) {

            0 -> {
                setIdolSkins(1, defaultLook)
                moveIdol(1, Position.CENTER)
                applyState(1, AnimationState2.TALKING1)
                setSpeaker(Speaker.secretaryName.text)
                showText(EventText.advertisementLine1.format(idolName, brand))
            }

            1 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(description)
            }

            2 -> {
                setSpeaker(EventText.genericStatPrompt.format(idol.name, statType.displayName, IdolStatUpdater.getStat(idol, statType).toString()))
                setChoices(EventText.advertisementLine3.format(idolName), EventText.advertisementLine4.text)
                setChoiceDestinations(3, 4, -1)
            }

            3 -> {
                setSpeaker(Speaker.secretaryName.text)
                applyState(1, AnimationState2.TALKING2)
                showText(describeResult())
                setCurrentIndexOneBased(1000)
            }

            4 -> {
                moveIdol(1, Position.LEFTOUT)
                moveIdol(2, Position.CENTER)
                setSpeaker(idolName)
                applyState(2, AnimationState2.SAD_TALKING)
                showText(EventText.advertisementLine5.text)
                setCurrentIndexOneBased(1000)
            }

            1000 -> proceed()

        }
    }
}
