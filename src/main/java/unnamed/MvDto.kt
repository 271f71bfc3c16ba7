/*
 * Describes one music video: song and group ids, a description, the chosen director, art studio
 * and editor, sequence actions, a multiplier, a unique id and a release time. Defaults let it be
 * built with no arguments.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import java.util.UUID

/**
 * Each instance gets a fresh random uuid unless one is passed, and equals checks uuid, so two
 * objects built from the same defaults are not equal.
 */
class MvDto(
    val songId: String = "",
    val groupId: String = "",
    val description: String = "",
    val director: Director = Director.BONG_JOON_HO,
    val art: ArtStudio = ArtStudio.HONG_X_KIM,
    val editor: Editor = Editor.DEXTER_STUDIO,
    val sequenceActions: Array<MVSequenceAction> = Array(),
    var multiplier:Float = 1f,
    val uuid:String = UUID.randomUUID().toString(),
    var releaseDate:Long = Long.MAX_VALUE
) {

    /**
     * Float.compare makes NaN equal NaN and 0.0 differ from -0.0, matching multiplier.hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other is MvDto) {
            this.songId == other.songId && this.groupId == other.groupId && this.description == other.description
                && this.director == other.director && this.art == other.art && this.editor == other.editor
                && this.sequenceActions == other.sequenceActions
                && java.lang.Float.compare(this.multiplier, other.multiplier) == 0
                && this.uuid == other.uuid
                && this.releaseDate == other.releaseDate
        } else false
    }

    /**
     * multiplier and releaseDate are var and feed the hash, so changing them while the object sits
     * in a hash-based collection leaves it under its old hash.
     */
    override fun hashCode(): Int {
        var result = songId.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + director.hashCode()
        result = 31 * result + art.hashCode()
        result = 31 * result + editor.hashCode()
        result = 31 * result + sequenceActions.hashCode()
        result = 31 * result + multiplier.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + releaseDate.hashCode()
        return result
    }
    override fun toString(): String {
        return "MVDto(songId=$songId, groupId=$groupId, description=$description, " +
                "directorEnum=$director, artEnum=$art, " +
                "editorEnum=$editor, sequenceActions=$sequenceActions, multiplier=$multiplier, " +
                "uuid=$uuid, releaseDate=$releaseDate)"
    }
}
