/*
 * Lists ten magazine constants sharing one I18NBundle loaded from the event magazineNames base
 * path.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class MagazineName: LocalizedText {
    company1,
    company2,
    company3,
    company4,
    company5,
    company6,
    company7,
    company8,
    company9,
    company10;
    /**
     * The type is inferred from Companion.bundle, which is an I18NBundle.
     */
    override val bundle get() = Companion.bundle
    companion object {
        private val bundle:I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/event/magazineNames"), PlayerInfo.locale)
    }
}
