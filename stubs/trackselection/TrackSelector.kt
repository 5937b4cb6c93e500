// Stand-in for the player's text track scoring (private in the served ExoPlayer 2.19.1): rates a text track by renderer support, default flag and language.
package trackselection

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.RendererCapabilities
import source.TrackGroup

class TrackSelector {

    /** The text preferences a track is rated against. */
    class Parameters(
        val preferredTextLanguages: List<String> = emptyList(),
        val selectUndeterminedTextLanguage: Boolean = false
    )

    /** One track of a group, as seen by one renderer. */
    abstract class TrackInfo<T : TrackInfo<T>>(
        val rendererIndex: Int,
        val trackGroup: TrackGroup,
        val trackIndex: Int
    ) {
        val format: Format = trackGroup.getFormat(trackIndex)

        fun interface Factory<T : TrackInfo<T>> {
            fun create(rendererIndex: Int, group: TrackGroup, supports: IntArray): List<T>
        }
    }

    /** A text track and its score; a higher score is the better choice. */
    class TextTrackInfo(
        rendererIndex: Int,
        group: TrackGroup,
        trackIndex: Int,
        parameters: Parameters,
        support: Int,
        selectedAudioLanguage: String?
    ) : TrackInfo<TextTrackInfo>(rendererIndex, group, trackIndex), Comparable<TextTrackInfo> {

        val isWithinRendererCapabilities: Boolean =
            RendererCapabilities.getFormatSupport(support) == C.FORMAT_HANDLED
        val isDefault: Boolean = format.selectionFlags and C.SELECTION_FLAG_DEFAULT != 0
        val isForced: Boolean = format.selectionFlags and C.SELECTION_FLAG_FORCED != 0
        val preferredLanguageIndex: Int = parameters.preferredTextLanguages.indexOf(format.language)
        val matchesAudioLanguage: Boolean = selectedAudioLanguage != null && format.language == selectedAudioLanguage
        val isUndetermined: Boolean = format.language == null || format.language == C.LANGUAGE_UNDETERMINED

        /** Eligible when the renderer can play it and something speaks for it. */
        val isEligible: Boolean = isWithinRendererCapabilities && (isDefault || isForced ||
            preferredLanguageIndex >= 0 || matchesAudioLanguage ||
            (isUndetermined && parameters.selectUndeterminedTextLanguage))

        /**
         * ExoPlayer's DefaultTrackSelector orders text tracks through a chain of comparisons, but
         * this stub adds fixed weights into one number: for example, an eligible default track in
         * the second preferred language scores 1000 + 99 + 20 = 1119.
         */
        private val score: Int =
            (if (isEligible) 1000 else 0) +
                (if (preferredLanguageIndex >= 0) 100 - preferredLanguageIndex else 0) +
                (if (isDefault) 20 else 0) + (if (matchesAudioLanguage) 10 else 0) + (if (isForced) 5 else 0)

        override fun compareTo(other: TextTrackInfo): Int = score.compareTo(other.score)
    }
}
