/*
 * Builds the gacha layout and its confirm sheet once, at first use. The two spin buttons send
 * UiActions, and onAction maps them to opening the sheet or starting the spin.
 */
package unnamed

/**
 * The gacha: GachaController's capsules drift across the middle of the screen; the spin button
 * opens a confirm sheet (root) whose confirm starts the spin.
 */
object GachaScreen : MenuScreen() {
    /** The confirm sheet, parked below the screen until the spin button opens it. */
    val root = sheet(220f)

    init {
        val layout = rootTable()
        layout.add(hqButton(Speaker.back.text) { onBack() }).expand().top().left().pad(15f).row()
        layout.add(hqButton(Speaker.spin.text) { onAction(SpinConfirmStep.OPEN_CONFIRM_SPIN) }).padBottom(60f)

        root.add(hqLabel(Speaker.spinPrompt.text)).expandX().pad(20f)
        root.add(hqButton(Speaker.ok.text) { onAction(SpinConfirmStep.CONFIRM_SPIN) }).pad(10f)
        root.add(hqButton(Speaker.back.text) { closePrompt(root) }).pad(10f)
        // Runs last in init, after the sheet's buttons exist, with this screen and the game's
        // service locator.
        GachaController.initialize(this, MainGame.instance.serviceLocator)
    }

    override fun onShow() {
        // GachaController is pushed as a dialog each time the screen is shown.
        pushDialog(GachaController)
    }

    override fun onAction(action: UiAction, param: Any?) {
        when (action) {
            SpinConfirmStep.OPEN_CONFIRM_SPIN -> openPrompt(root)
            SpinConfirmStep.CONFIRM_SPIN -> GachaController.startSpin()
        }
    }
}
