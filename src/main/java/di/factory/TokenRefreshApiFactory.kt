/*
 * Creates the TokenRefreshApi proxy on a Retrofit whose client is built straight from the base
 * HTTP builder, without passing through OkHttpClientFactory.
 */
package di.factory

import api.TokenRefreshApi
import data.DataModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.Objects
import javax.inject.Provider

class TokenRefreshApiFactory(
    @JvmField val dataModule: DataModule,
    @JvmField val retrofitBuilderProvider: Provider<Retrofit.Builder>,
    @JvmField val okHttpBuilderProvider: Provider<OkHttpClient.Builder>
) : Provider<TokenRefreshApi> {
    override fun get(): TokenRefreshApi {
        val retrofitBuilder = retrofitBuilderProvider.get()
        val okHttpBuilder = okHttpBuilderProvider.get()
        // Own client without the token refresh interceptor
        val okHttpClient = okHttpBuilder.build()
        // The Retrofit builder is changed in place, so it must be a fresh one per call, as
        // RetrofitBuilderFactory gives; a shared builder would lose any client set on it
        // elsewhere.
        retrofitBuilder.client(okHttpClient)
        val tokenRefreshApi = retrofitBuilder.build().create(TokenRefreshApi::class.java)
        Objects.requireNonNull(tokenRefreshApi, "Cannot return null from a non-@Nullable @Provides method")
        return tokenRefreshApi
    }
}
