/*
 * Defers one of three jobs behind a Callable, picked by the kind code. Kind 0 forwards a
 * transaction to c on the first value. Kind 1 prefers a cached preference value and falls back to
 * the captured default. Any other kind fetches a video source over HTTP with a bearer token and
 * tags it by service. Failures surface as the checked exceptions declared on call.
 */
package io.sentry.android.core

import app.cache.CrudStore
import app.cache.PreferenceCache
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import app.logging.AppLog
import app.media.VideoLoader
import app.media.VideoLoader2
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import tracing.Transaction
import app.video.VideoService
import app.video.VideoSourceModel
import java.io.IOException
import java.util.concurrent.Callable

class i(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : Callable<Any?> {

    @Throws(IOException::class, VideoLoader.VideoLoadException::class, CrudStore.CrudStoreException::class)
    override fun call(): Any? {
        return when (kind) {
            // The captured transaction is passed through with a fixed false flag.
            0 -> (first as l_2).c(second as Transaction, false)
            1 -> {
                val preferenceCache = first as PreferenceCache<*>
                var result = second
                val cached = preferenceCache.getCached()
                // The cached value wins over the captured default. With no cache and a null
                // default, the call throws CrudStoreException. Example: a cache of null and a
                // default of "x" return "x".
                if (cached == null) {
                    if (result == null) throw CrudStore.CrudStoreException()
                } else {
                    result = cached
                }
                result
            }
            else -> {
                val videoModel = first as VideoModel
                val loader = second as VideoLoader2
                AppLog.debug("Video URL: " + videoModel.url)
                val requestBuilder = Request.Builder()

                // WebSocket schemes are mapped to their HTTP equivalents
                var url = videoModel.url
                if (url.startsWith("ws:")) {
                    url = "http:" + url.substring(3)
                } else if (url.startsWith("wss:")) {
                    url = "https:" + url.substring(4)
                }

                // toHttpUrl throws IllegalArgumentException on a malformed URL.
                requestBuilder.url(url.toHttpUrl())
                // The token is read anew for each request.
                requestBuilder.addHeader("Authorization", "Bearer " + loader.authInteractor.getToken())

                val request = requestBuilder.build()
                // The request runs on the calling thread and blocks until the response arrives.
                // Network errors surface as IOException.
                val response = FirebasePerfOkHttpClient.execute(loader.okHttpClient.newCall(request))

                // The response status is not checked, so any body, even from an error response, is
                // used as the source.
                val body = response.body
                if (body != null) {
                    val string = body.string()
                    if (string != null) {
                        VideoSourceModel(
                            string,
                            if (string.contains("kinescope.io")) VideoService.KINESCOPE else VideoService.VIMEO
                        )
                    } else {
                        throw VideoLoader.VideoLoadException()
                    }
                } else {
                    throw VideoLoader.VideoLoadException()
                }
            }
        }
    }
}
