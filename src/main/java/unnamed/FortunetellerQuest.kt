/*
 * Plays a two-part scripted quest: execute sends progress 0 to playPartOne and progress 1 to
 * playPartTwo, and each part plays the single case that currentStep() reports. Part one puts two
 * idols on stage with stepsFirst and stepsSecond as skins, sends idol 2 off at step 14, and offers
 * three rounds of choices, one of which can loop back. Part one's step 999 saves progress 1, which
 * is the value execute routes to part two. Part two uses idol 1 alone, then unlocks an achievement
 * and saves progress 2, a value execute ignores.
 */
package unnamed

import com.badlogic.gdx.utils.Array as GdxArray

object FortunetellerQuest : Quest() {
  /**
   * Eight-entry Int array used as idol 1's skins in both parts; once progress is nonzero, it is
   * the only array getSkinSets returns.
   */
  private val stepsFirst = GdxArray(arrayOf(43, 36, 39, 36, 15, 0, 0, 1))
  /**
   * Skins for idol 2, used only in part one.
   */
  private val stepsSecond =  GdxArray(arrayOf(28, 25, 9, 0, 27, 3, 0, 0))

  init {
    serialName = "fortuneteller quest"
    startHour = 8
    endHour = 16
    // Scheduling values read by the Quest base; this quest lists two locations in its window from
    // hour 8 to 16.
    locationArray = GdxArray(arrayOf(Location.INSADONG, Location.CHEONJIYEON))
  }

  /**
   * Part one ends by saving 1 and part two by saving 2. Since 2, like any other unmatched value,
   * falls to the empty else, nothing more plays after part two.
   */
  override fun execute() = when (progress) {
    0 -> playPartOne()
    1 -> playPartTwo()
    else -> {}
  }

  /**
   * Unlike getSkinSets, this returns both arrays whatever the progress.
   */
  override fun getChoices() = GdxArray(arrayOf(stepsFirst, stepsSecond))

  /**
   * Worked case: at progress 0 both arrays come back, because part one puts idols 1 and 2 on
   * stage; at progress 1 or 2 only stepsFirst comes back, which matches part two setting skins for
   * idol 1 alone.
   */
  override fun getSkinSets() = if (progress != 0) GdxArray(arrayOf(stepsFirst)) else GdxArray(arrayOf(stepsFirst, stepsSecond))

