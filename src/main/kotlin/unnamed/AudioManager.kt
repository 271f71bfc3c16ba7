/*
 * Keeps at most one looping music track and remembers its path, so asking for the same track while
 * it plays does nothing. Each change of track stops and disposes the old Music first. The success
 * sound is created on first use and then kept.
 */
package unnamed

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.audio.Music
import com.badlogic.gdx.audio.Sound

/** Background music and the success jingle; nothing plays while PlayerInfo.muteMusic is set. */
object AudioManager {
    val instance get() = this

    const val defaultTrack = "audio/default.wav"
    const val questTrack = "audio/quest.wav"
    const val successSound = "audio/success.wav"

    private var music: Music? = null
    private var playingPath = ""

    private fun play(path: String) {
        // Muting also stops whatever is playing, so a play call made while muted silences the
        // current track.
        if (PlayerInfo.muteMusic) {
            stop()
            return
        }
        // Skips only when the same path is actually playing; a stopped copy is disposed and
        // reopened.
        if (playingPath == path && music?.isPlaying == true) return
        stop()
        music = Gdx.audio.newMusic(Gdx.files.internal(path)).apply {
            isLooping = true
            play()
        }
        playingPath = path
    }

    fun playDefault() = play(defaultTrack)

    fun playQuest(quest: Quest) = play(questTrack)

    private val success: Sound by lazy { Gdx.audio.newSound(Gdx.files.internal(successSound)) }

    fun saySuccess() {
        if (PlayerInfo.muteMusic) return
        success.play()
    }

    fun stop() {
        music?.stop()
        // dispose frees the track's native resources, and clearing music and playingPath makes the
        // next play open a fresh track.
        music?.dispose()
        music = null
        playingPath = ""
    }
}
