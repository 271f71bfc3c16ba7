/*
 * Drives the style screen: picking an idol records it and its gender, redraws the avatar preview
 * with four outfit scores, and asks the screen to show tops. loadItems rebuilds the scrolling list
 * for one clothing category from pooled holders, and applySelection writes the tapped item into
 * the idol, saves it, then refreshes the preview and the list. init must run first because every
 * lateinit service comes from it, and selectIdol must run before refreshPreview or applySelection.
 * The same object also walks a short tutorial message sequence.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto

/**
 * Handles style selection in the Style screen
 */
object StyleController : TutorialScreen() {
    lateinit var styleScreen: StyleScreen
    lateinit var idolService: IdolManager
    lateinit var cosmeticService: CosmeticService
    lateinit var uiManager: UiManager
    lateinit var selectedIdol: IdolDto
    /**
     * Set only by loadItems for types 0, 1, 3 and 4; any other type leaves the previous value in
     * place.
     */
    var category = 0; private set
    /**
     * Copied from the idol in selectIdol and used by loadItems to choose the male or female
     * catalogue.
     */
    var male = true; private set
    /**
     * Holders currently shown in the category table, kept so the next load can return them to the
     * pool.
     */
    private val containers = Array<CosmeticItemHolder>()

    fun init(screen: StyleScreen, context: ServiceLocator) {
        this.styleScreen = screen
        // provider yields a factory that is invoked at once, so each service is resolved a single
        // time here.
        this.idolService = context.provider(IdolManager::class.java)()
        this.cosmeticService = context.provider(CosmeticService::class.java)()
        this.uiManager = context.provider(UiManager::class.java)()
    }

    fun selectIdol(idol: IdolDto) {
        this.selectedIdol = idol
        this.male = idol.isMale
        
        refreshPreview()
        
        styleScreen.onAction(StyleAction.SHOW_TOPS)
    }

    fun refreshPreview() {
        val avatar = styleScreen.rootTable().findActor<IdolView>(StyleActorIds.avatar)
        avatar.reset()
        avatar.setMale(male)
        avatar.setAppearance(selectedIdol.hair, selectedIdol.top, selectedIdol.bottoms, selectedIdol.shoes, selectedIdol.face, selectedIdol.skin, selectedIdol.faceAcc)
        
        // The same outfit is scored four times with last argument 0 to 3, and each result becomes
        // its matching price label, e.g. a score of 12 shows "+12".
        val s0 = cosmeticService.scoreOutfit(selectedIdol.isMale, selectedIdol.faceAcc, selectedIdol.top, selectedIdol.bottoms, selectedIdol.shoes, 0)
        val s1 = cosmeticService.scoreOutfit(selectedIdol.isMale, selectedIdol.faceAcc, selectedIdol.top, selectedIdol.bottoms, selectedIdol.shoes, 1)
        val s2 = cosmeticService.scoreOutfit(selectedIdol.isMale, selectedIdol.faceAcc, selectedIdol.top, selectedIdol.bottoms, selectedIdol.shoes, 2)
        val s3 = cosmeticService.scoreOutfit(selectedIdol.isMale, selectedIdol.faceAcc, selectedIdol.top, selectedIdol.bottoms, selectedIdol.shoes, 3)

        styleScreen.rootTable().setLabelText(StyleActorIds.priceLabel3, "+$s3")
        styleScreen.rootTable().setLabelText(StyleActorIds.priceLabel0, "+$s0")
        styleScreen.rootTable().setLabelText(StyleActorIds.priceLabel1, "+$s1")
        styleScreen.rootTable().setLabelText(StyleActorIds.priceLabel2, "+$s2")
    }

    fun loadItems(type: Int) {
        val table = styleScreen.rootTable().findActor<Table>(StyleActorIds.category)
        table.clear()
        // Holders go back to the pool before the list is emptied, so obtain below can reuse them.
        for (holder in containers) CosmeticItemHolder.pool.free(holder)
        containers.clear()
        
        val items = Array<ClosetItem>()
        when (type) {
            0 -> {
                category = 0
                if (male) for (id in cosmeticService.maleTopCounts.keys()) items.add(cosmeticService.getMaleTop(id))
                else for (id in cosmeticService.femaleTopCounts.keys()) items.add(cosmeticService.getFemaleTop(id))
            }
            1 -> {
                category = 1
                if (male) for (id in cosmeticService.maleBottomCounts.keys()) items.add(cosmeticService.getMaleBottom(id))
                else for (id in cosmeticService.femaleBottomCounts.keys()) items.add(cosmeticService.getFemaleBottom(id))
            }
            3 -> {
                category = 3
                if (male) for (id in cosmeticService.maleShoeCounts.keys()) items.add(cosmeticService.getMaleShoes(id))
                else for (id in cosmeticService.femaleShoeCounts.keys()) items.add(cosmeticService.getFemaleShoes(id))
            }
            4 -> {
                category = 4
                // Both branches build items through getFaceAccessory; only the key set they read
                // differs.
                if (male) for (id in cosmeticService.maleAccessoryCounts.keys()) items.add(cosmeticService.getFaceAccessory(id))
                else for (id in cosmeticService.femaleAccessoryCounts.keys()) items.add(cosmeticService.getFaceAccessory(id))
            }
        }

        for (item in items) {
            // Each item gets its own row with 25 units of padding beneath it.
            table.row().padBottom(25f)
            val container = CosmeticItemHolder.pool.obtain().apply { this.item = item }
            containers.add(container)
            table.add(container.actor)
        }
    }

    fun applySelection(container: CosmeticItemHolder) {
        when (category) {
            0 -> selectedIdol.top = container.item.index
            1 -> selectedIdol.bottoms = container.item.index
            3 -> selectedIdol.shoes = container.item.index
            4 -> selectedIdol.faceAcc = container.item.index
        }
        // Save happens before the refresh, and the preview then reads the updated fields while the
        // list is reloaded for the same category.
        idolService.save()
        refreshPreview()
        loadItems(category)
    }

    override fun advanceStep() {
        super.advanceStep()
        val table = uiManager.noticeTable()
        // Step 0 anchors the notice table at bottom centre and shows the first message, step 1
        // swaps the message, step 2 animates out, and later steps do nothing.
        when (step) {
            0 -> {
                setAlignment(table, Align.BOTTOM_CENTER)
                showMessage(TutorialStringsEnum.style1.text)
            }
            1 -> {
                showMessage(TutorialStringsEnum.style2.text)
            }
            2 -> animateOut()
        }
    }
}
