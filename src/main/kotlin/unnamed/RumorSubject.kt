/*
 * Six localized rumour subjects share one bundle, read from i18n/event/rumorSubjects. It is
 * created once, on first use, in the locale PlayerInfo holds at that moment.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/** What a scandal's rumour is about. */
enum class RumorSubject : LocalizedText {
    subject1,
    subject2,
    subject3,
    subject4,
    subject5,
    subject6;

    /**
     * The Companion qualifier is needed because a bare bundle here would name this property and
     * call its own getter endlessly.
     */
    override val bundle: I18NBundle get() = Companion.bundle

    companion object {
        private val bundle: I18NBundle =
            I18NBundle.createBundle(Gdx.files.internal("i18n/event/rumorSubjects"), PlayerInfo.locale)
    }
}
