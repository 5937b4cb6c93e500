/*
 * Maps between the speeds offered in the video screen's popup and the float factor the player
 * reports.
 */
package ru.ixviza.androidapp.model.domain.learning.video

/**
 * The playback speeds the video screen offers, in the order the speed popup lists them. [value] is
 * the text of the popup's row, [speed] the player's speed factor.
 */
enum class PlaybackSpeed(val value: String, val speed: Float) {
    SPEED_0_5("0.5x", 0.5f),
    SPEED_0_75("0.75x", 0.75f),
    NORMAL("1x", 1f),
    SPEED_1_25("1.25x", 1.25f),
    SPEED_1_5("1.5x", 1.5f),
    SPEED_2("2x", 2f);

    companion object {
        /**
         * The offered speed nearest to the player's current [speed]; without a player (null) the
         * normal speed.
         */
        fun parsePlaybackSpeed(speed: Float?): PlaybackSpeed {
            if (speed == null) return NORMAL
            // Picks the smallest absolute difference, and on a tie the entry declared first. For
            // example, 1.125 is 0.125 from both 1x and 1.25x and gives NORMAL, while 0.6 is
            // nearest to 0.5x.
            return values().minByOrNull { kotlin.math.abs(it.speed - speed) } ?: NORMAL
        }
    }
}
