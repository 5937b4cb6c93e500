/*
 * Follows the same pattern as c_2: one class whose integer kind selects behaviour in
 * combineWithConfig, buildExtractors (and so createExtractors) and fromBundle. Those methods
 * combine two values into a pair or a membership check, return an empty or single-element
 * extractor array, or decode a star rating or a track override from a Bundle. Every other method
 * acts the same for all instances. Arguments are cast to fixed types, so a wrong type throws at
 * the cast.
 */
package androidx.constraintlayout.core.state

import android.net.Uri
import android.os.Bundle
import app.callbacks2.AnalyticsRegistry
import app.callbacks2.PlayerContract
import app.callbacks2.Rating
import app.callbacks2.StarRating
import basicextractor.BasicExtractor
import extractor.Extractor
import extractor.ExtractorDefaults
import extractor.ExtractorFactory
import functions.BiCombiner
import functions.TriCombiner
import primitives.IntLists
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig
import ru.ixviza.androidapp.model.domain.userclass.FreemiumClassesConfig
import selection.TrackOverride
import tracks.MediaTrackGroup
import transport.PayloadTransformer
import util.Checks
import util.ListenerGroup
import kotlin.Pair
import kotlin.Triple
import java.util.Collections

class d_2(@JvmField val kind: Int) :
    Interpolator, ListenerGroup.Event, AnalyticsRegistry.Creator, ExtractorFactory,
    PayloadTransformer, BiCombiner, TriCombiner {

    /**
     * Only casts, so the same array comes back and null stays null.
     */
    override fun apply(obj: Any?): Any? {
        return obj as ByteArray?
    }

    override fun invoke(obj: Any?) {
        (obj as PlayerContract.Listener).onChanged()
    }

    /**
     * Kind 9 pairs a list with a Boolean. Kind 7 returns whether the class uuid appears among the
     * freemium ids, so it yields a Boolean rather than a Pair. Every other kind pairs a list with
     * a BuyScreenSubjectParamsConfig. Callers must cast the result according to the instance's
     * kind.
     */
    override fun combineWithConfig(obj: Any?, obj2: Any?): Any {
        return when(kind) {
            9 ->{
                Pair(obj as List<*>, (obj2 as Boolean))
            }

            7 -> {
                val uc = (obj as UserClass)
                val config = (obj2 as FreemiumClassesConfig)
                config.freemiumClassesIds.contains(uc.uuid)
            }

            else -> {
                Pair(obj as List<*>, (obj2 as BuyScreenSubjectParamsConfig))
            }
        }
    }

    override fun toTriple(obj: Any?, obj2: Any?, obj3: Any?): Any {
        return Triple(
            first = obj as UserSubscriptionLevelsModel,
            second = obj2 as List<*>,
            third = obj3 as List<*>
        )
    }

    /**
     * Ignores uri and map and delegates to buildExtractors.
     */
    override fun createExtractors(uri: Uri?, map: Map<*, *>?): Array<Extractor?> {
        when (kind) {
            3 -> ExtractorDefaults.defaultFlags
            else -> ExtractorDefaults.defaultFlags
        }
        return buildExtractors()
    }

    /**
     * Kind 3 yields an empty array, so no extractor is offered. Every other kind yields one new
     * BasicExtractor per call.
     */
    fun buildExtractors(): Array<Extractor?> {
        return when(kind) {
            3 -> {
                ExtractorDefaults.defaultFlags
                arrayOfNulls<Extractor>(0)
            }
            else -> {
                arrayOf(BasicExtractor())
            }
        }
    }

    /**
     * The result is the same for every kind.
     */
    override fun getInterpolation(f: Float): Float {
        return when(kind) {
            else -> Transition.h(f)
        }
    }

    /**
     * Kind 2 passes Checks.check only when the stored rating type is 2. The max-stars value
     * defaults to 5, and a missing star value reads as -1, which selects the one-argument
     * constructor. For example, a bundle with max stars 5 and no star value gives StarRating(5),
     * and one with value 3.5 gives StarRating(5, 3.5f).
     */
    override fun fromBundle(bundle: Bundle): AnalyticsRegistry {
        return when(kind) {

            2 -> {
                Checks.check(bundle.getInt(Rating.KEY_RATING_TYPE, -1) == 2)
                val num_heights = bundle.getInt(StarRating.KEY_MAX_STARS, 5)
                val max_height = bundle.getFloat(StarRating.KEY_STAR_RATING, -1f)
                if (max_height == -1f) {
                    StarRating(num_heights)
                } else {
                    StarRating(num_heights, max_height)
                }
            }
            else -> {
                // Both the track group and the index array are required, and `!!` throws if either
                // is missing. An empty index array becomes an empty list; otherwise the array is
                // wrapped in an ArrayBackedList.
                val trackGroupBundle = bundle.getBundle(TrackOverride.KEY_TRACK_GROUP)!!
                val trackGroup = MediaTrackGroup.CREATOR.d(trackGroupBundle) as MediaTrackGroup
                val trackIndices = bundle.getIntArray(TrackOverride.KEY_TRACK_INDICES)!!
                TrackOverride(
                    trackGroup,
                    if (trackIndices.isEmpty()) Collections.emptyList() else IntLists.ArrayBackedList(trackIndices)
                )
            }
        }
    }
    /**
     * The field name does not choose the behaviour, only the kind does. For example,
     * createExtractors is kind 3 and gives no extractors, downbeatSubdivision is kind 2 and
     * decodes a star rating, from is kind 7 for the membership check, and createProcessFn is kind
     * 9 for the list and Boolean pair.
     */
    companion object {
        @JvmField
        val normalizeLeniencyMultiplier: d_2 = d_2(0)
        @JvmField
        val secondPass: d_2 = d_2(1)
        @JvmField
        val downbeatSubdivision: d_2 = d_2(2)
        @JvmField
        val createExtractors: d_2 = d_2(3)
        @JvmField
        val createExtractors2: d_2 = d_2(4)
        @JvmField
        val isInRange: d_2 = d_2(5)
        @JvmField
        val test: d_2 = d_2(6)
        @JvmField
        val from: d_2 = d_2(7)
        @JvmField
        val combineWithConfig: d_2 = d_2(8)
        @JvmField
        val createProcessFn: d_2 = d_2(9)
        @JvmField
        val decode: d_2 = d_2(10)
    }

}
