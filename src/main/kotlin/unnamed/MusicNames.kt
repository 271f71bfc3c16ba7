/*
 * Holds the names the music pages give their actors, so code can look the actors up by name. It
 * also holds the actions the album and song editors send as tutorial triggers. Both name enums
 * return their constant's name when invoked, while SongCreationRef spells its names out as string
 * constants.
 */
package unnamed

/** Actor names on the music page and its album cards; `ActorNames.x()` gives the name. */
enum class ActorNames {
    albumName, albumRelease, emblem, concept, type, titleSong, material, item1, item2, sales,
    unreleasedSongs, emblemCanvas;

    /**
     * invoke returns the constant exactly as written, so renaming a constant changes the actor
     * name it finds.
     */
    operator fun invoke() = name
}

/** Actor names of the album editor's form; `AlbumEditKeys.x()` gives the name. */
enum class AlbumEditKeys {
    albumName, concept, type, trackList, material, item1, item2, cost, createButton;

    operator fun invoke() = name
}

/** Actor names of the song creation form and of the staff cards' stats. */
object SongCreationRef {
    const val songName = "songName"
    const val hook = "hook"
    const val genre = "genre"
    const val producer = "producer"
    const val lyricist = "lyricist"
    const val choreographer = "choreographer"
    const val advertisement = "advertisement"
    /**
     * Unlike the other entries, this string differs from its property name.
     */
    const val cost = "songCost"
    const val createButton = "createButton"
    const val popKey = "pop"
    const val balladKey = "ballad"
    const val hipHopKey = "hipHop"
}

/** Actions of the album editor and the album cards. */
enum class AlbumAction : TutorialTrigger {
    VALIDATE, CHANGE_TYPE, ADD_SONG, MOVE_SONG_UP, MOVE_SONG_DOWN, REMOVE_SONG,
    OPEN_MATERIAL_SELECT, OPEN_ITEM1_SELECT, OPEN_ITEM2_SELECT, CREATE_ALBUM, TAP_ALBUM
}

/** Actions of the song creation form and the MV editor. */
enum class MusicAction : TutorialTrigger {
    VALIDATE, PICK_PRODUCER, PICK_LYRICIST, PICK_CHOREOGRAPHER, PICK_PROMOTION,
    PICK_DIRECTOR, PICK_ART, PICK_EDITOR, CHANGE_SHOT
}
