/*
 * Holds one untyped payload and serves several unrelated callback interfaces, each method casting
 * that payload to the type it needs, so a method only works when the payload has that type and
 * otherwise throws ClassCastException. The integer type is read only by the player-event dispatch,
 * where 0 selects a playback-state notification and any other value a device-info one. The
 * remaining methods read a result, release a pending entry for its owner, merge banner configs and
 * test whether a campaigns response is still fresh.
 */
package app.callbacks2

import app.callbacks.CampaignCache
import app.tasks2.EntryCallback
import app.tasks2.EntryOwner
import app.tasks2.IoTask
import app.tasks2.PendingEntry
import app.tasks2.ResultReader
import campaigns.CampaignsResponse
import dispatch.Dispatcher
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Player
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import ru.ixviza.androidapp.model.api.banners.DiagnosticCustomBannersConfig
import ru.ixviza.androidapp.model.api.banners.DiagnosticDefaultBannerConfig

class DelegatingAction(
    private val payload: Any,
    private val type: Int
) : ListenerSet.Event<Player.Listener>, Predicate<CampaignsResponse>, IoTask.Source, EntryCallback,
    Dispatcher.Callback,
    BiFunction<DiagnosticDefaultBannerConfig, DiagnosticCustomBannersConfig, DiagnosticDefaultBannerConfig> {
    @Throws(IOException::class)
    override fun fetchResult(): Any? {
        val reader = payload as ResultReader
        return reader.readResult()
    }

    override fun notifyIfCurrent(entry: PendingEntry) {
        val owner = payload as EntryOwner

        // The check and the release run under the entry's lock, so the owner cannot change between
        // them; owners are compared by identity, not equality.
        synchronized(entry.lock) {
            if (entry.owner === owner) {
                entry.release()
            }
        }

    }

    override fun mergeBanners(
        remoteConfig: DiagnosticDefaultBannerConfig,
        customBanners: DiagnosticCustomBannersConfig
    ): DiagnosticDefaultBannerConfig {
        val diagnosticId = payload as String
        var defaultBannerConfig = remoteConfig

        // The loop never breaks, so when several custom banners share the id the last one wins;
        // with no match the remote config is returned as is.
        for (bannerResponse in customBanners.banners) {
            if (diagnosticId == bannerResponse.id) {
                defaultBannerConfig = DiagnosticDefaultBannerConfig(bannerResponse)
            }
        }

        return defaultBannerConfig
    }

    override fun apply(
        remoteConfig: DiagnosticDefaultBannerConfig,
        customBanners: DiagnosticCustomBannersConfig
    ): DiagnosticDefaultBannerConfig = mergeBanners(remoteConfig, customBanners)

    override fun invoke(listener: Player.Listener) {
        when (type) {
            0 -> {
                val playbackInfo = payload as PlaybackInfo
                listener.onPlaybackStateChanged(playbackInfo.playbackState)
            }
            else -> {
                val deviceInfo = payload as DeviceInfo
                listener.onDeviceInfoChanged(deviceInfo)
            }
        }

    }

    override fun test(response: CampaignsResponse): Boolean {
        val cache = payload as CampaignCache
        val expirationTimeInMillis = response.expirationMillis
        val currentTimeInMillis = cache.clock.now()
        val cachedFiamEligibleCampaignsFile = File(cache.application.applicationContext.filesDir, "fiam_eligible_campaigns_cache_file")
        // A nonzero expiration in the response decides alone: with expiration 5000, now 4000 gives
        // true and now 5000 gives false.
        if (expirationTimeInMillis != 0L) {
            return currentTimeInMillis < expirationTimeInMillis
        }

        // With no expiration the cache counts as fresh for one day after the file was last
        // written, and as fresh if the file does not exist.
        return if (cachedFiamEligibleCampaignsFile.exists()) {
            currentTimeInMillis < cachedFiamEligibleCampaignsFile.lastModified() + TimeUnit.DAYS.toMillis(1L)
        } else true

    }
}
