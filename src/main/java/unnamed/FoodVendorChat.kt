package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/**
 * Usage: paths to text of the food vendor chat options
 */
enum class FoodVendorChat : LocalizedText {
    greeting,
    choice1,
    choice2,
    whoToGive,
    thanks,
    /**
     * Six constants, with greeting at ordinal 0 and bye at 5.
     */
    bye;

    companion object {
        /**
         * Loaded once, at class initialization.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/npcChat/foodVendorChat"),
                PlayerInfo.locale)
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
