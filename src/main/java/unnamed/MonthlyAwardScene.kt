/*
 * Runs the monthly award show as numbered steps, and execute does the work for the current
 * currentIndex. Steps 0 to 5 announce the category and the top three groups, and step 6 hands out
 * the award. Step 7 either shows a consolation line or grants the reward and moves to the next
 * category. Categories run VOC, DNC, RAP: each move resets and re-ranks, then jumps back with
 * setCurrentIndexOneBased(1). After RAP, onFinished runs before proceed(). setCallback must be
 * called first, and step 0 must run before any step that reads style.
 */
package unnamed

import com.badlogic.gdx.utils.Array

object MonthlyAwardScene : ChoiceDialog() {
    override fun getChoices(): Array<Array<Int>> =
        Array(arrayOf(Array(arrayOf(25, 5, 15, 10, 7, 1, 0, 1))))
    /**
     * This is lateinit, so ending the RAP category before setCallback has run throws when this is
     * read.
     */
    lateinit var onFinished: () -> Unit
    private var place = 1
    /**
     * Within this object, only steps 0, 7 and 8 assign it; steps 1, 7 and 8 read it.
     */
    lateinit var style: StatType

    fun setCallback(callback: () -> Unit) {
        // Restarts the show at step 0 for the next run.
        this.currentIndex = 0
        this.onFinished = callback
    }

    override fun execute() {
        when (currentIndex) {
            0 -> {
                setSpeaker(AwardDialogText.announcer.text)
                showText(AwardDialogText.monthlyIntro.text)
                style = StatType.VOC
            }
            1 -> {
                setSpeaker(AwardDialogText.announcer.text)
                // Any other StatType leaves this step with no text.
                when (style) {
                    StatType.VOC -> showText(AwardDialogText.monthlyVocalIntro.text)
                    StatType.DNC -> showText(AwardDialogText.monthlyDanceIntro.text)
                    StatType.RAP -> showText(AwardDialogText.monthlyRapIntro.text)
                    else -> {}
                }
            }
            2 -> {
                // Each nominee step selects its group (0, 1, 2) before reading that place's name
                // and score.
                GameState.selectGroup(0)
                showText(AwardDialogText.groupDesignation.format(GameState.firstPlace(), GameState.firstPlaceScore()))
            }
            3 -> {
                GameState.selectGroup(1)
                showText(AwardDialogText.groupDesignation.format(GameState.secondPlace(), GameState.secondPlaceScore()))
            }
            4 -> {
                GameState.selectGroup(2)
                showText(AwardDialogText.groupDesignation.format(GameState.thirdPlace(), GameState.thirdPlaceScore()))
            }
            5 -> {
                showText(AwardDialogText.andTheWinnerIs.format())
            }
            6 -> {
                // Nothing in this scene changes place. It picks both the announced placing and the
                // value passed to giveAward, which comes first so isPlayerWinner reads that nominee.
                GameState.giveAward(place)
                when (place) {
                    0 -> showText(AwardDialogText.songAward.format(GameState.firstPlace(), GameState.firstPlaceScore()))
                    // Only placing 1 can add the "(POP + 10)" note, and only when isPlayerWinner
                    // is true after giveAward.
                    1 -> if (GameState.isPlayerWinner()) {
                        showText(AwardDialogText.songAward.format(GameState.secondPlace(), GameState.secondPlaceScore()) + " (POP + 10)")
                    } else {
                        showText(AwardDialogText.songAward.format(GameState.secondPlace(), GameState.secondPlaceScore()))
                    }
                    2 -> showText(AwardDialogText.songAward.format(GameState.thirdPlace(), GameState.thirdPlaceScore()))
                }
            }
            7 -> {
                // On a loss this step shows the consolation text and returns, leaving style and
                // the ranking as they are.
                if (!GameState.isPlayerWinner()) {
                    setSpeaker(Speaker.you.text)
                    showText(AwardDialogText.consolationText.format())
                    return
                }
                when (style) {
                    // VOC and DNC switch to the next stat, clear the MONTHLY_AWARD event flag and
                    // rank again before looping back; the RAP branch calls neither setStat nor
                    // setEventState.
                    StatType.VOC -> {
                        style = StatType.DNC
                        GameState.grantReward()
                        GameState.resetRanking()
                        GameState.setStat(StatType.DNC)
                        GameState.setEventState(GameEvent.MONTHLY_AWARD, false)
                        GameState.updateRanking()
                        setCurrentIndexOneBased(1)
                    }
                    StatType.DNC -> {
                        style = StatType.RAP
                        GameState.grantReward()
                        GameState.resetRanking()
                        GameState.setStat(StatType.RAP)
                        GameState.setEventState(GameEvent.MONTHLY_AWARD, false)
                        GameState.updateRanking()
                        setCurrentIndexOneBased(1)
                    }
                    StatType.RAP -> {
                        style = StatType.VOC
                        GameState.grantReward()
                        GameState.resetRanking()
                        GameState.updateRanking()
                        onFinished()
                        proceed()
                    }
                    else -> {}
                }
            }
            // Repeats step 7's category advance without calling grantReward.
            8 -> {
                when (style) {
                    StatType.VOC -> {
                        style = StatType.DNC
                        GameState.resetRanking()
                        GameState.setStat(StatType.DNC)
                        GameState.setEventState(GameEvent.MONTHLY_AWARD, false)
                        GameState.updateRanking()
                        setCurrentIndexOneBased(1)
                    }
                    StatType.DNC -> {
                        style = StatType.RAP
                        GameState.resetRanking()
                        GameState.setStat(StatType.RAP)
                        GameState.setEventState(GameEvent.MONTHLY_AWARD, false)
                        GameState.updateRanking()
                        setCurrentIndexOneBased(1)
                    }
                    StatType.RAP -> {
                        style = StatType.VOC
                        GameState.resetRanking()
                        GameState.updateRanking()
                        onFinished()
                        proceed()
                    }
                    else -> {}
                }
            }
        }
    }
}
