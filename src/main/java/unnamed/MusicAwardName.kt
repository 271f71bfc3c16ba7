/*
 * Lists five award-name constants that all return one I18NBundle from the event musicAwardNames
 * base path.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class MusicAwardName: LocalizedText {
    name1,
    name2,
    name3,
    name4,
    name5;
    /**
     * Inferred as I18NBundle from the companion's field.
     */
    override val bundle get() = Companion.bundle
    companion object {
        private val bundle:I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/event/musicAwardNames"), PlayerInfo.locale)
    }
}
