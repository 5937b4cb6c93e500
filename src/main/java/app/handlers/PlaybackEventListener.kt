/*
 * Nine callbacks return nothing and cover the session, the player, the first frame, and DRM key
 * and session changes; only load reports carry data, tagged by EventInfo with a window index and a
 * millisecond time.
 */
package app.handlers

import mediasource.LoadData

/** Hears the playback session's events. */
interface PlaybackEventListener {
    /** Which playback position an event belongs to, and when it happened. */
    class EventInfo(val windowIndex: Int, val realtimeMs: Long)

    fun onSessionAcquired()
    fun onSessionStateChanged()
    fun onLoadDataReported(eventInfo: EventInfo, loadData: LoadData)
    fun onPlayerReleased()
    fun onRenderedFirstFrame()
    fun onDrmSessionReleased()
    fun onDrmKeysLoaded()
    fun onDrmKeysRestored()
    fun onDrmKeysRemoved()
}
