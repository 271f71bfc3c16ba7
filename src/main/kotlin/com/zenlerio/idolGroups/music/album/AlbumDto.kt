package com.zenlerio.idolGroups.music.album

import com.badlogic.gdx.utils.Array
import unnamed.AlbumFormat
import unnamed.AlbumItem
import unnamed.MaterialType
import java.util.UUID

/**
 * One album of a group. songs holds the track names in order, so songs[0] is the title song.
 * releaseDate stays 0 until the album is released.
 */
class AlbumDto(
    var albumName: String = "",
    var concept: String = "",
    var type: AlbumFormat = AlbumFormat.SINGLE,
    var material: MaterialType = MaterialType.CARDBOARD,
    var item1: AlbumItem = AlbumItem.NONE,
    var item2: AlbumItem = AlbumItem.NONE,
    var songs: Array<String> = Array(),
    var groupId: String = "",
    var uuid: String = UUID.randomUUID().toString(),
    var releaseDate: Long = 0L,
    var sales: Long = 0L,
    var wonAnnual: Boolean = false,
)
