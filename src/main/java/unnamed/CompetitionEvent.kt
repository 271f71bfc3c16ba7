/*
 * Plays a stat-check competition scene in which every number comes from one randomly chosen
 * ConcertType, copied by init into the IdolEvent fields. Step 2 shows the idol's current value of
 * the tested stat and offers a choice. Accepting shows describeResult(), which picks a band from
 * those thresholds and applies the matching delta. Declining shows a fixed line. Both outcomes
 * hand 1000 to setCurrentIndexOneBased, whose branch calls proceed().
 */
package unnamed

import com.zenlerio.idol.data.IdolDto

class CompetitionEvent(idol: IdolDto) : IdolEvent(idol) {

    private val description: String

    override fun execute() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, defaultLook)
                applyState(1, AnimationState2.TALKING1)
                moveIdol(1, Position.CENTER)
                setSpeaker(Speaker.secretaryName.text)
                showText(EventText.competitionEventPrompt.format(idolName, eventName, statType.displayName))
            }

            1 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(description)
            }

            2 -> {
                setSpeaker(
                    EventText.genericStatPrompt.format(
                        idolName,
                        statType.displayName,
                        IdolStatUpdater.getStat(idol, statType).toString()
                    )
                )
                setChoices(EventText.competitionLine1.format(idolName), EventText.competitionLine2.text)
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
                showText("I was a bit nervous to go on a big show like that anyway.")
                setCurrentIndexOneBased(1000)
            }

            1000 -> proceed()
        }
    }

    init {
        val type = ConcertType.values().random()
        description = type.description
        // The stat read for the band check (statType) and the stat that gets changed (deltaStat)
        // come from separate ConcertType fields, so they can differ.
        statType = type.primaryStat
        deltaStat = type.secondaryStat
        lowThreshold = type.lowThreshold
        // The ConcertType high threshold becomes midThreshold. Scores at or above lowThreshold but
        // below it get bonusA, and higher scores get bonusB. The earnings fields stay at 0, so
        // describeResult adds no money for this event.
        midThreshold = type.highThreshold
        lowDelta = type.penalty
        midDelta = type.bonusA
        highDelta = type.bonusB
        result1 = type.resultOne
        result2 = type.resultTwo
        result3 = type.resultThree
        primaryStat = type.rewardStat
        targetValue = type.rewardAmount
        eventName = type.concertName
    }
}
