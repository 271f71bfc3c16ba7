/*
 * Album material names and Desc texts as enum constants; the bundle getter always returns one
 * shared I18NBundle, read from i18n/albumMaterial with PlayerInfo.locale when the enum first
 * loads.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class AlbumMaterialName : LocalizedText {
    cardboard, plastic, plastic2, plastic3, holo, tin, embossedSteel, galvanizedSteel, vinyl,
    cardboardDesc, plasticDesc, plastic2Desc, plastic3Desc, plastic4Desc,
    tinDesc, embossedSteelDesc, galvanizedSteelDesc, vinylDesc;

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/albumMaterial"), PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() {
        return Companion.bundle
    }
}
