/*
 * Groups mutable stat counts and award flags into one data class.
 */
package com.zenlerio.idolGroups.music.song

/**
 * All properties default to zero or false, so a no-argument constructor exists.
 */
data class MusicStatsDto(
    var voc: Int = 0,
    var dnc: Int = 0,
    var rap: Int = 0,

    var numMusicShows: Int = 0,
    var numPerformances: Int = 0,
    var numStreams: Int = 0,
    var numActivities: Int = 0,

    var wonMonthlyVoc: Boolean = false,
    var wonMonthlyDnc: Boolean = false,
    var wonMonthlyRap: Boolean = false,
    var wonSeason: Boolean = false,
    var wonAnnualAward: Boolean = false,
)
