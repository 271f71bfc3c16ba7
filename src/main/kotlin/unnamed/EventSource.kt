/*
 * Keeps an identity-based list of TimeListener objects and passes each published stat and its
 * value to all of them, in the order they were added.
 */
package unnamed

import com.badlogic.gdx.utils.Array

/** Receives the time and balance changes that an EventSource publishes. */
interface TimeListener {
    fun onTimeEvent(propertyRef: PlayerStat, obj: Any)
}

/**
 * Base of the clock and the balance services: listeners registered here get every change that the
 * service publishes, in registration order.
 */
open class EventSource {
    private val listeners = Array<TimeListener>()

    fun addListener(listener: TimeListener) {
        // A listener already present by identity is not added again, so it hears each event only
        // once.
        if (!listeners.contains(listener, true)) listeners.add(listener)
    }

    fun removeListener(listener: TimeListener) {
        listeners.removeValue(listener, true)
    }

    fun publish(propertyRef: PlayerStat, obj: Any) {
        // A copy, so a listener may register or leave while the event is delivered.
        for (listener in Array(listeners)) listener.onTimeEvent(propertyRef, obj)
    }
}
