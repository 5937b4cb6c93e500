// Stand-in for in-app messaging's listener call (scrambled androidx.browser.trusted.d_2, not served): runs one listener's callback for a message; kind 7 is an impression.
package androidx.browser.trusted

import app.callbacks.ListenerManager
import inappmodel.InAppMessage

class d_2(private val entry: Any, private val message: Any, private val kind: Int) : Runnable {
    override fun run() {
        val listenerEntry = entry as ListenerManager.ListenerEntry
        require(kind == IMPRESSION) { "Unknown in-app messaging listener event $kind" }
        val call = Runnable { listenerEntry.listener.impressionDetected(message as InAppMessage) }
        // A listener registered with its own executor is called there.
        listenerEntry.executor?.execute(call) ?: call.run()
    }

    companion object {
        const val IMPRESSION = 7
    }
}
