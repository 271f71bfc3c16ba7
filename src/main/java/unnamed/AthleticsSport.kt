/*
 * Lists the sports the athletics event draws from. Each pairs the label shown as a menu choice
 * with the success and failure texts that runSport formats with the group name.
 */
package unnamed

enum class AthleticsSport(val choice: String, val success: EventText, val failure: EventText) {
    FUTSAL(EventText.athleticsChoice1.text, EventText.athleticsSuccess1, EventText.athleticsFailure1),
    BASKETBALL(EventText.athleticsChoice2.text, EventText.athleticsSuccess2, EventText.athleticsFailure2),
    ARCHERY(EventText.athleticsChoice3.text, EventText.athleticsSuccess3, EventText.athleticsFailure3),
    GYMNASTICS(EventText.athleticsChoice4.text, EventText.athleticsSuccess4, EventText.athleticsFailure4),
    BOWLING(EventText.athleticsChoice5.text, EventText.athleticsSuccess5, EventText.athleticsFailure5)
}
