/*
 * Scripts the annual award ceremony as a dialogue whose step is chosen by currentIndex in execute.
 * setCallback resets the index to 0 and stores the callback, so it must be called before the
 * dialogue runs. There are three ranked rounds, at steps 8, 12 and 15 (GRAND_SONG, GRAND_ALBUM and
 * GRAND). Each one sets the period, clears the ANNUAL_AWARD event, resets progress and sets flag
 * 1, then shows the result. When the result is rewarded, " (POP + 50)" is appended and the bonus
 * consumed. A round reset follows at steps 9 and 13. Step 17 either ends the flow or shows a
 * consolation line that step 18 closes.
 */
package unnamed

import com.badlogic.gdx.utils.Array

object AnnualAwardFlow: ChoiceDialog() {

    private lateinit var callback: () -> Unit

    fun setCallback(callback: () -> Unit) {
        currentIndex = 0
        this.callback = callback
    }

    override fun execute() {
        
        when(currentIndex) {
            0 -> {
                // The ceremony opens in the ROOKIE period, with the announcer as speaker and the
                // current year in the text.
                GameState.annual.setPeriod(AnnualPeriod.ROOKIE)
                setSpeaker(AwardDialogText.announcer.text)
                showText(AwardDialogText.annual1.format(GameClock.getYear().toString()))
            }
            1 -> showText(AwardDialogText.annual2.text)
            2 -> showText(AwardDialogText.annual3.text)
            3 -> showText(AwardDialogText.annual4.text)
            4 -> showText(AwardDialogText.annual5.text)
            5 -> {
                GameState.annual.resetProgress()
                GameState.annual.setFlag(1, true)
                // Step 5 resets progress and sets flag 1 before reading the score it shows.
                showText(AwardDialogText.annual6.format(GameState.annual.getScore()))
            }
            6 -> {
                GameState.annual.resetRound()
                showText(AwardDialogText.annual7.text)
            }
            7 -> showText(AwardDialogText.annual8.text)
            8 -> {
                GameState.annual.setPeriod(AnnualPeriod.GRAND_SONG)
                GameState.annual.setEvent(GameEvent.ANNUAL_AWARD, false)
                GameState.annual.resetProgress()
                GameState.annual.setFlag(1, true)

                showText(
                    AwardDialogText.annual9.format(
                    GameState.annual.getRank(),
                    GameState.annual.getScore()) + " (POP + 50)")

                if(GameState.annual.isRewarded()) {
                    showText(
                        AwardDialogText.annual9.format(
                        GameState.annual.getRank(),
                        GameState.annual.getScore()) + " (POP + 50)")
                    GameState.annual.consumeBonus()
                }
                else
                    showText(AwardDialogText.annual9.format(
                        GameState.annual.getRank(),
                        GameState.annual.getScore()))
            }
            9 -> {
                showText(AwardDialogText.annual10.text)
                GameState.annual.resetRound()
            }
            10 -> showText(AwardDialogText.annual11.text)
            11 -> showText(AwardDialogText.annual12.text)
            12 -> {
                GameState.annual.setPeriod(AnnualPeriod.GRAND_ALBUM)
                GameState.annual.setEvent(GameEvent.ANNUAL_AWARD, false)
                GameState.annual.resetProgress()
                GameState.annual.setFlag(1, true)

                // This is the same pattern as step 8: the rank and score always show, and the
                // suffix and consumeBonus apply only when rewarded.
                if(GameState.annual.isRewarded()) {
                    showText(
                        AwardDialogText.annual13.format(
                            GameState.annual.getRank(),
                            GameState.annual.getScore()) + " (POP + 50)")
                    GameState.annual.consumeBonus()
                }
                else
                    showText(AwardDialogText.annual13.format(
                        GameState.annual.getRank(),
                        GameState.annual.getScore()))
            }
            13 -> {
                GameState.annual.resetRound()
                showText(AwardDialogText.annual14.text)
            }
            14 -> showText(AwardDialogText.annual15.text)
            // The final round shows only the score.
            15 -> {
                GameState.annual.setPeriod(AnnualPeriod.GRAND)
                GameState.annual.setEvent(GameEvent.ANNUAL_AWARD, false)
                GameState.annual.resetProgress()
                GameState.annual.setFlag(1, true)

                if(GameState.annual.isRewarded()) {
                    showText(
                        AwardDialogText.annual16.format(
                            GameState.annual.getScore()) + " (POP + 50)")
                    GameState.annual.consumeBonus()
                }
                else
                    showText(AwardDialogText.annual16.format(GameState.annual.getScore()))
            }
            16 -> showText(AwardDialogText.annual17.text)
            // If not rewarded, the speaker switches to the player for a consolation line and step
            // 18 finishes. If rewarded, the flow proceeds and calls the callback here.
            17 -> {
                if (!GameState.annual.isRewarded()) {
                    setSpeaker(Speaker.you.text)
                    showText(AwardDialogText.consolationText.format())
                } else {
                    proceed()
                    callback.invoke()
                }
            }
            18 -> {
                proceed()
                callback.invoke()
            }
        }

    }

    /**
     * Returns one group of eight integers.
     */
    override fun getChoices(): Array<Array<Int>> {
        return Array(
            arrayOf(Array(arrayOf(25, 5, 15, 10, 7, 1, 0, 1)))
        )
    }
}
