/*
 * A single-method callback for the player's release, usable as a Kotlin lambda.
 */
package analytics

/** Told when the player is released. */
fun interface AnalyticsListener {
    fun onPlayerReleased()
}
