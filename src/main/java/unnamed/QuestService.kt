/*
 * Tracks every quest's saved progress and picks at most one quest a day to offer. Progress lives
 * in questLog, a map from serial name to a number string, which is mirrored into preferences as
 * JSON. initialize must run first: it loads or seeds that map, registers for clock events and
 * fills the quest list, and then each quest reads its own progress. After that, clock events pick
 * the active quest, and playActiveQuest hands it to DialogueManager.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.Json
import com.badlogic.gdx.utils.ObjectMap
import ktx.collections.set

object QuestService : TimeListener {
    lateinit var timeService: GameClock
    lateinit var locationService : LocationManager
    lateinit var activeQuest: Quest
    private var questStarted = false
    // The quest picked today waits for the player until it is played.
    private var offered = false
    var questLogKey = "questLog"
        private set
    /**
     * Holds a default of 0 for each listed quest. A stored log read in initialize replaces this
     * whole map, and a quest missing from it keeps 0 through loadProgress's default.
     */
    var questLog : ObjectMap<String, String> =
        ObjectMap<String, String>(51, 0.8f).apply {
            for (pair in arrayOf(
                IntroductoryQuest.serialName to "0",
                BiffQuest.serialName to "0",
                BearThiefQuest.serialName to "0",
                CameFromTheStarsQuest.serialName to "0",
                CoffeePrincessScene.serialName to "0",
                DescendantsOfMoonScene.serialName to "0",
                DuelingDragonsQuest.serialName to "0",
                FortunetellerQuest.serialName to "0",
                KyotoScareQuest.instance.serialName to "0",
                LifeguardQuest.serialName to "0",
                StardomQuest.serialName to "0",
                RunawaysQuest.serialName to "0",
                ShibuyaQuest.serialName to "0",
                DotonboriQuest.serialName to "0",
                SunsetWatchQuest.serialName to "0",
                HiddenLab.serialName to "0",
                JeonjuRapperQuest.serialName to "0",
                BobaStarQuest.serialName to "0",
                RiddleEmperorQuest.serialName to "0",
                TravellingSalesmanQuest.serialName to "0"
            )) {
                this[pair.first] = pair.second
            }
        }

    private val quests = Array<Quest>()


    fun saveQuestProgress(serialName:String, i: Int){
        questLog.put(serialName,i.toString())
        val json = Json()
        // The whole map is serialized and flushed on every save, not just the changed entry.
        PreferenceStore.preferences.putString(questLogKey,json.toJson(questLog))
        PreferenceStore.preferences.flush()
    }

    override fun onTimeEvent(propertyRef: PlayerStat, obj: Any) {

        when (propertyRef){
            // A new day clears the flag so the next three-hour event can pick a quest again.
            PlayerStat.DAY -> questStarted = false
            PlayerStat.TRIHOUR -> {
                // Quests are tried in list order and the first available one wins, so the order in
                // initialize sets priority. Once a quest is picked, no other is picked until the
                // next day, even if the picked one is never played.
                if (!questStarted) {
                    var questFound = false
                    for (quest in quests) {
                        if (quest.isAvailable()) {
                            questFound = true
                            questStarted = true
                            activeQuest = quest
                            offered = true
                            AudioManager.instance.playQuest(quest)
                            break
                        }
                    }
                    if (!questFound) {
                        AudioManager.instance.playDefault()
                    }
                }
            }
            else -> {}
        }
    }

    /** True while the picked quest waits and the player is at its place in its hours. */
    fun questOffered() = offered && activeQuest.isAvailable()

    /** Plays the offered quest in the story screen. */
    fun playActiveQuest() {
        // questOffered reads activeQuest only after offered is true, and offered is set together
        // with activeQuest, so the lateinit field is never read unset here.
        if (!questOffered()) return
        // Cleared before playing so the same offer cannot start twice.
        offered = false
        DialogueManager.play(activeQuest)
    }

    fun initialize(context: ServiceLocator) {

        locationService = context.provider(LocationManager::class.java)()
        timeService = context.provider(GameClock::class.java)()
        timeService.addListener(this)
        // A stored log replaces the defaults; otherwise the defaults are written so that the key
        // exists.
        if (PreferenceStore.preferences.contains(questLogKey)) {
            val json = Json()
            @Suppress("UNCHECKED_CAST")
            val jsonMap = json.fromJson(ObjectMap::class.java, PreferenceStore.preferences.getString(questLogKey)) as ObjectMap<String, String>
            questLog = jsonMap
        }else{
            val json = Json()
            PreferenceStore.preferences.putString(questLogKey,json.toJson(questLog))
        }
        quests.add(IntroductoryQuest)
        quests.add(BiffQuest)
        quests.add(BearThiefQuest)
        quests.add(CameFromTheStarsQuest)
        quests.add(CoffeePrincessScene)
        quests.add(DescendantsOfMoonScene)
        quests.add(DuelingDragonsQuest)
        quests.add(FortunetellerQuest)
        quests.add(KyotoScareQuest.instance)
        quests.add(LifeguardQuest)
        quests.add(StardomQuest)
        quests.add(RunawaysQuest)
        quests.add(ShibuyaQuest)
        quests.add(DotonboriQuest)
        quests.add(SunsetWatchQuest)
        quests.add(HiddenLab)
        quests.add(JeonjuRapperQuest)
        quests.add(TravellingSalesmanQuest)
        quests.add(BobaStarQuest)
        quests.add(RiddleEmperorQuest)

        // Runs after questLog is settled, so each quest reads the stored value instead of a
        // default.
        for (q in quests){
            q.loadProgress()
        }
    }
}
