/*
 * Holds the player's groups and subunits in one array and is the single path for creating them,
 * checking limits and membership before anything changes. createGroup and createSubunit run their
 * own checks and share form for the name and member checks. They then mark each chosen idol with
 * the new uuid, and saveNew stores the result. Each change ends in save, which writes the whole
 * array to preferences, and refresh, which calls the hook the groups screen installs. Stat sums
 * and level read members through IdolManager, skipping ids it no longer knows.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.Json
import com.zenlerio.idol.data.IdolDto
import com.zenlerio.idolGroups.data.GroupDto
import java.util.UUID

/** A group, or a subunit formed from the members of one group. */
enum class UnitType { GROUP, SUBUNIT }

/**
 * The player's groups and subunits, saved as JSON in preferences. An idol is in at most one group
 * and one subunit; there are at most PlayerInfo.maxGroups groups and PlayerInfo.maxSubunits subunits.
 */
object GroupsService {
    private const val groupsKey = "groups"

    /**
     * Both kinds live in this one array, told apart by unitType; the groups screen lists them in
     * this order.
     */
    val groups = Array<GroupDto>()

    /** Run by refresh; the groups screen sets it to show the change. */
    var onRefresh: () -> Unit = {}

    @Suppress("UNCHECKED_CAST")
    fun load() {
        // Cleared first so loading twice does not duplicate entries. With no saved key the list
        // stays empty.
        groups.clear()
        val prefs = PreferenceStore.preferences
        if (prefs.contains(groupsKey))
            // The element type is passed so the JSON array is read back as GroupDto objects.
            groups.addAll(Json().fromJson(Array::class.java, GroupDto::class.java, prefs.getString(groupsKey)) as Array<GroupDto>)
    }

    fun save() {
        PreferenceStore.preferences.putString(groupsKey, Json().toJson(groups, Array::class.java, GroupDto::class.java))
        PreferenceStore.preferences.flush()
    }

    /** Stores the group in place of the one with its uuid, saves and refreshes. */
    fun updateGroup(group: GroupDto) {
        val index = groups.indexOfFirst { it.uuid == group.uuid }
        // A uuid not yet in the list is appended rather than replaced.
        if (index < 0) groups.add(group) else groups[index] = group
        save()
        refresh()
    }

    fun refresh() = onRefresh()

    /** Forms a group of idols that are in no group yet; null, with a warning, when refused. */
    fun createGroup(name: String, fandomName: String, idols: Array<IdolDto>): GroupDto? {
        // Checks run in order: the limit, then taken idols, then form's blank-name and
        // empty-choice checks. For example, with maxGroups groups already present, the limit
        // warning is shown whatever was typed.
        if (groups.count { it.unitType == UnitType.GROUP } >= PlayerInfo.maxGroups)
            return refuse(Speaker.groupLimit.format(PlayerInfo.maxGroups))
        if (idols.any { it.group.isNotEmpty() }) return refuse(Speaker.idolTaken.text)
        val group = form(UnitType.GROUP, "", name, fandomName, idols) ?: return null
        // Idols are marked only after every check has passed, and saveNew saves them through
        // IdolManager.save.
        for (idol in idols) idol.group = group.uuid
        return saveNew(group)
    }

    /** Forms a subunit of members of the parent group that are in no subunit yet. */
    fun createSubunit(parent: GroupDto, name: String, fandomName: String, idols: Array<IdolDto>): GroupDto? {
        if (groups.count { it.unitType == UnitType.SUBUNIT } >= PlayerInfo.maxSubunits)
            return refuse(Speaker.subunitLimit.format(PlayerInfo.maxSubunits))
        // Every chosen idol must belong to the parent and be in no subunit.
        if (idols.any { it.subunit.isNotEmpty() || !parent.groupMembers.contains(it.id) })
            return refuse(Speaker.idolTaken.text)
        val subunit = form(UnitType.SUBUNIT, parent.uuid, name, fandomName, idols) ?: return null
        for (idol in idols) idol.subunit = subunit.uuid
        return saveNew(subunit)
    }

    private fun form(type: UnitType, parent: String, name: String, fandomName: String, idols: Array<IdolDto>): GroupDto? {
        // Blankness is checked on the raw name; the stored name and fandom are trimmed.
        if (name.isBlank()) return refuse(Speaker.groupNameEmpty.text)
        if (idols.isEmpty) return refuse(Speaker.noIdolsChosen.text)
        val members = Array<String>()
        // Members are stored as idol ids in the order they were chosen.
        for (idol in idols) members.add(idol.id)
        return GroupDto(UUID.randomUUID().toString(), name.trim(), fandomName.trim(), type, parent, members)
    }

    private fun saveNew(group: GroupDto): GroupDto {
        groups.add(group)
        // The idols' group or subunit fields changed too, so they are saved together with the
        // groups.
        IdolManager.save()
        save()
        refresh()
        return group
    }

    private fun refuse(message: String): GroupDto? {
        NotificationService.showWarning(message)
        return null
    }

    /** Takes the idol out of every group and subunit; the caller saves. */
    fun removeIdol(idol: IdolDto?) {
        if (idol == null) return
        // Ids are compared with equals. Both groups and subunits lose the idol, and nothing is
        // saved here.
        for (group in groups) group.groupMembers.removeValue(idol.id, false)
    }

    private fun members(group: GroupDto) = group.groupMembers.mapNotNull { IdolManager.idolDtos[it] }

    /** A group's points in a stat are its members' sum. */
    fun sum(group: GroupDto, stat: StatType) = members(group).sumOf { IdolStatUpdater.getStat(it, stat) }

    // The five stats in order: POP, VOC, DNC, RAP, then CHM.
    fun firstStat(group: GroupDto) = sum(group, StatType.POP)
    fun secondStat(group: GroupDto) = sum(group, StatType.VOC)
    fun thirdStat(group: GroupDto) = sum(group, StatType.DNC)
    fun fourthStat(group: GroupDto) = sum(group, StatType.RAP)
    fun fifthStat(group: GroupDto) = sum(group, StatType.CHM)

    /** The members' mean rating; 0 for an empty group. */
    fun level(group: GroupDto): Int {
        val members = members(group)
        if (members.isEmpty()) return 0
        // Integer mean, rounded down: ratings 7, 8 and 8 give 23 / 3 = 7.
        return members.sumOf { IdolStatUpdater.getRating(it) } / members.size
    }
}
