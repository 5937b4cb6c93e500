package app.callbacks2

/** The player's state that listeners are told of: one of the player's STATE_ values. */
class PlaybackInfo(val playbackState: Int)
