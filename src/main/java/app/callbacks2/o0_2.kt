/*
 * Performs one delivery attempt for a PlayerMessage and holds no state of its own.
 */
package app.callbacks2

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlayerMessage

/**
 * Delivers player messages to their targets on the thread that runs it (the player's internal
 * message delivery, which app.tasks.SwitchRunnable kind 1 runs on the message's own looper).
 */
class o0_2 {

    /**
     * A cancelled message is dropped; any other goes to its target with its type and payload,
     * and is marked processed even when the target throws.
     */
    @Throws(ExoPlaybackException::class)
    fun c(message: PlayerMessage) {
        if (message.isCanceled) return
        try {
            // An exception from the target still propagates to the caller after the finally block
            // runs.
            message.target.handleMessage(message.type, message.payload)
        } finally {
            // Marking the message in finally means it is never left pending, whether or not the
            // target throws.
            message.markAsProcessed(true)
        }
    }
}
