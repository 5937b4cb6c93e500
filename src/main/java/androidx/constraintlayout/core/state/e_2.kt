/*
 * Collects several unrelated callbacks in a class that has no constructor state, so every
 * companion instance behaves identically. It builds a triple from a test, a string and a banner,
 * filters subject banners for one user class, ignores dispatched events, and turns a failure into
 * a StoreException. It also delegates interpolation and rebuilds MediaDetails from a Bundle one
 * key at a time through its Builder. Each method casts its arguments to fixed types, so a wrong
 * type throws at the cast rather than later.
 */
package androidx.constraintlayout.core.state

import android.net.Uri
import android.os.Bundle
import app.callbacks2.AnalyticsRegistry
import app.callbacks2.MediaDetails
import app.callbacks2.Rating
import app.tasks2.AppEvent
import app.tasks2.EventDispatcher
import eventstore.TrialNewUsersPopupInflater
import functions.BiCombiner
import functions.TriCombiner
import persistence.StoreException
import ru.ixviza.androidapp.model.db.banners.SubjectBannerEntity
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import kotlin.Triple

class e_2 : Interpolator, TrialNewUsersPopupInflater.StoreFunction, AnalyticsRegistry.Creator,
    EventDispatcher.EventHandler, BiCombiner, TriCombiner {

    /**
     * Each argument must match its slot's type, or the cast throws before the triple is built.
     */
    override fun toTriple(obj: Any?, obj2: Any?, obj3: Any?): Any {
        return Triple(
            first = obj as TestModel,
            second = obj2 as String,
            third = obj3 as DiagnosticBannerModel
        )
    }

    /**
     * Keeps banners whose classId equals the class uuid or is empty, in their original order;
     * every element must be a SubjectBannerEntity. For example, with uuid "a" and banners with
     * class ids "a", "b" and "", the first and third are kept.
     */
    override fun combineWithConfig(obj: Any?, obj2: Any?): Any {
        val banners = obj as List<*>
        val userClass = obj2 as UserClass
        return (banners.filter {
            val subBan = it as SubjectBannerEntity
            subBan.classId == userClass.uuid || subBan.classId.length == 0
        })
    }

    /**
     * Every event is accepted and ignored.
     */
    override fun handleEvent(event: AppEvent) {}

    /**
     * Always throws and never returns, so the Nothing return type lets callers use it in any
     * expression position. The given throwable is kept as the cause.
     */
    override fun apply(obj: Any?): Nothing {
        val error = obj as Throwable
        TrialNewUsersPopupInflater.defaultEncoding
        throw StoreException("Timed out while trying to open db.", error)
    }

    override fun getInterpolation(f: Float): Float {
        return Transition.b(f)
    }

    /**
     * Text fields are copied directly, so any absent key leaves that builder field null.
     */
    override fun fromBundle(bundle: Bundle): AnalyticsRegistry {
        val builder = MediaDetails.Builder()
        builder.title = bundle.getCharSequence(MediaDetails.KEY_TITLE)
        builder.artist = bundle.getCharSequence(MediaDetails.KEY_ARTIST)
        builder.albumTitle = bundle.getCharSequence(MediaDetails.KEY_ALBUM_TITLE)
        builder.albumArtist = bundle.getCharSequence(MediaDetails.KEY_ALBUM_ARTIST)
        builder.displayTitle = bundle.getCharSequence(MediaDetails.KEY_DISPLAY_TITLE)
        builder.subtitle = bundle.getCharSequence(MediaDetails.KEY_SUBTITLE)
        builder.description = bundle.getCharSequence(MediaDetails.KEY_DESCRIPTION)

        // The artwork type stays null when its key is absent, which keeps a missing type distinct
        // from a stored 0.
        val byteArray = bundle.getByteArray(MediaDetails.KEY_ARTWORK_DATA)
        val artworkDataType = if (bundle.containsKey(MediaDetails.KEY_ARTWORK_DATA_TYPE)) {
            bundle.getInt(MediaDetails.KEY_ARTWORK_DATA_TYPE)
        } else {
            null
        }

        // Cloning keeps the builder from sharing the byte array with the bundle, so later edits to
        // one do not show in the other.
        builder.artworkData = byteArray?.clone()
        builder.artworkDataType = artworkDataType

        builder.artworkUri = bundle.getParcelable<Uri>(MediaDetails.KEY_ARTWORK_URI)
        builder.writer = bundle.getCharSequence(MediaDetails.KEY_WRITER)
        builder.composer = bundle.getCharSequence(MediaDetails.KEY_COMPOSER)
        builder.conductor = bundle.getCharSequence(MediaDetails.KEY_CONDUCTOR)
        builder.genre = bundle.getCharSequence(MediaDetails.KEY_GENRE)
        builder.compilation = bundle.getCharSequence(MediaDetails.KEY_COMPILATION)
        builder.station = bundle.getCharSequence(MediaDetails.KEY_STATION)

        builder.extras = bundle.getBundle(MediaDetails.KEY_EXTRAS)

        // A rating is decoded only when its key is present and maps to a non-null bundle.
        // Otherwise the builder's rating field is left as it was.
        if (bundle.containsKey(MediaDetails.KEY_USER_RATING)) {
            val userRatingBundle = bundle.getBundle(MediaDetails.KEY_USER_RATING)
            if (userRatingBundle != null) {
                builder.userRating = Rating.CREATOR.fromBundle(userRatingBundle) as Rating
            }
        }

        if (bundle.containsKey(MediaDetails.KEY_OVERALL_RATING)) {
            val overallRatingBundle = bundle.getBundle(MediaDetails.KEY_OVERALL_RATING)
            if (overallRatingBundle != null) {
                builder.overallRating = Rating.CREATOR.fromBundle(overallRatingBundle) as Rating
            }
        }

        // Numeric and boolean fields are set only when their key exists. Calling getInt or
        // getBoolean on an absent key would write 0 or false over the builder's own default.
        if (bundle.containsKey(MediaDetails.KEY_TRACK_NUMBER)) {
            builder.trackNumber = bundle.getInt(MediaDetails.KEY_TRACK_NUMBER)
        }
        if (bundle.containsKey(MediaDetails.KEY_TOTAL_TRACK_COUNT)) {
            builder.totalTrackCount = bundle.getInt(MediaDetails.KEY_TOTAL_TRACK_COUNT)
        }
        if (bundle.containsKey(MediaDetails.KEY_FOLDER_TYPE)) {
            builder.folderType = bundle.getInt(MediaDetails.KEY_FOLDER_TYPE)
        }
        if (bundle.containsKey(MediaDetails.KEY_IS_BROWSABLE)) {
            builder.isBrowsable = bundle.getBoolean(MediaDetails.KEY_IS_BROWSABLE)
        }
        if (bundle.containsKey(MediaDetails.KEY_IS_PLAYABLE)) {
            builder.isPlayable = bundle.getBoolean(MediaDetails.KEY_IS_PLAYABLE)
        }
        if (bundle.containsKey(MediaDetails.KEY_RECORDING_YEAR)) {
            builder.recordingYear = bundle.getInt(MediaDetails.KEY_RECORDING_YEAR)
        }
        if (bundle.containsKey(MediaDetails.KEY_RECORDING_MONTH)) {
            builder.recordingMonth = bundle.getInt(MediaDetails.KEY_RECORDING_MONTH)
        }
        if (bundle.containsKey(MediaDetails.KEY_RECORDING_DAY)) {
            builder.recordingDay = bundle.getInt(MediaDetails.KEY_RECORDING_DAY)
        }
        if (bundle.containsKey(MediaDetails.KEY_RELEASE_YEAR)) {
            builder.releaseYear = bundle.getInt(MediaDetails.KEY_RELEASE_YEAR)
        }
        if (bundle.containsKey(MediaDetails.KEY_RELEASE_MONTH)) {
            builder.releaseMonth = bundle.getInt(MediaDetails.KEY_RELEASE_MONTH)
        }
        if (bundle.containsKey(MediaDetails.KEY_RELEASE_DAY)) {
            builder.releaseDay = bundle.getInt(MediaDetails.KEY_RELEASE_DAY)
        }
        if (bundle.containsKey(MediaDetails.KEY_DISC_NUMBER)) {
            builder.discNumber = bundle.getInt(MediaDetails.KEY_DISC_NUMBER)
        }
        if (bundle.containsKey(MediaDetails.KEY_TOTAL_DISC_COUNT)) {
            builder.totalDiscCount = bundle.getInt(MediaDetails.KEY_TOTAL_DISC_COUNT)
        }
        if (bundle.containsKey(MediaDetails.KEY_MEDIA_TYPE)) {
            builder.mediaType = bundle.getInt(MediaDetails.KEY_MEDIA_TYPE)
        }

        // The details are built from the builder after every field has been set.
        return MediaDetails(builder)
    }

    /**
     * The class has no state, so all seven instances behave the same and their names do not change
     * what any method returns.
     */
    companion object {
        @JvmField
        val insertCoinLauncherAndroid: e_2 = e_2()
        @JvmField
        val insertFreeCoinOfferBanner: e_2 = e_2()
        @JvmField
        val shouldShowInsertCoinButtonPromo: e_2 = e_2()
        @JvmField
        val insertCoinOfferBannerV2: e_2 = e_2()
        @JvmField
        val defaultInstance: e_2 = e_2()
        @JvmField
        val shouldShowInsertCoinButton: e_2 = e_2()
        @JvmField
        val fallbackInstance: e_2 = e_2()
    }

}
