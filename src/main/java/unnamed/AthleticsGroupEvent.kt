/*
 * Runs a group athletics-show event as a paged dialog. Construction picks three different sports
 * and fixes whether the outcome is strong. execute then branches on currentIndex: page 1 offers
 * the three sports, each choice leads to a page that calls runSport (which raises every member's
 * POP and builds the result text), and that page jumps to 1000, which ends the event.
 */
package unnamed

import com.zenlerio.idolGroups.data.GroupDto
import kotlin.random.Random

class AthleticsGroupEvent(groupDto: GroupDto) : GroupEvent(groupDto) {
    private val sport1: AthleticsSport
    private val sport2: AthleticsSport
    private val sport3: AthleticsSport
    private val strongResult: Boolean

    init {
        //indices of sports
        val numEvents = AthleticsSport.values().size
        // The rejection loops below need at least three AthleticsSport values, or the third loop
        // never ends; the enum has five.
        val randomEventIndex1 = Random.nextInt(numEvents)
        var randomEventIndex2 = Random.nextInt(numEvents)
        var randomEventIndex3 = Random.nextInt(numEvents)

        //ensure that sports are unique
        while (randomEventIndex2 == randomEventIndex1){
            randomEventIndex2 = Random.nextInt(numEvents)
        }
        while (randomEventIndex3 == randomEventIndex1 || randomEventIndex2 == randomEventIndex3){
            randomEventIndex3 = Random.nextInt(numEvents)
        }

        //set sports
        sport1 = AthleticsSport.values()[randomEventIndex1]
        sport2 = AthleticsSport.values()[randomEventIndex2]
        sport3 = AthleticsSport.values()[randomEventIndex3]

        //determine result
        strongResult = Math.random() > 0.3f
    }
    override fun execute() {
        when(currentIndex){
            //1st page of event, information about event
            0 -> {
                //setup idol scene
                setIdolSkins(1, defaultLook)
                moveIdol(1, Position.CENTER)
                //begin new event dialog
                setSpeaker(Speaker.secretaryName.text)
                val part1 = EventText.athleticsLine1.format(groupName)
                val part2 = EventText.athleticsLine2.format(groupName)
                showText("$part1 $part2")
            }
            //2nd page of event, choose a sport
            1 -> {
                setSpeaker(EventText.athleticsLine3.text)
                setChoices(sport1.choice, sport2.choice, sport3.choice)
                // Destinations follow the choice order: sport1 leads to page 2, sport2 to page 3
                // and sport3 to page 4.
                setChoiceDestinations(2, 3, 4)
            }
            //3rd page flow when you enter sport 1
            2 -> {
                setSpeaker(Speaker.secretaryName.text)
                applyState(1, Expression.TALKING2)
                showText(runSport(sport1))
                // Jumps to 1000, the end branch, so no other sport page follows.
                setCurrentIndexOneBased(1000)
            }
            //4th page flow when you enter sport 2
            3 -> {
                setSpeaker(Speaker.secretaryName.text)
                applyState(1, Expression.TALKING2)
                showText(runSport(sport2))
                setCurrentIndexOneBased(1000)
            }
            //5th page flow when you enter sport 3
            4 -> {
                setSpeaker(Speaker.secretaryName.text)
                applyState(1, Expression.TALKING2)
                showText(runSport(sport3))
                setCurrentIndexOneBased(1000)
            }
            //end event
            1000 -> {
                proceed()
            }
        }
    }

    fun runSport(sport: AthleticsSport): String {
        // Each member gets +3 POP on a strong result, otherwise +1. The same number goes into
        // athleticsStatChange, so the text matches the change; a four-member group gains 12 or 4
        // POP in total.
        if(strongResult) {
            for(idolName in groupDto.groupMembers){
                val idolDto = IdolManager.idolDtos.get(idolName)
                IdolStatUpdater.changeStat(idolDto, StatType.POP, 3)
            }
            return sport.success.format(groupName) + " " + EventText.athleticsStatChange.format(3)
        } else {
            for(idolName in groupDto.groupMembers){
                val idolDto = IdolManager.idolDtos.get(idolName)
                IdolStatUpdater.changeStat(idolDto, StatType.POP, 1)
            }
            return sport.failure.format(groupName) + " " + EventText.athleticsStatChange.format(1)
        }
    }
}
