/*
 * Tracks how many copies of each cosmetic the player owns, split by gender and slot, and stores
 * the counts as JSON strings in PreferenceStore. Each key is a gender prefix plus a slot number: 0
 * for tops, 1 for bottoms, 3 for shoes and 4 for face accessories. init must run first, because it
 * resolves the idol, location and achievement managers and then either loads or creates the saved
 * maps. addItem and addItemAt send an item through getCountMap to one of eight count maps, raise
 * its count, and call saveItems for that slot. The remaining methods pick random cosmetic indices
 * from Location lists, count the idols wearing an item, and total an outfit's training bonus for
 * one stat.
 */
package unnamed

import com.badlogic.gdx.utils.Json
import com.badlogic.gdx.utils.JsonValue
import com.badlogic.gdx.utils.ObjectMap
import com.zenlerio.idol.data.IdolDto
import kotlin.random.Random

object CosmeticService{
    /**
     * Assigned only in init. Any method that reads these before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var idolService: IdolManager
    lateinit var achievementService: AchievementManager
    lateinit var locationService: LocationManager

    /**
     * Must be called before any counting, random-location or achievement method is used.
     */
    fun init(context: ServiceLocator){
        idolService = context.provider<IdolManager>().invoke()
        locationService = context.provider<LocationManager>().invoke()
        achievementService = context.provider<AchievementManager>().invoke()
        // The male slot-0 key is the only check for saved data. When it exists, all eight keys are
        // read on the assumption that they were written together.
        if(PreferenceStore.preferences.contains("$maleKeyPrefix${0}")){
            val serializer = Json()
            // javaClass here is the erased ObjectMap class, so this Json uses IntMapSerializer for
            // every ObjectMap it reads, and the keys come back as Int.
            serializer.setSerializer(ObjectMap<Int, Int>().javaClass, IntMapSerializer())
            maleTopCounts = serializer.fromJson(
                    ObjectMap<Int, Int>().javaClass,
                    PreferenceStore.preferences.getString("$maleKeyPrefix${0}"))
            maleBottomCounts = serializer.fromJson(
                    ObjectMap<Int, Int>().javaClass,
                    PreferenceStore.preferences.getString("$maleKeyPrefix${1}"))
            maleShoeCounts = serializer.fromJson(
                    ObjectMap<Int, Int>().javaClass,
                    PreferenceStore.preferences.getString("$maleKeyPrefix${3}"))
            maleAccessoryCounts = serializer.fromJson(
                    ObjectMap<Int, Int>().javaClass,
                    PreferenceStore.preferences.getString("$maleKeyPrefix${4}"))
            // If the saved accessory map has no entry for index 0, it is seeded with a count of
            // 333. The female map gets the same seed below.
            if(!maleAccessoryCounts.containsKey(0)){
                maleAccessoryCounts.put(0, 333)
            }
            femaleTopCounts = serializer.fromJson(
                    ObjectMap<Int, Int>().javaClass,
                    PreferenceStore.preferences.getString("$femaleKeyPrefix${0}"))
            femaleBottomCounts = serializer.fromJson(
                    ObjectMap<Int, Int>().javaClass,
                    PreferenceStore.preferences.getString("$femaleKeyPrefix${1}"))
            femaleShoeCounts = serializer.fromJson(
                    ObjectMap<Int, Int>().javaClass,
                    PreferenceStore.preferences.getString("$femaleKeyPrefix${3}"))
            femaleAccessoryCounts = serializer.fromJson(
                    ObjectMap<Int, Int>().javaClass,
                    PreferenceStore.preferences.getString("$femaleKeyPrefix${4}"))
            if(!femaleAccessoryCounts.containsKey(0)){
                femaleAccessoryCounts.put(0, 333)
            }
        }else{
            // With no saved data, the still-empty maps are written for slots 0, 1, 3 and 4. This
            // creates the keys, so the next init takes the read branch.
            saveItems(0)
            saveItems(1)
            saveItems(3)
            saveItems(4)
        }
    }

    //static arrays of cosmetic classes
    private val maleHairStyles = MaleHairStyle.values()
    /**
     * These arrays come from values(), so position i is ordinal i. For example, getMaleTop(2)
     * returns maleTops[2].
     */
    private val maleTops = MaleTop.values()
    private val maleBottoms = MaleBottom.values()
    private val maleShoes = MaleShoes.values()
    private val femaleHairStyles = FemaleHairStyle.values()
    private val femaleTops = FemaleTop.values()
    private val femaleBottoms = FemaleBottom.values()
    private val femaleShoes = FemaleShoes.values()
    private val faceAccessories = FaceAccessory.values()

