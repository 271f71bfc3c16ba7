/*
 * Holds string keys named for groups, stats and awards; most equal the name of their property.
 * They are plain vals, not const, so they are set when the object is first accessed and are read
 * through getters.
 */
package unnamed

object FandomKeys {
    val groupList = "groupList"
    val maxGroupsDisplay = "maxGroupsDisplay"
    val groupName = "groupName"
    val groupStatusLong = "groupStatusLong"
    val idolsDisplay = "idolsDisplay"
    val groupEmblem = "groupEmblem"
    val type = "type"
    val fandomName = "fandomName"
    val promotedSong = "promotedSong"
    val status = "status"
    /**
     * Its value has a group prefix that the property name lacks, and it is private, so only this
     * object can read it.
     */
    private val currentActivityIcon = "groupCurrentActivityIcon"
    val buttonTable = "buttonTable"
    val pop = "pop"
    val voc = "voc"
    val dnc = "dnc"
    val rap = "rap"
    /**
     * Each bar key pairs with the stat key of the same prefix above.
     */
    val popBar = "popBar"
    val vocBar = "vocBar"
    val dncBar = "dncBar"
    val rapBar = "rapBar"
    val editFandomButton = "editFandomButton"
    val newSubunitButton = "newSubunitButton"
    val newSubunitLabel = "newSubunitLabel"
    val parentGroupName = "parentGroupName"
    val showImage = "showImage"
    val rookieAwardImg = "rookieAwardImg"
    val monthlyAwardImg = "monthlyAwardImg"
    val seasonalAwardImg = "seasonalAwardImg"
    val annualSongAwardImg = "annualSongAwardImg"
    val annualAlbumAwardImg = "annualAlbumAwardImg"
    val annualAwardImg = "annualAwardImg"
    val showCount = "showCount"
    private val rookieAwardCount = "rookieAwardCount"
    val monthlyAwardCount = "monthlyAwardCount"
    val seasonalAwardCount = "seasonalAwardCount"
    val annualSongAwardCount = "annualSongAwardCount"
    val annualAlbumAwardCount = "annualAlbumAwardCount"
    val annualAwardCount = "annualAwardCount"
}
