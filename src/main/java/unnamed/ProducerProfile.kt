/*
 * Read-only producer data: display text, three genre skills and a cost.
 */
package unnamed

interface ProducerProfile {
    val text : String

    val popSkill : Int

    val hipHopSkill : Int

    val balladSkill : Int

    val cost : Int
}
