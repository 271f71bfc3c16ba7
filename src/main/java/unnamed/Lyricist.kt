/*
 * Lists twenty lyricist constants, all sharing one I18NBundle loaded from the lyricists base path
 * for PlayerInfo.locale.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class Lyricist: LocalizedText {
    eanaKim,
    ilsangYoon,
    rap_monster,
    jinyoung,
    sanE,
    psy,
    shinsadongTiger,
    iU,
    gDragon,
    leeChanHyuk,
    leeSeungCheol,
    zico,
    songMinho,
    leeHi,
    jungYongHwa,
    sugar,
    woozi,
    mcKong,
    leeJunho,
    ericNam;

    override val bundle: I18NBundle get() = Companion.bundle
    companion object {
        /**
         * If no lyricists file can be found, createBundle throws while the companion initializes.
         */
        private val bundle:I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/lyricists"), PlayerInfo.locale)
    }
}
