package unnamed

import com.badlogic.gdx.utils.Array
import com.zenlerio.idol.data.IdolDto

/**
 * Base for a scripted dialog step. currentIndex is zero-based, while choice destinations are
 * stored as one-based line numbers.
 */
abstract class ChoiceDialog(){
    private var currentIndex = 0

    private var choice1Dest = 0
    private var choice2Dest = 0
    private var choice3Dest = 0

    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    fun getCurrentIndex() = currentIndex

    /**
     * Only 1 and 2 are matched, so any other value, including 0, takes choice3Dest. With the
     * default choice3Dest of 0 the index becomes -1.
     */
    fun jumpToChoice(choice: Int) {
        currentIndex = when (choice)  {
            1 -> choice1Dest - 1     //算法跳转下标=索引-1
            2 -> choice2Dest - 1
            
            else -> choice3Dest - 1
        }
    }

    fun setSpeaker(speaker: String) = StoryPresenter.presenter.setSpeaker(speaker)

    fun setChoices(choice1: String, choice2: String, choice3: String = "") =
        StoryPresenter.presenter.setChoices(choice1, choice2, choice3)

    fun setChoiceDestinations(choice1Dest: Int, choice2Dest: Int, choice3Dest: Int = 0) {
        this.choice1Dest = choice1Dest
        this.choice2Dest = choice2Dest
        this.choice3Dest = choice3Dest
    }

    fun showText(text: String) = StoryPresenter.presenter.showText(text)

    fun applyState(idol: Int, state: Expression) = StoryPresenter.presenter.applyState(idol, state)

    fun moveIdol(idol: Int, idolPos: ActorPosition) = StoryPresenter.presenter.moveIdol(idol, idolPos)

    fun setFlag(flagIndex: Int, newState: Boolean) = StoryPresenter.presenter.setFlag(flagIndex, newState)

    open fun proceed() = StoryPresenter.presenter.proceed()

    fun setCurrentIndexOneBased(lineNum: Int) {
        currentIndex = lineNum - 1
    }

    fun setIdolSkins(idol: Int, skins: Array<Int>) = StoryPresenter.presenter.setIdolSkins(idol, skins)

    fun setIdol(idol: Int,idolDto: IdolDto) = StoryPresenter.presenter.setIdol(idol,idolDto)

    abstract fun execute()

    abstract fun getChoices(): Array<Array<Int>>
}
