/*
 * Finishes the HTTP builder by appending the token refresh interceptor after all interceptors
 * already added, then builds the client. It changes the builder it receives in place, so that
 * builder must not be shared with another consumer.
 */
package di.factory

import data.DataModule
import app.network.interceptor.TokenRefreshInterceptor
import okhttp3.OkHttpClient
import javax.inject.Provider

class OkHttpClientFactory(
    @JvmField val dataModule: DataModule,
    @JvmField val okHttpBuilderProvider: Provider<OkHttpClient.Builder>,
    @JvmField val tokenRefreshInterceptorProvider: Provider<TokenRefreshInterceptor>
) : Provider<OkHttpClient> {
    override fun get(): OkHttpClient {
        val okHttpBuilder = okHttpBuilderProvider.get()
        val tokenRefreshInterceptor = tokenRefreshInterceptorProvider.get()
        okHttpBuilder.addInterceptor(tokenRefreshInterceptor)
        return okHttpBuilder.build()
    }
}
