/*
 * Lists four feedback texts sharing one I18NBundle from the albumFeedback plastic2Feedback base
 * path.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class Plastic2Feedback: LocalizedText {
    text1,
    text2,
    text3,
    text4;
    override val bundle get() = Companion.bundle
    companion object {
        /**
         * Same four constant names as Plastic1Feedback, but read from the plastic2Feedback files
         * instead.
         */
        private val bundle:I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/albumFeedback/plastic2Feedback"), PlayerInfo.locale)
    }
}
