/*
 * Callbacks bracketing one playback session, from acquire to release.
 */
package analytics

/** Told when a playback session is acquired and when it is released. */
interface PlaybackListener {
    fun onAcquired()
    fun onReleased()
}
