/*
 * Plays a scene in which the idol asks the player for money. The player chooses among paying 8000,
 * the alternative in step 5, or refusing. Paying spends the money and raises happiness and
 * reputation. The step 5 choice gives smaller gains but marks the idol unavailable for three game
 * days. Refusing lowers happiness. Each outcome hands 1000 to setCurrentIndexOneBased, whose
 * branch calls proceed().
 */
package unnamed

import com.zenlerio.idol.data.IdolDto

/**
 * an idol asks the player for money
 */
class MoneyRequestEvent(idol: IdolDto) : IdolEvent(idol) {

    override fun execute() {
        when (currentIndex) {
            0 -> {
                setIdol(1, idol)
                moveIdol(1, Position.CENTER)
                setSpeaker(idolName)
                showText(EventText.idolMoneyLine1.text)
            }

            1 -> {
                setSpeaker(Speaker.you.text)
                showText(EventText.idolMoneyLine2.text)
            }

            2 -> {
                setSpeaker(idolName)
                showText(EventText.idolNeedsMoneyEventDesc1.text)
            }

            3 -> {
                setSpeaker(EventText.genericChoicePrompt.text)
                // The first button is built from idolMoneyChoice2 and shows the 8000 price that
                // step 4 spends.
                setChoices(
                    EventText.idolMoneyChoice2.format(8000),
                    EventText.idolMoneyChoice1.text,
                    EventText.idolMoneyChoice3.text
                )

                setChoiceDestinations(4, 5, 6)
            }

            4 -> {
                val moneySpent = MoneyManager.spendMoney(8000)
                if (moneySpent) {
                    applyState(1, AnimationState2.CHEER)
                    setSpeaker(idolName)
                    showText(EventText.idolResponse1.format(30, 6))
                    IdolStatUpdater.changeStat(idol, StatType.HAPPINESS, 30)
                    ReputationManager.addReputation(6)
                    setCurrentIndexOneBased(1000)
                } else {
                    showText(Speaker.notEnoughMoney.text)
                    // When spendMoney returns false, nothing is changed and the index goes back to
                    // 3, which offers the choice again.
                    setCurrentIndexOneBased(3)
                    return
                }

            }

            5 -> {
                applyState(1, AnimationState2.TALKING1)
                setSpeaker(idolName)
                showText(EventText.idolResponse2.format(20, 3))
                IdolStatUpdater.changeStat(idol, StatType.HAPPINESS, 20)
                ReputationManager.addReputation(3)
                // Three days in milliseconds: 1000 × 60 × 60 × 24 × 3 = 259,200,000. The 1000L
                // literal makes the product a Long.
                idol.unavailableUntil = GameClock.getGameDate().time + 1000L * 60 * 60 * 24 * 3 //+3 days
                idol.unavailableReason = EventText.idolTakingCareOfFamily.text
                setCurrentIndexOneBased(1000)
            }

            6 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                setSpeaker(idolName)
                showText(EventText.idolResponse3.format(15))
                IdolStatUpdater.changeStat(idol, StatType.HAPPINESS, -15)
                setCurrentIndexOneBased(1000)
            }

            1000 -> proceed()
        }
    }


}
