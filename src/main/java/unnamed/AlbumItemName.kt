package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class AlbumItemName : LocalizedText {
    none, stickers, pin, photocard, miniPoster, notepad, button, postcardSet, patch, poster, photobook, flag, figurine,
    noneDesc, stickersDesc, pinDesc, photocardDesc, miniPosterDesc, notepadDesc, buttonDesc, postcardSetDesc,
    patchDesc, posterDesc, photobookDesc, flagDesc, figurineDesc;

    companion object {
        /**
         * Built once per run with the locale read at first access. Switching
         * PlayerInfo.locale afterwards keeps the old texts.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/albumItem"), PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() {
        return Companion.bundle
    }
}
