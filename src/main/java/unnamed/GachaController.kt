/*
 * Runs a paid lottery for face accessories as a tutorial screen. initialize pulls services from
 * the ServiceLocator and places six pooled capsule cards on the gacha stage. startSpin checks that
 * 12 diamonds are affordable, then starts a countdown. onUpdate moves the cards each frame, and
 * when the countdown ends it snaps them into slots and calls claimItem. claimItem grants the
 * accessory of the centred card and spends the diamonds. initialize must run first, because the
 * other methods read its lateinit fields.
 */
package unnamed

import com.badlogic.gdx.utils.Array

// a lottery for accessories
// requires 12 point

object GachaController: TutorialScreen() {

  lateinit var cosmeticService: CosmeticService
  lateinit var uiManager: UiManager
  lateinit var gachaScreen: GachaScreen
  lateinit var inventoryService: InventoryService
  lateinit var notificationService: NotificationService
  lateinit var targetAccessoryEnum: FaceAccessory

  private var spinning = false
  val positions = Array<Float>()
  private val capsules = Array<AccessoryCard>()

  /**
   * Each spin resets remainingTime from this value, and onUpdate takes off 1 per call, so a spin
   * lasts 200 updates.
   */
  private var spinDuration = 200f
  private var remainingTime = 250f

  fun initialize(gachaScreen: GachaScreen, context: ServiceLocator) {
    cosmeticService = context.provider(CosmeticService::class.java).invoke()
    uiManager = context.provider(UiManager::class.java).invoke()
    inventoryService = context.provider(InventoryService::class.java).invoke()
    notificationService = context.provider(NotificationService::class.java).invoke()

    this.gachaScreen = gachaScreen

    // Cards sit a quarter of the width apart, so a width of 800 gives x of 0, 200, 400, 600, 800
    // and 1000.
    for(i in 0..5) {
      val capsule = AccessoryCard.pool.obtain()
      capsule.run { container.x = UiManager.width * i / 4; container.y = UiManager.height / 2 }
      positions.add(capsule.container.x)
      capsule.slideOut()

      capsules.add(capsule)
      gachaScreen.stage.addActor(capsule.container)
    }
  }

  override fun onUpdate() {
    capsules.forEach { it.updatePosition() }

    if(spinning) {
      remainingTime -= 1f

      if(remainingTime <= 0f) {
        spinning = false
        capsules.forEach { it.snapToSlot() }
        claimItem()
      }
    }
  }

  fun startSpin() {
    if(InventoryService.canAfford(12)) {
      closePrompt(gachaScreen.root)

      spinning = true
      remainingTime = spinDuration
      capsules.forEach { it.slideOff() }

    } else notificationService.showError(NotificationText.notEnoughDiamonds.text)

  }
  fun claimItem() {

    for(i in 0..10) {
      val spark = SparkEffect.pool.obtain()
      spark.spawnAt(uiManager.screenWidth() / 2f, uiManager.screenHeight() / 2f)
      gachaScreen.stage.addActor(spark)
    }

    // The winner is the last card whose target x equals half the screen width; if none matches,
    // the previous accessory stays.
    capsules.forEach {
      if(it.targetX == uiManager.screenWidth() / 2) targetAccessoryEnum = it.accessoryEnum
    }

    try {
      if (InventoryService.canAfford(12)) { // double check
        cosmeticService.addItem(targetAccessoryEnum, true)
        cosmeticService.addItem(targetAccessoryEnum, false)
        notificationService.show(NotificationText.obtainedAccessory.format(targetAccessoryEnum.text))
        // Diamonds are spent only after both grants succeed, so an exception from addItem leaves
        // the balance untouched.
        InventoryService.spendDiamonds(12)
        Logger.info("Purchased Gacha")
      } else notificationService.showError(NotificationText.notEnoughDiamonds.text)
    } catch (e: Exception){
      Logger.error("Failed to claim an item: ${e.message}")
    }
  }
  override fun advanceStep() {
    super.advanceStep()
    val table = uiManager.noticeTable()

    // Step 0 moves the notice table to the bottom centre and shows the first message, step 1 shows
    // the second, and step 2 animates out; any other step does nothing here.
    when(step) {
      0 -> { setAlignment(table, Align.BOTTOM_CENTER); showMessage(TutorialStringsEnum.gacha1.text)} // intro
      1 -> showMessage(TutorialStringsEnum.gacha2.text) // details
      2 -> animateOut() // finish
    }
  }

}
