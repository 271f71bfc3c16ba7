/*
 * Three scenario entries share a single I18NBundle from i18n/event/datingScenario, created once
 * with PlayerInfo.locale and exposed through each entry's bundle property.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class DatingScenario : LocalizedText {
    scenario1,
    scenario2,
    scenario3;

    companion object {
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/event/datingScenario"),
            PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() {
        return DatingScenario.bundle
    }
}
