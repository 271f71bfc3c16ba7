/*
 * Runs a clothing-shop tutorial screen: it lists cosmetic items for the current location and
 * gender, previews a picked item on an idol, and lets the player buy it. Item ids from the
 * location's lists go through the cosmetic service into pooled item boxes. Picking a box copies
 * its id into a preview outfit, which redraws the idol view and four score labels, and a purchase
 * writes that id back onto the idol. Two outfit copies are kept, the worn one and the preview one,
 * and each rebuild of the list resets the preview to the worn outfit. attach must run before any
 * method that touches the screen or the services.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto

/**
 * A single shared instance, so its selection, gender and outfit state carry over from one showing
 * of the shop to the next.
 */
@Suppress("unused")
object ShopTutorial : TutorialScreen() {

    /**
     * These stay unset until attach runs, and reading any of them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shopScreen: ShopScreen
    lateinit var idolService: IdolManager
    lateinit var cosmeticService: CosmeticService
    lateinit var locationService: LocationManager
    lateinit var moneyService: MoneyManager
    lateinit var uiManager: UiManager
    /**
     * Set by selectItem and cleared whenever the list is rebuilt, so purchase buys only the item
     * picked from the list on show, and nothing before a pick.
     */
    var selectedItem: ClosetItem? = null

    /**
     * The original* fields hold the preview outfit that the idol view and score labels show, and
     * highlightItem changes them for the chosen category.
     */
    private var originalHair: Int = 0
    private var originalTop: Int = 0
    private var originalBottoms: Int = 0
    private var originalShoes: Int = 0
    private var originalFaceAcc: Int = 0
    /**
     * The outfit the idol is wearing, loaded by setIdol and used by resetSelection to restore the
     * preview.
     */
    private var hair: Int = 0
    private var top: Int = 0
    private var bottoms: Int = 0
    private var shoes: Int = 0
    private var faceAcc: Int = 0
    /**
     * Face and skin are copied from the idol and passed to the preview as they are, since the shop
     * has no category for them.
     */
    private var face: Int = 0
    private var skin: Int = 0

    //data variables
    private var selectedCategory: Int = 0
    /**
     * Stays null until an idol is loaded, and purchase equips nothing while it is null.
     */
    private var selectedIdol: IdolDto? = null
    /**
     * The boxes now in the list, kept so they can go back to the pool before the next rebuild.
     */
    private var itemContainers: Array<ItemContainer> = Array()
    /**
     * The gender whose items the list shows, which can differ from the idol's gender after a
     * toggle. Starts as male.
     */
    private var male: Boolean = true



    /**
     * Each service is looked up by class in the locator and invoked to get the instance.
     */
    fun attach(shopScreen: ShopScreen, context: ServiceLocator) {
        this.shopScreen = shopScreen
        idolService = context[IdolManager::class.java]()
        cosmeticService = context[CosmeticService::class.java]()
        locationService = context[LocationManager::class.java]()
        moneyService = context[MoneyManager::class.java]()
        uiManager = context[UiManager::class.java]()
    }




    fun isMale(): Boolean {
        return male
    }

    override fun onShow() {
        super.onShow()
        val root = shopScreen.gameTable()
        // Tints the background with the current location's colour on every show.
        setColor(root, ShopLabels.background, locationService.location.color)

        with(shopScreen) {
            onAction(StyleAction.SHOW_TOPS)
        }

        // An idol is picked only on the first show, and later shows keep it. If randomIdol returns
        // null the field stays null, so the next show tries again.
        if (selectedIdol == null) {
            val idol = idolService.randomIdol()
            selectedIdol = idol
            if (idol != null) setIdol(idol)
        }
    }




    fun setIdol(idol: IdolDto) {
        this.selectedIdol = idol
        this.hair = idol.hair
        this.top = idol.top
        this.bottoms = idol.bottoms
        this.shoes = idol.shoes
        this.faceAcc = idol.faceAcc
        this.originalHair = idol.hair
        this.originalTop = idol.top
        this.originalBottoms = idol.bottoms
        this.originalShoes = idol.shoes
        this.originalFaceAcc = idol.faceAcc
        this.face = idol.face
        this.skin = idol.skin
        // The flip also rebuilds the list through populateItems, which resets the preview to the
        // values set just above.
        if (male != idol.isMale) toggleGender()
        updateStats()
        // Shows the idol's name after the preview and scores are refreshed.
        setLabelText(shopScreen.gameTable(), ShopLabels.idolName, idol.name)
    }



