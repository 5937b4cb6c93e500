/*
 * Gives one class that acts as many small callbacks, with the integer kind fixed at construction
 * choosing the behaviour. It covers a reflective constructor lookup, SQLite and cursor steps,
 * reading the installer name, codec scoring, decoding several playback model types from a Bundle,
 * building extractor arrays, building triples and a boolean negation. The methods apply,
 * fromBundle, createExtractors and buildExtractors branch on kind, so two instances can give
 * different results for the same input. All other methods ignore kind. Each branch casts its
 * argument to one expected type, so callers must pass that type or the cast throws.
 */
package androidx.constraintlayout.core.state

import ads.AdPlan
import altextractor.AltExtractor
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import androidx.arch.core.util.Function
import androidx.room.g_2
import androidx.sqlite.db.SupportSQLiteStatement
import app.callbacks2.AnalyticsRegistry
import app.callbacks2.MediaEntry
import app.callbacks2.PlayerContract
import app.callbacks2.TrackInfo
import app.chat.holders.MessageHolderFactory
import app.tasks2.UserClassRepositoryContract
import arrays.ArrayDefaults
import attributes.PlaybackAttributes
import codec.CodecInfo
import codec.CodecSelector
import com.google.common.collect.c0_2
import com.google.firebase.FirebaseCommonRegistrar
import config.ConfigResult
import eventstore.TrialNewUsersPopupInflater
import extractor.ExtensionExtractors
import extractor.Extractor
import extractor.ExtractorDefaults
import extractor.ExtractorFactory
import functions.Condition
import functions.TriCombiner
import mainextractor.MainExtractor
import messages.ChatMessage
import messages.ChatMessage2
import ru.ixviza.androidapp.model.api.gift.GiftModel
import ru.ixviza.androidapp.model.api.gift.config.GiftConfig
import ru.ixviza.chatkit.messages.MessageHolders
import sessions.SessionEvents
import tasks.PendingTask
import tasks.TaskContinuation
import tasks.TaskResults
import text.Caption
import text.CaptionGroup
import tracks.MediaTrackGroup
import useragent.LibraryVersion
import util.BundleLists
import util.TrainerRepositoryContract
import util.ValueConsumer
import video.VideoDimensions
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import kotlin.Triple

/**
 * The immutable kind is the object's only state. One object satisfies all the listed interfaces,
 * so a single companion instance can be handed to any of those call sites.
 */
