/*
 * Lists twenty-two personality traits as constants; each supplies the same I18NBundle from the
 * personalities base path whenever its bundle is read.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class Personality: LocalizedText {
    chill,
    shy,
    bubbly,
    headstrong,
    silly,
    dorky,
    cool,
    affectionate,
    aggressive,
    artistic,
    creative,
    brave,
    dependable,
    extroverted,
    impulsive,
    witty,
    joyful,
    reliable,
    sociable,
    upbeat,
    sympathetic,
    reserved;

    override val bundle: I18NBundle get() = Companion.bundle
    companion object {
        /**
         * The internal file handle resolves against the application's internal assets, and the
         * bundle is created once here.
         */
        private val bundle:I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/personalities"), PlayerInfo.locale)
    }
}
