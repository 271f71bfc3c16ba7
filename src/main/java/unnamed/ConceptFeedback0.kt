/*
 * Eight entries, item1 to item8, share a single I18NBundle read from
 * i18n/albumFeedback/conceptFeedback0 using PlayerInfo.locale, and every entry's bundle getter
 * returns that same instance.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ConceptFeedback0 : LocalizedText {
    item1,
    item2,
    item3,
    item4,
    item5,
    item6,
    item7,
    item8;

    companion object {
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/albumFeedback/conceptFeedback0"),
            PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() {
        return ConceptFeedback0.bundle
    }
}
