/*
 * Plays a date invitation from the idol to the player, one step per execute() call. It places the
 * idol with setIdol rather than a preset skin. Step 2 offers two choices: accepting raises the
 * idol's happiness by 25 and declining lowers it by 15. Either way the event then hands 1000 to
 * setCurrentIndexOneBased, whose branch calls proceed().
 */
package unnamed

import com.zenlerio.idol.data.IdolDto

/**
 * idol asks the player on a date
 */
class DatingEvent(idol: IdolDto) : IdolEvent(idol) {

    override fun execute() {
        when (currentIndex) {

            0 -> {
                setIdol(1, idol)
                applyState(1, AnimationState2.TALKING1)
                moveIdol(1, Position.CENTER)
                setSpeaker(idolName)
                showText(EventText.datingEventLine1.format(PlayerInfo.ceoName))
            }

            1 -> {
                applyState(1, AnimationState2.TALKING2)
                setSpeaker(idolName)
                showText(EventText.datingEventLine2.text)
            }

            2 -> {
                setSpeaker(Speaker.you.text)
                setChoices(EventText.datingEventChoice1.text, EventText.datingEventChoice2.text)
                setChoiceDestinations(3, 4)
            }

            3 -> {
                applyState(1, AnimationState2.CHEER)
                setSpeaker(idolName)
                // The number shown in the text is passed separately from the amount applied below,
                // so the two must be changed together.
                showText(EventText.datingEventLine3.format(25))
                IdolStatUpdater.changeStat(idol, StatType.HAPPINESS, 25)
                setCurrentIndexOneBased(1000)
            }

            4 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                setSpeaker(idolName)
                showText(EventText.datingEventLine4.format(15))
                IdolStatUpdater.changeStat(idol, StatType.HAPPINESS, -15)
                setCurrentIndexOneBased(1000)
            }


            1000 -> proceed()

        }
    }
}
