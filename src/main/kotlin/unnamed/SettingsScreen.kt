/*
 * Two toggle buttons flip PlayerInfo flags. Every tap and every show call refresh, which sets both
 * labels from the current flags.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.TextButton

/** The player's settings that can be changed in game: the tutorial guides and the music. */
object SettingsScreen : MenuScreen() {
    private val guides: TextButton = hqButton("") {
        PlayerInfo.showGuides = !PlayerInfo.showGuides
        refresh()
    }
    private val music: TextButton = hqButton("") {
        PlayerInfo.muteMusic = !PlayerInfo.muteMusic
        // Muting stops playback at once, and unmuting starts the default track, so the sound
        // follows the flag without leaving the screen.
        if (PlayerInfo.muteMusic) AudioManager.stop() else AudioManager.playDefault()
        refresh()
    }

    init {
        val layout = rootTable()
        layout.add(hqButton(Speaker.back.text) { onBack() }).left().pad(15f).row()
        // The guides button sits at the bottom of an expanding upper cell and the music button at
        // the top of an expanding lower one, so the pair meets near the vertical middle.
        layout.add(guides).width(600f).height(100f).pad(20f).expandY().bottom().row()
        layout.add(music).width(600f).height(100f).pad(20f).expandY().top()
    }

    /**
     * Both buttons are built with empty text, so their labels exist only once refresh has run.
     */
    override fun onShow() = refresh()

    private fun refresh() {
        guides.setText(if (PlayerInfo.showGuides) Speaker.guidesOn.text else Speaker.guidesOff.text)
        music.setText(if (PlayerInfo.muteMusic) Speaker.musicOff.text else Speaker.musicOn.text)
    }
}
