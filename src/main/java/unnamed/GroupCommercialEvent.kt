package unnamed

import com.zenlerio.idolGroups.data.GroupDto

class GroupCommercialEvent(groupDto: GroupDto) : GroupEvent(groupDto) {
    /**
     * The brand is drawn once at construction, so the premise and the accepted page name the same
     * brand.
     */
    private val brand = AdvertisementBrand.values().random().text
    override fun execute() {
        when(currentIndex) {
            //1st page of scene, premise
            0 -> {
                //setup idol scene
                setIdolSkins(1, defaultLook)
                moveIdol(1, Position.CENTER)
                //begin new event dialog
                setSpeaker(Speaker.secretaryName.text)
                showText(EventText.groupCommercial1.format(groupName, brand))
            }
            //2nd page of scene, choices
            1 -> {
                setSpeaker(EventText.genericChoicePrompt.text)
                setChoices(EventText.groupCommercial3.text, EventText.groupCommercial4.text)
                setChoiceDestinations(2, 3, 1)
            }
            //3rd page of scene, consequences when you enter 1st choice
            2 -> {
                // Accepting raises POP by 4 for each member and adds money before moving to the
                // end page.
                setSpeaker(Speaker.secretaryName.text)
                applyState(1, Expression.TALKING2)
                showText(EventText.groupCommercial2.format(brand, groupName, 5000, 4))
                //add stat points for each member
                for(idolName in groupDto.groupMembers){
                    val idolDto = IdolManager.idolDtos.get(idolName)
                    IdolStatUpdater.changeStat(idolDto, StatType.POP, 4)
                }
                //update money
                MoneyManager.addMoney(5000)
                setCurrentIndexOneBased(1000)
            }
            //4th page of scene, consequences when you enter 2nd choice
            3 -> {
                // Declining changes no stats or money.
                applyState(1, Expression.TALKING2)
                showText(EventText.groupDeny.format(groupName))
                setCurrentIndexOneBased(1000)
            }
            //end event
            1000 -> {
                proceed()
            }
        }
    }
}
