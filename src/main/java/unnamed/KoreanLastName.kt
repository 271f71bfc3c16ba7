/*
 * Lists thirty-one surname constants, with alternate spellings such as Park, Pak and Bak kept as
 * distinct entries, all sharing the lastNamesKR bundle.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class KoreanLastName: LocalizedText {
    Song,
    Kim,
    Park,
    Lee,
    Son,
    Won,
    Soo,
    Choi,
    So,
    Jung,
    Hwa,
    Pak,
    Bak,
    Gim,
    Jeong,
    Kang,
    Cho,
    Yoon,
    Jang,
    Shin,
    Han,
    Seo,
    Suh,
    Kwon,
    Hwang,
    Ahn,
    An,
    Lim,
    Rim,
    Yoo,
    Hong;

    override val bundle: I18NBundle get() = Companion.bundle
    companion object {
        /**
         * Loaded through an internal file handle, so the lastNamesKR files must sit among the
         * application's internal assets.
         */
        private val bundle:I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/lastNamesKR"), PlayerInfo.locale)
    }
}
