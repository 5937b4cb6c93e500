/*
 * Prepares a Retrofit.Builder with a Gson converter, a call adapter and a base URL taken from the
 * current host. The client is left unset, for RetrofitFactory or TokenRefreshApiFactory to add.
 */
package di.factory

import com.google.gson.Gson
import app.network.GsonConverterFactory
import data.DataModule
import app.host.CurrentHostProvider
import okhttp3.HttpUrl.Companion.toHttpUrl
import app.retrofit.rx.g_2
import retrofit2.Retrofit
import java.util.Objects
import javax.inject.Provider

class RetrofitBuilderFactory(
    @JvmField val dataModule: DataModule,
    @JvmField val gsonProvider: Provider<Gson>,
    @JvmField val hostInteractorProvider: Provider<CurrentHostProvider>
) : Provider<Retrofit.Builder> {
    override fun get(): Retrofit.Builder {
        val gson = gsonProvider.get()
        val hostInteractor = hostInteractorProvider.get()
        val builder = Retrofit.Builder()
        Objects.requireNonNull(gson, "gson == null")
        val converterFactory = GsonConverterFactory(gson)
        builder.addConverterFactory(converterFactory)
        val callAdapterFactory = g_2()
        builder.addCallAdapterFactory(callAdapterFactory)
        // The host is read once per get(), so each builder keeps the URL that was current when it
        // was made.
        val url = hostInteractor.getCurrentHost().url
        Objects.requireNonNull(url, "baseUrl == null")
        val baseUrl = url.toHttpUrl()
        val pathSegments: List<String> = baseUrl.pathSegments
        // A URL ending in a slash has an empty last path segment: path /api/ parses to api and an
        // empty string and passes, while /api gives only api and throws here.
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        builder.baseUrl(baseUrl)
        return builder
    }
}
