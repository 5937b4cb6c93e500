/*
 * Groups unrelated callbacks behind one integer selector a, with shared instances for common codes
 * in the companion object. apply() either queries a database or statement, or turns a cursor of
 * transport rows into TransportContext objects. d() rebuilds playback parameters, timeline periods
 * and track groups from bundles, and i(), reached through g(), hands back a fresh extractor array.
 * a() and h() pack reactive results into a Quadruple or Triple, while several other callbacks do
 * nothing or return fixed results. Apart from a, instances keep no state, so each call depends
 * only on its arguments.
 */
package androidx.room

import ads.AdPlaybackState
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.common.collect.ImmutableList
import container.FragmentedContainerExtractor
import eventstore.SQLiteEventStore
import extractor.Extractor
import extractor.ExtractorsFactory
import functions.Function3
import functions.Function4
import io.sentry.android.core.SentryAndroidOptions
import java.util.Collections
import kotlin.Triple
import monitoring.Monitoring
import player.Bundleable
import player.Format
import player.PlaybackParameters
import player.Timeline
import playerutil.BundleableUtil
import playerutil.FlagSet
import playerutil.ListenerSet
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig
import runtime.TransportContext
import runtime.TransportContextImpl
import scheduling.PriorityMapping
import simpleextractor.SimpleExtractor
import source.TrackGroup
import streamextractor.StreamExtractor
import tasks.SuccessContinuation
import tasks.Task
import tasks.Tasks
import tuples.Quadruple
import versioning.LibraryVersion

