/*
 * Runs a five-stage dialogue quest as a lazily created singleton subclass of Quest, playable
 * between hours 19 and 23 at Location.HIGASHIYAMA. execute picks one of three route methods from
 * the saved progress, and each route is a step table keyed on currentIndex that sets the speaker,
 * animation states, idol skins and positions, then shows one text line. Choice steps hand branch
 * targets to the dialogue engine, and a jump to step 999 ends the dialogue, saves a new progress
 * value and ends the scene. Route two saves 2, 3 or 4 depending on the branch taken at its first
 * choice, and route three reads that value back to pick idol 1's skin and reward before saving 5,
 * which closes the quest.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import unnamed.KyotoQuestText.*
import unnamed.Position.*

class KyotoScareQuest private constructor() : Quest() {

    // Progress 0 and 1 each get their own route, while 2, 3 and 4 share routeThree, which branches
    // on progress internally; any other value does nothing here, and isAvailable already rejects 5
    // and above.
    override fun execute() {
        when (progress) {
            0 -> routeOne()
            1 -> routeTwo()
            2, 3, 4 -> routeThree()
        }

    }
    // Holds the skin tables and both route outcome counters, so they are shared by the single
    // instance and live as long as the class is loaded.
    companion object {
        /**
         * Skin table for idol 1 used at the start of every route and by getChoices and
         * getSkinSets.
         */
        private val baseSkin = Array(arrayOf(107, 103, 97, 99, 26, 0, 0, 0))
        /**
         * The three variants match baseSkin except in the seventh entry, so switching between them
         * changes only that one slot of idol 1's look.
         */
        private val skinVariant1 = Array(arrayOf(107, 103, 97, 99, 26, 0,111, 0))
        private val skinVariant2 = Array(arrayOf(107, 103, 97, 99, 26, 0, 112, 0))
        private val skinVariant3 = Array(arrayOf(107, 103, 97, 99, 26, 0, 113, 0))
        /**
         * Skin table for idol 2, which is used only in routeThree.
         */
        private val minaSkin = Array(arrayOf(94, 100, 100, 104, 22, 1, 85, 1))
        /**
         * Value saved when route one ends; only step 18 sets it to 1, and nothing in this class
         * resets it, so it stays 0 on the bad end unless an earlier run in the same process set
         * it.
         */
        private var firstRouteProgress:Int = 0
        /**
         * Value saved when route two ends; steps 15, 16 and 17 set it to 2, 3 or 4, and that saved
         * value later selects the skin and reward in routeThree.
         */
        private var secondRouteProgress:Int = 0

        /**
         * The private constructor means this is the only way to get the quest, and the fields are
         * filled once on first access.
         */
        val instance: KyotoScareQuest by lazy {
            KyotoScareQuest().apply {
                serialName = "kyoto scare quest"
                // isAvailable compares the hour inclusively at both ends, so hours 19 through 23
                // all qualify and hour 18 does not.
                startHour = 19
                endHour = 23
                // One entry per progress value 0 to 4; isAvailable indexes this with progress, so
                // its length must stay in step with the final saved value of 5.
                locationArray = Array(
                    arrayOf(
                        Location.HIGASHIYAMA,
                        Location.HIGASHIYAMA,
                        Location.HIGASHIYAMA,
                        Location.HIGASHIYAMA,
                        Location.HIGASHIYAMA

                    )
                )
            }
        }

    }


    // A quest is offered only while progress is below 5, the clock hour lies in the start and end
    // window, and the player stands at the location listed for the current progress.
    override fun isAvailable(): Boolean {
        // Also guards the array lookup below, since locationArray has five entries and progress 5
        // would index past its end.
        if (progress >= 5) return false
        val hour = GameClock.getHour()
        // Example: at hour 21 with progress 2, this is true only when LocationManager.location
        // equals locationArray[2], which is Location.HIGASHIYAMA.
        return (startHour <= hour && endHour >= hour) && (LocationManager.location == locationArray[progress])
    }

    // Returns a single-entry array holding baseSkin, the same content as getSkinSets.
    override fun getChoices(): Array<Array<Int>> {
        return Array(arrayOf(baseSkin))
    }

    // Returns only baseSkin even though the routes switch idol 1 to the variants at runtime.
    override fun getSkinSets(): Array<Array<Int>> {
        return Array(arrayOf(baseSkin))
    }

    // First meeting with idol 1: steps 0 to 16 play in order, step 17 offers a two-way choice, and
    // steps 18 or 19 lead to the 999 end step.
    private fun routeOne() {

        when (currentIndex) {
            // Setup runs only on the first step: skin first, then clearing and restarting the
            // dialogue before the idol is moved in and the first line is shown.
            0 -> {
                setIdolSkins(1, baseSkin)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.playerAssetPath())
                moveIdol(1, Position.CENTER)

                setSpeaker(Speaker.unknown.displayName())
                showText(text1.text())
            }

            1 -> {
                setSpeaker(Speaker.you.displayName())
                applyState(1, AnimationState2.ANGRY)
                showText(text2.text())
            }

            2 -> {
                setSpeaker(Speaker.unknown.displayName())
                applyState(1, AnimationState2.ANGRY)
                showText(text3.text())
            }

            3 -> {
                setSpeaker(Speaker.you.displayName())
                showText(text4.text())
            }

            4 -> {
                setSpeaker(Speaker.unknown.displayName())
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text5.text())
            }

            5 -> {
                setSpeaker(Speaker.unknown.displayName())
                applyState(1, AnimationState2.TALKING2)
                showText(text6.text())
            }

            6 -> {
                setSpeaker(kenta.text())
                applyState(1, AnimationState2.CHEER)
                showText(text7.text())
            }

            7 -> {
                setSpeaker(Speaker.you.displayName())
                showText(text8.text())
            }

            8 -> {
                setSpeaker(kenta.text())
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text9.text())
            }

            9 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text10.text())
            }

            10 -> {
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text11.text())
            }

            11 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(text12.text())
            }

            12 -> {
                setSpeaker(Speaker.you.displayName())
                showText(text13.text())
            }

            13 -> {
                setSpeaker(kenta.text())
                applyState(1, AnimationState2.TALKING1)
                showText(text14.text())
            }

            14 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(text15.text())
            }

            15 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(text16.text())
            }

            16 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(text17.text())
            }

            //CHOICE 1 AND ROUTE A
            17 -> {
                // The choice step sets the speaker from text17 and shows no line of its own.
                setSpeaker(text17.text())
                setChoices(choice1.text(), choice2.text())
                // Only two choices are offered, so the first leads to step 18, the second to step
                // 19, and the third destination is passed as -1.
                setChoiceDestinations(18,19,-1)
            }

            18 -> {
                setSpeaker(kenta.text())
                applyState(1, AnimationState2.TALKING2)
                showText(text18.text())
                // Set before the jump so that step 999 saves 1, which moves execute to routeTwo
                // next time.
                firstRouteProgress = 1
                // Skips step 19 and goes straight to the 999 end step.
                setCurrentIndexOneBased(999)
            }
            //BAD END
            19 -> {
                setSpeaker(kenta.text())
                applyState(1, AnimationState2.SAD_TALKING)
                showText(text19.text())
                // The bad end jumps to 999 without touching firstRouteProgress, so the saved value
                // stays as it was, normally 0, and route one plays again.
                setCurrentIndexOneBased(999)
            }

            // Closes the dialogue, stores the outcome as the new progress, then ends the scene;
            // this order writes progress before the scene is left.
            999 -> {
                DialogueManager.end()
                saveProgress(firstRouteProgress)
                endScene()
            }
        }
    }

    // Second meeting: steps 0 to 13 play in order, step 14 branches three ways into 15, 16 or 17,
    // all of which rejoin at 18, and step 19 offers a second three-way choice whose branches meet
    // at the true end at 32.
    private fun routeTwo() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, baseSkin)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.playerAssetPath())

                setSpeaker(Speaker.you.displayName())
                showText(text20.text())
            }

            // Idol 1 enters only on this second step, after the player's opening line at step 0.
            1 -> {
                moveIdol(1,CENTER)
                setSpeaker(kenta.text())
                applyState(1,AnimationState2.TALKING1)
                showText(text21.format(PlayerInfo.ceoName))
            }

            2 -> {
                applyState(1,AnimationState2.TALKING2)
                showText(text22.text())
            }

            3 -> {
                applyState(1,AnimationState2.TALKING1)
                showText(text23.text())
                // The skin changes during this line, and steps 7 and 11 change it again, so the
                // look cycles through all three variants before the choice.
                setIdolSkins(1,skinVariant1)
            }

            4 -> {
                applyState(1,AnimationState2.TALKING2)
                showText(text24.text())
            }

            5 -> {
                applyState(1,AnimationState2.TALKING1)
                showText(text25.text())
            }

            6 -> {
                applyState(1,AnimationState2.TALKING2)
                showText(text26.text())
            }

            7 -> {
                setIdolSkins(1, skinVariant2)
                applyState(1,AnimationState2.ANGRY)
                showText(text27.text())
            }

            8 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(text28.text())
            }

            9 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(text29.text())
            }

            10 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(text30.text())
            }

            11 -> {
                applyState(1, AnimationState2.TALKING1)
                setIdolSkins(1, skinVariant3)
                showText(text31.text())
            }

            12 -> {
                applyState(1, AnimationState2.TALKING2)
                showText(text32.text())
            }

            13 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(text33.text())
            }

            //CHOICE 2 AND ROUTE B
            14 -> {
                setSpeaker(text33.text())
                setChoices(choice3.text(),choice4.text(), choice5.text())
                // Each option maps to its own step: option one to 15, two to 16 and three to 17.
                setChoiceDestinations(15,16,17)
            }

            15 -> {
                setSpeaker(kenta.text())
                applyState(1,AnimationState2.TALKING2)
                setIdolSkins(1,skinVariant1)
                showText(text34.text())
                // Each branch pairs a skin variant with a progress value: 15 uses skinVariant1 and
                // 2, 16 uses skinVariant2 and 3, 17 uses skinVariant3 and 4, and routeThree relies
                // on that same pairing.
                secondRouteProgress = 2
                // All three branches rejoin here, so the remaining dialogue is shared and only the
                // skin and saved value differ.
                setCurrentIndexOneBased(18)
            }
            16 -> {
                setSpeaker(kenta.text())
                applyState(1,AnimationState2.TALKING2)
                setIdolSkins(1,skinVariant2)
                showText(text35.text())
                secondRouteProgress = 3
                setCurrentIndexOneBased(18)


            }
            17 -> {
                setSpeaker(kenta.text())
                applyState(1,AnimationState2.TALKING2)
                setIdolSkins(1,skinVariant3)
                showText(text36.text())
                secondRouteProgress = 4
                setCurrentIndexOneBased(18)


            }

            // Shared line after the first choice; step 19 follows it in sequence.
            18 -> {
                applyState(1, AnimationState2.TALKING1)
                showText(text37.text())

            }
            //CHOICE 3
            19 -> {
                setSpeaker(text37.text())
                setChoices(choice6.text(),choice7.text(),choice8.text())
                // The three sub-routes take steps 20 to 23, 24 to 27 and 28 to 31, and none of
                // them changes secondRouteProgress.
                setChoiceDestinations(20,24,28)
            }
            //ROUTE 1
            20 -> {
                setSpeaker(kenta.text())
                applyState(1,AnimationState2.TALKING1)
                showText(text38.text())

            }
            21 -> {
                applyState(1,AnimationState2.ANGRY)
                showText(text39.text())
            }
            22 -> {
                applyState(1,AnimationState2.DANCE4)
                showText(text40.text())
            }
            23 -> {
                applyState(1,AnimationState2.CHEER)
                showText(text41.text())
                // Jumps over the other two sub-routes straight to the shared ending at step 32.
                setCurrentIndexOneBased(32)
            }

            //ROUTE 2
            24-> {
                setSpeaker(kenta.text())
                applyState(1,AnimationState2.TALKING1)
                showText(text42.text())
            }
            25-> {
                applyState(1,AnimationState2.ANGRY_TALKING)
                showText(text43.text())
            }
            26-> {
                applyState(1,AnimationState2.SHOCKED)
                showText(text44.text())
            }
            27-> {
                applyState(1,AnimationState2.CHEER)
                showText(text45.text())
                // Same jump as step 23, skipping sub-route three.
                setCurrentIndexOneBased(32)
            }

            //ROUTE 3
            28-> {
                setSpeaker(kenta.text())
                applyState(1,AnimationState2.TALKING1)
                showText(text46.text())
            }
            29-> {
                applyState(1,AnimationState2.SAD_TALKING)
                showText(text47.text())
            }
            30-> {
                applyState(1,AnimationState2.SAD_TALKING)
                showText(text48.text())
            }
            // Sub-route three needs no jump because step 32 comes directly after it.
            31-> {
                applyState(1,AnimationState2.TALKING2)
                showText(text49.text())
            }

            //TRUE END
            32-> {
                // Shared ending reached from all three sub-routes; it runs through step 36 before
                // ending.
                applyState(1,AnimationState2.SAD)
                showText(text50.text())
            }

            33-> {
                applyState(1,AnimationState2.SAD_TALKING)
                showText(text51.text())
            }

            34-> {
                applyState(1,AnimationState2.TALKING1)
                showText(text52.text())
            }

            35-> {
                applyState(1,AnimationState2.TALKING2)
                showText(text53.format(PlayerInfo.ceoName))
            }
            36-> {
                setSpeaker(Speaker.you.displayName())
                // Idol 1 leaves the stage on the last line before the dialogue closes.
                moveIdol(1,RIGHTOUT)
                showText(text54.text())
                // Sends the dialogue to the 999 end step.
                setCurrentIndexOneBased(999)
            }
            999 -> {
                DialogueManager.end()
                // Saves the 2, 3 or 4 chosen at step 14, so execute runs routeThree next time and
                // that method can read which branch was taken.
                saveProgress(secondRouteProgress)
                endScene()

            }
        }
    }

    // Final meeting for progress 2, 3 or 4: idol 1 returns in the matching skin, idol 2 is brought
    // on, and the last steps grant a face accessory and save 5.
    private fun routeThree() {
        when (currentIndex) {
            0 -> {
                setIdolSkins(1, baseSkin)
                // Idol 2 gets its skin at setup even though it first appears at step 11.
                setIdolSkins(2,minaSkin)
                DialogueManager.clear()
                DialogueManager.start(PlayerData.playerAssetPath())

                setSpeaker(Speaker.you.displayName())
                showText(text55.text())

            }

            // execute calls this method only with progress 2, 3 or 4, so one of the three branches
            // always applies and the baseSkin set at step 0 is replaced before idol 1 appears.
            1 -> {
                //determine the skin
                if(progress == 2)
                    setIdolSkins(1, skinVariant1)
                else if(progress == 3)
                    setIdolSkins(1, skinVariant2)
                else if(progress == 4)
                    setIdolSkins(1, skinVariant3)

                setSpeaker(kenta.text())
                moveIdol(1,CENTER)
                applyState(1,AnimationState2.TALKING1)
                showText(text56.format(PlayerInfo.ceoName))
            }

            2-> {
                applyState(1,AnimationState2.TALKING1)
                showText(text57.text())
            }

            3-> {
                applyState(1,AnimationState2.DANCE4)
                showText(text58.text())
            }

            4-> {
                applyState(1,AnimationState2.SAD)
                showText(text59.text())
            }

            5-> {
                applyState(1,AnimationState2.SAD_TALKING)
                showText(text60.text())
            }

            6-> {
                applyState(1,AnimationState2.TALKING2)
                showText(text61.text())
            }

            7-> {
                applyState(1,AnimationState2.SAD_TALKING)
                showText(text62.text())
            }

            8-> {
                applyState(1,AnimationState2.TALKING2)
                showText(text63.format(PlayerInfo.ceoName))
            }

            9-> {
                applyState(1,AnimationState2.TALKING1)
                showText(text64.text())
            }

            10-> {
                applyState(1,AnimationState2.TALKING2)
                showText(text65.text())
            }

            11-> {
                // Idol 1 and idol 2 are moved in on the same step, one to each side, before idol
                // 2's state is set.
                moveIdol(1,RIGHTIN)
                applyState(1,AnimationState2.DANCE4)
                setSpeaker(Speaker.you.displayName())
                showText(text66.text())
                moveIdol(2,LEFTIN)
                applyState(2,AnimationState2.SAD)
            }

            12-> {
                showText(text67.text())
            }

            13-> {

                // Idol 2 takes the centre while idol 1 exits, and mina becomes the speaker.
                moveIdol(2,CENTER)
                moveIdol(1, RIGHTOUT)
                setSpeaker(mina.text())
                applyState(2,AnimationState2.TALKING1)
                showText(text68.text())
            }

            14-> {
                setSpeaker(Speaker.you.displayName())
                showText(text69.text())
            }

            15-> {
                setSpeaker(mina.text())
                applyState(2,AnimationState2.TALKING1)
                showText(text70.text())
            }

            16 -> {
                setSpeaker(Speaker.you.displayName())
                showText(text71.text())
            }

            17-> {
                setSpeaker(mina.text())
                applyState(2,AnimationState2.SHOCKED)
                showText(text72.text())
            }

            18-> {
                applyState(2,AnimationState2.ANGRY_TALKING)
                showText(text73.text())
            }

            19-> {
                setSpeaker(Speaker.you.displayName())
                showText(text74.text())
            }

            20-> {
                moveIdol(2,LEFTOUT)
                showText(text75.text())
            }

            21-> {
                moveIdol(2,CENTER)
                applyState(2,AnimationState2.SAD_TALKING)
                setSpeaker(mina.text())
                showText(text76.text())
            }

            22-> {
                applyState(2,AnimationState2.TALKING2)
                showText(text77.text())
            }

            23-> {
                applyState(2,AnimationState2.SAD_TALKING)
                showText(text78.text())
            }

            24-> {
                applyState(2,AnimationState2.SAD_TALKING)
                showText(text79.text())
            }

            25-> {
                // Idol 2 leaves and idol 1 returns to the centre for the closing lines.
                moveIdol(2,LEFTOUT)
                moveIdol(1,CENTER)
                setSpeaker(Speaker.you.displayName())
                showText(text80.text())
            }

            26-> {
                moveIdol(1,LEFTOUT)
                showText(text81.text())
                // The reward follows the same progress mapping as step 1: 2 gives FACE_ACC_111, 3
                // gives FACE_ACC_112 and 4 gives FACE_ACC_113, each added once with isMale true
                // and once with isMale false.
                if(progress==2){
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_111,isMale = true)
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_111,isMale = false)
                }else if(progress==3) {
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_112,isMale = true)
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_112,isMale = false)
                }
                else if (progress==4){
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_113,isMale = true)
                    CosmeticService.addItem(FaceAccessory.FACE_ACC_113,isMale = false)

                }
                // Sends the dialogue to the 999 end step after the reward is granted.
                setCurrentIndexOneBased(999)
            }

            999 -> { // endIndex
                DialogueManager.end()
                // Saving 5 makes isAvailable return false from now on, so this is the last time
                // the quest runs.
                saveProgress(5)
                endScene()
                // The achievement is unlocked only on this final end step, after the scene has
                // ended.
                AchievementManager.unlock(Achievement.COMPLETE_KYOTO_QUEST)

            }
        }
    }
}
