/*
 * Plays nine more quests through StoryDriver, driving some visits by hand through DialogueManager
 * so a test can stop between inputs. Stopping there lets it check the speaker, a character's pose
 * or position, or the line on screen. Outcomes are read as in the other quest tests: the progress
 * string in the saved quest log, accessory counts over both genders, diamonds, money, recruited
 * idols and achievements. A fresh game is started before each test.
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
import unnamed.StoryDriver.tapToChoice
import java.util.Calendar

class QuestsBTest {
    @BeforeEach
    fun setUp() {
        StoryDriver.newGame()
    }

    /**
     * Slots are counted from one here, so pose(1) reads DialogueManager.slots[0].
     */
    private fun pose(slot: Int) = DialogueManager.slots[slot - 1].expression

    @Test
    fun duelingDragonsGivesTheRedDragonsAccessoryWhenHeIsRight() {
        DuelingDragonsQuest.progress = 0
        val before = bothGenders(FaceAccessory.FACE_ACC_6)
        DialogueManager.play(DuelingDragonsQuest)
        // tapToChoice stops at the first choice; answer 2 and one tap make the blue dragon speak
        // with slot 2 angry, and the next tap turns slot 1 to TALKING1.
        tapToChoice()
        DialogueManager.answer(2)
        DialogueManager.tap()
        assertEquals(DragonsText.blueDragon.str, DialogueManager.speakerLine)
        assertEquals(Expression.ANGRY_TALKING, pose(2))
        DialogueManager.tap()
        assertEquals(Expression.TALKING1, pose(1))
        finish()
        assertEquals(before + 2, bothGenders(FaceAccessory.FACE_ACC_6))
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_CHINATOWN_QUEST))
        // The quest has a single part, so one visit stores 1 and closes it.
        assertEquals("1", saved(DuelingDragonsQuest))
        assertFalse(DuelingDragonsQuest.isAvailable())
    }

    @Test
    fun riddleEmperorPaysEachSolvedRiddleAndReplaysAWrongAnswer() {
        RiddleEmperorQuest.progress = 0
        // Diamonds are compared against this starting value, so only rewards earned below count.
        val diamonds = InventoryService.diamonds
        play(RiddleEmperorQuest, 1, 1)
        assertEquals("1", saved(RiddleEmperorQuest))
        // This visit leaves progress at 1 yet adds ten diamonds to the total.
        play(RiddleEmperorQuest, 1)
        assertEquals("1", saved(RiddleEmperorQuest))
        assertEquals(diamonds + 10, InventoryService.diamonds)
        play(RiddleEmperorQuest, 2)
        play(RiddleEmperorQuest, 2)
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_SHANGHAI_QUEST))
        // After the two visits answering 2, the total stands forty above the start and progress at
        // 3.
        assertEquals(diamonds + 40, InventoryService.diamonds)
        assertEquals("3", saved(RiddleEmperorQuest))
    }

    @Test
    fun jeonjuRapperRecruitsMcSoniaAfterADecline() {
        JeonjuRapperQuest.progress = 0
        DialogueManager.play(JeonjuRapperQuest)
        // The first character stands centered as soon as the scene starts, before any tap.
        assertEquals(Position.CENTER, DialogueManager.slots[0].position)
        finish(2)
        // After answering 2 on the first visit and 3 on the second, progress stands at 2.
        play(JeonjuRapperQuest, 3)
        assertEquals("2", saved(JeonjuRapperQuest))
        DialogueManager.play(JeonjuRapperQuest)
        tapToChoice()
        DialogueManager.answer(2)
        // Answer 2 at the first choice makes MC Sonia the speaker, and finishing that visit leaves
        // progress at 2.
        assertEquals(JeonjuRapperText.mcSonia.text, DialogueManager.speakerLine)
        finish()
        assertEquals("2", saved(JeonjuRapperQuest))
        play(JeonjuRapperQuest, 1)
        // newGame emptied the roster, so the only idol is the one recruited here.
        val sonia = IdolManager.idolDtos.values().single()
        assertEquals(JeonjuRapperText.mcSonia.text, sonia.name)
        assertEquals(SkillType.GROUP_RAP_STAT_IMPROVER, sonia.skill)
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_HANOK_VILLAGE_QUEST))
        assertEquals("3", saved(JeonjuRapperQuest))
    }

    @Test
    fun runawaysJoinOnlyOnceTheFeeIsPaid() {
        RunawaysQuest.progress = 0
        LocationManager.setLocation(Location.NAEJANGSAN)
        // The quest is checked at Naejangsan at hour 14, where it must be offered.
        GameClock.setGameDate(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 14) }.time)
        assertTrue(RunawaysQuest.isAvailable())
        play(RunawaysQuest)
        assertEquals("1", saved(RunawaysQuest))
        MoneyManager.setMoney(5_000L)
        // With 5,000 the fee is not taken: the visit answering 1 then 2 opens on text17, shows
        // text35, and leaves money and progress unchanged.
        val declined = play(RunawaysQuest, 1, 2)
        assertEquals(NaejangsanDialogue.text17.key, declined.first())
        assertTrue(declined.contains(NaejangsanDialogue.text35.key))
        assertEquals(5_000L, MoneyManager.getMoney())
        assertEquals("1", saved(RunawaysQuest))
        MoneyManager.setMoney(15_000L)
        // With 15,000, answering 1 takes 10,000 and leaves 5,000, recruits both idols, and moves
        // progress from 1 to 3.
        play(RunawaysQuest, 1)
        assertEquals(5_000L, MoneyManager.getMoney())
        val skills = IdolManager.idolDtos.values().associate { it.name to it.skill }
        // Comparing the whole name-to-skill map requires exactly these two idols with exactly
        // these skills.
        assertEquals(mapOf(NaejangsanDialogue.daesungTakaya.key to SkillType.GROUP_STAMINA_STAT_IMPROVER,
            NaejangsanDialogue.seongahJeong.key to SkillType.GROUP_POPULARITY_IMPROVER), skills)
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_NAEJANGSAN_QUEST))
        assertEquals("3", saved(RunawaysQuest))
    }

    @Test
    fun dotonboriKeepsItsOwnProgressAndGivesOneIdolWhenThereIsRoom() {
        DotonboriQuest.progress = 0
        // Shibuya's in-memory log entry is kept to check that Dotonbori's visits leave it
        // unchanged in the saved log.
        val shibuya = QuestService.questLog[ShibuyaQuest.serialName]
        DialogueManager.play(DotonboriQuest)
        repeat(6) { DialogueManager.tap() }
        // After six taps the second slot stands at RIGHTIN.
        assertEquals(Position.RIGHTIN, DialogueManager.slots[1].position)
        finish(1)
        assertEquals("1", saved(DotonboriQuest))
        assertEquals(shibuya, saved(ShibuyaQuest))
        play(DotonboriQuest)
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_DOTONBORI_QUEST))
        // A full roster refuses the idol and keeps the last phase for later.
        val capacity = PlayerInfo.maxOccupancy
        // The real capacity is kept and restored below, so the next visit sees the normal limit.
        PlayerInfo.maxOccupancy = 0
        play(DotonboriQuest)
        assertEquals("2", saved(DotonboriQuest))
        PlayerInfo.maxOccupancy = capacity
        play(DotonboriQuest)
        // The roster holds one idol, so the refused visit added none.
        assertEquals(1, IdolManager.idolDtos.size)
        assertEquals("3", saved(DotonboriQuest))
        assertFalse(DotonboriQuest.isAvailable())
    }

    @Test
    fun stardomUnlocksTheHongdaeAchievementAfterPartTwo() {
        StardomQuest.progress = 0
        // Answering 2 on the first visit stores 1, and the second visit's four answers finish the
        // quest at 2.
        play(StardomQuest, 2)
        assertEquals("1", saved(StardomQuest))
        play(StardomQuest, 1, 1, 2, 3)
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_HONGDAE_QUEST))
        assertEquals("2", saved(StardomQuest))
    }

    @Test
    fun hiddenLabGivesTheMaskOnTheSecondVisit() {
        HiddenLab.progress = 0
        play(HiddenLab)
        assertEquals("1", saved(HiddenLab))
        val before = bothGenders(FaceAccessory.FACE_ACC_79)
        DialogueManager.play(HiddenLab)
        // The first character is centered at the start, and a single tap already shows text22.
        assertEquals(Position.CENTER, DialogueManager.slots[0].position)
        DialogueManager.tap()
        assertEquals(HiddenLabText.text22.key, DialogueManager.text)
        finish()
        assertEquals(before + 2, bothGenders(FaceAccessory.FACE_ACC_79))
        assertTrue(AchievementManager.isUnlocked(Achievement.COMPLETE_EXPO_PARK_QUEST))
        assertEquals("2", saved(HiddenLab))
    }
}