class g_2(
    @JvmField val a: Int,
) :
    Function<Any?, Any?>,
    SQLiteEventStore.Function<Any?, Any?>,
    Bundleable.Creator<Bundleable>,
    ListenerSet.IterationFinishedEvent<Any?>,
    ExtractorsFactory,
    LibraryVersion.Extractor<Any?>,
    SuccessContinuation<Any?, Any?>,
    io.sentry.util.d_2.a_2<Any?>,
    Monitoring.OptionsConfiguration<SentryAndroidOptions>,
    Function4<Any?, Any?, Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?>
{

    companion object {
        @JvmField val b = g_2(0)
        @JvmField val c = g_2(1)
        @JvmField val d = g_2(2)
        @JvmField val e = g_2(4)
        @JvmField val f = g_2(5)
        @JvmField val g = g_2(8)
        @JvmField val h = g_2(9)
        @JvmField val i = g_2(10)
        @JvmField val j = g_2(11)
        @JvmField val k = g_2(12)
        @JvmField val l = g_2(14)
        @JvmField val m = g_2(16)
        @JvmField val n = g_2(17)
    }

    /**
     * Code 0 asks whether the current thread holds the database lock, code 1 runs the statement
     * and returns the affected row count, and any other code reads transport contexts from a
     * cursor.
     */
    override fun apply(o1: Any?): Any? {
        when (a) {
            0 -> {
                return (o1 as SupportSQLiteDatabase).isDbLockedByCurrentThread
            }
            1 -> {
                return (o1 as SupportSQLiteStatement).executeUpdateDelete()
            }
            else -> {
                val keysCursor: Cursor = o1 as Cursor

                val list = ArrayList<Any?>()
                // Each row becomes one context built from column 1 as backend name, column 2 as an
                // integer priority code and column 3 as Base64 extras; column 0 is not read, and a
                // cursor with no rows gives an empty list.
                while (keysCursor.moveToNext()) {
                    val builder = TransportContext.builder()
                    builder.setBackendName(keysCursor.getString(/* columnIndex= */ 1))
                    val priority = PriorityMapping.valueOf(keysCursor.getInt(/* columnIndex= */ 2))
                    // Priority and extras are set through the implementation builder's fields, so
                    // the builder is cast to TransportContextImpl.Builder; any other builder type
                    // throws ClassCastException.
                    val builderImpl = builder as TransportContextImpl.Builder
                    builderImpl.priority = priority
                    val extras = keysCursor.getString(/* columnIndex= */ 3)
                    // A null extras column stays null instead of being decoded; flag 0 is
                    // Base64.DEFAULT.
                    builderImpl.extras = if (extras == null) null else Base64.decode(extras, 0)
                    list.add(builderImpl.build())
                }

                return list
            }
        }
    }

    /**
     * Ignores a; the Quadruple keeps argument order, and a wrong or null argument throws on its
     * cast.
     */
    override fun a(o1: Any?, o3: Any?, o4: Any?, o5: Any?): Any {
        return Quadruple(
            o1 as List<*>,
            o3 as BuyScreenSubjectParamsConfig,
            o4 as UserClass,
            o5 as UserSubscriptionLevelsModel,
        )
    }

    /**
     * Returns the target SDK version as decimal text, e.g. "34" for targetSdkVersion 34, or an
     * empty string when applicationInfo is null.
     */
    override fun b(o1: Any?): String {
        return (o1 as Context).applicationInfo?.let {
            (it.targetSdkVersion.toString())
        } ?: ""
    }

    override fun d(bundle: Bundle): Bundleable {
        when (a) {
            3 -> {
                // Speed and pitch default to 1 when absent, so an empty bundle restores normal
                // playback.
                return PlaybackParameters(
                    bundle.getFloat(/* key= */ PlaybackParameters.FIELD_SPEED, /* defaultValue= */ 1f),
                    bundle.getFloat(/* key= */ PlaybackParameters.FIELD_PITCH, /* defaultValue= */ 1f),
                )
            }
            4 -> {
                val period = Timeline.Period()
                // The two leading nulls leave the period's id and uid unset; window index and
                // position default to 0, duration to a fixed sentinel and placeholder to false.
                period.set(
                    null,
                    null,
                    bundle.getInt(Timeline.Period.FIELD_WINDOW_INDEX, /* defaultValue= */ 0),
                    bundle.getLong(Timeline.Period.FIELD_DURATION_US, /* defaultValue= */ -9223372036854775807L),
                    bundle.getLong(Timeline.Period.FIELD_POSITION_IN_WINDOW_US, /* defaultValue= */ 0L),
                    bundle.getBundle(Timeline.Period.FIELD_AD_PLAYBACK_STATE).let {
                        // An absent ad state bundle falls back to AdPlaybackState.NONE; a present
                        // one is decoded with its CREATOR.
                        val defaultState: AdPlaybackState = AdPlaybackState.NONE
                        it?.let { AdPlaybackState.CREATOR.d(it) as AdPlaybackState } ?: defaultState
                    },
                    bundle.getBoolean(Timeline.Period.FIELD_PLACEHOLDER, /* defaultValue= */ false))

                return period

            }
            else -> {
                // Absent formats give an empty group; otherwise each bundle is decoded with
                // Format.CREATOR in list order, and an absent id becomes the empty string.
                val formatBundles = bundle.getParcelableArrayList<Bundle>(TrackGroup.FIELD_FORMATS)
                val formats = if (formatBundles == null) {
                    ImmutableList.of<Format>()
                } else {
                    BundleableUtil.fromBundleList(Format.CREATOR, formatBundles)
                }
                return TrackGroup(
                    bundle.getString(TrackGroup.FIELD_ID, /* defaultValue= */ ""),
                    formats.toArray<Format>(arrayOfNulls<Format>(0))
                        as Array<Format>,
                )
            }
        }
    }

    /**
     * Same packing as a() without the subscription levels, keeping argument order.
     */
    override fun h(o1: Any?, o3: Any?, o4: Any?): Any {
        return Triple(
            o1 as List<*>,
            o3 as BuyScreenSubjectParamsConfig, o4 as UserClass
        )
    }

    /**
     * The uri and headers are ignored; the result depends only on a.
     */
    override fun g(uri: Uri?, httpHeaders: Map<String, List<String>>?): Array<Extractor> {
        return i()
    }

    /**
     * Code 6 gives a SimpleExtractor, code 7 a FragmentedContainerExtractor built with 0, null and
     * an empty list, and every other code a StreamExtractor; each call creates new extractor
     * instances, so no array is shared between callers.
     */
    fun i(): Array<Extractor> {
        when (a) {
            6 -> return arrayOf<Extractor>(SimpleExtractor())
            7 -> return arrayOf<Extractor>(
                FragmentedContainerExtractor(0,
                    null, Collections.emptyList()))
            else -> return arrayOf<Extractor>(StreamExtractor())
        }
    }

    override fun accept(o1: Any?) {
        // Only code 13 acts, resetting the hint; every other code leaves the argument untouched.
        when (a) {
            13 -> (o1 as io.sentry.hints.e_2).reset()
            else -> {}
        }
    }

    /**
     * Nothing is done once iteration finishes, whatever the flags.
     */
    override fun c(o1: Any?, flags: FlagSet) {
    }

    /**
     * Continues with an already completed task holding null, ignoring the previous result.
     */
    override fun e(o1: Any?): Task<Any?> {
        return Tasks.forResult(null)
    }

    /**
     * Leaves the Sentry options unchanged.
     */
    override fun f(options: SentryAndroidOptions) {
    }

}
