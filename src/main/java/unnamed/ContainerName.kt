/*
 * Supplies the actor name that AccessoryCard gives its root container table.
 */
package unnamed

object ContainerName {
    val name = "containerTable"
}
