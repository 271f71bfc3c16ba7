/*
 * Two group event kinds, each giving RandomEvent a probability of 0.2.
 */
package unnamed

enum class GroupEventType constructor(override val probability: Float) : RandomEvent {
    IDOL_GROUP_ATHLETICS_SHOW(0.2f),
    IDOL_GROUP_COMMERCIAL(0.2f)
}
