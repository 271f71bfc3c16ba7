/*
 * Exercises idol creation, recruiting, the daily and three-hourly clock effects, the wardrobe
 * store, outfit scoring, the gacha spin, the shop and chats, each on a fresh game. The setUp hook
 * runs before the services start; it empties the idol map so each test counts only the idols it
 * adds. Saved state is checked by running initialize or init again and reading the services
 * afterwards.
 */
package unnamed

import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.zenlerio.idol.data.IdolDto
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.util.Date
import kotlin.math.abs
import kotlin.random.Random

class IdolsTest {
    private lateinit var game: MainGame

    @BeforeEach
    fun setUp() {
        game = Headless.newGame {
            SkeletonAssets.load()
            PlayerInfo.showGuides = false
            IdolManager.idolDtos.clear()
        }
    }

    /**
     * Every stat starts at level 1 with caps of 10, happiness 50 and no stamina, which the
     * expected numbers below start from; the map size plus a random number keeps the ids apart.
     */
    private fun idol(male: Boolean = true, skill: SkillType = SkillType.NONE) =
        IdolDto(id = "id" + IdolManager.idolDtos.size + Math.random(), isMale = male, name = "Idol", skill = skill,
            stmLvl = 1, vocLvl = 1, dncLvl = 1, rapLvl = 1, chmLvl = 1, maxVocalLevel = 10, maxDanceLevel = 10,
            maxRapLevel = 10, maxStaminaLevel = 10, happiness = 50, remainingStamina = 0)

    @Test
    fun createdIdolsStayWithinTheReputationLimits() {
        // At reputation 20 the test expects starting levels of 1 to 6, caps of 1 to 20, no level
        // above its cap and full stamina for the stamina level.
        ReputationManager.setReputation(20)
        repeat(40) {
            // it % 2 == 0 is true on even iterations, so each argument value is covered 20 times.
            val dto = IdolManager.createIdol(it % 2 == 0)
            for (level in listOf(dto.stmLvl, dto.vocLvl, dto.dncLvl, dto.rapLvl, dto.chmLvl)) assertTrue(level in 1..6, "$dto")
            for (cap in listOf(dto.maxStaminaLevel, dto.maxVocalLevel, dto.maxDanceLevel, dto.maxRapLevel)) assertTrue(cap in 1..20, "$dto")
            assertTrue(dto.stmLvl <= dto.maxStaminaLevel && dto.vocLvl <= dto.maxVocalLevel && dto.dncLvl <= dto.maxDanceLevel && dto.rapLvl <= dto.maxRapLevel)
            assertEquals(GameStats.statCost(dto.stmLvl), dto.remainingStamina)
            assertEquals(LocationManager.location.getTitle(), dto.infoHome)
            assertTrue(dto.name.isNotBlank() && dto.infoAge in 15..24)
        }
    }

    @Test
    fun recruitingUnlocksAtTheFifthIdolAndIsRefusedAtCapacity() {
        PlayerInfo.maxOccupancy = 5
        AchievementManager.unlockedAchievements.clear()
        repeat(4) { assertTrue(IdolManager.addIdol(idol())) }
        assertFalse(AchievementManager.isUnlocked(Achievement.RECRUIT_FIVE_IDOLS))
        assertTrue(IdolManager.addIdol(idol()))
        assertTrue(AchievementManager.isUnlocked(Achievement.RECRUIT_FIVE_IDOLS))

        // A sixth recruit is refused at capacity 5, and initializing again from the cleared map
        // restores all 5, which shows that each add was saved.
        assertFalse(IdolManager.addIdol(idol()))
        assertEquals(5, IdolManager.idolDtos.size)
        IdolManager.idolDtos.clear()
        IdolManager.initialize(game.serviceLocator)
        assertEquals(5, IdolManager.idolDtos.size)
    }

    @Test
    fun theDayBringsBirthdaysHappinessLossAndReturnsFromLeave() {
        val now = GameClock.getGameDate().time
        // A birthday today turns 18 into 19; 50 happiness dropping to 48 is the daily loss for an
        // idol with no skill.
        val plain = idol().apply { birthMonth = GameClock.getMonth(); birthDay = GameClock.getDayOfMonth(); infoAge = 18 }
        // Month 13 matches no date, so this idol has no birthday; its leave ended 1 ms ago, and
        // with the happiness skill it is expected to lose only 1, down to 49.
        val cheerful = idol(skill = SkillType.HAPPINESS_IMPROVER).apply { birthMonth = 13; unavailableUntil = now - 1 }
        IdolManager.addIdol(plain)
        IdolManager.addIdol(cheerful)

        IdolManager.onTimeEvent(PlayerStat.DAY, GameClock.getGameDate())

        assertEquals(19, plain.infoAge)
        assertEquals(48, plain.happiness)
        assertEquals(49, cheerful.happiness)
        assertEquals(0L, cheerful.unavailableUntil)
    }

