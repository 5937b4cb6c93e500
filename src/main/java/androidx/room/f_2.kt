/*
 * Packs several unrelated single-method callbacks into one class, where the constructor code a
 * picks the branch each method takes. The companion object keeps one shared instance per listed
 * code, so callers reuse them instead of building new ones. d() rebuilds heart ratings, playback
 * exceptions, remotable timelines or color info from a bundle. e() and h() combine reactive
 * results into Pair or Triple values, and apply() reads a property of a SupportSQLiteDatabase. The
 * remaining methods complete an emitter, notify listeners or ignore their input, and no instance
 * holds state beyond a.
 */
package androidx.room

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase
import completable.CompletableEmitter
import completable.CompletableOnSubscribe
import functions.BiFunction
import functions.Function3
import kotlin.Pair
import kotlin.Triple
import player.Bundleable
import player.HeartRating
import player.PlaybackException
import player.Player
import player.PlayerException
import player.PlayerTimeoutException
import player.Rating
import player.Timeline
import playerutil.Assertions
import playerutil.BundleUtil
import playerutil.Consumer
import playerutil.ListenerSet
import ru.ixviza.androidapp.model.api.gift.GiftModel
import ru.ixviza.androidapp.model.api.gift.config.GiftConfig
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig
import source.SourceEvents
import video.ColorInfo

/**
 * Selector code fixed at construction; methods switch on it, and codes without a dedicated branch
 * fall to each method's else case, e.g. d() with a = 2 builds a ColorInfo.
 */
class f_2(
    @JvmField val a: Int,
) :
    Function<Any?, Any?>,
    ListenerSet.Event<Any?>,
    Bundleable.Creator<Bundleable>,
    Consumer<Any?>,
    BiFunction<Any?, Any?, Any?>,
    CompletableOnSubscribe,
    Function3<Any?, Any?, Any?, Any?>,
    ActivityResultCallback<Boolean> {

    companion object {
        @JvmField val b = f_2(0)
        @JvmField val c = f_2(1)
        @JvmField val d = f_2(2)
        @JvmField val e = f_2(4)
        @JvmField val f = f_2(5)
        @JvmField val g = f_2(6)
        @JvmField val h = f_2(8)
        @JvmField val i = f_2(9)
        @JvmField val j = f_2(10)
        @JvmField val k = f_2(11)
        @JvmField val l = f_2(12)
        @JvmField val m = f_2(13)
        @JvmField val n = f_2(14)
        @JvmField val o = f_2(15)
    }

    override fun onActivityResult(result: Boolean) {
        // The result is not used.
    }

    /**
     * Signals completion as soon as it is subscribed, with no work done and no error path.
     */
    override fun c(emitter: CompletableEmitter) {
        emitter.onComplete()
    }

    /**
     * Each branch reads its own keys; missing ints fall back to -1 and missing booleans to false,
     * so an empty bundle gives defaults except in case 5, where the type check throws.
     */
    override fun d(bundle: Bundle): Bundleable {
        when (a) {
            5 -> {
                // Only a rating of type 0 can be restored here.
                Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, /* defaultValue= */ -1) == 0)

                // A missing or false FIELD_RATED gives an unrated rating; otherwise the heart
                // flag, absent meaning false, is copied in.
                val rating = if (bundle.getBoolean(HeartRating.FIELD_RATED, false)) {
                    HeartRating(bundle.getBoolean(HeartRating.FIELD_IS_HEART, false))
                } else {
                    HeartRating()
                }
                return rating
            }
            6 -> {
                return PlaybackException(bundle)
            }
            7 -> {
                // Windows and periods arrive as binders holding lists, each decoded with its own
                // CREATOR; the second list holds the periods read from FIELD_PERIODS.
                val playlist = Timeline.readBundleables(Timeline.Window.CREATOR, BundleUtil.getBinder(
                    bundle, Timeline.FIELD_WINDOWS))
                val shuffledWindowOrder = Timeline.readBundleables(Timeline.Period.CREATOR, BundleUtil.getBinder(
                    bundle, Timeline.FIELD_PERIODS))
                var shuffledIndices = bundle.getIntArray(Timeline.FIELD_SHUFFLED_WINDOW_INDICES)
                if (shuffledIndices == null) {
                    // Falls back to the identity order.
                    shuffledIndices = IntArray(playlist.size)
                    // For three windows the fallback array is 0, 1, 2, so shuffling leaves the
                    // window order unchanged.
                    for (i in 0 until playlist.size) {
                        shuffledIndices[i] = i
                    }
                }
                return Timeline.RemotableTimeline(playlist, shuffledWindowOrder, shuffledIndices)
            }
            else -> {
                // Color space, range and transfer default to -1 when absent and the HDR static
                // info array is null when absent; the four values go to ColorInfo in that order.
                val frameLayoutUid: Int = bundle.getInt(ColorInfo.FIELD_COLOR_SPACE, /* defaultValue= */ -1)
                val frameLayoutWindowSequenceNumber: Int = bundle.getInt(ColorInfo.FIELD_COLOR_RANGE, /* defaultValue= */ -1)
                val frameLayoutPeriodSequenceNumber: Int = bundle.getInt(ColorInfo.FIELD_COLOR_TRANSFER, /* defaultValue= */ -1)
                val frameLayoutTuningNodeSequenceNumber =
                    bundle.getByteArray(ColorInfo.FIELD_HDR_STATIC_INFO)
                return ColorInfo(frameLayoutUid, frameLayoutWindowSequenceNumber,
                    frameLayoutPeriodSequenceNumber, frameLayoutTuningNodeSequenceNumber)
            }
        }
    }

    override fun e(o: Any?, o1: Any?): Any {
        // Code 11 pairs a GiftConfig with a GiftModel; every other code pairs a UserClass with a
        // BuyScreenSubjectParamsConfig. A wrong argument type throws ClassCastException, and a
        // null argument throws because the casts target non-null types.
        when (a) {
            11 -> {
                return Pair<GiftConfig, GiftModel>(o as GiftConfig, o1 as GiftModel)
            }
            else -> {
                return Pair<UserClass, BuyScreenSubjectParamsConfig>(o as UserClass, o1 as BuyScreenSubjectParamsConfig)
            }
        }
    }

    /**
     * Ignores a and builds the same Triple for every instance, keeping argument order.
     */
    override fun h(o: Any?, o1: Any?, o2: Any?): Any {
        return Triple<TestModel, String, DiagnosticBannerModel>(o as TestModel, o1 as String, o2 as DiagnosticBannerModel)
    }

    /**
     * Ignores a; each call creates a fresh PlaybackException wrapping a new timeout exception and
     * hands it to the listener.
     */
    override fun invoke(o: Any?) {
        // 1003 is the error code reported for the timeout.
        (o as Player.Listener).onPlayerError(PlayerException.createForUnexpected(PlayerTimeoutException(1), 1003))
    }

    /**
     * Forwards one event to the entry's listener, whatever a is.
     */
    override fun accept(o: Any?) {
        (o as SourceEvents.ListenerEntry).listener.onEvent()
    }

    override fun apply(o: Any?): Any? {
        // Code 0 returns the schema version, code 1 the integrity check result, and any other code
        // yields the database lock if it is contended, returning whether it did.
        when (a) {
            0 -> {
                return (o as SupportSQLiteDatabase).version
            }
            1 -> {
                return (o as SupportSQLiteDatabase).isDatabaseIntegrityOk
            }
            else -> {
                return (o as SupportSQLiteDatabase).yieldIfContendedSafely()
            }
        }
    }

}
