/*
 * Ten name entries share one I18NBundle, loaded from i18n/event/productNames for
 * PlayerInfo.locale.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ProductNames : LocalizedText {
    name1, name2, name3, name4, name5, name6, name7, name8, name9, name10;

    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        /**
         * It is built once, when the enum first loads.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/event/productNames"), PlayerInfo.locale
        )
    }

}
