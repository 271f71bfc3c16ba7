/*
 * Plays a single-part scripted scene between two idols: while progress is 0, execute runs
 * playStage, and currentStep() picks the one case to play. The two eight-entry arrays are the
 * skins given to the idols at step 0, and getChoices and getSkinSets return those same arrays.
 * Steps 0 to 7 animate idol 2 as the blue dragon, and steps 8 to 14 animate idol 1 as the red
 * dragon. After that, both idols share the stage until step 41, which offers three choices leading
 * to branches at 42, 46 and 50. Every branch jumps to 998, where both idols leave, and then 999
 * saves progress 1 and calls proceed().
 */
package unnamed

import com.badlogic.gdx.utils.Array as GdxArray

object DuelingDragonsQuest : Quest() {
  /**
   * Eight-entry Int array given to idol 2 at step 0; getChoices and getSkinSets also return it
   * second, so an edit here changes all three uses.
   */
  private val stepsFirst = GdxArray(arrayOf(35, 30, 17, 27, 15, 0, 7, 0))
  /**
   * Given to idol 1 at step 0 and listed first by getChoices and getSkinSets, so their order
   * follows idol numbers 1 then 2.
   */
  private val stepsSecond =  GdxArray(arrayOf(32, 30, 16, 24, 17, 2, 6, 0))

  init {
    // Scheduling values read by the Quest base: startHour 5, endHour 13 and a single location.
    serialName = "dueling dragons"
    startHour = 5
    endHour = 13
    locationArray = GdxArray(arrayOf(Location.CHINATOWN))
  }

  /**
   * Only progress 0 has a scene. Step 999 saves 1, and that value falls to the empty else branch,
   * so execute does nothing once that progress is in place.
   */
  override fun execute() = when (progress) {
    0 -> playStage()
    else -> {}
  }

  /**
   * Returns the same two arrays, in the same order, as getSkinSets.
   */
  override fun getChoices() = GdxArray(arrayOf(stepsSecond, stepsFirst))

  override fun getSkinSets() = GdxArray(arrayOf(stepsSecond, stepsFirst))

