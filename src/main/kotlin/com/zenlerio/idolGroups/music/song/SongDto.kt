package com.zenlerio.idolGroups.music.song

import com.badlogic.gdx.utils.ObjectMap
import unnamed.Genre
import unnamed.Idol
import unnamed.MvDto
import unnamed.Producer
import unnamed.ProducerPreset
import unnamed.PromotionType
import java.util.UUID

/**
 * One song of a group and the staff that made it. rankMap holds its chart place under each
 * region's name (Region.toString()); a place above 100 is off the chart. releaseDate stays 0 until
 * an album releases the song, and mvDto stays null until the song gets its music video.
 */
class SongDto(
    var songName: String = "",
    var hook: String = "",
    var genre: Genre = Genre.POP,
    var producer: Producer = Producer.JUNGHEE_KIM,
    var lyricist: Idol = Idol.EANA_KIM,
    var choreographer: ProducerPreset = ProducerPreset.KAHI,
    var promotion: PromotionType = PromotionType.POSTER,
    var groupId: String = "",
    var uuid: String = UUID.randomUUID().toString(),
    var releaseDate: Long = 0L,
    var rankMap: ObjectMap<String, Int> = ObjectMap(),
    var mvDto: MvDto? = null,
)
