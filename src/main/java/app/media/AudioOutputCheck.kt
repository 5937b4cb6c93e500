/*
 * Declares one synchronous boolean query that callers poll for the current audio route.
 */
package app.media

/**
 * Whether sound currently goes to an output (headset, speaker or Bluetooth).
 */
interface AudioOutputCheck {
    fun isAudioRouted(): Boolean
}
