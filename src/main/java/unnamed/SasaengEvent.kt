/*
 * Plays an obsessive-fan scene built from one randomly chosen SasaengEventType. Init copies its
 * cost and happiness amounts and formats all four texts once. The player can pay the cost, which
 * raises happiness by happinessGain, or refuse and take a coin flip that may cost happinessLoss. A
 * failed payment returns to the choice step. Both outcomes hand 1000 to setCurrentIndexOneBased,
 * whose branch calls proceed().
 */
package unnamed

import com.zenlerio.idol.data.IdolDto

import kotlin.random.Random

/**
 * an obsessive fan troubles the idol; paying a price makes them go away
 */
class SasaengEvent(idol: IdolDto) : IdolEvent(idol) {

    private val cost: Int
    private val happinessGain: Int
    private val happinessLoss: Int
    private val description: String
    private val prompt: String
    private val successResult: String
    private val failureResult: String

    override fun execute() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, alternateLook)
                moveIdol(1, Position.CENTER)
                applyState(1, AnimationState2.TALKING1)
                setSpeaker(HongdaeDialogue.songEunha.key)
                showText(description)
            }

            1 -> {
                applyState(1, AnimationState2.TALKING1)
                setSpeaker(EventText.sasaengEventLine1.text)
                setChoices(prompt, EventText.sasaengEventLine3.text)
                setChoiceDestinations(2, 3, 1)
            }

            2 -> {
                val moneySpent = MoneyManager.spendMoney(cost)

                if (moneySpent) {
                    setSpeaker(Speaker.you.text)
                    showText(successResult)
                    IdolStatUpdater.changeStat(idol, StatType.HAPPINESS, happinessGain)
                    setCurrentIndexOneBased(1000)
                } else {
                    showText(Speaker.notEnoughMoney.text)
                    // When spendMoney returns false, happiness is left unchanged and the index
                    // goes back to 1 to offer the choice again.
                    setCurrentIndexOneBased(1)
                    return
                }

            }

            3 -> {
                // 50/50 gamble: either nothing is lost or the idol loses happiness
                if (Random.nextFloat() > 0.5f) {
                    showText(EventText.sasaengEventLine2.text)
                } else {
                    // happinessLoss is stored as a positive number, so it is negated here; with
                    // BREAK_IN this takes away 30 happiness.
                    IdolStatUpdater.changeStat(idol, StatType.HAPPINESS, -happinessLoss)
                    showText(failureResult)
                }

                setCurrentIndexOneBased(1000)
            }

            1000 -> proceed()
        }
    }

    init {
        val type = SasaengEventType.values().random()
        cost = type.cost
        happinessGain = type.happinessGain
        happinessLoss = type.happinessLoss
        primaryStat = StatType.POP
        targetValue = 15
        // idolName can be used here because IdolEvent's init has already run before this subclass
        // init.
        description = type.description.format(idolName)
        prompt = type.prompt.format(cost)
        successResult = type.successResult.format(idolName, happinessGain)
        failureResult = type.failureResult.format(idolName, happinessLoss)
    }
}
