/*
 * Repeats the feedback1 to feedback5 constants under its own type, so each resolves against a
 * separate I18NBundle from the internal i18n/perform/genericFeedback1 files.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class GenericFeedback1 : LocalizedText {
    feedback1,
    feedback2,
    feedback3,
    feedback4,
    feedback5;

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/perform/genericFeedback1"),
                PlayerInfo.locale)
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