    //owned cosmetic counts per slot, keyed by cosmetic index

    //male
    var maleKeyPrefix = "ownedMaleCosmetics"
        private set
    /**
     * In each count map, the key is a cosmetic's index and the value is how many the player owns.
     * A missing key means zero, as getItemCount shows. The whole map is replaced by init and
     * loadItems, so these are vars with private setters.
     */
    var maleTopCounts = ObjectMap<Int, Int>()
        private set
    var maleBottomCounts = ObjectMap<Int, Int>()
        private set
    var maleShoeCounts = ObjectMap<Int, Int>()
        private set
    var maleAccessoryCounts = ObjectMap<Int, Int>()
        private set

    //female
    var femaleKeyPrefix = "ownedFemaleCosmetics"
        private set
    var femaleTopCounts = ObjectMap<Int, Int>()
        private set
    var femaleBottomCounts = ObjectMap<Int, Int>()
        private set
    var femaleShoeCounts = ObjectMap<Int, Int>()
        private set
    var femaleAccessoryCounts = ObjectMap<Int, Int>()
        private set

    /**
     * Raises the owned count for one item, checks the purchase achievements, and then saves only
     * that item's slot.
     */
    fun addItem(cosmeticEnum: ClosetItem, isMale: Boolean){
        // Male and female hair styles are never counted or saved, so they are ignored here
        // without effect.
        if(cosmeticEnum !is MaleHairStyle && cosmeticEnum !is FemaleHairStyle){
            val itemCountMap = getCountMap(cosmeticEnum, isMale)
            // A null entry means this is the first copy, so the count is stored as 1. Otherwise
            // the count goes up by one; for example, 2 becomes 3.
            if(itemCountMap[cosmeticEnum.index] == null){
                itemCountMap.put(cosmeticEnum.index, 1)
            }else{
                itemCountMap.put(cosmeticEnum.index, itemCountMap[cosmeticEnum.index] + 1)
            }

            // size counts distinct owned indices, not copies, and the male and female maps are
            // added together. Three male tops plus two female tops unlocks the achievement, but
            // five copies of one top does not. After the threshold is reached, unlock is called
            // again on every later add.
            if(maleTopCounts.size + femaleTopCounts.size >= 5){
                achievementService.unlock(Achievement.PURCHASE_FIVE_SHIRTS)
            }
            if(maleBottomCounts.size + femaleBottomCounts.size >= 5){
                achievementService.unlock(Achievement.PURCHASE_FIVE_PANTS)
            }
            if(maleShoeCounts.size + femaleShoeCounts.size >= 5){
                achievementService.unlock(Achievement.PURCHASE_FIVE_SHOES)
            }
            // The item's type is used as the slot number, so only that slot's two preference keys
            // are rewritten.
            saveItems(cosmeticEnum.type)
        }
    }

    /**
     * Finds the enum for a slot and array index, then does the same increment and save as addItem
     * but checks no achievements. An index outside the chosen array throws. Any slot other than 0,
     * 1, 3 or 4 leaves the default maleTops[0] in place.
     */
    fun addItemAt(index: Int, slot: Int, isMale: Boolean){

        var cosmeticEnum: ClosetItem = maleTops[0]
        if(isMale){
            when(slot){
                0 -> {
                    cosmeticEnum = maleTops[index]
                }
                1 -> {
                    cosmeticEnum = maleBottoms[index]
                }
                3 -> {
                    cosmeticEnum = maleShoes[index]
                }
                4 -> {
                    cosmeticEnum = faceAccessories[index]
                }
            }
        }else{
            when(slot){
                0 -> {
                    cosmeticEnum = femaleTops[index]
                }
                1 -> {
                    cosmeticEnum = femaleBottoms[index]
                }
                3 -> {
                    cosmeticEnum = femaleShoes[index]
                }
                4 -> {
                    cosmeticEnum = faceAccessories[index]
                }
            }
        }

        val itemCountMap = getCountMap(cosmeticEnum, isMale)
        if(itemCountMap[cosmeticEnum.index] == null){
            itemCountMap.put(cosmeticEnum.index, 1)
        }else{
            itemCountMap.put(cosmeticEnum.index, itemCountMap[cosmeticEnum.index] + 1)
        }
        saveItems(cosmeticEnum.type)
    }

