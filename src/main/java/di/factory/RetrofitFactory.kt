/*
 * Combines a prepared Retrofit.Builder with an OkHttpClient and builds the Retrofit instance. A
 * null client stops the call with NullPointerException before the builder is changed.
 */
package di.factory

import data.DataModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.Objects
import javax.inject.Provider

class RetrofitFactory(
    @JvmField val dataModule: DataModule,
    @JvmField val retrofitBuilderProvider: Provider<Retrofit.Builder>,
    @JvmField val okHttpClientProvider: Provider<OkHttpClient>
) : Provider<Retrofit> {
    override fun get(): Retrofit {
        val retrofitBuilder = retrofitBuilderProvider.get()
        val okHttpClient = okHttpClientProvider.get()
        Objects.requireNonNull(okHttpClient, "client == null")
        retrofitBuilder.client(okHttpClient)
        return retrofitBuilder.build()
    }
}
