package unnamed

/**
 * Read-only view of a producer: display name, three genre skills and a cost.
 */
interface ProducerProfile {
    fun getText() : String

    fun getPopSkill() : Int

    fun getHipHopSkill() : Int

    fun getBalladSkill() : Int

    fun getCost() : Int
}
