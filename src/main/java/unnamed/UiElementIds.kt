/*
 * Keeps fixed id strings for UI elements in one place, including two buttons for each of six HQ
 * rows and the parts of an HQ button.
 */
package unnamed

object UiElementIds {

  val titleId = "title"
  val idolLimitDisplayId = "idolLimitDisplay"

  val upgradeButtonId = "upgradeButton"
  val renameButtonId = "renameButton"

  /**
   * The ids keep the dot, as in "hqButton1.1", although the property names drop it.
   */
  val hqButton11Id = "hqButton1.1"
  val hqButton12Id = "hqButton1.2"

  val hqButton21Id = "hqButton2.1"
  val hqButton22Id = "hqButton2.2"

  val hqButton31Id = "hqButton3.1"
  val hqButton32Id = "hqButton3.2"

  val hqButton41Id = "hqButton4.1"
  val hqButton42Id = "hqButton4.2"

  val hqButton51Id = "hqButton5.1"
  val hqButton52Id = "hqButton5.2"

  val hqButton61Id = "hqButton6.1"
  val hqButton62Id = "hqButton6.2"

  val hqButtonImageId = "hqButtonImage"
  val hqButtonBonus1Id = "hqButtonBonus1"
  val hqButtonBonus2Id = "hqButtonBonus2"
  val hqButtonCapacityId = "hqButtonCapacity"
}