    /**
     * Index 0 is tops, 1 bottoms, 2 hair and 3 shoes. Any other index leaves the list empty and
     * keeps the previous selectedCategory.
     */
    fun populateItems(index: Int) {
        // Clears the highlight and restores the preview before the boxes are freed, because
        // resetSelection walks itemContainers.
        resetSelection()
        selectedItem = null
        val container = shopScreen.gameTable().findActor<Table>(ShopLabels.itemList)
        // The table is cleared first so that no freed box stays on screen, then the pooled boxes
        // are returned and the array is emptied.
        container.clear()
        // free associated item boxes
        for (item in itemContainers) {
            ItemContainer.pool.free(item)
        }
        itemContainers.clear()
        val items = Array<ClosetItem>()
        when (index) {
            0 -> {
                selectedCategory = 0
                // check type
                if (male) {
                    // get ids
                    val ids = locationService.location.maleTopIds
                    // get items
                    for (id in ids) {
                        val item = cosmeticService.getMaleTop(id)
                        items.add(item)
                    }
                } else {
                    // get ids
                    locationService.location.femaleTopIds
                    // get items
                    for (id in locationService.location.femaleTopIds) {
                        val item = cosmeticService.getFemaleTop(id)
                        items.add(item)
                    }
                }
            }

            1 -> {
                selectedCategory = 1
                // check type
                if (male) {
                    // get ids
                    val ids = locationService.location.maleBottomIds
                    // get items
                    for (id in ids) {
                        val item = cosmeticService.getMaleBottom(id)
                        items.add(item)
                    }
                } else {
                    // get ids
                    locationService.location.femaleBottomIds
                    // get items
                    for (id in locationService.location.femaleBottomIds) {
                        val item = cosmeticService.getFemaleBottom(id)
                        items.add(item)
                    }
                }
            }

            2 -> {
                selectedCategory = 2
                // check type
                if (male) {
                    // get ids
                    val ids = locationService.location.maleHairIds
                    // get items
                    for (id in ids) {
                        val item = cosmeticService.getMaleHairStyle(id)
                        items.add(item)
                    }
                } else {
                    // get ids
                    locationService.location.femaleHairIds
                    // get items
                    for (id in locationService.location.femaleHairIds) {
                        val item = cosmeticService.getFemaleHairStyle(id)
                        items.add(item)
                    }
                }
            }

            3 -> {
                selectedCategory = 3
                // check type
                if (male) {
                    // get ids
                    val ids = locationService.location.maleShoeIds
                    // get items
                    for (id in ids) {
                        val item = cosmeticService.getMaleShoes(id)
                        items.add(item)
                    }
                } else {
                    // get ids
                    locationService.location.femaleShoeIds
                    // get items
                    for (id in locationService.location.femaleShoeIds) {
                        val item = cosmeticService.getFemaleShoes(id)
                        items.add(item)
                    }
                }
            }
            else -> {}
        }
        // Each item gets its own row with 25 units of bottom padding, in the order the location
        // lists its ids.
        for (item in items) {
            container.row().padBottom(25f)
            val box = ItemContainer.pool.obtain()
            box.bind(item)
            itemContainers.add(box)
            container.add(box.view)
        }
    }






    /**
     * The gender is flipped before the lookup, so each call tries the other gender. If setIdol
     * gets an idol whose isMale matches, it doesn't flip again.
     */
    fun nextIdol() {
        toggleGender()
        val idol = idolService.randomIdolByGender(male)
        if (idol != null) {
            setIdol(idol)
        } else {
            // With no idol of that gender, the preview shows a bare figure and the name label asks
            // the player to pick an idol.
            val idolPreview = shopScreen.gameTable().findActor<IdolView>(ShopLabels.idolPreview)
            idolPreview.reset()
            idolPreview.setMale(male)
            setLabelText(shopScreen.gameTable(), ShopLabels.idolName, Speaker.selectIdol.text)
        }
    }

    /**
     * The button colour follows the new gender, and the current category is rebuilt from that
     * gender's id lists, which also drops any selection.
     */
    fun toggleGender() {
        male = !male
        if (male) {
            setColor(shopScreen.gameTable(), ShopLabels.genderButton, AssetPaths.MALE_BUTTON.color)
        } else {
            setColor(shopScreen.gameTable(), ShopLabels.genderButton, AssetPaths.FEMALE_BUTTON.color)
        }
        populateItems(selectedCategory)
    }

    fun selectItem(container: ItemContainer) {

        setLabelText(
            shopScreen.purchaseTable(),
            UiKeys.prompt,
            Speaker.purchaseItemPrompt.format(container.item.text)
        )
        // "%,d" adds grouping separators, so with a default locale that uses commas a cost of
        // 12500 shows as "12,500".
        setLabelText(
            shopScreen.purchaseTable(),
            UiKeys.cost,
            "%,d".format(container.item.cost)
        )

        // This remembers the item for purchase, while highlightItem only changes the preview.
        selectedItem = container.item
        highlightItem(container)
    }


