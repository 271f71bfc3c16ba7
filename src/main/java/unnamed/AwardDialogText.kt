/*
 * Award ceremony dialog texts as enum constants: announcer lines, monthly, seasonal and numbered
 * annual intros, winner phrases and stat labels, all resolved through one shared I18NBundle from
 * i18n/awardDialog.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class AwardDialogText : LocalizedText {
    announcer,
    monthlyIntro, monthlyVocalIntro, monthlyDanceIntro, monthlyRapIntro, winterIntro, springIntro, summerIntro,
    fallIntro, seasonalPopIntro, seasonalHipHopIntro, seasonalBalladIntro,
    annual1, annual2, annual3, annual4, annual5, annual6, annual7, annual8,
    annual9, annual10, annual11, annual12, annual13, annual14, annual15, annual16, annual17,
    groupDesignation, andTheWinnerIs,
    songAward, consolationText, ksma,
    monthlyStats, seasonalStatsPop, seasonalStatsHipHop, seasonalStatsBallad, annualStats,
    totalSales, mvsCreated, fandomStreams, performances, musicShowPerformances, activities,
    mvViews, bestSongStats;

    companion object {
        /**
         * Loaded once with the locale current when the enum is first used, so switching
         * PlayerInfo.locale afterwards leaves these texts unchanged.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/awardDialog"), PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() = Companion.bundle
}
