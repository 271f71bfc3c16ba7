/*
 * Runs the seasonal award show as numbered steps, and execute does the work for the current
 * currentIndex. start sets step 0, the season and the finishing callback, so it must come first.
 * Step 0 sets genre to POP, ranks it and opens with the season's line. Steps 1 to 6 announce the
 * genre, the top three groups and the award, while steps 7 and 8 hold the consolation line and the
 * genre advance through POP, HIPHOP and BALLAD. After BALLAD, onFinished runs before proceed().
 */
package unnamed

import com.badlogic.gdx.utils.Array

object SeasonalAwardScene : ChoiceDialog() {
    override fun getChoices(): Array<Array<Int>> =
        Array(arrayOf(Array(arrayOf(25, 5, 15, 10, 7, 1, 0, 1))))
    lateinit var onFinished: () -> Unit
    /**
     * Read only by step 0, to pick the intro text.
     */
    lateinit var season: Season
    /**
     * Within this object, only steps 0, 7 and 8 assign it; steps 1, 7 and 8 read it.
     */
    lateinit var genre: Genre


    fun start(season: Season, callback: () -> Unit) {
        this.currentIndex = 0
        this.onFinished = callback
        this.season = season
    }

    override fun execute() {
        when (currentIndex) {
            0 -> {
                genre = Genre.POP
                // The ranking is built for POP here, before any nominee step reads the places.
                GameState.setGenre(Genre.POP)
                GameState.updateRanking()
                setSpeaker(AwardDialogText.announcer.text)
                // A when used as an expression must cover every Season, so adding a season needs a
                // branch here.
                showText(when(season) {
                    Season.WINTER -> AwardDialogText.winterIntro.text
                    Season.SPRING -> AwardDialogText.springIntro.text
                    Season.SUMMER -> AwardDialogText.summerIntro.text
                    Season.FALL -> AwardDialogText.fallIntro.text
                })
            }
            1 -> {
                setSpeaker(AwardDialogText.announcer.text)
                when (genre) {
                    Genre.POP -> showText(AwardDialogText.seasonalPopIntro.text)
                    Genre.HIPHOP -> showText(AwardDialogText.seasonalHipHopIntro.text)
                    Genre.BALLAD -> showText(AwardDialogText.seasonalBalladIntro.text)
                }
            }
            2 -> {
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
                // The ranking is reset right after the announcement line, before step 6 reads
                // second place.
                GameState.resetRanking()
            }
            6 -> {
                showText(AwardDialogText.songAward.format(GameState.secondPlace(), GameState.secondPlaceScore()))
                // Group 1 is selected before isPlayerWinner is read, and that check alone decides
                // whether the "(POP + 20)" note is added.
                GameState.selectGroup(1)
                if (GameState.isPlayerWinner()) {
                    showText(AwardDialogText.songAward.format(GameState.secondPlace(), GameState.secondPlaceScore()) + " (POP + 20)")
                } else {
                    showText(AwardDialogText.songAward.format(GameState.secondPlace(), GameState.secondPlaceScore()))
                }
            }
            7 -> {
                // A loss shows the consolation text and returns without granting a reward or
                // changing genre.
                if (!GameState.isPlayerWinner()) {
                    setSpeaker(Speaker.you.text)
                    showText(AwardDialogText.consolationText.format())
                    return
                }
                // A won round grants the reward. POP and HIPHOP then rank the next genre and loop
                // back with setCurrentIndexOneBased(1); BALLAD ends the show.
                GameState.grantReward()
                when (genre) {
                    Genre.POP -> {
                        genre = Genre.HIPHOP
                        GameState.resetRanking()
                        GameState.setGenre(Genre.HIPHOP)
                        GameState.updateRanking()
                        setCurrentIndexOneBased(1)
                    }
                    Genre.HIPHOP -> {
                        genre = Genre.BALLAD
                        GameState.resetRanking()
                        GameState.setGenre(Genre.BALLAD)
                        GameState.updateRanking()
                        setCurrentIndexOneBased(1)
                    }
                    Genre.BALLAD -> {
                        onFinished()
                        proceed()
                    }
                }
            }
            // Same genre advance as step 7 but without grantReward; BALLAD calls onFinished before
            // proceed() and, as in step 7, does not reset the ranking.
            8 -> {
                when (genre) {
                    Genre.POP -> {
                        genre = Genre.HIPHOP
                        GameState.resetRanking()
                        GameState.setGenre(Genre.HIPHOP)
                        GameState.updateRanking()
                        setCurrentIndexOneBased(1)
                    }
                    Genre.HIPHOP -> {
                        genre = Genre.BALLAD
                        GameState.resetRanking()
                        GameState.setGenre(Genre.BALLAD)
                        GameState.updateRanking()
                        setCurrentIndexOneBased(1)
                    }
                    Genre.BALLAD -> {
                        onFinished()
                        proceed()
                    }
                }
            }
        }
    }
}
