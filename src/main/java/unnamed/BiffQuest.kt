/*
 * Runs a three-part scripted dialogue quest as a singleton Quest. execute picks a part from
 * progress, and each part function is a when over currentIndex where each numbered step sets the
 * speaker, idol slots, animation states and text for one dialogue screen. Steps that set
 * currentIndex skip the unused answer branches after a choice, or send the next call to 999. The
 * 999 step ends the dialogue, saves a progress value and calls proceed. Part three keeps its two
 * answers in firstChoice and secondChoice and uses them to pick later lines and which face
 * accessory is granted.
 */
package unnamed

import com.badlogic.gdx.utils.Array

/**
 * Being an object, its fields keep their values between calls to execute, which is what lets later
 * steps of part three read answers recorded at earlier steps.
 */
object BiffQuest: Quest(){

    // Answers picked at the two choices of part three
    private var firstChoice = 0
    /**
     * Set to 1, 2 or 3 by part three's steps 26, 28 and 30.
     */
    private var secondChoice = 0

    /**
     * Each of the four sequences holds eight values. They are passed to setIdolSkins and returned
     * from getSkinSets and getChoices exactly as written here.
     */
    private val introSequence = Array(arrayOf(21, 36, 22, 42, 25, 0 ,0 ,0))
    private val mainSequence = Array(arrayOf(28, 18, 28, 19, 20, 2 ,0 ,1))
    private val closingSequence = Array(arrayOf(44, 11, 13, 14, 2, 3, 4, 0))
    /**
     * Only part three uses finaleSequence, for idol slot 2, and it is not among the sets returned
     * by getSkinSets or getChoices.
     */
    private val finaleSequence = Array(arrayOf(21, 33, 37, 10, 2, 1, 0, 1))

    /**
     * Fills the inherited Quest properties once, when the object is first used: a name, an hour
     * range of 10 to 18, and three location entries, all BIFF, the same count as the parts execute
     * dispatches to.
     */
    init{
        serialName = "acting director quest"
        startHour = 10
        endHour = 18
        locationArray = Array(arrayOf(Location.BIFF,
            Location.BIFF, Location.BIFF))
    }


    /**
     * Returns the same three sequences whatever the progress.
     */
    override fun getChoices() = Array(arrayOf(introSequence, mainSequence, closingSequence))
    /**
     * Progress 0 and 1 give the intro and main sequences. Any other value, including 2 for part
     * three, gives only the closing sequence.
     */
    override fun getSkinSets() = when(progress){
        0 -> Array(arrayOf(introSequence, mainSequence))
        1 -> Array(arrayOf(introSequence, mainSequence))
        else -> Array(arrayOf(closingSequence))
    }


    /**
     * Progress 0, 1 and 2 run parts one to three. Any other value, such as 3 once part three has
     * saved it, matches no branch and does nothing.
     */
    override fun execute() {
        when(progress){
            0 -> playPartOne()
            1 -> playPartTwo()
            2 -> playPartThree()
        }
    }


