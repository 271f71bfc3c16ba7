/*
 * Runs a scandal dialogue as a step machine: execute shows a rumor about the idol, then offers
 * three choices that lead to steps 3, 4 and 5. Whether the response goes well is fixed by
 * outcomeGood when the event is built, not by the choice. Each outcome step applies its stat and
 * reputation changes, shows the result and jumps to step 1000, which calls advanceStep.
 */
package unnamed

import com.zenlerio.idol.data.IdolDto
import kotlin.random.Random

class ScandalBreakoutEvent(idolDto: IdolDto) : IdolEvent(idolDto) {
    private val rumorSubject = RumorSubject.values().random().text
    /**
     * nextFloat returns a value in [0, 1), so requiring strictly above 0.5 makes a good outcome
     * slightly less likely than half.
     */
    private val outcomeGood = Random.nextFloat() > 0.5f
    private val partnerName = IdolManager.generateName(!idolDto.isMale)

    init {
        primaryStat = StatType.POP
        targetValue = 20
    }

    override fun execute() {
        when (step) {
            0 -> {
                setIdol(1, idol)
                applyState(1, Expression.SINGING1)
                moveIdol(1, Position.CENTER)
                setSpeaker(HongdaeDialogue.songEunha.key)
                showMessage("${EventText.scandalBreakout1.text} ${EventText.scandalBreakout2.format(idolName, rumorSubject, partnerName)}")
            }
            1 -> {
                showMessage(EventText.scandalBreakout3.text)
            }
            2 -> {
                showText(EventText.genericChoicePrompt.text)
                setChoices(EventText.scandalBreakoutChoice1.text, EventText.scandalBreakoutChoice2.text, EventText.scandalBreakoutChoice3.text)
                setChoiceDestinations(3, 4, 5)
            }
            3 -> {
                if (outcomeGood) {
                    IdolStatUpdater.changeStat(idol, StatType.HAPPINESS, 35)
                    ReputationManager.addReputation(5)
                    // The numbers passed to format match the changes applied above, 5 reputation
                    // and 35 happiness, so changing one means changing the other.
                    showMessage(EventText.scandalResult1.format(5, 35))
                } else {
                    IdolStatUpdater.changeStat(idol, StatType.POP, -5)
                    showMessage(EventText.scandalResult2.format(5))
                }
                step = 1000
            }
            4 -> {
                if (outcomeGood) {
                    showMessage(EventText.scandalResult3.text)
                } else {
                    // Choices 2 and 3 share the same failure cost, 2 POP and 2 reputation, and a
                    // good outcome for them only shows a message.
                    showMessage(EventText.scandalResult4.format(2, 2))
                    IdolStatUpdater.changeStat(idol, StatType.POP, -2)
                    ReputationManager.removeReputation(2)
                }
                step = 1000
            }
            5 -> {
                if (outcomeGood) {
                    showMessage(EventText.scandalResult5.text)
                } else {
                    showMessage(EventText.scandalResult6.format(2, 2))
                    IdolStatUpdater.changeStat(idol, StatType.POP, -2)
                    ReputationManager.removeReputation(2)
                }
                step = 1000
            }
            1000 -> {
                advanceStep()
            }
        }
    }
}
