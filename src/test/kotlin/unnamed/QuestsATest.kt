/*
 * Plays eight location quests end to end through StoryDriver, one visit per play call, and checks
 * what each visit leaves behind. The checks cover the progress string in the saved quest log, face
 * accessories counted over both genders, recruited idols and their skills, money and unlocked
 * achievements. Each test first sets progress to 0 so the quest opens at its first part, and the
 * answers passed to play are used in order at each choice. setUp starts a fresh game before every
 * test, so the roster and preferences never carry over from one test to the next.
 */
package unnamed

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import unnamed.StoryDriver.bothGenders
import unnamed.StoryDriver.finish
import unnamed.StoryDriver.play
import unnamed.StoryDriver.saved
import java.util.Calendar

class QuestsATest {
    @BeforeEach
    fun setUp() {
        StoryDriver.newGame()
    }

    @Test
    fun kyotoScareGivesTheMaskPickedOnTheSecondVisit() {
        val quest = KyotoScareQuest.instance
        quest.progress = 0
        LocationManager.setLocation(Location.HIGASHIYAMA)
        GameClock.setGameDate(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 20) }.time)
        // Availability depends on the place and hour set above: Higashiyama at hour 20 offers the
        // quest.
        assertTrue(quest.isAvailable())
        play(quest, 1)
        assertEquals("1", saved(quest))
        val masks = bothGenders(FaceAccessory.FACE_ACC_112)
        // The second visit moves stored progress from 1 straight to 3, so stored values need not
        // rise one at a time.
        play(quest, 2, 1)
        assertEquals("3", saved(quest))
        play(quest)
        // The mask count summed over both genders must rise by exactly two on the last visit.
        assertEquals(masks + 2, bothGenders(FaceAccessory.FACE_ACC_112))
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_KYOTO_QUEST))
        assertEquals("5", saved(quest))
        // Once progress reaches 5 the quest is no longer offered.
        assertFalse(quest.isAvailable())
    }

    @Test
    fun lifeguardRepliesRejoinAndTheLastVisitGivesTheSunsetAccessory() {
        LifeguardQuest.progress = 0
        play(LifeguardQuest, 1)
        // Answering 1 at all four choices shows text35, while text36 and text53 never appear, so
        // the replies rejoin without those lines.
        val phaseTwo = play(LifeguardQuest, 1, 1, 1, 1)
        assertTrue(phaseTwo.contains(LifeguardDialogue.text35.localized()))
        assertFalse(phaseTwo.contains(LifeguardDialogue.text36.localized()))
        assertFalse(phaseTwo.contains(LifeguardDialogue.text53.localized()))
        assertEquals("2", saved(LifeguardQuest))
        val before = bothGenders(FaceAccessory.FACE_ACC_2)
        play(LifeguardQuest)
        assertEquals(before + 2, bothGenders(FaceAccessory.FACE_ACC_2))
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_HAEUNDAE_QUEST))
        assertEquals("3", saved(LifeguardQuest))
    }

    @Test
    fun shibuyaKeepsPhaseTwoAfterADeclineAndRecruitsKana() {
        ShibuyaQuest.progress = 0
        // The first visit asks nothing and stores 1; answering 2 on the next visit leaves progress
        // at 1.
        play(ShibuyaQuest)
        play(ShibuyaQuest, 2)
        assertEquals("1", saved(ShibuyaQuest))
        play(ShibuyaQuest, 1, 1, 1, 1)
        // single fails unless exactly one idol carries Kana's name.
        val kana = IdolManager.idolDtos.values().single { it.name == ShibuyaText.kanaYumeno.text }
        assertEquals(SkillType.GROUP_VOCAL_STAT_IMPROVER, kana.skill)
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_SHIBUYA_QUEST))
        assertEquals("2", saved(ShibuyaQuest))
    }

    @Test
    fun sunsetWatchRecruitsTaeyangWithThePickedSkill() {
        SunsetWatchQuest.progress = 0
        // Two visits with no answers bring progress to 2.
        play(SunsetWatchQuest)
        play(SunsetWatchQuest)
        assertEquals("2", saved(SunsetWatchQuest))
        // The second answer, 2, decides the skill; newGame emptied the roster, so single() returns
        // Taeyang.
        play(SunsetWatchQuest, 1, 2, 1)
        assertEquals(SkillType.GROUP_DANCE_STAT_IMPROVER, IdolManager.idolDtos.values().single().skill)
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_EXPO_BRIDGE_QUEST))
        assertEquals("4", saved(SunsetWatchQuest))
    }

    @Test
    fun travellingSalesmanTakesThePriceOfEachPurchase() {
        TravellingSalesmanQuest.progress = 0
        // Money is set so both purchases fit exactly: 11,000,500 minus 1,000,000 for the first
        // leaves 10,000,500, and the second takes 10,000,000 to leave 500.
        MoneyManager.setMoney(11_000_500L)
        play(TravellingSalesmanQuest, 2)
        assertEquals(10_000_500L, MoneyManager.getMoney())
        assertEquals("1", saved(TravellingSalesmanQuest))
        // This visit is driven by hand to check the line right after the answer: eight taps,
        // answer 1 at the choice shown there, then one tap must show text21.
        DialogueManager.play(TravellingSalesmanQuest)
        repeat(8) { DialogueManager.tap() }
        DialogueManager.answer(1)
        DialogueManager.tap()
        assertEquals(TravellingSalesmanText.text21.text, DialogueManager.text)
        // finish plays the rest of the visit and expects no further answers.
        finish()
        assertEquals(500L, MoneyManager.getMoney())
        assertEquals("2", saved(TravellingSalesmanQuest))
        val before = bothGenders(FaceAccessory.FACE_ACC_104)
        play(TravellingSalesmanQuest, 1)
        assertEquals(before + 2, bothGenders(FaceAccessory.FACE_ACC_104))
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_HONG_KONG_QUEST))
        assertEquals("3", saved(TravellingSalesmanQuest))
    }

    @Test
    fun fortunetellerPlaysEveryLineOfBothParts() {
        FortunetellerQuest.progress = 0
        // Twelve taps after play must land on text13 and the next on text14, so no line of the
        // first part is skipped.
        DialogueManager.play(FortunetellerQuest)
        repeat(12) { DialogueManager.tap() }
        assertEquals(FortunetellerText.text13.str, DialogueManager.text)
        DialogueManager.tap()
        assertEquals(FortunetellerText.text14.str, DialogueManager.text)
        finish(1, 1, 1)
        assertEquals("1", saved(FortunetellerQuest))
        assertTrue(play(FortunetellerQuest).contains(FortunetellerText.text74.str))
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_INSADONG_QUEST))
        assertEquals("2", saved(FortunetellerQuest))
    }

    @Test
    fun bobaStarRecruitsMeiAsADancer() {
        BobaStarQuest.progress = 0
        play(BobaStarQuest)
        assertEquals("1", saved(BobaStarQuest))
        play(BobaStarQuest, 1, 1, 1, 1, 1)
        // Mei is found by name; besides the dance skill, her maximum dance level must be 300.
        val mei = IdolManager.idolDtos.values().single { it.name == BobaStarQuestText.mei.value() }
        assertEquals(SkillType.GROUP_DANCE_STAT_IMPROVER, mei.skill)
        assertEquals(300, mei.maxDanceLevel)
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_TAIPEI_QUEST))
        assertEquals("2", saved(BobaStarQuest))
    }

    @Test
    fun bearThiefReachesEveryReplyAndGivesTheBearAccessory() {
        BearThiefQuest.progress = 0
        // Two visits, the first answering 1 twice, bring progress to 2.
        play(BearThiefQuest, 1, 1)
        play(BearThiefQuest)
        assertEquals("2", saved(BearThiefQuest))
        val before = bothGenders(FaceAccessory.FACE_ACC_1)
        // Answering 2 on the third visit must show both text62 and text63 and add two bear
        // accessories over both genders.
        val dayThree = play(BearThiefQuest, 2)
        assertTrue(dayThree.containsAll(listOf(BearThiefQuestText.text62.value(), BearThiefQuestText.text63.value())))
        assertEquals(before + 2, bothGenders(FaceAccessory.FACE_ACC_1))
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_GANGNAM_QUEST))
        assertEquals("3", saved(BearThiefQuest))
    }
}
