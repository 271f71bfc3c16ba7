package unnamed

/**
 * Each place's title text, subtitle text, backdrop asset paths and cost. The Speaker text is read
 * once, when the enum is first initialised. An empty backPath means the place has no back layer.
 */
enum class Location(val path : String, val backPath : String, private val text : String, private val desc : String, private val cost : Int) : TitledItem {

  STAGE(PlayerData.AssetPaths.stagePath, PlayerData.AssetPaths.stageBackPath, Speaker.stage.text(), Speaker.stage.text(), CostTable.stageCost),
  CHINATOWN(PlayerData.AssetPaths.chinatownPath, "", Speaker.chinatown.text(), Speaker.chinatown.text(), CostTable.capitalAreaCost),
  GANGNAM(PlayerData.AssetPaths.gangnamPath, "", Speaker.gangnam.text(), Speaker.gangnam.text(), CostTable.capitalAreaCost),
  HONGDAE(PlayerData.AssetPaths.hongdaePath, "", Speaker.hongdae.text(), Speaker.hongdae.text(), CostTable.capitalAreaCost),
  INSADONG(PlayerData.AssetPaths.insadongPath, "", Speaker.insadong.text(), Speaker.insadong.text(), CostTable.capitalAreaCost),
  /**
   * Ruby, Sky and Beat use fixed literal titles instead of Speaker text. Together with Stage, they
   * are the only places with a backPath.
   */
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
  TAIPEI(PlayerData.AssetPaths.taipeiPath, "", Speaker.taipei.text(), Speaker.taipei.text(), CostTable.greaterChinaCost)
  ;

  /**
   * Title and subtitle come from the same value for every constant, so both show the same string.
   */
  override fun getTitle() = text

  override fun getSubtitle() = desc

  /**
   * Priority is the cost, so places in one region (for example, all three Busan spots on
   * busanCost) rank equally.
   */
  override fun getPriority() = cost
}
