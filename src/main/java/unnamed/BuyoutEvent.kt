/*
 * Plays a contract buyout offer: a randomly named buyer offers a price set from the idol's rating,
 * and the player chooses to sell or refuse. Selling adds the price to the money and removes the
 * idol by id. Refusing raises the idol's happiness by 20. Both outcome steps hand 1000 to
 * setCurrentIndexOneBased, the number whose branch calls proceed(). Price and buyer are fixed once
 * in init, so every step quotes the same values.
 */
package unnamed

import com.zenlerio.idol.data.IdolDto

/**
 * when a rich person comes along and tries to buy out your idol's contract, meaning you'd fire them!
 */
class BuyoutEvent(idol: IdolDto) : IdolEvent(idol) {

    private val price: Int
    private val buyerName: String

    override fun execute() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, defaultLook)
                applyState(1, AnimationState2.TALKING1)
                moveIdol(1, Position.CENTER)
                setSpeaker(Speaker.secretaryName.text)
                val group = IdolStatUpdater.findGroup(idol)
                // The group's display name is appended in parentheses only when findGroup returns
                // a group; a null result shows the plain name.
                val displayName = if (group != null) "$idolName (${group.displayName})" else idolName
                showText(EventText.buyoutLine1.format(buyerName, displayName))
            }

            1 -> {
                setSpeaker(Speaker.you.text)
                showText(EventText.buyoutLine2.text)
            }

            2 -> {
                setSpeaker(Speaker.secretaryName.text)
                applyState(1, AnimationState2.TALKING1)
                showText(EventText.buyoutLine3.format(price))
            }

            3 -> {
                setSpeaker(EventText.genericChoicePrompt.text)
                setChoices(EventText.buyoutChoice1.text, EventText.buyoutChoice2.text)
                setChoiceDestinations(4, 5, 3)
            }

            4 -> {
                moveIdol(1, Position.LEFTOUT)
                moveIdol(2, Position.CENTER)
                setSpeaker(idolName)
                applyState(2, AnimationState2.TALKING2)
                showText(EventText.buyoutLine4.format(price, idolName))
                MoneyManager.addMoney(price)
                // The reply text is built before the removal and uses the name string this event
                // stored at construction.
                IdolManager.removeIdol(idol.id)
                setCurrentIndexOneBased(1000)
            }

            5 -> {
                moveIdol(1, Position.LEFTOUT)
                moveIdol(2, Position.CENTER)
                setSpeaker(idolName)
                applyState(2, AnimationState2.SHOCKED)
                showText(EventText.buyoutLine5.format(20))
                IdolStatUpdater.changeStat(idol, StatType.HAPPINESS, 20)
                setCurrentIndexOneBased(1000)
            }

            1000 -> proceed()
        }
    }

    /**
     * Maps the rating to a price using upper bounds that exclude their own value. A rating of 45
     * passes the < 50 test and returns 30000. Exactly 90 or above returns 200000. Anything below
     * 5, including negatives, returns 1000.
     */
    private fun calculatePrice(): Int {
        val rating = IdolStatUpdater.getRating(idol)
        return if (rating < 5) {
            1000
        } else if (rating < 10) {
            3000
        } else if (rating < 20) {
            7000
        } else if (rating < 30) {
            10000
        } else if (rating < 40) {
            16000
        } else if (rating < 50) {
            30000
        } else if (rating < 60) {
            35000
        } else if (rating < 70) {
            50000
        } else if (rating < 80) {
            100000
        } else if (rating < 90) {
            150000
        } else {
            200000
        }
    }

    init {
        price = calculatePrice()
        buyerName = BuyoutCompany.values().random().text
    }
}
