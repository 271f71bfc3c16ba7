/*
 * A saved group or subunit, with two views derived from it: whether it is free for an activity,
 * and a status line for the UI. Both look up member ids in IdolManager.idolDtos and take the first
 * member whose unavailableUntil is above zero.
 */
package com.zenlerio.idolGroups.data

import com.badlogic.gdx.utils.Array
import com.zenlerio.idolGroups.music.album.AlbumDto
import com.zenlerio.idolGroups.music.song.SongDto
import unnamed.GroupActivity
import unnamed.IdolManager
import unnamed.Speaker
import unnamed.UnitType
import unnamed.format

/**
 * One group or subunit, saved with the others by GroupsService. Members are idol ids; a subunit
 * also holds its parent group's uuid. The songs and albums are the group's own. Every
 * property has a default, so a no-argument constructor exists for the JSON reader.
 */
data class GroupDto(
    var uuid: String = "",
    var displayName: String = "",
    var fandomName: String = "",
    var unitType: UnitType = UnitType.GROUP,
    var parentGroup: String = "",
    var groupMembers: Array<String> = Array(),
    var activityEnum: GroupActivity? = null,
    var timeRemainingForActivity: Int = 0,
    var numActivities: Int = 0,
    var songDtos: Array<SongDto> = Array(),
    var albumDtos: Array<AlbumDto> = Array(),
    var timeUntilNextSong: Int = 0,
) {
    /** Free for an activity: none is running and no member is on leave. */
    val isAvailable: Boolean
        get() = activityEnum == null && idolOnLeave() == null

    /**
     * Busy outranks leave. While an activity is set, the message names the activity and its
     * remaining time even if a member is also away. Leave is reported only when no activity runs.
     */
    fun getStatusMessage(): String {
        // Both values are copied into locals so that the null checks in when smart-cast them,
        // which the mutable properties would not allow.
        val activity = activityEnum
        val idol = idolOnLeave()
        return when {
            activity != null -> Speaker.groupBusy.format(displayName, activity.title(), timeRemainingForActivity)
            idol != null -> Speaker.idolUnavailable.format(idol.name, idol.unavailableReason)
            else -> Speaker.groupAvailable.format(displayName)
        }
    }

    /**
     * Ids missing from IdolManager.idolDtos are dropped, so an unknown member never blocks the
     * group. With several members away, only the first in groupMembers order is named.
     */
    private fun idolOnLeave() = groupMembers.mapNotNull { IdolManager.idolDtos[it] }.firstOrNull { it.unavailableUntil > 0 }
}