    @Test
    fun everyThreeHoursIdolsOutsideRoomsRegainEnergy() {
        val resting = idol()
        val healer = idol(skill = SkillType.QUICK_HEALER)
        val working = idol()
        for (dto in listOf(resting, healer, working)) IdolManager.addIdol(dto)
        HqService.hqRooms.values().first().idolOccupants.add(working.id)

        IdolManager.onTimeEvent(PlayerStat.TRIHOUR, GameClock.getGameDate())

        // If statCost(1) were 50, then 50 × 0.07 = 3.5 truncates to 3 and three hours give 9; the
        // quick healer would get 18 and the idol placed in a room nothing.
        val gain = (GameStats.statCost(1) * 0.07f).toInt() * 3
        assertEquals(gain, resting.remainingStamina)
        assertEquals(2 * gain, healer.remainingStamina)
        assertEquals(0, working.remainingStamina)
    }

    @Test
    fun wardrobeCountsComeBackAsIntsAfterARestart() {
        val before = CosmeticService.getItemCount(MaleTop.POCK_41, true)
        CosmeticService.addItem(MaleTop.POCK_41, true)
        CosmeticService.addItem(MaleTop.POCK_41, true)

        CosmeticService.init(game.serviceLocator)

        val count: Any = CosmeticService.maleTopCounts[MaleTop.POCK_41.index]
        // The stored count must come back as a boxed Integer and not another number class, so the
        // later adds stay exact.
        assertSame(Integer::class.java, count.javaClass)
        assertEquals(before + 2, CosmeticService.getItemCount(MaleTop.POCK_41, true))
        CosmeticService.addItem(MaleTop.POCK_41, true)
        assertEquals(before + 3, CosmeticService.getItemCount(MaleTop.POCK_41, true))
    }

    @Test
    fun trainingBonusIsTheCostTierOfItemsOfThatStat() {
        val catalogues = listOf<Array<out ClosetItem>>(MaleTop.values(), MaleBottom.values(), MaleShoes.values(),
            FemaleTop.values(), FemaleBottom.values(), FemaleShoes.values(), MaleHairStyle.values(), FemaleHairStyle.values(), FaceAccessory.values())
        val tiers = listOf(CostTable.costTier1, CostTable.costTier2, CostTable.costTier3, CostTable.costTier4,
            CostTable.costTier5, CostTable.costTier6, CostTable.costTier7, CostTable.costTier8, CostTable.costTier9,
            CostTable.costTier10, CostTable.costTier11, CostTable.costTier12, CostTable.costTier13,
            CostTable.costTier14, CostTable.costTier15, CostTable.costTier16)
        // Each item's training tier must index the tier price list, so tier 3 means the item costs
        // costTier3; only FACE_ACC_0 has tier 0, which would otherwise index -1.
        for (item in catalogues.flatMap { it.toList() }) {
            val tier = item.getTrainingEnhancement()
            if (item == FaceAccessory.FACE_ACC_0) assertEquals(0, tier) else assertEquals(item.cost, tiers[tier - 1], "$item")
        }

        // POCK_41 (tier 3), RIDER_14 (tier 2) and FACE_ACC_2 (tier 1) train stat 1; SAND_40 (tier 3) stat 3.
        val score = { stat: Int -> CosmeticService.scoreOutfit(true, 2, 41, 14, 40, stat) }
        // Stat 1 gets 3 + 2 + 1 = 6 and stat 3 gets 3, while stats 0 and 2 get nothing from this
        // outfit.
        assertEquals(listOf(0, 6, 0, 3), (0..3).map(score))
    }

    /**
     * Searches depth-first in child order, so a label inside an earlier group wins over a later
     * sibling label; returns null when there is none.
     */
    private fun Group.firstLabel(): Label? {
        for (child in children) {
            if (child is Label) return child
            (child as? Group)?.firstLabel()?.let { return it }
        }
        return null
    }