    /**
     * Returns 0 for an item never added, or for a hair style, because hair is never stored in
     * these maps.
     */
    fun getItemCount(cosmeticEnum: ClosetItem, isMale: Boolean) : Int{
        val itemCountMap = getCountMap(cosmeticEnum, isMale)
        val nullableCount = itemCountMap[cosmeticEnum.index]
        val realCount = if(nullableCount == null) 0 else nullableCount
        return realCount
    }

    /**
     * Scans every entry in idolDtosArray on each call. Any item that is not a top, bottom or shoes
     * of the given gender is compared against the idol's faceAcc field.
     */
    fun countIdolsWearing(cosmeticEnum: ClosetItem, isMale: Boolean) : Int{
        if(isMale){
            return if(cosmeticEnum is MaleTop){
                idolService.idolDtosArray.filter { it.isMale && it.top == cosmeticEnum.index }.size
            }else if(cosmeticEnum is MaleBottom){
                idolService.idolDtosArray.filter { it.isMale && it.bottoms== cosmeticEnum.index }.size
            }else if(cosmeticEnum is MaleShoes){
                idolService.idolDtosArray.filter { it.isMale && it.shoes== cosmeticEnum.index }.size
            }else{
                idolService.idolDtosArray.filter { it.isMale && it.faceAcc== cosmeticEnum.index }.size
            }
        }else{
            return if(cosmeticEnum is FemaleTop){
                idolService.idolDtosArray.filter { !it.isMale && it.top== cosmeticEnum.index }.size
            }else if(cosmeticEnum is FemaleBottom){
                idolService.idolDtosArray.filter { !it.isMale && it.bottoms== cosmeticEnum.index }.size
            }else if(cosmeticEnum is FemaleShoes){
                idolService.idolDtosArray.filter { !it.isMale && it.shoes== cosmeticEnum.index }.size
            }else{
                idolService.idolDtosArray.filter { !it.isMale && it.faceAcc== cosmeticEnum.index }.size
            }
        }
    }

    /**
     * Chooses the map by both the enum's type and isMale. Anything that is not a matching top,
     * bottom or shoes falls through to that gender's accessory map.
     */
    private fun getCountMap(cosmeticEnum: ClosetItem, isMale: Boolean) : ObjectMap<Int, Int>{
        if(isMale){
            return if(cosmeticEnum is MaleTop){
                maleTopCounts
            }else if(cosmeticEnum is MaleBottom){
                maleBottomCounts
            }else if(cosmeticEnum is MaleShoes){
                maleShoeCounts
            }else{
                maleAccessoryCounts
            }
        }else{
            return if(cosmeticEnum is FemaleTop){
                femaleTopCounts
            }else if(cosmeticEnum is FemaleBottom){
                femaleBottomCounts
            }else if(cosmeticEnum is FemaleShoes){
                femaleShoeCounts
            }else{
                femaleAccessoryCounts
            }
        }
    }
    /**
     * Returns a value from 0 to 5 inclusive.
     */
    fun randomColorIndex() : Int{
        return Random.nextInt(6)
    }

    fun randomHairIndex() : Int{
        // Returns 0 to 34 inclusive, independent of maleHairStyles.size.
        return Random.nextInt(35)
    }

    /**
     * Picks a random entry from the current location's list. If that list is empty, random()
     * throws NoSuchElementException.
     */
    fun randomLocationTop(isMale: Boolean) : Int{
        return if(isMale){
            locationService.location.maleTopsList.random()
        }else{
            locationService.location.femaleTopsList.random()
        }
    }
    fun randomLocationBottom(isMale: Boolean) : Int{
        return if(isMale){
            locationService.location.maleBottomsList.random()
        }else{
            locationService.location.femaleBottomsList.random()
        }
    }
    fun randomLocationShoes(isMale: Boolean) : Int{
        return if(isMale){
            locationService.location.maleShoesList.random()
        }else{
            locationService.location.femaleShoesList.random()
        }
    }

    /**
     * isMale is not read. Both genders draw from 0 until maleHairStyles.size.
     */
    fun randomHairStyle(isMale: Boolean) : Int{
        return Random.nextInt(maleHairStyles.size)
    }

