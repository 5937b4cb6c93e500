package events

import java.util.concurrent.CopyOnWriteArraySet

/** Listeners of one kind; an [Event] is handed to each of them in turn. */
class ListenerSet<T> {
    fun interface Event<T> {
        fun invoke(listener: T)
    }

    private val listeners = CopyOnWriteArraySet<T>()

    fun add(listener: T) {
        listeners.add(listener)
    }

    fun remove(listener: T) {
        listeners.remove(listener)
    }

    fun send(event: Event<T>) {
        for (listener in listeners) event.invoke(listener)
    }
}
