/*
 * Advertisement names and their Desc texts as enum constants, backed by one I18NBundle from
 * i18n/advertisementNames that is loaded once, for the PlayerInfo locale, when the enum is first
 * used.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

enum class AdvertisementName : LocalizedText {
    poster, socialMedia, fanMeet, billboards, radio, musicVideo, blimp, manhwa, miniSeries, talkShow,
    posterDesc, socialMediaDesc, fanMeetDesc, billboardDesc, radioDesc, miniSeriesDesc, musicVideoDesc,
    blimpDesc, manhwaDesc, talkShowDesc;

    companion object {
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/advertisementNames"),
            PlayerInfo.locale
        )
    }

    override val bundle: I18NBundle get() = Companion.bundle
}