    @Test
    fun aGachaSpinChargesTwelveDiamondsAndGrantsTheCentreCapsule() {
        // Uneven frames, as on a real device, so the capsules wrap at different overshoots.
        val frames = Random(7)
        // Seed 7 repeats the same frame lengths on every run; 11 diamonds is one short of a spin,
        // so the confirmed spin must charge nothing through 600 frames.
        InventoryService.diamonds = 11
        game.screen = GachaScreen
        GachaScreen.onAction(SpinConfirmStep.CONFIRM_SPIN)
        repeat(600) { GachaScreen.render(frames.nextFloat() / 30f) }
        assertEquals(11L, InventoryService.diamonds)

        // Counts for both the true and the false form of every accessory, taken before the paid
        // spin so the prize's increase can be checked.
        val owned = FaceAccessory.values().associateWith { CosmeticService.getItemCount(it, true) to CosmeticService.getItemCount(it, false) }
        InventoryService.diamonds = 20
        GachaScreen.onAction(SpinConfirmStep.OPEN_CONFIRM_SPIN)
        GachaScreen.onAction(SpinConfirmStep.CONFIRM_SPIN)
        repeat(200) { GachaScreen.render(frames.nextFloat() / 30f) }
        repeat(40) { GachaScreen.stage.act(1 / 60f) }

        // One paid spin: 20 − 12 leaves 8.
        assertEquals(8L, InventoryService.diamonds)
        val prize = GachaController.targetAccessoryEnum
        val capsules = GachaScreen.stage.actors.filter { it is Table && it.name == ContainerName.name }
        // Six distinct rounded x positions mean no two capsules ended up stacked after wrapping.
        assertEquals(6, capsules.map { Math.round(it.x) }.toSet().size)
        // Exactly one capsule lies within 0.01 of the screen centre, and its first label has to
        // name the prize.
        val centre = capsules.filter { abs(it.x - UiManager.width / 2) < 0.01f }
        assertEquals(1, centre.size)
        assertEquals(prize.text, (centre[0] as Group).firstLabel()!!.text.toString())
        assertEquals(owned[prize]!!.first + 1, CosmeticService.getItemCount(prize, true))
        assertEquals(owned[prize]!!.second + 1, CosmeticService.getItemCount(prize, false))
    }

    @Test
    fun aCapsuleWrappingPastTheLeftEdgeKeepsItsSpacing() {
        val card = AccessoryCard.pool.obtain()
        card.container.x = -UiManager.width / 4 - 10f
        card.updatePosition()
        // The card moves right by one and a half widths; with a width of 480, x = −130 becomes
        // 590.
        assertEquals(UiManager.width * 5 / 4 - 10f, card.container.x)
    }

    @Test
    fun theShopChargesForTheSelectedItemOnly() {
        val dto = idol()
        IdolManager.addIdol(dto)
        game.screen = ShopScreen
        ShopTutorial.setIdol(dto)
        val bottom = CosmeticService.getMaleBottom(LocationManager.location.maleBottomIds.first())
        val top = ItemContainer.pool.obtain().apply { bind(CosmeticService.getMaleTop(LocationManager.location.maleTopIds.first())) }
        // Page 0 is filled and its top selected, then page 1 replaces it; the purchase that
        // follows is expected to charge nothing.
        ShopTutorial.populateItems(0)
        ShopTutorial.selectItem(top)
        val money = MoneyManager.getMoney()

        ShopTutorial.populateItems(1)
        ShopTutorial.purchase()
        assertEquals(money, MoneyManager.getMoney())

        // A pooled container is bound to the location's first bottom and selected; buying it
        // charges its cost, dresses the idol and adds it to the wardrobe.
        ShopTutorial.selectItem(ItemContainer.pool.obtain().apply { bind(bottom) })
        ShopTutorial.purchase()
        assertEquals(money - bottom.cost, MoneyManager.getMoney())
        assertEquals(bottom.index, dto.bottoms)
        assertTrue(CosmeticService.getItemCount(bottom, true) >= 1)
        IdolManager.idolDtos.clear()
        IdolManager.initialize(game.serviceLocator)
        assertEquals(bottom.index, IdolManager.idolDtos[dto.id].bottoms)
    }

    @Test
    fun aChatRaisesHappinessOncePerGameHour() {
        val dto = idol()
        IdolManager.addIdol(dto)
        val start = GameClock.getGameDate().time
        game.screen = RosterScreen

        IdolChatState.setIdol(dto)
        DialogueManager.play(IdolChatState)
        // The first chat takes happiness from 50 to 51; a second chat in the same game hour adds
        // nothing.
        assertEquals(51, dto.happiness)
        assertTrue(DialogueManager.text.isNotEmpty())
        DialogueManager.play(IdolChatState)
        assertEquals(51, dto.happiness)

        // 3,600,001 ms is one millisecond past a full hour, enough for the next chat to count.
        GameClock.setGameDate(Date(start + 60 * 60 * 1000 + 1))
        DialogueManager.play(IdolChatState)
        assertEquals(52, dto.happiness)
        DialogueManager.tap()
        assertSame(RosterScreen, game.screen)
    }
}
