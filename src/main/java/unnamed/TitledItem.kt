package unnamed

/**
 * Read-only properties. Implementers may compute them on every access.
 */
interface TitledItem {
    val title : String
    val subtitle : String
    val priority : Int
}
