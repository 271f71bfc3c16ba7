/*
 * Drives the charts screen as a tutorial screen by filling a 100-row ranking table for South Korea
 * or Japan. The player's songs sit at their own ranks, and the remaining places are filled from
 * the service's chart list. bindScreen must run first, since onShow and toggleRegion read the
 * lateinit fields it sets. onShow rebuilds the per-region rank maps from every group's songs and
 * then redraws the table. toggleRegion flips the region and redraws from the maps already built.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.ObjectMap

object ChartsController : TutorialScreen() {

    lateinit var chartsScreen: ChartsScreen
    lateinit var chartsService: ChartsService
    lateinit var groupsService: GroupsService
    lateinit var uiManager: UiManager

    /**
     * Maps a rank to (group display name, song name) for the player's songs ranked 100 or better,
     * and is rebuilt on each onShow.
     */
    private val southKoreaRanks = ObjectMap<Int, Pair<String, String>>()
    private val japanRanks = ObjectMap<Int, Pair<String, String>>()
    /**
     * Rows currently shown, kept so they can be returned to the pool before the next redraw.
     */
    private val songRows = Array<RankRow>()

    /**
     * Not reset in onShow, so the last chosen region stays when the screen is shown again.
     */
    private var region = Region.SOUTH_KOREA

    fun bindScreen(chartsScreen: ChartsScreen, context: ServiceLocator) {
        this.chartsScreen = chartsScreen
        chartsService = context.provider(ChartsService::class.java).invoke()
        groupsService = context.provider(GroupsService::class.java).invoke()
        uiManager = context.provider(UiManager::class.java).invoke()
    }

    override fun onShow() {
        super.onShow()
        rebuildRankMaps()
        refreshChartTable()
    }

    fun toggleRegion() {
        // The label is set to the region being switched to, so it names the region whose chart is
        // then drawn.
        when (region) {
            Region.SOUTH_KOREA -> {
                setLabelText(
                    chartsScreen.root,
                    ChartsUiNames.changeCountryLabelName,
                    Speaker.japan.text,
                )
                region = Region.JAPAN
            }
            else -> {
                setLabelText(
                    chartsScreen.root,
                    ChartsUiNames.changeCountryLabelName,
                    Speaker.korea.text,
                )
                region = Region.SOUTH_KOREA
            }
        }
        refreshChartTable()
    }

    private fun rebuildRankMaps() {
        southKoreaRanks.clear()
        japanRanks.clear()

        for (i in 0 until groupsService.groups.size) {
            val groupDto = groupsService.groups[i]
            for (songDto in groupDto.songDtos) {
                val korRank = songDto.rankMap[Region.SOUTH_KOREA.toString()]
                val jpnRank = songDto.rankMap[Region.JAPAN.toString()]
                if (korRank <= 100) {
                    // If two songs share a rank, put keeps the later one.
                    southKoreaRanks.put(korRank, Pair(groupDto.displayName, songDto.songName))
                }
                if (jpnRank <= 100) {
                    japanRanks.put(jpnRank, Pair(groupDto.displayName, songDto.songName))
                }
            }
        }
    }

    private fun refreshChartTable() {
        val targetMap = if (region == Region.SOUTH_KOREA) southKoreaRanks else japanRanks
        val rankMapCharts =
            if (region == Region.SOUTH_KOREA) chartsService.southKoreaChart else chartsService.japanChart

        val table = chartsScreen.root.findActor<Table>(ChartsUiNames.chartsTableName)
        table.clear()

        // Rows go back to the pool before new ones are obtained; otherwise each redraw would leave
        // the previous 100 rows checked out.
        RankRow.getPool().freeAll(songRows)
        songRows.clear()

        // Index into the chart list, advanced only for places not held by the player. Example:
        // player songs at ranks 2 and 5 give rank 1 from entry 0, ranks 3 and 4 from entries 1 and
        // 2, and rank 6 from entry 3.
        var idolRank = 1

        // Ranks held by the player's songs are taken from targetMap; the other
        // places are filled in order from the chart list.
        for (rank in 1..100) {
            val rankRow = RankRow.getPool().obtain()
            val keys = targetMap.keys()

            if (keys.contains(rank)) {
                rankRow.setData(
                    rank,
                    targetMap[rank].first,
                    targetMap[rank].second,
                    true
                )
            } else {
                rankRow.setData(
                    rank,
                    rankMapCharts[idolRank - 1].first,
                    rankMapCharts[idolRank - 1].second
                )
                idolRank++
            }
            songRows.add(rankRow)
            table.row().pad(10f)
            table.add(rankRow.root).width(uiManager.screenWidth() - 125f)
        }
    }

    override fun advanceStep() {
        super.advanceStep()
        val mainTable = uiManager.noticeTable()
        // Step 0 moves the notice table to bottom centre with the first message, step 1 shows the
        // second, and step 2 animates the screen out; other steps do nothing here.
        when (step) {
            0 -> {
                setAlignment(mainTable, Align.BOTTOM_CENTER)
                showMessage(TutorialStringsEnum.charts1.text)
            }
            1 -> {
                showMessage(TutorialStringsEnum.charts2.text)
            }
            2 -> animateOut()
        }
    }
}
