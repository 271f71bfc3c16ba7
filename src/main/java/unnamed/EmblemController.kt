/*
 * Singleton that drives the emblem drawing screen. initialize fetches services and caches the
 * color-swatch and brush images from the screen's table, so it must run before onShow. onShow
 * binds the canvas to selectedGroup, turns drawing off and selects swatch 1 and the square1 brush.
 * The select methods re-mark every cached image, highlight the chosen one and push the matching
 * setting into the canvas. advanceStep walks a three-step tutorial overlay.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.utils.Array
import com.zenlerio.idolGroups.data.GroupDto

/*
this class is for handling user interactions with the EmblemScreen
the app allows users to create custom emblems for their groups by drawing on a canvas
 */
object EmblemController: TutorialScreen() {
    lateinit var notificationService: NotificationService
    private val colorImages = Array<Image>()
    private val brushImages = Array<Image>()
    lateinit var selectedColor: Image
    lateinit var selectedBrush: Image
    lateinit var selectedGroup: GroupDto
    lateinit var emblemCanvas: EmblemCanvas
    lateinit var emblemScreen: EmblemScreenView
    lateinit var uiManager: UiManager
    fun initialize(emblemScreen: EmblemScreenView, context: ServiceLocator) {
        this.emblemScreen = emblemScreen
        notificationService = context.getService(NotificationService::class.java).invoke()
        uiManager = context.getService(UiManager::class.java).invoke()
        // Swatch refs are the color prefix plus i*8+j over a 7x8 grid, giving indices 0..55; for
        // example, row 2, column 3 is index 19. The arrays are never cleared, so a second
        // initialize call appends another set.
        for(i in 0..6){
            for(j in 0..7){
                val colorImage: Image = emblemScreen.mainTable.findActor(EmblemScreenRef.color + (i*8+j))
                colorImages.add(colorImage)
            }
        }
        // Nine brushes are cached: the first under square1, the rest under brushRef2 to brushRef9.
        val brush1: Image = emblemScreen.mainTable.findActor(EmblemScreenRef.square1)
        brushImages.add(brush1)
        val brush2: Image = emblemScreen.mainTable.findActor(EmblemScreenRef.brushRef2)
        brushImages.add(brush2)
        val brush3: Image = emblemScreen.mainTable.findActor(EmblemScreenRef.brushRef3)
        brushImages.add(brush3)
        val brush4: Image = emblemScreen.mainTable.findActor(EmblemScreenRef.brushRef4)
        brushImages.add(brush4)
        val brush5: Image = emblemScreen.mainTable.findActor(EmblemScreenRef.brushRef5)
        brushImages.add(brush5)
        val brush6: Image = emblemScreen.mainTable.findActor(EmblemScreenRef.brushRef6)
        brushImages.add(brush6)
        val brush7: Image = emblemScreen.mainTable.findActor(EmblemScreenRef.brushRef7)
        brushImages.add(brush7)
        val brush8: Image = emblemScreen.mainTable.findActor(EmblemScreenRef.brushRef8)
        brushImages.add(brush8)
        val brush9: Image = emblemScreen.mainTable.findActor(EmblemScreenRef.brushRef9)
        brushImages.add(brush9)
    }
    override fun onShow() {
        super.onShow()
        emblemScreen.toolbar().reset()
        // The canvas is looked up on every show rather than cached in initialize.
        emblemCanvas = emblemScreen.mainTable.findActor<EmblemCanvas>(EmblemScreenRef.canvas)
        // selectedGroup is lateinit and must be assigned before the screen is shown, or this
        // access throws.
        emblemCanvas.setGroup(selectedGroup)
        emblemCanvas.setActive(false)
        setLabelText(emblemScreen.mainTable, EmblemScreenRef.lineRef, Speaker.lineOff.text)
        selectedColor = emblemScreen.mainTable.findActor(EmblemScreenRef.color + "1")
        selectedBrush = emblemScreen.mainTable.findActor(EmblemScreenRef.square1)
        selectColor(EmblemScreenRef.color + "1")
        selectBrush(EmblemScreenRef.square1)
    }

    fun releaseCanvas(){
        emblemCanvas.release()
    }

    fun toggleActive() {
        // The label is set from the state after toggling, so it always shows whether drawing is
        // now on or off.
        emblemCanvas.setActive(!emblemCanvas.isActive())
        if(emblemCanvas.isActive()){
            setLabelText(emblemScreen.mainTable, EmblemScreenRef.lineRef, Speaker.lineOn.text)
        }else{
            setLabelText(emblemScreen.mainTable, EmblemScreenRef.lineRef, Speaker.lineOff.text)
        }
    }

    fun resetCanvas() {
        emblemCanvas.resetPrimaryPixmap()
    }

    fun save() {
        emblemCanvas.saveEmblem()
    }

    fun selectColor(ref: String) {
        //unselect all color images
        for(image in colorImages) {
            // Every swatch is reset to the square drawable first, so only the newly chosen one
            // carries the diamond.
            image.setDrawable(Assets.skin, PlayerData.AssetPaths.BASE_SQUARE.path)
        }
        selectedColor = emblemScreen.mainTable.findActor(ref)
        selectedColor.setDrawable(Assets.skin, PlayerData.AssetPaths.BASE_DIAMOND.path)
        // The canvas paints with the chosen swatch image's tint.
        emblemCanvas.setColor(selectedColor.color)
    }
    fun selectBrush(ref: String) {
        for(brush in brushImages) {
            // All brushes are dimmed to 30% opacity, then only the chosen one is restored to full
            // opacity.
            brush.color = ColorPalette.instance.white
            brush.color.a = 0.3f
        }
        selectedBrush = emblemScreen.mainTable.findActor(ref)
        selectedBrush.color.a = 1f
        // Brush settings are read from the ref text. A ref containing "square" is never an eraser.
        // Size checks "1" before "2": a ref with "square" and "2" gives a 25 square brush, and one
        // with neither digit gives 35.
        val isSquare = ref.contains("square")
        val isEraser = !isSquare && ref.contains("eraser")
        val brushSize = when {
            ref.contains("1") -> 15f
            ref.contains("2") -> 25f
            else -> 35f
        }
        emblemCanvas.setBrush(brushSize, isSquare, isEraser )
    }

    override fun advanceStep(){
        super.advanceStep()
        val emblemOverlay = uiManager.noticeTable()
        // Step 0 bottom-centers the overlay and shows the first message, step 1 shows the second,
        // step 2 animates out, and any other step does nothing.
        when(step){
            0 -> {
                setAlignment(emblemOverlay, Align.BOTTOM_CENTER)
                showMessage(TutorialStringsEnum.emblem1.text)
            }
            1 -> showMessage(TutorialStringsEnum.emblem2.text)
            2 -> animateOut()
        }
    }
}
