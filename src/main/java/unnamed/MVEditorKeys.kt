package unnamed

/**
 * Actor names of the MV editor's form and panels. Changing a value stops lookups under the old
 * name from matching.
 */
object MVEditorKeys {
    val songKey = "song"
    val directorKey = "director"
    val artKey = "art"
    val editorKey = "editor"
    val descriptionKey = "description"
    val locationKey = "location"
    val cameraKey = "camera"
    val idolPosKey = "idolPos"
    val danceKey = "dance"
    val idolViewTableKey = "idolViewTable"
    val createButtonKey = "createButton"
    val totalCostKey = "totalCost"
    val seq0Key = "seq0"
    val seq1Key = "seq1"
    val seq2Key = "seq2"
    val seq3Key = "seq3"
    val seq4Key = "seq4"
    val seqAllKey = "seqAll"
    val videoNameKey = "videoName"
    val scoreKey = "score"
    private val emblemKey = "emblem"
    val createButtonContainerKey = "createButtonContainer"
    val costContainerKey = "costContainer"
    val channelNameKey = "channelName"
    val likesKey = "likes"
    val dislikesKey = "dislikes"
    val subCountKey = "subCount"
    val selectIdolTableKey = "selectIdolTable"
}
