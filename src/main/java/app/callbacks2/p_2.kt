package app.callbacks2

/**
 * The player that the video screens drive and show: ExoPlayer.
 */
typealias p_2 = com.google.android.exoplayer2.ExoPlayer