    /**
     * Plays one step of part one per call, chosen by currentIndex. Indexes with no branch, such as
     * 36 to 998, do nothing.
     */
    private fun playPartOne(){
        when(currentIndex){
            // Reached after step 35 sets currentIndex to 999. Closes the dialogue, saves 1 (the
            // progress value execute maps to part two), then calls proceed.
            999 -> {
                DialogueManager.end()
                saveProgress(1)
                proceed()
            }

            // Opening step: assigns skins to idol slots 1 to 3, clears the dialogue and restarts
            // it on the dialogue background, and brings slots 2 and 3 on from the left and right.
            // Slot 1 stays off stage until step 10.
            0 -> {
                setIdolSkins(1, closingSequence)
                setIdolSkins(2, introSequence)
                setIdolSkins(3, mainSequence)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.AssetPaths.getDialogueBackground())
                setSpeaker(Script.romanticBoy.getText())
                moveIdol(2, Position.LEFTIN)
                moveIdol(3, Position.RIGHTIN)
                setFlag(2, true)
                applyState(2, AnimationState2.SAD_TALKING)
                applyState(3, AnimationState2.SAD)
                showText(Script.text1.getText())
            }

            1 -> {
                setSpeaker(Script.charmingGirl.getText())
                applyState(3, AnimationState2.SAD_TALKING)
                showText(Script.text2.getText())
            }

            2 -> {
                applyState(3, AnimationState2.ANGRY_TALKING)
                showText(Script.text3.getText())
            }

            3 -> {
                applyState(3, AnimationState2.SAD_TALKING)
                showText(Script.text4.getText())
            }

            4 -> {
                applyState(3, AnimationState2.SAD_TALKING)
                showText(Script.text5.getText())
            }

            5 -> {
                setSpeaker(Script.taehyung.getText())
                applyState(2, AnimationState2.ANGRY_TALKING)
                showText(Script.text6.getText())
            }

            6 -> {
                applyState(2, AnimationState2.ANGRY_TALKING)
                showText(Script.text7.getText())
            }

            7 -> {
                applyState(2, AnimationState2.SAD_TALKING)
                showText(Script.text8.getText())
            }

            8 -> {
                applyState(2, AnimationState2.ANGRY_TALKING)
                showText(Script.text9.getText())
            }

            9 -> {
                // Restarts the dialogue on the scene background, switching the backdrop mid-part.
                // No idol moves here, so slots 2 and 3 stay where step 0 put them.
                DialogueManager.start(PlayerData.AssetPaths.getSceneBackground())
                setSpeaker(Speaker.unknown.getText())
                showText(Script.text10.getText())
            }

            // Brings slot 1 in from the left, moves slot 2 to the right, sends slot 3 off, and
            // moves the flag from slot 2 to slot 1.
            10 -> {
                moveIdol(1, Position.LEFTIN)
                moveIdol(2, Position.RIGHTIN)
                setFlag(2, false)
                setFlag(1, true)
                moveIdol(3, Position.RIGHTOUT)
                showText(Script.text11.getText())
                applyState(1, AnimationState2.ANGRY_TALKING)
            }

            11 -> {
                setSpeaker(Script.taehyung.getText())
                applyState(2, AnimationState2.SAD_TALKING)
                showText(Script.text12.getText())
            }

            12 -> {
                setSpeaker(Script.directorPark.getText())
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(Script.text13.getText())
            }

            13 -> {
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(Script.text14.getText())
            }

            14 -> {
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(Script.text15.getText())
            }

            // Slot 1 takes the centre and slot 2 leaves. Slot 3 already left at step 10, so slot 1
            // is the only idol on stage until step 34.
            15 -> {
                moveIdol(1, Position.CENTER)
                moveIdol(2, Position.RIGHTOUT)
                showText(Script.text16.getText())
                applyState(1, AnimationState2.ANGRY_TALKING)
            }

            16 -> {
                setSpeaker(Speaker.you.getText())
                showText(Script.text17.getText())
            }

            17 -> {
                setSpeaker(Script.directorPark.getText())
                showText(Script.text18.getText())
                applyState(1, AnimationState2.ANGRY_TALKING)
            }

            18 -> {
                showText(Script.text19.getText())
                applyState(1, AnimationState2.TALKING2)
            }

            // Shows three answers. setChoiceDestinations pairs them by position with steps 20, 21
            // and 22, so choice1 leads to 20, choice2 to 21 and choice3 to 22.
            19 -> {
                setSpeaker(Script.text19.getText())
                setChoices(Script.choice1.getText(), Script.choice2.getText(), Script.choice3.getText())
                setChoiceDestinations(20, 21, 22)
            }

            20 -> {
                setSpeaker(Script.directorPark.getText())
                applyState(1, AnimationState2.SHOCKED)
                showText(Script.text20.getText())
                // Each answer step sets currentIndex to 23, so after any one answer the other two
                // answer steps are passed over and all three paths meet at step 23. None of them
                // records which answer was taken.
                currentIndex = 23
            }

            21 -> {
                setSpeaker(Script.directorPark.getText())
                applyState(1, AnimationState2.SHOCKED)
                showText(Script.text21.getText())
                currentIndex = 23
            }

            22 -> {
                setSpeaker(Script.directorPark.getText())
                applyState(1, AnimationState2.SHOCKED)
                showText(Script.text22.getText())
                currentIndex = 23
            }

            23 -> {
                showText(Script.text23.getText())
                applyState(1, AnimationState2.TALKING1)
            }

            24 ->{
                showText(Script.text24.getText())
                applyState(1, AnimationState2.TALKING2)
            }

            25 -> {
                showText(Script.text25.getText())
                applyState(1, AnimationState2.TALKING1)
            }

            26 -> {
                showText(Script.text26.getText())
                applyState(1, AnimationState2.TALKING2)
            }

            27 -> {
                showText(Script.text27.getText())
                applyState(1, AnimationState2.TALKING1)
            }

            28 -> {
                showText(Script.text28.getText())
                applyState(1, AnimationState2.TALKING2)
            }

            29 -> {
                setSpeaker(Speaker.unknown.getText())
                showText(Script.text29.getText())
            }

            30 -> {
                setSpeaker(Script.directorPark.getText())
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(Script.text30.getText())

            }

            31 -> {
                showText(Script.text31.getText())
                applyState(1, AnimationState2.SAD_TALKING)
            }

            32 -> {
                showText(Script.text32.getText())
                applyState(1, AnimationState2.ANGRY_TALKING)
            }

            33 -> {
                showText(Script.text33.getText())
                applyState(1, AnimationState2.TALKING1)
            }

            34 -> {
                showText(Script.text34.getText())
                // Slot 1 leaves while its last line shows, so the stage is empty for the player's
                // closing line at step 35.
                moveIdol(1, Position.RIGHTOUT)
            }

            35 -> {
                setSpeaker(Speaker.you.getText())
                showText(Script.text35.getText())
                // Sends the next call to the 999 step instead of 36, which has no branch.
                currentIndex = 999
            }

        }
    }



    /**
     * Follows the same step structure as part one: the same opening skins and layout, and one
     * answer choice at step 21 whose three replies join at 25. Its 999 step saves 2.
     */
    private fun playPartTwo(){
        when(currentIndex){
            999 -> {
                DialogueManager.end()
                // 2 is the progress value execute maps to part three.
                saveProgress(2)
                proceed()
            }

            // Repeats part one's opening skins and layout in full, because part two begins from a
            // cleared dialogue rather than from where part one left its idols.
            0 -> {
                setIdolSkins(1, closingSequence)
                setIdolSkins(2, introSequence)
                setIdolSkins(3, mainSequence)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.AssetPaths.getDialogueBackground())
                setSpeaker(Script.taehyung.getText())
                moveIdol(2, Position.LEFTIN)
                moveIdol(3, Position.RIGHTIN)
                setFlag(2, true)
                applyState(2, AnimationState2.SAD_TALKING)
                applyState(3, AnimationState2.SAD)
                showText(Script.text36.getText())
            }

            1 -> {
                applyState(2, AnimationState2.SAD_TALKING)
                showText(Script.text37.getText())
            }

            2 -> {
                applyState(2, AnimationState2.SAD_TALKING)
                showText(Script.text38.getText())
            }

            3 -> {
                applyState(2, AnimationState2.ANGRY_TALKING)
                showText(Script.text39.getText())
            }

            4 -> {
                setSpeaker(Script.yeseul.getText())
                showText(Script.text40.getText())
                applyState(3, AnimationState2.SAD_TALKING)
            }

            5 -> {
                showText(Script.text41.getText())
                applyState(3, AnimationState2.SAD_TALKING)
            }

            6 -> {
                setSpeaker(Script.taehyung.getText())
                showText(Script.text42.getText())
                applyState(2, AnimationState2.SAD_TALKING)
            }

            7 -> {
                showText(Script.text43.getText())
                applyState(2, AnimationState2.SAD_TALKING)
            }

            8 -> {
                setSpeaker(Script.yeseul.getText())
                showText(Script.text44.getText())
                applyState(3, AnimationState2.SAD_TALKING)
            }

            9 -> {
                setSpeaker(Script.taehyung.getText())
                showText(Script.text45.getText())
                applyState(2, AnimationState2.ANGRY_TALKING)
            }

            10 -> {
                showText(Script.text46.getText())
                applyState(2, AnimationState2.SAD_TALKING)
            }

            // Switches to the scene background, puts slot 1 alone at the centre and sends slots 2
            // and 3 off. No text is shown at this step, so the first line in this layout comes at
            // step 12.
            11 -> {
                DialogueManager.start(PlayerData.AssetPaths.getSceneBackground())
                moveIdol(1, Position.CENTER)
                setSpeaker(Script.directorPark.getText())
                setFlag(1, true)
                moveIdol(2, Position.RIGHTOUT)
                moveIdol(3, Position.RIGHTOUT)
                applyState(1, AnimationState2.ANGRY_TALKING)
            }

            12 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Script.text47.getText())
            }

            13 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Script.text48.getText())
            }

            14 -> {
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(Script.text49.getText())
            }

            15 -> {
                applyState(1, AnimationState2.ANGRY_TALKING)
                showText(Script.text50.getText())
            }

            16 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Script.text51.getText())
            }

            17 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Script.text52.getText())
            }

            18 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Script.text53.getText())
            }

            19 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Script.text54.getText())
            }

            20 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Script.text55.getText())
            }

            // Answer choice for part two. choice4, choice5 and choice6 lead by position to steps
            // 22, 23 and 24.
            21 -> {
                setSpeaker(Script.text55.getText())
                setChoices(Script.choice4.getText(), Script.choice5.getText(), Script.choice6.getText())
                setChoiceDestinations(22, 23, 24)
            }

            22 -> {
                setSpeaker(Script.directorPark.getText())
                applyState(1, AnimationState2.SHOCKED)
                showText(Script.text56.getText())
                // All three replies set currentIndex to 25, so the remaining replies are passed
                // over, and no answer is recorded.
                currentIndex = 25
            }

            23 -> {
                setSpeaker(Script.directorPark.getText())
                applyState(1, AnimationState2.SHOCKED)
                showText(Script.text57.getText())
                currentIndex = 25
            }

            24 -> {
                setSpeaker(Script.directorPark.getText())
                applyState(1, AnimationState2.SHOCKED)
                showText(Script.text58.getText())
                currentIndex = 25
            }

            25 -> {
                showText(Script.text59.getText())
                applyState(1, AnimationState2.TALKING2)
            }

            26 -> {
                showText(Script.text60.getText())
                applyState(1, AnimationState2.SAD_TALKING)
            }

            27 -> {
                showText(Script.text61.getText())
                applyState(1, AnimationState2.TALKING2)
            }

            28 -> {
                showText(Script.text62.getText())
                applyState(1, AnimationState2.TALKING2)
            }

            29 -> {
                setSpeaker(Speaker.you.getText())
                showText(Script.text63.getText())
                moveIdol(1, Position.RIGHTOUT)
                // Last line of part two. Slot 1 leaves, and the next call goes to the 999 step
                // instead of an index with no branch.
                currentIndex = 999
            }
        }
    }



    /**
     * Unlike the first two parts, this part has two answer choices, and their results are kept in
     * firstChoice and secondChoice and read at steps 21, 32, 34 and 40. Each answer leads to a
     * pair of steps: a reply that records the answer, then a timidGirl line that jumps to the
     * shared follow-up step.
     */
    private fun playPartThree(){
        when(currentIndex){
            999 -> {
                DialogueManager.end()
                // Ends the dialogue, then calls proceed. It then saves 3, which execute maps to no
                // part, and unlocks the quest's completion achievement.
                proceed()
                saveProgress(3)
                AchievementManager.unlock(Achievement.COMPLETE_BIFF_QUEST)
            }

            // Only slots 1 and 2 get skins here, slot 2 from finaleSequence, and slot 3 is not
            // placed anywhere in part three. The dialogue starts straight on the scene background
            // with slot 1 at the centre.
            0 -> {
                setIdolSkins(1, closingSequence)
                setIdolSkins(2, finaleSequence)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.AssetPaths.getSceneBackground())
                setIdolSkins(2, finaleSequence)
                setSpeaker(Script.directorPark.getText())
                moveIdol(1, Position.CENTER)
                applyState(1, AnimationState2.TALKING1)
                showText(Script.text64.getText())
            }

            1 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Script.text65.getText())
            }

            2 -> {
                setSpeaker("")
                showText(Script.text66.getText())
            }

            3 -> {
                setSpeaker(Script.directorPark.getText())
                showText(Script.text67.getText())
                applyState(1, AnimationState2.TALKING2)
            }

            4 -> {
                showText(Script.text68.getText())
                applyState(1, AnimationState2.TALKING2)
            }

            5 -> {
                showText(Script.text69.getText())
                applyState(1, AnimationState2.TALKING1)
            }

            6 -> {
                showText(Script.text70.getText())
                applyState(1, AnimationState2.TALKING1)
            }

            7 -> {
                showText(Script.text71.getText())
                applyState(1, AnimationState2.TALKING2)
            }

            8 -> {
                // Slot 1 leaves for the player's lines at steps 8 and 9. It returns from the left
                // at step 10, with slot 2 coming in from the right.
                moveIdol(1, Position.RIGHTOUT)
                setSpeaker(Speaker.you.getText())
                showText(Script.text72.getText())
            }

            9 -> {
                showText(Script.text73.getText())
            }

            // Sets up the layout that both answer choices play out in, with the flag on slot 1 and
            // off slot 2.
            10 -> {
                moveIdol(1, Position.LEFTIN)
                moveIdol(2, Position.RIGHTIN)
                setFlag(1, true)
                setFlag(2, false)
                setSpeaker(Script.timidGirl.getText())
                showText(Script.text74.getText())
                applyState(2, AnimationState2.TALKING2)
            }

            11 -> {
                showText(Script.text75.getText())
                applyState(2, AnimationState2.TALKING1)
            }

            12 -> {
                applyState(1, AnimationState2.TALKING1)
                setSpeaker(Script.directorPark.getText())
                showText(Script.text76.getText())
            }

            13 -> {
                setSpeaker(Speaker.you.getText())
                showText(Script.text77.getText())
            }

            14 -> {
                setSpeaker(Script.text77.getText())
                setChoices(Script.choice7.getText(), Script.choice8.getText(), Script.choice9.getText())
                // First answer choice. choice7, choice8 and choice9 lead by position to steps 15,
                // 17 and 19, each the start of a two-step reply.
                setChoiceDestinations(15, 17, 19)
            }

            15 -> {
                setSpeaker(Script.directorPark.getText())
                showText(Script.text78.getText())
                applyState(1, AnimationState2.TALKING2)
                // Records answer 1, and step 16 follows. Steps 17 and 19 do the same for answers 2
                // and 3, with steps 18 and 20 following them.
                firstChoice = 1
            }

            16 -> {
                setSpeaker(Script.timidGirl.getText())
                showText(Script.text79.getText())
                applyState(2, AnimationState2.TALKING2)
                // Jumps to step 21, passing over the other answers' steps. For example, answer 1
                // plays 15, 16, then 21, while answer 3 plays 19, 20, then 21.
                currentIndex = 21
            }

            17 -> {
                setSpeaker(Script.directorPark.getText())
                showText(Script.text80.getText())
                applyState(1, AnimationState2.TALKING2)
                firstChoice = 2
            }

            18 -> {
                setSpeaker(Script.timidGirl.getText())
                showText(Script.text81.getText())
                applyState(2, AnimationState2.SAD_TALKING)
                currentIndex = 21
            }

            19 -> {
                setSpeaker(Script.directorPark.getText())
                showText(Script.text82.getText())
                applyState(1, AnimationState2.TALKING2)
                firstChoice = 3
            }

            20 -> {
                setSpeaker(Script.timidGirl.getText())
                showText(Script.text83.getText())
                applyState(2, AnimationState2.SAD_TALKING)
                currentIndex = 21
            }

            21 -> {
                setSpeaker(Speaker.you.getText())
                // Picks the player's line from the first answer: 1 gives text84 and 2 gives
                // text85. 3, or any other value such as an unset 0, gives text86.
                if(firstChoice == 1){
                    showText(Script.text84.getText())
                }
                else if(firstChoice == 2){
                    showText(Script.text85.getText())
                }
                else{
                    showText(Script.text86.getText())
                }
            }

            22 -> {
                showText(Script.text87.getText())
            }

            23 -> {
                setSpeaker(Script.timidGirl.getText())
                showText(Script.text88.getText())
                applyState(2, AnimationState2.TALKING2)
            }

            24 -> {
                setSpeaker(Script.directorPark.getText())
                showText(Script.text89.getText())
                applyState(1, AnimationState2.TALKING1)
            }

            25 -> {
                setSpeaker(Script.text89.getText())
                setChoices(Script.choice10.getText(), Script.choice11.getText(), Script.choice12.getText())
                // Second answer choice. choice10, choice11 and choice12 lead by position to steps
                // 26, 28 and 30, which set secondChoice to 1, 2 and 3.
                setChoiceDestinations(26, 28, 30)
            }

            26 -> {
                setSpeaker(Script.directorPark.getText())
                showText(Script.text90.getText())
                applyState(1, AnimationState2.TALKING2)
                secondChoice = 1
            }

            27 -> {
                setSpeaker(Script.timidGirl.getText())
                showText(Script.text91.getText())
                applyState(2, AnimationState2.SAD_TALKING)
                // Jumps to the shared step 32, as steps 29 and 31 also do, passing over the other
                // answers' reply steps.
                currentIndex = 32
            }

            28 -> {
                setSpeaker(Script.directorPark.getText())
                showText(Script.text92.getText())
                applyState(1, AnimationState2.TALKING2)
                secondChoice = 2
            }

            29 -> {
                setSpeaker(Script.timidGirl.getText())
                showText(Script.text93.getText())
                applyState(2, AnimationState2.TALKING1)
                currentIndex = 32
            }

            30 -> {
                setSpeaker(Script.directorPark.getText())
                showText(Script.text94.getText())
                applyState(1, AnimationState2.TALKING2)
                secondChoice = 3
            }

            31 -> {
                setSpeaker(Script.timidGirl.getText())
                showText(Script.text95.getText())
                applyState(2, AnimationState2.SAD_TALKING)
                currentIndex = 32
            }

            32 -> {
                setSpeaker(Speaker.you.getText())
                // Checks 2 before 1, so secondChoice 2 gives text96 and 1 gives text97. 3, or any
                // other value, gives text98.
                if(secondChoice == 2){
                    showText(Script.text96.getText())
                }
                else if(secondChoice == 1){
                    showText(Script.text97.getText())
                }
                else{
                    showText(Script.text98.getText())
                }
            }

            33 -> {
                setSpeaker(Speaker.you.getText())
                showText(Script.text99.getText())
            }

            34 -> {
                moveIdol(1, Position.CENTER)
                moveIdol(2, Position.RIGHTOUT)
                setSpeaker(Script.directorPark.getText())
                // Only the pair firstChoice 1 and secondChoice 2 gets TALKING1 and text100. The
                // other eight answer pairs get SAD_TALKING and text101. For example, choice7 then
                // choice11 sets 1 and 2 and takes this branch, while choice7 then choice10 sets 1
                // and 1 and takes the else branch.
                if(secondChoice == 2 && firstChoice == 1){
                    applyState(1, AnimationState2.TALKING1)
                    showText(Script.text100.getText())
                }
                else{
                    applyState(1, AnimationState2.SAD_TALKING)
                    showText(Script.text101.getText())
                }
            }

            35 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Script.text102.getText())
            }

            36 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(Script.text103.getText())
            }

            37 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(Script.text104.getText())
            }

            38 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(Script.text105.getText())
            }

            39-> {
                applyState(1, AnimationState2.TALKING2)
                showText(Script.text106.getText())
            }

            40 -> {
               setSpeaker("")
                // Uses the same test as step 34, and nothing changes the two answers in between,
                // so the line shown there and the reward here agree. The 1-and-2 pair gets text107
                // and FACE_ACC_5; every other pair gets text108 and FACE_ACC_4. Each reward is
                // added twice, once with true and once with false.
                if(secondChoice == 2 && firstChoice == 1){
                    showText(Script.text107.getText())
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_5, true)
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_5, false)
                }
                else{
                    // Only this branch sets an animation state. The 1-and-2 branch leaves slot 1
                    // in the state that step 39 applied.
                    applyState(1, AnimationState2.SAD_TALKING)
                    showText(Script.text108.getText())
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_4, true)
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_4, false)
                }
            }

            41 -> {
                setSpeaker(Script.directorPark.getText())
                showText(Script.text109.getText())
                applyState(1, AnimationState2.TALKING1)
            }

            42 -> {
                showText(Script.text110.getText())
                applyState(1, AnimationState2.TALKING2)
                moveIdol(1, Position.RIGHTOUT)
                // Slot 1 leaves on the last line, and the next call goes to the 999 step, which
                // saves progress 3 and unlocks the achievement.
                currentIndex = 999
            }

        }
    }

}