    /**
     * level is capped at 16 before it is used as an index into Location.values(). For example,
     * level 20 picks entry 16, while level 5 picks entry 5. A negative level is not capped and
     * throws.
     */
    fun randomTopForLevel(isMale: Boolean, level : Int) : Int{
        var location = level
        if(location > 16){
            location = 16
        }
        return if(isMale){
            Location.values()[location].maleTopsList.random()
        }else{
            Location.values()[location].femaleTopsList.random()
        }
    }
    /**
     * Caps level the same way as randomTopForLevel.
     */
    fun randomBottomForLevel(isMale: Boolean, level : Int) : Int{
        var location = level
        if(location > 16){
            location = 16
        }
        return if(isMale){
            Location.values()[location].maleBottomsList.random()
        }else{
            Location.values()[location].femaleBottomsList.random()
        }
    }
    /**
     * Caps level the same way as randomTopForLevel.
     */
    fun randomShoesForLevel(isMale: Boolean, level : Int) : Int{
        var location = level
        if(location > 16){
            location = 16
        }
        return if(isMale){
            Location.values()[location].maleShoesList.random()
        }else{
            Location.values()[location].femaleShoesList.random()
        }
    }

    /**
     * Scores the idol's current face accessory, top, bottoms and shoes. Hair does not count.
     */
    fun scoreForIdol(idolDto: IdolDto, statIndex: Int) : Int{
        return scoreOutfit(idolDto.isMale, idolDto.faceAcc, idolDto.top, idolDto.bottoms, idolDto.shoes, statIndex)
    }
    /**
     * Adds the training enhancement of each piece whose statIndex equals statIndex. For example,
     * if only the top (3) and the shoes (5) match, the result is 8. If nothing matches, the result
     * is 0.
     */
    fun scoreOutfit(isMale: Boolean, faceAccIndex: Int, topIndex : Int, bottomIndex : Int, shoesIndex : Int, statIndex: Int) : Int{
        val faceAccCosmetic = getFaceAccessory(faceAccIndex)
        val topCosmetic : ClosetItem
        val bottomCosmetic : ClosetItem
        val shoesCosmetic : ClosetItem

        if(isMale){
            topCosmetic = getMaleTop(topIndex)
            bottomCosmetic = getMaleBottom(bottomIndex)
            shoesCosmetic = getMaleShoes(shoesIndex)
        }else{
            topCosmetic = getFemaleTop(topIndex)
            bottomCosmetic = getFemaleBottom(bottomIndex)
            shoesCosmetic = getFemaleShoes(shoesIndex)
        }

        var score = 0
        if(faceAccCosmetic.statIndex == statIndex){
            score += faceAccCosmetic.getTrainingEnhancement()
        }
        if(topCosmetic.statIndex == statIndex){
            score += topCosmetic.getTrainingEnhancement()
        }
        if(bottomCosmetic.statIndex == statIndex){
            score += bottomCosmetic.getTrainingEnhancement()
        }
        if(shoesCosmetic.statIndex == statIndex){
            score += shoesCosmetic.getTrainingEnhancement()
        }

        return score
    }

    /**
     * Each getter indexes its array directly, so an out-of-range index throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getMaleTop(index: Int) : MaleTop{
        return maleTops[index]
    }

    fun getMaleBottom(index: Int) : MaleBottom{
        return maleBottoms[index]
    }

    fun getMaleShoes(index: Int) : MaleShoes{
        return maleShoes[index]
    }

    fun getMaleHairStyle(index: Int) : MaleHairStyle{
        return maleHairStyles[index]
    }

    fun getFemaleTop(index: Int) : FemaleTop{
        return femaleTops[index]
    }
    
    fun getFemaleBottom(index: Int) : FemaleBottom{
        return femaleBottoms[index]
    }

    fun getFemaleShoes(index: Int) : FemaleShoes{
        return femaleShoes[index]
    }

    fun getFemaleHairStyle(index: Int) : FemaleHairStyle{
        return femaleHairStyles[index]
    }

    fun getFaceAccessory(index: Int) : FaceAccessory{
        return faceAccessories[index]
    }

    /**
     * Writes the male and female maps for one slot and flushes on every call. Slot 4, and any slot
     * that does not match, uses the accessory maps and writes them under that slot's number.
     */
    fun saveItems(slot: Int){
        var maleCountMap = maleAccessoryCounts
        var femaleCountMap = femaleAccessoryCounts

        when(slot){
            0 -> {
                maleCountMap = maleTopCounts
                femaleCountMap = femaleTopCounts
            }
            1 -> {
                maleCountMap = maleBottomCounts
                femaleCountMap = femaleBottomCounts
            }
            3 -> {
                maleCountMap = maleShoeCounts
                femaleCountMap = femaleShoeCounts
            }
        }

        // This plain Json has no IntMapSerializer registered, so readCountMap is the reader that
        // matches this output.
        val serializer = Json()
        PreferenceStore.preferences.putString("$maleKeyPrefix${slot}", serializer.toJson(maleCountMap))
        PreferenceStore.preferences.putString("$femaleKeyPrefix${slot}", serializer.toJson(femaleCountMap))
        PreferenceStore.preferences.flush()
    }

