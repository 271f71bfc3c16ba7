/*
 * Runs a two-step chat with one idol on top of ChoiceDialog. setIdol must be called before execute
 * or getChoices, because it fills the lateinit idolDto and rewinds currentIndex to 0. At step 0
 * the idol is centred and talking, a line is picked from its happiness and stamina, and happiness
 * may rise by one. Step 1 hands control on through proceed(). getChoices packs the idol's
 * appearance ids for the dialog.
 */
package unnamed

import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto
import kotlin.collections.random
import kotlin.random.Random

object IdolChatState:ChoiceDialog() {
    lateinit var idolDto:IdolDto

    private val happyLines = IdolHappyChat.values()
    private val sadLines = IdolSadChat.values()
    private val energeticLines = IdolEnergizedChat.values()
    private val neutralLines = IdolNeutralChat.values()
    private val tiredLines = IdolTiredChat.values()

    fun setIdol(idolDto: IdolDto) {
        this.idolDto = idolDto
        currentIndex = 0
    }

    override fun execute() {
        when(currentIndex) {
            0 -> {
                moveIdol(1, Position.CENTER)
                setSpeaker(idolDto.name)
                applyState(1, Expression.TALKING2)

                // Each later check overrides an earlier one on a coin flip. With happiness 90 and
                // stamina 10, the happy line wins the first flip half the time and the tired line
                // then replaces it half the time, giving tired 50%, happy 25% and neutral 25%.
                var line = neutralLines.random().key

                if(idolDto.happiness > 80 && Random.nextBoolean()) {
                    line = happyLines.random().key
                }
                if(idolDto.happiness < 20 && Random.nextBoolean()) {
                    line = sadLines.random().key
                }

                if(idolDto.remainingStaminaPercentage > 80 && Random.nextBoolean()) {
                    line = energeticLines.random().key
                }
                if(idolDto.remainingStaminaPercentage < 20 && Random.nextBoolean()) {
                    line = tiredLines.random().key
                }

                // Chatting raises happiness at most once per hour
                val now = GameClock.getGameDate().time
                // The gap is in game-clock milliseconds, and 1000*60*60 is 3,600,000. A gap of
                // exactly one hour does not count.
                if(now - idolDto.lastChatTimestamp > 1000 * 60 * 60) {
                    IdolStatUpdater.changeStat(idolDto, StatType.HAPPINESS, 1)
                    idolDto.lastChatTimestamp = GameClock.getGameDate().time
                }
                showText(line)
            }
            1 -> proceed()
        }
    }

    /**
     * Returns one group that holds one entry of eight ints: six appearance ids, faceAcc, and a
     * gender flag that is 0 for male and 1 otherwise. Whatever reads this depends on that order.
     */
    override fun getChoices(): Array<Array<Int>> {
        val hairColor = idolDto.hair
        val topId = idolDto.top
        val bottomId = idolDto.bottoms
        val shoeId = idolDto.shoes
        val faceId = idolDto.face
        val skinId = idolDto.skin
        return Array(
                arrayOf(Array(arrayOf(
                    hairColor,
                    topId,
                    bottomId,
                    shoeId,
                    faceId,
                    skinId,
                    idolDto.faceAcc,
                    if(idolDto.isMale) 0 else 1
                ))))
    }
}