  /**
   * Each call handles only the step currentStep() reports; a number without a case, such as 54
   * through 997, matches nothing in this when and does nothing.
   */
  private fun playStage() {
    when (currentStep()) {
      0 -> {
        // Skins are assigned here, before any moveIdol or applyState call on either idol, and the
        // dialogue is cleared before the intro asset starts.
        setIdolSkins(1, stepsSecond)
        setIdolSkins(2, stepsFirst)
        DialogueManager.clear()
        DialogueManager.start(AssetPaths.introPath())
        // The blue dragon speaks through idol 2, so steps 0 to 7 set expressions on idol 2 only.
        setSpeaker(DragonsText.blueDragon.str)
        moveIdol(2, Position.CENTER)
        showText(DragonsText.text1.str)
        applyState(2, Expression.TALKING2)
      }
      1 -> {
        showText(DragonsText.text2.str)
        applyState(2, Expression.TALKING1)
      }
      2 -> {
        showText(DragonsText.text3.str)
        applyState(2, Expression.TALKING1)
      }
      3 -> {
        showText(DragonsText.text4.str)
        applyState(2, Expression.TALKING1)
      }
      4 -> {
        showText(DragonsText.text5.str)
        applyState(2, Expression.TALKING1)
      }
      5 -> {
        showText(DragonsText.text6.str)
        applyState(2, Expression.TALKING2)
      }
      6 -> {
        showText(DragonsText.text7.str)
        applyState(2, Expression.TALKING1)
      }
      7 -> {
        showText(DragonsText.text8.str)
        applyState(2, Expression.TALKING2)
      }
      8 -> {
        // A second dialogue asset starts and the stage swaps: idol 1 takes center while idol 2
        // exits right, so steps 8 to 14 set expressions on idol 1 only.
        DialogueManager.start(AssetPaths.redDragonPath())
        moveIdol(1, Position.CENTER)
        moveIdol(2, Position.RIGHTOUT)
        setSpeaker(DragonsText.redDragon.str)
        applyState(1, Expression.ANGRY_TALKING)
        showText(DragonsText.text9.str)
      }
      9 -> {
        showText(DragonsText.text10.str)
        applyState(1, Expression.ANGRY_TALKING)
      }
      10 -> {
        showText(DragonsText.text11.str)
        applyState(1, Expression.ANGRY_TALKING)
      }
      11 -> {
        showText(DragonsText.text12.str)
        applyState(1, Expression.TALKING1)
      }
      12 -> {
        showText(DragonsText.text13.str)
        applyState(1, Expression.TALKING2)
      }
      13 -> {
        showText(DragonsText.text14.str)
        applyState(1, Expression.TALKING1)
      }
      14 -> {
        showText(DragonsText.text15.str)
        applyState(1, Expression.TALKING2)
      }
      15 -> {
        // Both idols come back to the inner positions, and their flags are set to different
        // values. From step 17 to step 23 the speaker alternates each step between the red and
        // blue dragons.
        moveIdol(2, Position.RIGHTIN)
        setFlag(2, false)
        setFlag(1, true)
        moveIdol(1, Position.LEFTIN)
        setSpeaker(DragonsText.blueDragon.str)
        showText(DragonsText.text16.str)
        applyState(2, Expression.ANGRY_TALKING)
      }
      16 -> {
        showText(DragonsText.text17.str)
        applyState(2, Expression.TALKING2)
      }
      17 -> {
        setSpeaker(DragonsText.redDragon.str)
        showText(DragonsText.text18.str)
        applyState(1, Expression.ANGRY_TALKING)
      }
      18 -> {
        setSpeaker(DragonsText.blueDragon.str)
        showText(DragonsText.text19.str)
        applyState(2, Expression.ANGRY_TALKING)
      }
      19 -> {
        setSpeaker(DragonsText.redDragon.str)
        showText(DragonsText.text20.str)
        applyState(1, Expression.ANGRY_TALKING)
      }
      20 -> {
        setSpeaker(DragonsText.blueDragon.str)
        showText(DragonsText.text21.str)
        applyState(2, Expression.TALKING1)
      }
      21 -> {
        setSpeaker(DragonsText.redDragon.str)
        showText(DragonsText.text22.str)
        applyState(1, Expression.TALKING1)
      }
      22 -> {
        setSpeaker(DragonsText.blueDragon.str)
        showText(DragonsText.text23.str)
        applyState(2, Expression.TALKING2)
      }
      23 -> {
        setSpeaker(DragonsText.redDragon.str)
        showText(DragonsText.text24.str)
        applyState(1, Expression.TALKING2)
      }
      24 -> {
        // Third dialogue asset; a joint speaker is shown, and steps 24 to 26 give both idols the
        // same expression.
        DialogueManager.start(AssetPaths.redAndBluePath())
        setSpeaker(DragonsText.redAndBlueDragon.str)
        showText(DragonsText.text25.str)
        applyState(1, Expression.TALKING1)
        applyState(2, Expression.TALKING1)
      }
      25 -> {
        showText(DragonsText.text26.str)
        applyState(1, Expression.TALKING1)
        applyState(2, Expression.TALKING1)
      }
      26 -> {
        showText(DragonsText.text27.str)
        applyState(1, Expression.ANGRY_TALKING)
        applyState(2, Expression.ANGRY_TALKING)
      }
      27 -> {
        setSpeaker(DragonsText.blueDragon.str)
        applyState(2, Expression.TALKING1)
        showText(DragonsText.text28.str)
      }
      28 -> {
        setSpeaker(DragonsText.redDragon.str)
        applyState(1, Expression.TALKING1)
        showText(DragonsText.text29.str)
      }
      29 -> {
        setSpeaker(DragonsText.blueDragon.str)
        applyState(2, Expression.ANGRY_TALKING)
        showText(DragonsText.text30.str)
      }
      30 -> {
        setSpeaker(DragonsText.redDragon.str)
        applyState(1, Expression.TALKING1)
        showText(DragonsText.text31.str)
      }
      31 -> {
        setSpeaker(DragonsText.blueDragon.str)
        applyState(2, Expression.TALKING2)
        showText(DragonsText.text32.str)
      }
      32 -> {
        // Steps 32 to 34 and 37 to 39 speak as the player through Speaker.you. Apart from step 37,
        // these steps leave the idol expressions unchanged.
        setSpeaker(Speaker.you.str)
        showText(DragonsText.text33.str)
      }
      33 -> {
        showText(DragonsText.text34.str)
      }
      34 -> {
        showText(DragonsText.text35.str)
      }
      35 -> {
        setSpeaker(DragonsText.redDragon.str)
        applyState(1, Expression.ANGRY_TALKING)
        showText(DragonsText.text36.str)
      }
      36 -> {
        setSpeaker(DragonsText.redDragon.str)
        applyState(1, Expression.ANGRY_TALKING)
        showText(DragonsText.text37.str)
      }
      37 -> {
        setSpeaker(Speaker.you.str)
        showText(DragonsText.text38.str)
        applyState(2, Expression.ANGRY_TALKING)
      }
      38 -> {
        showText(DragonsText.text39.str)
      }
      39 -> {
        showText(DragonsText.text40.str)
      }
      40 -> {
        setSpeaker(DragonsText.redAndBlueDragon.str)
        applyState(1, Expression.TALKING2)
        applyState(2, Expression.TALKING2)
        showText(DragonsText.text41.str)
      }
      41 -> {
        setSpeaker(DragonsText.text41.str)
        // Destinations match the choices by position: choice1 goes to 42, choice2 to 46 and
        // choice3 to 50. Each branch covers four consecutive step numbers, so adding a step inside
        // a branch means renumbering the later branches and updating these three targets.
        setChoices(DragonsText.choice1.str, DragonsText.choice2.str, DragonsText.choice3.str)
        setChoiceDestinations(42, 46, 50)
      }
      42 -> {
        setSpeaker(DragonsText.blueDragon.str)
        applyState(2, Expression.TALKING1)
        applyState(1, Expression.ANGRY)
        showText(DragonsText.text42.str)
      }
      43 -> {
        setSpeaker(DragonsText.redDragon.str)
        applyState(1, Expression.ANGRY_TALKING)
        showText(DragonsText.text43.str)
      }
      44 -> {
        setSpeaker(DragonsText.blueDragon.str)
        applyState(2, Expression.TALKING1)
        showText(DragonsText.text44.str)
      }
      45 -> {
        setSpeaker("")
        showText(DragonsText.text45.str)
        // First branch ending: the achievement is unlocked and FACE_ACC_7 is added twice, once
        // with each Boolean argument. Step 49 does the same for the second branch with FACE_ACC_6.
        AchievementManager.unlock(Achievement.COMPLETE_CHINATOWN_QUEST)
        CosmeticService.addItem(FaceAccessory.FACE_ACC_7, true)
        CosmeticService.addItem(FaceAccessory.FACE_ACC_7, false)
        // jumpTo(998) sends this branch to the shared exit instead of on to step 46, where the
        // second branch begins; steps 49 and 53 jump the same way.
        jumpTo(998)
      }
      46 -> {
        setSpeaker(DragonsText.redDragon.str)
        applyState(1, Expression.TALKING1)
        applyState(2, Expression.ANGRY)
        showText(DragonsText.text46.str)
      }
      47 -> {
        setSpeaker(DragonsText.blueDragon.str)
        applyState(2, Expression.ANGRY_TALKING)
        showText(DragonsText.text47.str)
      }
      48 -> {
        setSpeaker(DragonsText.redDragon.str)
        applyState(1, Expression.TALKING1)
        showText(DragonsText.text48.str)
      }
      49 -> {
        setSpeaker("")
        showText(DragonsText.text49.str)
        AchievementManager.unlock(Achievement.COMPLETE_CHINATOWN_QUEST)
        CosmeticService.addItem(FaceAccessory.FACE_ACC_6, true)
        CosmeticService.addItem(FaceAccessory.FACE_ACC_6, false)
        jumpTo(998)
      }
      50 -> {
        setSpeaker(DragonsText.blueDragon.str)
        applyState(2, Expression.ANGRY_TALKING)
        showText(DragonsText.text50.str)
      }
      51 -> {
        setSpeaker(DragonsText.redDragon.str)
        applyState(1, Expression.ANGRY_TALKING)
        showText(DragonsText.text51.str)
      }
      52 -> {
        setSpeaker(DragonsText.blueDragon.str)
        applyState(2, Expression.ANGRY_TALKING)
        showText(DragonsText.text52.str)
      }
      53 -> {
        setSpeaker(DragonsText.redDragon.str)
        applyState(1, Expression.ANGRY_TALKING)
        showText(DragonsText.text53.str)
        // The third branch ends without unlocking the achievement or adding an accessory, unlike
        // steps 45 and 49.
        jumpTo(998)
      }
      // both idols leave the stage
      998 -> {
        moveIdol(1, Position.RIGHTOUT)
        moveIdol(2, Position.RIGHTOUT)
      }
      // end of the quest
      999 -> {
      // Progress 1 is saved before the dialogue is hidden and proceed() is called; execute has no
      // scene for that value.
      saveProgress(1)
        DialogueManager.hide()
        proceed()
      }
    }
  }
}