    /**
     * Reloads every map whose key exists and leaves the others as they are, then rewrites all four
     * slots. Unlike init, it does not seed accessory index 0.
     */
    fun loadItems(){
        val serializer = Json()
        serializer.setSerializer(ObjectMap<Int, Int>().javaClass, IntMapSerializer())

        if(PreferenceStore.preferences.contains("$maleKeyPrefix${0}")){
            maleTopCounts = readCountMap("$maleKeyPrefix${0}")
        }
        if(PreferenceStore.preferences.contains("$maleKeyPrefix${1}")){
            maleBottomCounts = readCountMap("$maleKeyPrefix${1}")
        }
        if(PreferenceStore.preferences.contains("$maleKeyPrefix${3}")){
            maleShoeCounts = readCountMap("$maleKeyPrefix${3}")
        }
        if(PreferenceStore.preferences.contains("$maleKeyPrefix${4}")){
            maleAccessoryCounts = readCountMap("$maleKeyPrefix${4}")
        }

        if(PreferenceStore.preferences.contains("$femaleKeyPrefix${0}")){
            femaleTopCounts = readCountMap("$femaleKeyPrefix${0}")
        }
        if(PreferenceStore.preferences.contains("$femaleKeyPrefix${1}")){
            femaleBottomCounts = readCountMap("$femaleKeyPrefix${1}")
        }
        if(PreferenceStore.preferences.contains("$femaleKeyPrefix${3}")){
            femaleShoeCounts = readCountMap("$femaleKeyPrefix${3}")
        }
        if(PreferenceStore.preferences.contains("$femaleKeyPrefix${4}")){
            femaleAccessoryCounts = readCountMap("$femaleKeyPrefix${4}")
        }
        
        // Saving straight after loading rewrites every slot in saveItems' format, including slots
        // whose keys were missing.
        saveItems(0)
        saveItems(1)
        saveItems(3)
        saveItems(4)
    }

    /**
     * Reads the entries as String keys and Number values, then converts each one. For example,
     * "5": 2.0 becomes key 5 with count 2. Going through toFloat means a fractional value is
     * truncated.
     */
    fun readCountMap(serialName: String) : ObjectMap<Int, Int>{
        val serializer = Json()
        val newMap = ObjectMap<Int, Int>()
        val readMap = serializer.fromJson(
                ObjectMap<String, Number>().javaClass,
                PreferenceStore.preferences.getString(serialName))
        for(key in readMap.keys()){
            newMap.put(key.toInt(), readMap.get(key).toFloat().toInt())
        }
        return newMap
    }

    /**
     * Writes each Int key as a JSON field name. Reading parses each field name back to an Int key.
     */
    class IntMapSerializer : Json.Serializer<ObjectMap<Int, Int>>{
        override fun write(json: Json, `object`: ObjectMap<Int, Int>, knownType: Class<*>) {
            json.writeObjectStart()
            for(entry in `object`.entries()){
                json.writeValue(entry.key.toString(), entry.value,null)
            }
            json.writeObjectEnd()
        }

        override fun read(json: Json, jsonData: JsonValue, type: Class<*>): ObjectMap<Int, Int> {
            val newMap = ObjectMap<Int, Int>()
            var jsonEntry = jsonData.child
            while(jsonEntry != null){
                // The value is read by field name from the parent jsonData and boxed as Integer,
                // so it can go into ObjectMap<Int, Int>.
                newMap.put(jsonEntry.name().toInt(), json.readValue(jsonEntry.name, Int::class.javaObjectType, jsonData))
                jsonEntry = jsonEntry.next
            }
            return newMap
        }

    }
}
