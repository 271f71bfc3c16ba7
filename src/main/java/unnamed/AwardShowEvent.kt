/*
 * Plays an award show scene where the player either enters the idol for a randomly chosen music
 * award or declines. Accepting calls pickResult(), which rolls once and routes to one of three
 * prize methods. Each of these builds its text first and then changes money, reputation, POP and
 * possibly the award record. The init block fixes the award name and sets primaryStat and
 * targetValue. Steps 2 and 3 both hand 1000 to setCurrentIndexOneBased, the number whose branch
 * calls proceed().
 */
package unnamed

import com.zenlerio.idol.data.IdolDto

import kotlin.random.Random

/**
 * Music Broadcast award show event domain.
 */
class AwardShowEvent(idol: IdolDto) : IdolEvent(idol) {

    private val awardName: String

    override fun execute() {
        when (currentIndex) {

            0 -> {
                setIdolSkins(1, defaultLook)
                moveIdol(1, Position.CENTER)
                setSpeaker(Speaker.secretaryName.text)
                showText(EventText.awardShowLine1.format(idolName, awardName))
            }

            1 -> {
                setSpeaker(EventText.genericStatPrompt.format(idolName, statType.displayName, IdolStatUpdater.getStat(idol, statType).toString()))
                setChoices(EventText.awardShowLine2.format(idolName), EventText.awardShowLine3.text)
                setChoiceDestinations(2, 3, 1)
            }

            2 -> {
                setSpeaker(Speaker.secretaryName.text)
                moveIdol(1, Position.CENTER)
                showText(pickResult())
                setCurrentIndexOneBased(1000)
            }

            3 -> {
                moveIdol(1, Position.LEFTOUT)
                applyState(2, AnimationState2.SAD_TALKING)
                moveIdol(2, Position.CENTER)
                setSpeaker(idolName)
                showText(EventText.awardShowLine4.text)
                setCurrentIndexOneBased(1000)
            }

            1000 -> proceed()
        }
    }

    fun pickResult(): String {
        // Random.nextFloat() returns a value in [0, 1), so each band covers about a third: 0.8
        // gives the top prize, 0.5 the middle one and 0.2 none.
        val roll = Random.nextFloat()
        return when {
            roll > 0.666f -> topPrizeResult()

            roll > 0.333f -> midPrizeResult()

            else -> noPrizeResult()
        }
    }

    fun topPrizeResult(): String {
        // The text is formatted before the money and stat changes below. The amount is grouped by
        // the default locale, for example 7000 as "7,000".
        val text = EventText.awardShowResult3.format(idolName, 4, "%,d".format(7000))
        MoneyManager.addMoney(7000)
        IdolStatUpdater.changeStat(idol, StatType.POP, 4)
        // A trophy of one of the counted music shows goes to the award record.
        AwardCategory.values().find { it.showName.text == awardName }?.let { AwardsHelper.addAward(it) }
        return text
    }

    fun midPrizeResult(): String {
        val text = EventText.awardShowResult2.format(idolName, 2, "%,d".format(2000))
        MoneyManager.addMoney(2000)
        IdolStatUpdater.changeStat(idol, StatType.POP, 2)
        return text
    }

    fun noPrizeResult(): String {
        val text = EventText.awardShowResult1.format(idolName, 3, 4)
        // Losing costs 4 reputation and 3 POP, and the money is left unchanged.
        ReputationManager.removeReputation(4)
        IdolStatUpdater.changeStat(idol, StatType.POP, -3)
        return text
    }

    init {
        awardName = MusicAwardName.values().random().text
        primaryStat = StatType.POP
        targetValue = 20
    }
}
