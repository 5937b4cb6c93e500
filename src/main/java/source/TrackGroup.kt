package source

/** A group of tracks of one media source (the player's own type). */
typealias TrackGroup = com.google.android.exoplayer2.source.TrackGroup
