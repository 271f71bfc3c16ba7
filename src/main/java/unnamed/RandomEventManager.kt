/*
 * Holds at most one pending random event. Each DAY time event clears it and rolls a new one.
 * Callers check isEventAvailable, then call createChoiceDialog to build the matching dialog for a
 * random idol or group. initialize must run first, because it sets the lateinit services and
 * registers the listener.
 */
package unnamed

import kotlin.random.Random

object RandomEventManager : TimeListener {
    lateinit var idolService: IdolManager
    /**
     * Null means there is no event today; rollEvent sets it only to a type that passed its own
     * probability roll.
     */
    var currentEvent: RandomEvent? = null
    lateinit var groupsService: GroupsService
    lateinit var timeService: GameClock

    private val idolEventTypes = IdolEventType.values()
    private val groupEventTypes = GroupEventType.values()
    fun initialize(context: ServiceLocator) {
        idolService = context.getService(IdolManager::class.java).invoke()
        groupsService = context.getService(GroupsService::class.java).invoke()
        timeService = context.getService(GameClock::class.java).invoke()
        // Registering here means a new event is rolled on every DAY change. Other PlayerStat kinds
        // are ignored.
        timeService.addListener(this)
    }
    override fun onTimeEvent(propertyRef: PlayerStat, obj: Any) {
        when(propertyRef){
            PlayerStat.DAY -> rollEvent()
            else -> {}
        }
    }

    fun rollEvent(){
        //reset old
        currentEvent = null
        //determine if an event will happen
        if(Random.nextFloat() < 0.5f) {
            //is it an idol or a group event
            if(Random.nextFloat() < 0.9f) {
                //idol event
                val idols = idolService.idolDtos
                // Returns with currentEvent left null when there are no idols.
                if(idols == null || idols.size < 1){ return }
                //is the event a random idol event or a skill competition
                if(Random.nextFloat() < 0.5) {
                    //random idol event
                    val event = idolEventTypes.random()
                    //does it pass roll
                    if(Random.nextFloat() < event.probability) { currentEvent = event }
                } else {
                    val event = IdolEventType.SKILL_COMPETITION_EVENT
                    if(Random.nextFloat() < event.probability) { currentEvent = event }
                }
            } else {
                //group event
                val groups = groupsService.groups
                // Group events are tried on 5% of days; a type with probability p then succeeds at
                // 0.05*p divided by the number of GroupEventType values.
                if(groups == null || groups.size < 1){ return }
                //random group event
                val event = groupEventTypes.random()
                //does it pass roll
                if(Random.nextFloat() < event.probability) { currentEvent = event }
            }
        }
    }

    /**
     * The roster is checked at call time, so a rolled event is unavailable if its idol or group
     * list is now null or empty. Any other RandomEvent type also gives false.
     */
    fun isEventAvailable(): Boolean {
        if(currentEvent != null){
            if(currentEvent is IdolEventType){
                val idolDtos = idolService.idolDtos
                if(idolDtos == null || idolDtos.size < 1){ return false }
                return true
            } else if(currentEvent is GroupEventType){
                val groupDtos = groupsService.groups
                if(groupDtos == null || groupDtos.size < 1){ return false }
                return true
            }
            return false
        } else {
            return false
        }
    }

    fun createChoiceDialog(): ChoiceDialog? {
        if(currentEvent is IdolEventType){ //create idol events
            val idolDtos = idolService.idolDtos
            if(idolDtos == null || idolDtos.size < 1){ return null }
            // The idol is drawn at random from idolDtosArray, while the emptiness check uses
            // idolDtos.
            val idolDto = idolService.idolDtosArray.random()
            return when(currentEvent){
                IdolEventType.IDOL_NEEDS_MONEY -> MoneyRequestEvent(idolDto)
                IdolEventType.IDOL_WANTS_TO_DATE -> DatingEvent(idolDto)
                IdolEventType.SASAENG_FAN -> SasaengEvent(idolDto)
                IdolEventType.SCANDAL_BREAKOUT -> ScandalBreakoutEvent(idolDto)
                IdolEventType.TRAINEE_OFFERED_CONTRACT -> BuyoutEvent(idolDto)
                IdolEventType.MAGAZINE_EVENT -> MagazineEvent(idolDto)
                IdolEventType.TV_COMMERCIAL -> TvEvent(idolDto)
                IdolEventType.SKILL_COMPETITION_EVENT -> CompetitionEvent(idolDto)
                else -> AwardShowEvent(idolDto)
            }
        } else if(currentEvent is GroupEventType){ //create group events
            val groupDtos = groupsService.groups
            if(groupDtos == null || groupDtos.size < 1){ return null }
            // A random group is the subject; only the athletics type is mapped explicitly, and
            // every other group type becomes a commercial.
            val groupDto = groupsService.groups.random()
            return when(currentEvent){
                GroupEventType.IDOL_GROUP_ATHLETICS_SHOW -> AthleticsGroupEvent(groupDto)
                else -> GroupCommercialEvent(groupDto)
            }
        }
        // Reached when no event is pending or its type is neither an idol nor a group event.
        return null
    }
}
