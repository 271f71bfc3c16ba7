/*
 * Lists every place used as a backdrop, each with its picture paths, title, subtitle and trip
 * price. The price alone decides the region and so the shop tint. The order of declaration decides
 * which six wardrobe ids a place sells. Every clothing and hair list returns the same six ids, and
 * every place offers the same rare and ultra-rare skill lists.
 */
package unnamed

import com.badlogic.gdx.graphics.Color

enum class Location(val path : String, val backPath : String, private val text : String, private val desc : String, private val cost : Int) : TitledItem {

  STAGE(PlayerData.AssetPaths.stagePath, PlayerData.AssetPaths.stageBackPath, Speaker.stage.text(), Speaker.stage.text(), CostTable.stageCost),
  CHINATOWN(PlayerData.AssetPaths.chinatownPath, "", Speaker.chinatown.text(), Speaker.chinatown.text(), CostTable.capitalAreaCost),
  GANGNAM(PlayerData.AssetPaths.gangnamPath, "", Speaker.gangnam.text(), Speaker.gangnam.text(), CostTable.capitalAreaCost),
  HONGDAE(PlayerData.AssetPaths.hongdaePath, "", Speaker.hongdae.text(), Speaker.hongdae.text(), CostTable.capitalAreaCost),
  INSADONG(PlayerData.AssetPaths.insadongPath, "", Speaker.insadong.text(), Speaker.insadong.text(), CostTable.capitalAreaCost),
  RUBY(PlayerData.AssetPaths.rubyPath, PlayerData.AssetPaths.rubyBackPath, "Ruby", "Ruby", CostTable.rubyCost),
  NAMISEOM(PlayerData.AssetPaths.namiseomPath, "", Speaker.namiseom.text(), Speaker.namiseom.text(), CostTable.gapyeongCost),
  PETITE_FRANCE(PlayerData.AssetPaths.petiteFrancePath, "", Speaker.petiteFrance.text(), Speaker.petiteFrance.text(), CostTable.gapyeongCost),
  BIFF(PlayerData.AssetPaths.biffPath, "", Speaker.biff.text(), Speaker.biff.text(), CostTable.busanCost),
  GAMCHEON(PlayerData.AssetPaths.gamcheonPath, "", Speaker.gamcheon.text(), Speaker.gamcheon.text(), CostTable.busanCost),
  HAEUNDAE(PlayerData.AssetPaths.haeundaePath, "", Speaker.haeundae.text(), Speaker.haeundae.text(), CostTable.busanCost),
  SKY(PlayerData.AssetPaths.skyPath, PlayerData.AssetPaths.skyBackPath, "Sky", "Sky", CostTable.skyCost),
  JEONJU_HANOK(PlayerData.AssetPaths.jeonjuHanokPath, "", Speaker.jeonjuHanok.text(), Speaker.jeonjuHanok.text(), CostTable.jeollaCost),
  EXPO_BRIDGE(PlayerData.AssetPaths.expoBridgePath, "", Speaker.expoBridge.text(), Speaker.expoBridge.text(), CostTable.jeollaCost),
  EXPO_PARK(PlayerData.AssetPaths.expoParkPath, "", Speaker.expoPark.text(), Speaker.expoPark.text(), CostTable.jeollaCost),
  CHEONJIYEON(PlayerData.AssetPaths.cheonjiyeonPath, "", Speaker.cheonjiyeon.text(), Speaker.cheonjiyeon.text(), CostTable.jejuCost),
  ILCHULBONG(PlayerData.AssetPaths.ilchulbongPath, "", Speaker.ilchulbong.text(), Speaker.ilchulbong.text(), CostTable.jejuCost),
  BEAT(PlayerData.AssetPaths.beatPath, PlayerData.AssetPaths.beatBackPath, "Beat", "Beat", CostTable.beatCost),
  SHIBUYA(PlayerData.AssetPaths.shibuyaPath, "", Speaker.shibuya.text(), Speaker.shibuya.text(), CostTable.japanCost),
  DOTONBORI(PlayerData.AssetPaths.dotonboriPath, "", Speaker.dotonbori.text(), Speaker.dotonbori.text(), CostTable.japanCost),
  HIGASHIYAMA(PlayerData.AssetPaths.higashiyamaPath, "", Speaker.higashiyama.text(), Speaker.higashiyama.text(), CostTable.japanCost),
  SHANGHAI(PlayerData.AssetPaths.shanghaiPath, "", Speaker.shanghai.text(), Speaker.shanghai.text(), CostTable.greaterChinaCost),
  HONG_KONG(PlayerData.AssetPaths.hongKongPath, "", Speaker.hongKong.text(), Speaker.hongKong.text(), CostTable.greaterChinaCost),
  TAIPEI(PlayerData.AssetPaths.taipeiPath, "", Speaker.taipei.text(), Speaker.taipei.text(), CostTable.greaterChinaCost),
  NAEJANGSAN(PlayerData.AssetPaths.naejangsanPath, "", Speaker.naejangsan.text(), Speaker.naejangsan.text(), CostTable.jeollaCost)
  ;

