/*
 * Holds the localized rival group names and the words that rival song titles are built from. Each
 * enum reads its own I18NBundle, which is built once, when that enum class is first initialized,
 * in the locale PlayerInfo holds then.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/** The other companies' groups on the charts. */
enum class ChartGroupName : LocalizedText {
    group1, group2, group3, group4, group5, group6, group7, group8, group9, group10,
    group11, group12, group13, group14, group15, group16, group17, group18, group19, group20;

    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/chartGroups"), PlayerInfo.locale
        )
    }
}

/** Words of the chart song titles: a title is one of the first ten and one of the last ten. */
enum class ChartWord : LocalizedText {
    /**
     * ChartsService pairs word1–word10 with word11–word20, so moving a constant across the middle
     * changes which titles can exist.
     */
    word1, word2, word3, word4, word5, word6, word7, word8, word9, word10,
    word11, word12, word13, word14, word15, word16, word17, word18, word19, word20;

    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/chartWords"), PlayerInfo.locale
        )
    }
}