class c_2(@JvmField val kind: Int) :
    Interpolator, Function<Any?, Any?>, TrialNewUsersPopupInflater.StoreFunction, AnalyticsRegistry.Creator,
    ValueConsumer, ExtensionExtractors.ExtensionLoader.ConstructorSupplier, ExtractorFactory,
    CodecSelector.CodecScorer, LibraryVersion.VersionExtractor, Condition, TaskContinuation,
    UserClassRepositoryContract.ValueSupplier, TriCombiner, MessageHolders.ContentChecker<ChatMessage> {

    /**
     * Looks up a library class by name and calls its static isAvailable reflectively. The `true
     * ==` test fails for both false and null results. Only on true is the extractor class loaded,
     * checked by asSubclass to be an Extractor, and its single-int constructor returned; otherwise
     * the result is null. Reflection failures propagate as the declared checked exceptions, such
     * as ClassNotFoundException when the library is absent from the classpath.
     */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun getConstructor(): Constructor<*>? {
        ExtensionExtractors.typeOrder
        return if (true == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                .getMethod("isAvailable").invoke(null)
        ) {
            Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        } else {
            null
        }
    }

    /**
     * Kind 1 runs the statement as an insert and returns what executeInsert returns. Kind 2 runs a
     * query and returns its result as a List. Every other kind treats obj as a Cursor and returns
     * whether moveToNext reached a row.
     */
    override fun apply(obj: Any?): Any? {
        return when (kind) {
            1 -> (obj as SupportSQLiteStatement).executeInsert()
            2 -> {
                val database = obj as SQLiteDatabase
                TrialNewUsersPopupInflater.defaultEncoding
                // The join keeps each transport context that has at least one matching event row,
                // and distinct collapses the repeats when a context has several events. The cursor
                // and g_2.d are handed to useCursor, and the cast to List throws if it returns
                // anything else.
                TrialNewUsersPopupInflater.useCursor(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ),
                    g_2.d
                ) as List<*>
            }
            else -> (obj as Cursor).moveToNext()
        }
    }

    /**
     * When the package manager reports no installer for this package, the result is the empty
     * string. Otherwise the installer name is passed through a helper before it is returned.
     */
    override fun extract(obj: Any?): String {
        val context = obj as Context
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        return if (installerPackageName != null) FirebaseCommonRegistrar.b(installerPackageName) else ""
    }

    /**
     * Names starting with "OMX.google" or "c2.android" score 1. On SDK levels below 26, the exact
     * name "OMX.MTK.AUDIO.DECODER.RAW" scores -1, and everything else scores 0. For example,
     * "c2.android.aac.decoder" gives 1, while "OMX.MTK.AUDIO.DECODER.RAW" gives -1 on SDK 25 and 0
     * on SDK 26.
     */
    override fun compareCodecPriority(obj: Any?): Int {
        val info = obj as CodecInfo
        CodecSelector.namePattern
        val name = info.name
        return if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (TrainerRepositoryContract.sdkVersion < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
        } else {
            1
        }
    }

    /**
     * Kind selects which type is decoded. Absent keys fall back to fixed defaults, so a partial
     * bundle still decodes, except where `!!` requires a nested bundle.
     */
    override fun fromBundle(bundle: Bundle): AnalyticsRegistry {
        return when (kind) {
            4 -> {
                // Defaults are taken from the UNSET instance, so any missing key keeps that
                // instance's value for the field.
                val defaults = MediaEntry.LiveSettings.UNSET
                MediaEntry.LiveSettings(
                    bundle.getLong(MediaEntry.LiveSettings.KEY_TARGET_OFFSET_MS, defaults.targetOffsetMs),
                    bundle.getLong(MediaEntry.LiveSettings.KEY_MIN_OFFSET_MS, defaults.minOffsetMs),
                    bundle.getLong(MediaEntry.LiveSettings.KEY_MAX_OFFSET_MS, defaults.maxOffsetMs),
                    bundle.getFloat(MediaEntry.LiveSettings.KEY_MIN_PLAYBACK_SPEED, defaults.minPlaybackSpeed),
                    bundle.getFloat(MediaEntry.LiveSettings.KEY_MAX_PLAYBACK_SPEED, defaults.maxPlaybackSpeed)
                )
            }
            5 -> {
                // Missing keys give index 0, positions 0 and ad indices -1. A missing nested entry
                // bundle leaves the entry null rather than failing. The first and fourth
                // constructor arguments are always null here.
                val mediaItemIndex = bundle.getInt(PlayerContract.PositionState.KEY_MEDIA_ITEM_INDEX, 0)
                val entryBundle = bundle.getBundle(PlayerContract.PositionState.KEY_MEDIA_ENTRY)
                val entry = if (entryBundle == null) null else MediaEntry.CREATOR.fromBundle(entryBundle) as MediaEntry
                val periodIndex = bundle.getInt(PlayerContract.PositionState.KEY_PERIOD_INDEX, 0)
                val positionMs = bundle.getLong(PlayerContract.PositionState.KEY_POSITION_MS, 0L)
                val contentPositionMs = bundle.getLong(PlayerContract.PositionState.KEY_CONTENT_POSITION_MS, 0L)
                val adGroupIndex = bundle.getInt(PlayerContract.PositionState.KEY_AD_GROUP_INDEX, -1)
                val adIndexInAdGroup = bundle.getInt(PlayerContract.PositionState.KEY_AD_INDEX_IN_AD_GROUP, -1)
                PlayerContract.PositionState(
                    null, mediaItemIndex, entry, null, periodIndex,
                    positionMs, contentPositionMs, adGroupIndex, adIndexInAdGroup
                )
            }
            6 -> {
                val creator = MediaTrackGroup.CREATOR
                // A bundle without the track group key throws at `!!`. The two arrays default to
                // zero-filled arrays of the group's length. For example, a group of length 3 with
                // neither key present gives support [0,0,0] and selection [false,false,false].
                val trackGroupBundle = bundle.getBundle(TrackInfo.Group.KEY_TRACK_GROUP)!!
                val trackGroup = creator.d(trackGroupBundle) as MediaTrackGroup
                val trackSupport = ArrayDefaults.firstNonNull(
                    bundle.getIntArray(TrackInfo.Group.KEY_TRACK_SUPPORT), IntArray(trackGroup.length)
                )
                val trackSelected = ArrayDefaults.firstNonNull(
                    bundle.getBooleanArray(TrackInfo.Group.KEY_TRACK_SELECTED), BooleanArray(trackGroup.length)
                )
                val adaptiveSupported = bundle.getBoolean(TrackInfo.Group.KEY_ADAPTIVE_SUPPORTED, false)
                TrackInfo.Group(trackGroup, adaptiveSupported, trackSupport, trackSelected)
            }
            7 -> {
                val contentTypeKey = PlaybackAttributes.KEY_CONTENT_TYPE
                // Each field is read only if its key is present. The defaults are content type 0,
                // flags 0, usage 1, capture policy 1 and spatialization 0.
                val contentType = if (bundle.containsKey(contentTypeKey)) bundle.getInt(contentTypeKey) else 0
                val flagsKey = PlaybackAttributes.KEY_FLAGS
                val flags = if (bundle.containsKey(flagsKey)) bundle.getInt(flagsKey) else 0
                val usageKey = PlaybackAttributes.KEY_USAGE
                val usage = if (bundle.containsKey(usageKey)) bundle.getInt(usageKey) else 1
                val capturePolicyKey = PlaybackAttributes.KEY_CAPTURE_POLICY
                val capturePolicy = if (bundle.containsKey(capturePolicyKey)) bundle.getInt(capturePolicyKey) else 1
                val spatializationKey = PlaybackAttributes.KEY_SPATIALIZATION_BEHAVIOR
                val spatialization = if (bundle.containsKey(spatializationKey)) bundle.getInt(spatializationKey) else 0
                PlaybackAttributes(contentType, flags, usage, capturePolicy, spatialization)
            }
            13 -> {
                val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(AdPlan.KEY_AD_GROUPS)
                val adGroups: Array<AdPlan.AdGroup?>
                // A missing ad group list gives an empty array. Otherwise each element bundle is
                // decoded in order, so array index i holds the group from list index i.
                if (parcelableArrayList == null) {
                    adGroups = arrayOfNulls(0)
                } else {
                    adGroups = arrayOfNulls(parcelableArrayList.size)
                    for (index in 0 until parcelableArrayList.size) {
                        adGroups[index] = AdPlan.AdGroup.CREATOR.fromBundle(parcelableArrayList[index]) as AdPlan.AdGroup
                    }
                }
                val adResumePositionUs = bundle.getLong(AdPlan.KEY_AD_RESUME_POSITION_US, 0L)
                // When the key is absent, the content duration takes this large negative constant,
                // and the removed count defaults to 0.
                val contentDurationUs = bundle.getLong(AdPlan.KEY_CONTENT_DURATION_US, -9223372036854775807L)
                val removedAdGroupCount = bundle.getInt(AdPlan.KEY_REMOVED_AD_GROUP_COUNT, 0)
                AdPlan(adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount)
            }
            14 -> {
                val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(CaptionGroup.KEY_CAPTIONS)
                // A missing caption list yields c0_2.e. Otherwise every element is decoded with
                // Caption.CREATOR.
                val captions = if (parcelableArrayList == null) {
                    c0_2.e
                } else {
                    BundleLists.fromBundleList(Caption.CREATOR, parcelableArrayList)
                }
                bundle.getLong(CaptionGroup.KEY_PRESENTATION_TIME_US)
                CaptionGroup(captions)
            }
            else -> {
                // Every kind not matched above decodes video dimensions. Defaults are 0 by 0 with
                // rotation 0 and a pixel ratio of 1.0.
                val width = bundle.getInt(VideoDimensions.KEY_WIDTH, 0)
                val height = bundle.getInt(VideoDimensions.KEY_HEIGHT, 0)
                val rotationDegrees = bundle.getInt(VideoDimensions.KEY_ROTATION_DEGREES, 0)
                val pixelRatio = bundle.getFloat(VideoDimensions.KEY_PIXEL_RATIO, 1.0f)
                VideoDimensions(width, height, rotationDegrees, pixelRatio)
            }
        }
    }

    /**
     * Ignores uri and map, and returns whatever buildExtractors gives for this kind.
     */
    override fun createExtractors(uri: Uri?, map: Map<*, *>?): Array<Extractor?> {
        when (kind) {
            10 -> ExtractorDefaults.defaultFlags
            else -> ExtractorDefaults.defaultFlags
        }
        return buildExtractors()
    }

    /**
     * Each argument is cast to its slot's type, and a wrong type throws instead of building a
     * mixed triple.
     */
    override fun toTriple(obj: Any?, obj2: Any?, obj3: Any?): Any {
        return Triple(
            first = obj as List<*>,
            second = obj2 as GiftModel,
            third = obj3 as GiftConfig
        )
    }

    /**
     * Kind 10 gives one new AltExtractor and every other kind gives one new MainExtractor. A fresh
     * extractor is created on each call.
     */
    fun buildExtractors(): Array<Extractor?> {
        return when (kind) {
            10 -> arrayOf(AltExtractor())
            else -> arrayOf(MainExtractor())
        }
    }

    override fun accept(obj: Any?) {
        (obj as SessionEvents.Listener).onEvent()
    }

    /**
     * The cast rejects anything that is not a ConfigResult. The returned task is already completed
     * with a null result, whatever the config holds.
     */
    override fun createEmptyTask(obj: Any?): PendingTask {
        obj as ConfigResult
        return TaskResults.completed(null)
    }

    override fun getNone(): Any? {
        return null
    }

    override fun getInterpolation(f: Float): Float {
        return Transition.d(f)
    }

    /**
     * The message must be a ChatMessage2, or the cast throws before matching.
     */
    override fun hasContentFor(message: ChatMessage, b: Byte): Boolean {
        return MessageHolderFactory.matchesContentType(message as ChatMessage2, b)
    }

    /**
     * Returns the negation of the argument. A null or non-Boolean argument throws at the cast.
     */
    override fun test(obj: Any?): Boolean {
        return !(obj as Boolean)
    }

    /**
     * Each shared instance fixes one kind, and only that number decides behaviour, not the field
     * name. For example, fromBundle4 is kind 6 and decodes a track group, ints4 is kind 13 and
     * decodes an AdPlan, and builder is kind 10 and yields AltExtractor.
     */
    companion object {
        @JvmField
        val createHasContentCheck: c_2 = c_2(0)
        @JvmField
        val present: c_2 = c_2(1)
        @JvmField
        val isResourceRule: c_2 = c_2(2)
        @JvmField
        val createHasContentCheck2: c_2 = c_2(3)
        @JvmField
        val fromBundle: c_2 = c_2(4)
        @JvmField
        val isValidResponse: c_2 = c_2(5)
        @JvmField
        val fromBundle4: c_2 = c_2(6)
        @JvmField
        val newInstance: c_2 = c_2(9)
        @JvmField
        val builder: c_2 = c_2(10)
        @JvmField
        val newCachedThreadPool: c_2 = c_2(11)
        @JvmField
        val fromBundle2: c_2 = c_2(12)
        @JvmField
        val ints4: c_2 = c_2(13)
        @JvmField
        val codecsIsVideo: c_2 = c_2(16)
        @JvmField
        val getInitialProgress: c_2 = c_2(17)
        @JvmField
        val createHasContentCheck3: c_2 = c_2(18)
        @JvmField
        val defaultMode: c_2 = c_2(19)
        @JvmField
        val defaultMode2: c_2 = c_2(20)
        @JvmField
        val isValidResponse2: c_2 = c_2(21)
    }

}