  /** The price of a trip here. */
  fun price() = cost

  /** Each region has its own travel cost; the venues, at no cost, are in Korea. */
  val region: Region
    get() = when (cost) {
      // A place priced at neither japanCost nor greaterChinaCost falls to SOUTH_KOREA, so a new
      // region needs its own branch here and in color.
      CostTable.japanCost -> Region.JAPAN
      CostTable.greaterChinaCost -> Region.CHINA
      else -> Region.SOUTH_KOREA
    }

  /** The tint of the shops here, one per region. */
  val color: Color
    get() = when (region) {
      Region.SOUTH_KOREA -> ColorPalette.lavender
      Region.JAPAN -> ColorPalette.rose
      Region.CHINA -> ColorPalette.peach
    }

  /**
   * The wardrobe catalogues hold six items for each place with shops (a place without a back
   * layer), in the order of the places here; a venue sells the items of the place before it.
   */
  private val shopItemIds: List<Int>
    get() {
      // Counts the places up to and including this one that have no back layer, subtracts one and
      // floors the result at 0. If STAGE has a non-empty back path, STAGE counts 0 and takes shop
      // 0 (ids 0 to 5). CHINATOWN counts 1 and also takes ids 0 to 5, and GANGNAM takes 6 to 11.
      val shop = maxOf(0, values().count { it.ordinal <= ordinal && it.backPath == "" } - 1)
      // Because ids follow declaration order, inserting a place mid-list shifts the ids of every
      // later shop. NAEJANGSAN is declared last, so it gets the last block rather than one beside
      // the other Jeolla places.
      return (shop * 6 until shop * 6 + 6).toList()
    }

  /**
   * All fourteen lists return the same six ids, recomputed on each access by scanning all entries;
   * which catalogue they index is up to the caller.
   */
  val maleTopIds get() = shopItemIds
  val femaleTopIds get() = shopItemIds
  val maleBottomIds get() = shopItemIds
  val femaleBottomIds get() = shopItemIds
  val maleHairIds get() = shopItemIds
  val femaleHairIds get() = shopItemIds
  val maleShoeIds get() = shopItemIds
  val femaleShoeIds get() = shopItemIds
  val maleTopsList get() = shopItemIds
  val femaleTopsList get() = shopItemIds
  val maleBottomsList get() = shopItemIds
  val femaleBottomsList get() = shopItemIds
  val maleShoesList get() = shopItemIds
  val femaleShoesList get() = shopItemIds

  /** The skills an idol met here may roll beside the common ones. */
  val rareSkills
    get() = listOf(SkillType.FASHION_IMPROVER, SkillType.VOCAL_STAT_IMPROVER, SkillType.DANCE_STAT_IMPROVER,
      SkillType.RAP_STAT_IMPROVER, SkillType.STAMINA_STAT_IMPROVER, SkillType.POPULARITY_IMPROVER,
      SkillType.HAPPINESS_IMPROVER)
  /**
   * These are the group-wide counterparts of the stat, popularity and happiness improvers above;
   * there is no fashion counterpart.
   */
  val ultraRareSkills
    get() = listOf(SkillType.GROUP_VOCAL_STAT_IMPROVER, SkillType.GROUP_DANCE_STAT_IMPROVER,
      SkillType.GROUP_RAP_STAT_IMPROVER, SkillType.GROUP_STAMINA_STAT_IMPROVER,
      SkillType.GROUP_POPULARITY_IMPROVER, SkillType.GROUP_HAPPINESS_IMPROVER)

  /**
   * For most places the title and subtitle are the same Speaker text, while RUBY, SKY and BEAT use
   * literal names.
   */
  override fun getTitle() = text

  override fun getSubtitle() = desc

  /**
   * The trip price doubles as the item's priority.
   */
  override fun getPriority() = cost
}
