/*
 * Bundles several callbacks into one class whose integer a picks the branch in apply() and d(),
 * with shared instances kept in the companion object. apply() reads a database or statement, or
 * checks whether a cursor has any rows. d() rebuilds media items, player commands, timeline
 * windows or track group arrays from bundles, substituting empty or unset values for missing
 * nested bundles. The extractor factory, frame predicate, length counter, version extractor and
 * pair builder ignore a and give the same result for every instance. No state exists beyond a, so
 * the shared instances can be reused for every call.
 */
package androidx.room

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.util.SparseBooleanArray
import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseCommonRegistrar
import container.ContainerExtractor
import eventstore.SQLiteEventStore
import extractor.Extractor
import extractor.ExtractorsFactory
import functions.BiFunction
import java.util.Objects
import kotlin.Pair
import metadata.TagDecoder
import player.Bundleable
import player.MediaItem
import player.MediaMetadata
import player.Player
import player.Timeline
import playerutil.BundleableUtil
import playerutil.FlagSet
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig
import source.TrackGroup
import source.TrackGroupArray
import versioning.LibraryVersion

class h_2(@JvmField val a: Int) :
    Function<Any?, Any?>,
    SQLiteEventStore.Function<Any?, Any?>,
    Bundleable.Creator<Bundleable>,
    ExtractorsFactory,
    TagDecoder.FramePredicate,
    TextInputLayout.LengthCounter,
    LibraryVersion.Extractor<Any?>,
    BiFunction<Any?, Any?, Any?> {

    companion object {
        @JvmField val b = h_2(0)
        @JvmField val c = h_2(1)
        @JvmField val d = h_2(2)
        @JvmField val e = h_2(3)
        @JvmField val f = h_2(5)
        @JvmField val g = h_2(6)
        @JvmField val h = h_2(7)
        @JvmField val i_3 = h_2(8)
        @JvmField val j = h_2(9)
        @JvmField val k = h_2(10)
        @JvmField val l = h_2(11)
    }

    /**
     * Code 0 reports whether the database is read-only, code 1 runs the statement and returns its
     * single string result, and other codes test a cursor: a count of 3 gives true and a count of
     * 0 gives false.
     */
    override fun apply(o: Any?): Any? {
        when (a) {
            0 -> {
                return (o as SupportSQLiteDatabase).isReadOnly
            }
            1 -> {
                return (o as SupportSQLiteStatement).simpleQueryForString()
            }
            else -> {
                val cursor: Cursor = o as Cursor

                if (cursor.count > 0) {
                    return true as Any
                }
                return false as Any
            }
        }
    }

    /**
     * The uri and headers are ignored.
     */
    override fun g(uri: Uri?, httpHeaders: Map<String, List<String>>?
    ): Array<Extractor> {
        return c()
    }

    /**
     * Returns a one-element array with a new ContainerExtractor built with 0 on each call,
     * whatever a is.
     */
    fun c(): Array<Extractor> {
        return arrayOf<Extractor>(ContainerExtractor(0))
    }

    /**
     * Nested bundles are optional in every branch: an absent one gives an UNSET, EMPTY or empty
     * value instead of failing, so an empty bundle restores an object made of default parts.
     */
    override fun d(bundle: Bundle): Bundleable {
        when (a) {
            3 -> {
                // Bundle.getString with a default returns the empty string when the media id is
                // absent or null, so requireNonNull passes in both cases.
                return MediaItem(
                    Objects.requireNonNull(bundle.getString(MediaItem.FIELD_MEDIA_ID, /* defaultValue= */ "")),
                    bundle.getBundle(MediaItem.FIELD_CLIPPING_PROPERTIES).let { clipping -> if (clipping == null)
                        MediaItem.ClippingProperties.UNSET
                    else
                        MediaItem.ClippingConfiguration.CREATOR.d(clipping) as MediaItem.ClippingProperties},
                    bundle.getBundle(MediaItem.FIELD_LIVE_CONFIGURATION).let { liveConfiguration -> if (liveConfiguration == null)
                        MediaItem.LiveConfiguration.UNSET
                    else
                        MediaItem.LiveConfiguration.CREATOR.d(liveConfiguration) as MediaItem.LiveConfiguration},
                    bundle.getBundle(MediaItem.FIELD_MEDIA_METADATA).let { mediaMetadata -> if (mediaMetadata == null)
                        MediaMetadata.EMPTY
                    else
                        MediaMetadata.CREATOR.d(mediaMetadata) as MediaMetadata},
                    bundle.getBundle(MediaItem.FIELD_REQUEST_METADATA).let { requestMetadata -> if (requestMetadata == null)
                        MediaItem.RequestMetadata.EMPTY
                    else
                        MediaItem.RequestMetadata.CREATOR.d(requestMetadata) as MediaItem.RequestMetadata},
                )
            }
            4 -> {
                // Each listed integer becomes a set flag, e.g. [1, 5] gives a FlagSet holding 1
                // and 5; a missing list gives Player.Commands.EMPTY.
                return bundle.getIntegerArrayList(
                    Player.Commands.FIELD_COMMANDS,
                )?.let {
                    val b: SparseBooleanArray =
                        SparseBooleanArray()
                    var i: Int = 0
                    while (i < it.size) {
                        // Each command is stored as a key mapped to true; a repeated command sets
                        // the same key again, so duplicates collapse into one flag.
                        b.append(it[i], /* value= */ true)
                        i++
                    }
                    val f: FlagSet =
                        FlagSet(
                            b
                        )
                    Player.Commands(
                        f,
                    )
                } ?: Player.Commands.EMPTY
            }
            5 -> {
                // Rebuilds a window under FAKE_WINDOW_UID with a null third argument; times
                // default to a fixed sentinel, position and period indices to 0 and flags to
                // false, a missing media item becomes MediaItem.EMPTY and a missing live
                // configuration stays null.
                return Timeline.Window().apply {
                    set(
                        Timeline.Window.FAKE_WINDOW_UID,
                        bundle.getBundle(Timeline.Window.FIELD_MEDIA_ITEM)?.let {
                            MediaItem.CREATOR.d(it) as MediaItem
                        } ?: MediaItem.EMPTY,
                        null,
                        bundle.getLong(
                            Timeline.Window.FIELD_PRESENTATION_START_TIME_MS,
                            /* defaultValue= */ -9223372036854775807L,
                        ),
                        bundle.getLong(
                            Timeline.Window.FIELD_WINDOW_START_TIME_MS,
                            /* defaultValue= */ -9223372036854775807L,
                        ),
                        bundle.getLong(
                            Timeline.Window.FIELD_ELAPSED_REALTIME_EPOCH_OFFSET_MS,
                            /* defaultValue= */ -9223372036854775807L,
                        ),
                        bundle.getBoolean(
                            Timeline.Window.FIELD_IS_SEEKABLE,
                            /* defaultValue= */ false,
                        ),
                        bundle.getBoolean(
                            Timeline.Window.FIELD_IS_DYNAMIC,
                            /* defaultValue= */ false,
                        ),
                        bundle.getBundle(Timeline.Window.FIELD_LIVE_CONFIGURATION)?.let {
                            MediaItem.LiveConfiguration.CREATOR.d(it) as MediaItem.LiveConfiguration
                        },
                        bundle.getLong(
                            Timeline.Window.FIELD_DEFAULT_POSITION_US,
                            /* defaultValue= */ 0L,
                        ),
                        bundle.getLong(
                            Timeline.Window.FIELD_DURATION_US,
                            /* defaultValue= */ -9223372036854775807L,
                        ),
                        bundle.getInt(
                            Timeline.Window.FIELD_FIRST_PERIOD_INDEX,
                            /* defaultValue= */ 0,
                        ),
                        bundle.getInt(
                            Timeline.Window.FIELD_LAST_PERIOD_INDEX,
                            /* defaultValue= */ 0,
                        ),
                        bundle.getLong(
                            Timeline.Window.FIELD_POSITION_IN_FIRST_PERIOD_US,
                            /* defaultValue= */ 0L,
                        ),
                    )
                    // isPlaceholder is not among set()'s arguments, so it is restored separately
                    // after set() has run.
                    isPlaceholder = bundle.getBoolean(
                        Timeline.Window.FIELD_IS_PLACEHOLDER,
                        /* defaultValue= */ false
                    )
                }
            }
            else -> {
                // A missing track group list gives an empty TrackGroupArray; otherwise each bundle
                // is decoded with TrackGroup.CREATOR in list order.
                return bundle.getParcelableArrayList<Bundle>(
                    TrackGroupArray.FIELD_TRACK_GROUPS,
                )?.let {
                    TrackGroupArray(
                        BundleableUtil.fromBundleList(TrackGroup.CREATOR, it,
                        ).toArray<TrackGroup?>(arrayOfNulls<TrackGroup?>(/* size= */ 0)) as Array<TrackGroup>,
                    )
                } ?: TrackGroupArray()
            }
        }
    }

    /**
     * Returns false for every combination of arguments, and a plays no part.
     */
    override fun a(letterLength: Int, maxLength: Int, currentAttempt: Int, maxAttempts: Int,
                   retryDelay: Int): Boolean {

        return false
    }

    /**
     * Ignores a and pairs the config with the class in argument order; a wrong or null argument
     * throws on its cast.
     */
    override fun e(o: Any?, o1: Any?): Any {
        return Pair((o as BuyScreenSubjectParamsConfig), (o1 as UserClass))
    }

    /**
     * A non-Context argument throws ClassCastException before the delegate is reached.
     */
    override fun b(o1: Any?): String {
        return FirebaseCommonRegistrar.a((o1 as Context))
    }

    /**
     * Counting is delegated to TextInputLayout.a, which receives the possibly null text unchanged.
     */
    override fun countLength(charSequence: Editable?): Int {
        return TextInputLayout.a(charSequence)
    }
}
