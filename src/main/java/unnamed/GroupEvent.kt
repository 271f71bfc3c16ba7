/*
 * Base for group events: holds the group, its display name and the default idol look returned as
 * the only choice.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.zenlerio.idolGroups.data.GroupDto

abstract class GroupEvent(val groupDto: GroupDto) : ChoiceDialog() {
    var defaultLook = Array(arrayOf(25, 5, 15, 10, 7, 1, 0, 1))
    var groupName = groupDto.displayName

    override fun getChoices(): Array<Array<Int>> {
        return Array(arrayOf(defaultLook))
    }
}
