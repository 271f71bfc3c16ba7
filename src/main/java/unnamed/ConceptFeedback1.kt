/*
 * Nine entries, item1 to item9, share one I18NBundle loaded from
 * i18n/albumFeedback/conceptFeedback1 for PlayerInfo.locale, and the bundle override returns it
 * instead of loading once per entry.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ConceptFeedback1 : LocalizedText {
    item1,
    item2,
    item3,
    item4,
    item5,
    item6,
    item7,
    item8,
    item9;

    companion object {
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/albumFeedback/conceptFeedback1"),
            PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() {
        return ConceptFeedback1.bundle
    }
}
