/*
 * One pooled row of the track list, rebuilt on each bind. Its buttons, made once per slot, post
 * AlbumActions to AlbumEditScreen with the slot itself, so the handler reads the track through
 * getSong. A slot bound to null shows only the add button and has no song.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Pool
import com.zenlerio.idolGroups.music.song.SongDto

/**
 * A pooled track row of the album editor: "n. name" with up, down and remove buttons, or, with no
 * song, the row that adds one. Up is hidden on the first track and down on the last.
 */
class SongSlot : Pool.Poolable {
    private val root = Table()
    private var song: SongDto? = null
    private val title = FormFields.infoField("", "")
    private val up = FormFields.button("^") { AlbumEditScreen.onAction(AlbumAction.MOVE_SONG_UP, this) }
    private val down = FormFields.button("v") { AlbumEditScreen.onAction(AlbumAction.MOVE_SONG_DOWN, this) }
    private val remove = FormFields.button("x") { AlbumEditScreen.onAction(AlbumAction.REMOVE_SONG, this) }
    /**
     * Adding sends no slot, as this row has no track.
     */
    private val add = FormFields.button(MusicText.addSong.text) { AlbumEditScreen.onAction(AlbumAction.ADD_SONG) }

    /**
     * index counts from 1. With three songs, track 1 hides up and track 3 hides down. The default
     * 0 also hides up.
     */
    fun bind(song: SongDto?, index: Int = 0) {
        this.song = song
        // Cleared first so a rebind replaces the earlier layout instead of appending to it.
        root.clear()
        if (song == null) {
            root.add(add).grow()
            return
        }
        title.setText("$index. ${song.songName}")
        root.add(title).growX().padLeft(15f)
        up.isVisible = index > 1
        // Compares against AlbumCreationController's current list, so the last track is the one
        // whose index equals its size.
        down.isVisible = index < AlbumCreationController.getSongs().size
        for (button in listOf(up, down, remove)) root.add(button).size(50f).padLeft(5f)
    }

    fun getActor(): Actor = root

    /**
     * Throws NullPointerException on a slot bound to null, such as the add row.
     */
    fun getSong(): SongDto = song!!

    override fun reset() {
        // Detaches the row only. The song stays until the next bind.
        root.remove()
    }

    companion object {
        val pool = object : Pool<SongSlot>() {
            override fun newObject() = SongSlot()
        }
    }
}
