package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Table

/**
 * The gacha: GachaController's capsules drift across the middle of the screen; the spin button
 * opens a confirm sheet (root) whose confirm starts the spin.
 */
object GachaScreen : MenuScreen() {
    /** The confirm sheet, parked below the screen until the spin button opens it. */
    val root = Table(Assets.skin)

    init {
        val layout = rootTable()
        layout.add(hqButton(Speaker.back.text) { onBack() }).expand().top().left().pad(15f).row()
        layout.add(hqButton(Speaker.spin.text) { onAction(SpinConfirmStep.OPEN_CONFIRM_SPIN) }).padBottom(60f)

        root.background = Assets.skin.getDrawable("buttonPatch")
        root.color = ColorPalette.darkIndigoAlmostOpaque
        root.setSize(UiManager.width, 220f)
        root.setPosition(0f, -UiManager.height - 50f)
        root.add(hqLabel(Speaker.spinPrompt.text)).expandX().pad(20f)
        root.add(hqButton(Speaker.ok.text) { onAction(SpinConfirmStep.CONFIRM_SPIN) }).pad(10f)
        root.add(hqButton(Speaker.back.text) { closePrompt(root) }).pad(10f)
        GachaController.initialize(this, MainGame.instance.serviceLocator)
        stage.addActor(root)
    }

    override fun onShow() {
        pushDialog(GachaController)
    }

    override fun onAction(action: Action2, param: Any?) {
        when (action) {
            SpinConfirmStep.OPEN_CONFIRM_SPIN -> openPrompt(root)
            SpinConfirmStep.CONFIRM_SPIN -> GachaController.startSpin()
        }
    }
}
