package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class ConceptTalk : LocalizedText {
    CONCEPTTALK1,
    CONCEPTTALK2,
    CONCEPTTALK3,
    CONCEPTTALK4,
    CONCEPTTALK5;

    /**
     * Created when the companion is first touched, using whatever PlayerInfo.locale holds at that
     * moment.
     */
    companion object {
        private val bundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/scout/conceptTalk"),
            PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() {
        return ConceptTalk.bundle
    }
}
