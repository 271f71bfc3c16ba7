/*
 * Contract for closet items: five read-only values, four of them Int.
 */
package unnamed

/**
 * FaceAccessory implements this, with type fixed at 4 for every entry.
 */
interface ClosetItem {

    val index: Int

    val cost: Int

    val text: String

    val statIndex : Int

    val type: Int

}