  fun playPartOne() {
    // The case numbers have gaps: there is no 13 and nothing between 62 and 999. A step number
    // without a case matches nothing in this when and does nothing.
    when (currentStep()) {
      0 -> {
        setIdolSkins(1, stepsFirst)
        setIdolSkins(2, stepsSecond)
        DialogueManager.clear()
        DialogueManager.start(AssetPaths.fortunetellerIntroPath())
        setSpeaker(Speaker.you.str)
        showText(FortunetellerText.text1.str)
      }
      1 -> {
        setSpeaker(Speaker.you.str)
        // Both idols enter and idol 1's flag is set. From step 2 on, the fortuneteller speaks
        // through idol 1's expressions.
        moveIdol(1, Position.LEFTIN)
        moveIdol(2, Position.RIGHTIN)
        showText(FortunetellerText.text2.str)
        setFlag(1, true)
        applyState(2, Expression.TALKING1)
      }
      2 -> {
        setSpeaker(FortunetellerText.fortuneteller.str)
        showText(FortunetellerText.text3.str)
        applyState(1, Expression.TALKING2)
      }
      3 -> {
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text4.str)
      }
      4 -> {
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text5.str)
      }
      5 -> {
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text6.str)
      }
      6 -> {
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text7.str)
      }
      7 -> {
        setSpeaker(Speaker.you.str)
        applyState(1, Expression.SAD_TALKING)
        showText(FortunetellerText.text8.str)
      }
      8 -> {
        showText(FortunetellerText.text9.str)
      }
      9 -> {
        showText(FortunetellerText.text10.str)
      }
      10 -> {
        setSpeaker(FortunetellerText.fortuneteller.str)
        applyState(2, Expression.SAD)
        applyState(1, Expression.SAD_TALKING)
        showText(FortunetellerText.text11.str)
      }
      11 -> {
        showText(FortunetellerText.text12.str)
      }
      12 -> {
        showText(FortunetellerText.text13.str)
        // There is no case 13, so this jumps over that number straight to 14.
        jumpTo(14)
      }
      14 -> {
        setSpeaker(Speaker.you.str)
        showText(FortunetellerText.text14.str)
        applyState(1, Expression.STANDING)
        moveIdol(1, Position.CENTER)
        // Idol 2 exits here and does not come back; every later step in part one sets expressions
        // on idol 1 only.
        moveIdol(2, Position.RIGHTOUT)
      }
      15 -> {
        // A second dialogue asset starts once idol 2 has left.
        DialogueManager.start(AssetPaths.fortunetellerScenePath())
        setSpeaker(FortunetellerText.fortuneteller.str)
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text15.str)
      }
      16 -> {
        setSpeaker(Speaker.you.str)
        showText(FortunetellerText.text16.str)
      }
      17 -> {
        setSpeaker(FortunetellerText.fortuneteller.str)
        showText(FortunetellerText.text17.str)
      }
      18 -> {
        setSpeaker(FortunetellerText.text17.str)
        setChoices(FortunetellerText.choice1.str, FortunetellerText.choice2.str, FortunetellerText.choice3.str)
        // Each option leads to its own reply at 19, 20 or 21, and each reply jumps to 22. The
        // choice therefore changes one line and an expression, but not what follows.
        setChoiceDestinations(19, 20, 21)
      }
      19 -> {
        setSpeaker(FortunetellerText.fortuneteller.str)
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text18.str)
        jumpTo(22)
      }
      20 -> {
        setSpeaker(FortunetellerText.fortuneteller.str)
        applyState(1, Expression.SAD_TALKING)
        showText(FortunetellerText.text19.str)
        jumpTo(22)
      }
      21 -> {
        setSpeaker(FortunetellerText.fortuneteller.str)
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text20.str)
        jumpTo(22)
      }
      22 -> {
        setSpeaker(FortunetellerText.hanMirae.str)
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text21.str)
      }
      23 -> {
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text22.str)
      }
      24 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text23.str)
      }
      25 -> {
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text24.str)
      }
      26 -> {
        applyState(1, Expression.ANGRY)
        showText(FortunetellerText.text25.str)
      }
      27 -> {
        applyState(1, Expression.ANGRY)
        showText(FortunetellerText.text26.str)
      }
      28 -> {
        applyState(1, Expression.ANGRY_TALKING)
        showText(FortunetellerText.text27.str)
      }
      29 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text28.str)
      }
      30 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text29.str)
      }
      31 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text30.str)
      }
      32 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text31.str)
      }
      33 -> {
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text32.str)
      }
      34 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text33.str)
      }
      35 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text34.str)
      }
      36 -> {
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text35.str)
      }
      37 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text36.str)
      }
      38 -> {
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text37.str)
      }
      39 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text38.str)
      }
      40 -> {
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text39.str)
      }
      41 -> {
        setSpeaker(FortunetellerText.text39.str)
        setChoices(FortunetellerText.choice4.str, FortunetellerText.choice5.str, FortunetellerText.choice6.str)
        // Second round of choices: the options lead to 42, 44 or 46. Each of those is a two-step
        // pair that shows a line and then offers a further choice at 43, 45 or 47.
        setChoiceDestinations(42, 44, 46)
      }
      42 -> {
        setSpeaker(FortunetellerText.hanMirae.str)
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text40.str)
      }
      43 -> {
        setSpeaker(FortunetellerText.text40.str)
        setChoices(FortunetellerText.choice7.str, FortunetellerText.choice8.str, FortunetellerText.choice9.str)
        // All three follow-up choices share the targets 48, 48 and 40. The first two options
        // continue at 48, while the third goes back to 40, which shows text39 again before step 41
        // offers the three options once more. For example, picking choice9 here replays 40 and 41,
        // so the loop goes on until one of the first two options is picked.
        setChoiceDestinations(48, 48, 40)
      }
      44 -> {
        setSpeaker(FortunetellerText.hanMirae.str)
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text41.str)
      }
      45 -> {
        setSpeaker(FortunetellerText.text41.str)
        setChoices(FortunetellerText.choice10.str, FortunetellerText.choice11.str, FortunetellerText.choice12.str)
        setChoiceDestinations(48, 48, 40)
      }
      46 -> {
        setSpeaker(FortunetellerText.hanMirae.str)
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text42.str)
      }
      47 -> {
        setSpeaker(FortunetellerText.text42.str)
        setChoices(FortunetellerText.choice13.str, FortunetellerText.choice14.str, FortunetellerText.choice15.str)
        setChoiceDestinations(48, 48, 40)
      }
      48 -> {
        setSpeaker(FortunetellerText.hanMirae.str)
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text43.str)
      }
      49 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text44.str)
      }
      50 -> {
        showText(FortunetellerText.text45.str)
        applyState(1, Expression.ANGRY)
      }
      51 -> {
        showText(FortunetellerText.text46.str)
        applyState(1, Expression.ANGRY_TALKING)
      }
      52 -> {
        showText(FortunetellerText.text47.str)
        applyState(1, Expression.ANGRY_TALKING)
      }
      53 -> {
        showText(FortunetellerText.text48.str)
        applyState(1, Expression.ANGRY_TALKING)
      }
      54 -> {
        showText(FortunetellerText.text49.str)
        applyState(1, Expression.TALKING2)
      }
      55 -> {
        showText(FortunetellerText.text50.str)
        applyState(1, Expression.TALKING1)
      }
      56 -> {
        showText(FortunetellerText.text51.str)
        applyState(1, Expression.TALKING2)
      }
      57 -> {
        showText(FortunetellerText.text52.str)
        applyState(1, Expression.ANGRY_TALKING)
      }
      58 -> {
        showText(FortunetellerText.text53.str)
        applyState(1, Expression.TALKING1)
      }
      59 -> {
        showText(FortunetellerText.text54.str)
        applyState(1, Expression.TALKING1)
      }
      60 -> {
        showText(FortunetellerText.text55.str)
        applyState(1, Expression.TALKING2)
      }
      61 -> {
        showText(FortunetellerText.text56.str)
        applyState(1, Expression.TALKING1)
      }
      62 -> {
        showText(FortunetellerText.text57.str)
        // Idol 1 leaves before part one closes, and jumpTo(999) crosses the gap after 62.
        moveIdol(1, Position.RIGHTOUT)
        applyState(1, Expression.TALKING1)
        jumpTo(999)
      }
      // end of the first part
      999 -> {
        DialogueManager.hide()
        // 1 is the progress value that execute routes to playPartTwo.
        saveProgress(1)
        proceed()
      }
    }
  }

  /**
   * Part two sets up its own stage at step 0, giving idol 1 the stepsFirst skins and clearing the
   * dialogue instead of relying on part one's setup.
   */
  fun playPartTwo() {
    when (currentStep()) {
      0 -> {
        setIdolSkins(1, stepsFirst)
        DialogueManager.clear()
        DialogueManager.start(AssetPaths.fortunetellerPathTwo())
        setSpeaker(FortunetellerText.hanMirae.str)
        showText(FortunetellerText.text58.str)
        applyState(1, Expression.TALKING1)
      }
      1 -> {
        // Idol 1 moves to center; no other idol is moved or given an expression in part two.
        moveIdol(1, Position.CENTER)
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text59.str)
      }
      2 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text60.str)
      }
      3 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text61.str)
      }
      4 -> {
        applyState(1, Expression.ANGRY_TALKING)
        showText(FortunetellerText.text62.str)
      }
      5 -> {
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text63.str)
      }
      6 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text64.str)
      }
      7 -> {
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text65.str)
      }
      8 -> {
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text66.str)
      }
      9 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text67.str)
      }
      10 -> {
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text68.str)
      }
      11 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text69.str)
      }
      12 -> {
        applyState(1, Expression.TALKING2)
        showText(FortunetellerText.text70.str)
      }
      13 -> {
        setSpeaker("")
        showText(FortunetellerText.text71.str)
      }
      14 -> {
        setSpeaker(FortunetellerText.hanMirae.str)
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text72.str)
      }
      15 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text73.str)
      }
      16 -> {
        applyState(1, Expression.TALKING1)
        showText(FortunetellerText.text74.str)
        // Part two has no choices, so every run through it reaches 999 from this step.
        jumpTo(999)
      }
      // end of the quest
      999 -> {
        DialogueManager.hide()
        // The achievement is unlocked at the single exit, so it comes with every completion of
        // part two. saveProgress(2) then leaves execute with no part to play.
        AchievementManager.unlock(Achievement.COMPLETE_INSADONG_QUEST)
        saveProgress(2)
        proceed()
      }
    }
  }
}
