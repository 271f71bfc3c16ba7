/*
 * Base class for story quests tied to hours and places. It holds the allowed hours, one location
 * per phase and a progress counter that indexes those locations. It loads and saves the counter
 * through QuestService under serialName, and builds an idol from an eight-entry skin array.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto

abstract class Quest : ChoiceDialog() {
    abstract fun getSkinSets(): Array<Array<Int>>
    var startHour: Int = 0
    var endHour: Int = 0
    lateinit var locationArray : Array<Location>
    var progress = 0
    lateinit var serialName: String
    var entryHour by this::startHour
    var returnHour by this::endHour

    fun loadProgress(){
        val progresses = QuestService.questLog
        // A missing key keeps the current progress as the default; a stored value that is not a
        // number makes toInt throw.
        progress = progresses.get(serialName,progress.toString()).toInt()
    }

    fun saveProgress(progress:Int){
        this.progress = progress
        QuestService.saveQuestProgress(serialName, progress)
    }


    open fun isAvailable(): Boolean {
        // A progress past the last location means every phase is done.
        if(progress>= locationArray.size){
            return false
        }
        return startHour<= GameClock.getHour()
            &&
            endHour>=GameClock.getHour()
            && LocationManager.location==locationArray[progress]
    }

    override fun proceed() {
        super.proceed()
        AudioManager.instance.playDefault()
    }

    fun createIdol(skins:Array<Int>): IdolDto {
        val idol = IdolManager.createIdol(skins[7] == 0)
        idol.hair = skins[0]
        idol.top = skins[1]
        idol.bottoms = skins[2]
        idol.shoes = skins[3]
        idol.face = skins[4]
        idol.skin = skins[5]
        idol.faceAcc = skins[6]
        return idol
    }

}
