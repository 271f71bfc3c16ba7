/*
 * Names 15 food constants that all share one I18NBundle from the internal i18n/npcChat/foodItems
 * files, created with PlayerInfo.locale when the class initializes.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class FoodItems : LocalizedText {
    pigfeet,
    pizza,
    chickenSoup,
    blackBeanNoodles,
    iceCream,
    bulgogi,
    galbi,
    potbingsu,
    bibimbap,
    kimchiStew,
    octopus,
    squid,
    chocoPie,
    koreanPear,
    mochi;

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(Gdx.files.internal("i18n/npcChat/foodItems"), PlayerInfo.locale)
    }

    override val bundle: I18NBundle
        get() = Companion.bundle
}
