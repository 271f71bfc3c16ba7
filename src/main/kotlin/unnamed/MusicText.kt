/*
 * Lists the keys of the music texts and reads them all from one bundle loaded from the i18n music
 * files in the player's locale.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle

/** Texts of the music page, song creation, the staff pages and the MV editor. */
enum class MusicText : LocalizedText {
    songs, albums, newSong, musicVideo, staff, recruit, nextGroup, noGroup, addSong, songName, hook,
    genre, createSong, songRow, offChart, hasMv, director, artStudio, editor, description, song,
    shot, location, camera, dance, danceMove, createMv, mvCreated, noSongChosen, descriptionEmptyError,
    hired, released, camera0, camera1, camera2, camera3, camera4, camera5, camera6;

    override val bundle: I18NBundle
        get() = Companion.bundle

    companion object {
        /**
         * Loaded once, when the companion is first used, so a later change to PlayerInfo.locale
         * does not reload it.
         */
        private val bundle: I18NBundle = I18NBundle.createBundle(
            Gdx.files.internal("i18n/music"), PlayerInfo.locale
        )
    }
}
