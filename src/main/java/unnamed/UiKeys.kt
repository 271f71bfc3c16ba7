/*
 * Collects the string constants in one object, grouped by screen area, so any code that needs a
 * key reads the same spelling from a single place. The values are plain Strings, so two keys count
 * as equal whenever their text is equal.
 */
package unnamed

object UiKeys {

    val tutorialText = "tutorialText"

    // award scene
    val awardShow = "awardShow"

    /**
     * The string here has a leading space, so it equals neither "reputation" nor any other key in
     * this object.
     */
    val reputation = " reputation"

    val money = "money"
    val diamonds = "diamonds"

    // time table
    val day = "day"
    val date = "date"
    val time = "time"

    // prompt table
    val prompt = "prompt"
    val field = "field"
    val cost = "cost"
    val buttonTable = "buttonTable"

    // option title table
    val optionTitle = "optionTitle"

    // options table
    val optionTable = "optionTable"

    // option descriptions
    val optionDescription = "optionDescription"

    // dialog table
    val speakerLabel = "speakerLabel"
    val dialogTable = "dialogTable"
    val dialogText = "dialogText"

    // choice buttons
    val choiceButton1 = "choiceButton1"
    val choiceButton2 = "choiceButton2"
    val choiceButton3 = "choiceButton3"

    // choice labels
    val choiceLabel1 = "choiceLabel1"
    val choiceLabel2 = "choiceLabel2"
    val choiceLabel3 = "choiceLabel3"

    /**
     * These three are private, so only code inside UiKeys can read them.
     */
    private val dialogIdol1 = "dialogIdol1"
    private val dialogIdol2 = "dialogIdol2"
    private val dialogIdol3 = "dialogIdol3"
}
