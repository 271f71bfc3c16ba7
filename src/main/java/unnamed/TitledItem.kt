package unnamed

/**
 * Read-only values. Implementers may compute them on every call.
 */
interface TitledItem {
    fun getTitle() : String
    fun getSubtitle() : String
    fun getPriority() : Int
}