    fun purchase() {
        // With nothing selected this does nothing.
        val item = selectedItem ?: return
        // If spendMoney returns false, nothing is added and the purchase prompt stays open.
        if (moneyService.spendMoney(item.cost)) {
            cosmeticService.addItem(item, male)
            // equip the purchased item on the selected idol, if the item is for the idol's gender
            val idol = selectedIdol
            // The item is equipped only when the list's gender matches the idol's gender. For
            // example, buying a top with id 7 sets idol.top to 7, because highlightItem stored 7
            // in originalTop.
            if (idol != null && idol.isMale == male) {
                when (selectedCategory) {
                    0 -> idol.top = originalTop
                    1 -> idol.bottoms = originalBottoms
                    2 -> idol.hair = originalHair
                    3 -> idol.shoes = originalShoes
                }
                // Reloading the idol turns the worn outfit into the new one, so the next reset
                // keeps the bought item.
                setIdol(idol)
                idolService.save()
            }
            closePrompt(shopScreen.purchaseTable())
            // The rebuild clears selectedItem and the highlight, so the same item can't be bought
            // again without picking it again.
            populateItems(selectedCategory)
        }
    }



    ///////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////
    /////////////////////////helper methods
    ///////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////
    fun resetSelection() {
        // Copies the worn outfit back into the preview and removes every box highlight.
        originalHair = hair
        originalTop = top
        originalBottoms = bottoms
        originalShoes = shoes
        originalFaceAcc = faceAcc
        for (item in itemContainers) {
            item.background.color = ColorPalette.white
        }
        updateStats()
    }


    /**
     * Draws the preview outfit on the idol view and fills the score labels.
     */
    fun updateStats() {
        // set the idol
        val idolPreview = shopScreen.gameTable().findActor<IdolView>(ShopLabels.idolPreview)
        idolPreview.reset()
        idolPreview.setMale(male)
        idolPreview.setAppearance(
            originalHair,
            originalTop,
            originalBottoms,
            originalShoes,
            face,
            skin,
            originalFaceAcc
        )

        // scoreOutfit gets gender, face accessory, top, bottoms, shoes and a mode. Modes 0 to 3
        // fill the price, cost, uniqueness and attractiveness labels.
        val originalPrice = cosmeticService.scoreOutfit(
            male,
            originalFaceAcc,
            originalTop,
            originalBottoms,
            originalShoes,
            0
        )
        val originalCost = cosmeticService.scoreOutfit(
            male,
            originalFaceAcc,
            originalTop,
            originalBottoms,
            originalShoes,
            1
        )
        val originalUniq = cosmeticService.scoreOutfit(
            male, originalFaceAcc,
            originalTop,
            originalBottoms,
            originalShoes,
            2
        )
        val originalAttractiveness = cosmeticService.scoreOutfit(
            male,
            originalFaceAcc,
            originalTop,
            originalBottoms,
            originalShoes,
            3
        )

        // Each score is shown with a leading plus sign, for example "+3".
        setLabelText(
            shopScreen.gameTable(),
            ShopLabels.attractivenessBonus,
            "+$originalAttractiveness"
        )
        setLabelText(shopScreen.gameTable(), ShopLabels.priceBonus, "+$originalPrice")
        setLabelText(shopScreen.gameTable(), ShopLabels.costBonus, "+$originalCost")
        setLabelText(shopScreen.gameTable(), ShopLabels.uniquenessBonus, "+$originalUniq")

    }

    fun highlightItem(itemContainer: ItemContainer) {
        // The id is read before the reset, then only the current category's preview slot is set to
        // it. Every other slot keeps the worn value, and only one box is highlighted.
        val id = itemContainer.itemId
        resetSelection()
        itemContainer.background.color = ColorPalette.whiteFainter
        when (selectedCategory) {
            0 -> originalTop = id
            1 -> originalBottoms = id
            2 -> originalHair = id
            3 -> originalShoes = id
        }
        updateStats()
    }

    override fun advanceStep() {
        super.advanceStep()
        val root = uiManager.noticeTable()
        // Step 0 also pins the notice table to the bottom centre. Steps 1 and 2 only change the
        // message, step 3 slides the tutorial out, and any later step does nothing.
        when (step) {
            0 -> {
                setAlignment(root, Align.BOTTOM_CENTER)
                showMessage(TutorialStringsEnum.shop1.text)
            }
            1 -> showMessage(TutorialStringsEnum.shop2.text)
            2 -> showMessage(TutorialStringsEnum.shop3.text)
            3 -> {
                animateOut()
            }

        }
    }

    /**
     * Gives read-only access to the category the list last showed.
     */
    val category: Int
        get() = selectedCategory
}
