// Stand-in for a library's result dispatcher (scrambled d4.q_2, not served): hands each result to its registered listeners on their own executor.
package d4

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class q_2 {

    /** The callback that receives a result. */
    fun interface b_3 {
        fun b(result: r_2)
    }

    /** One registration: the callback [b] and the executor it runs on. */
    class a_2(@JvmField val b: b_3, @JvmField val executor: Executor)

    private val listeners = CopyOnWriteArrayList<a_2>()

    fun add(listener: a_2) {
        listeners.add(listener)
    }

    fun remove(listener: a_2) {
        listeners.remove(listener)
    }

    /** Posts [result] to every registered listener, each on its executor. */
    fun dispatch(result: r_2) {
        for (listener in listeners) {
            listener.executor.execute { listener.b.b(result) }
        }
    }
}
