/*
 * Declares only a nested callback type that turns an input of type T into an integer count.
 */
package media.codec

/**
 * Picks the decoder for a track. The player's own score interface is internal to it, so the
 * project's scoring callbacks implement this one.
 */
interface CodecSelector {

    /** Scores one decoder; decoders are tried from the highest score down. */
    interface ScoreProvider<T> {
        fun countMatches(input: T): Int
    }
}
