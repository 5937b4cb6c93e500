/*
 * A listener equal to one already added is kept once, and removing it once drops it.
 */
package events

import java.util.concurrent.CopyOnWriteArraySet

/** Listeners of any kind; an [Event] is handed to each of them in turn. */
class ListenerList {
    fun interface Event {
        fun invoke(listener: Any?)
    }

    private val listeners = CopyOnWriteArraySet<Any?>()

    fun add(listener: Any?) {
        listeners.add(listener)
    }

    fun remove(listener: Any?) {
        listeners.remove(listener)
    }

    fun send(event: Event) {
        // Iterates a snapshot, so listeners may add or remove during send without breaking the
        // loop.
        for (listener in listeners) event.invoke(listener)
    }
}
