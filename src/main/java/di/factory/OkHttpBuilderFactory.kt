/*
 * Assembles an OkHttpClient.Builder with a fixed order of application interceptors, equal timeouts
 * and a pool that holds no idle connections. Each get() takes one instance from every interceptor
 * provider and returns a new, unbuilt builder. OkHttpClientFactory and TokenRefreshApiFactory can
 * therefore add to or build their own builder without affecting each other.
 */
package di.factory

import data.DataModule
import app.network.interceptor.AppVersionHeaderInterceptor
import interceptor.AppVersionHeaderInterceptor_Factory
import app.network.interceptor.AuthInterceptor
import app.network.interceptor.BaseUrlInterceptor
import app.network.interceptor.ConnectionStateInterceptor
import app.network.interceptor.ErrorResponseInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import app.session2.l_2
import javax.inject.Provider

class OkHttpBuilderFactory(
    @JvmField val dataModule: DataModule,
    @JvmField val authorizationInterceptorProvider: Provider<AuthInterceptor>,
    @JvmField val httpLoggingInterceptorProvider: Provider<HttpLoggingInterceptor>,
    @JvmField val errorInterceptorProvider: Provider<ErrorResponseInterceptor>,
    @JvmField val hostSelectionInterceptorProvider: Provider<BaseUrlInterceptor>,
    @JvmField val connectionInterceptorProvider: Provider<ConnectionStateInterceptor>
) : Provider<OkHttpClient.Builder> {

    /**
     * The header interceptor comes from a shared static holder, not from a constructor argument.
     */
    @JvmField
    val headerInterceptorProvider: Provider<AppVersionHeaderInterceptor> =
        AppVersionHeaderInterceptor_Factory.InstanceHolder.INSTANCE

    override fun get(): OkHttpClient.Builder {
        val authorizationInterceptor = authorizationInterceptorProvider.get()
        val httpLoggingInterceptor = httpLoggingInterceptorProvider.get()
        val errorInterceptor = errorInterceptorProvider.get()
        val hostSelectionInterceptor = hostSelectionInterceptorProvider.get()
        val headerInterceptor = headerInterceptorProvider.get()
        val connectionInterceptor = connectionInterceptorProvider.get()
        val builder = OkHttpClient.Builder()
        // Application interceptors run in the order they are added. The header interceptor sees
        // each request first, and the logging interceptor, added last here, sees it after the
        // others have changed it.
        builder.addInterceptor(headerInterceptor)
        // The three timeouts all get the same checked duration
        builder.connectTimeout(l_2.b().toLong(), TimeUnit.MILLISECONDS)
        builder.readTimeout(l_2.b().toLong(), TimeUnit.MILLISECONDS)
        builder.writeTimeout(l_2.b().toLong(), TimeUnit.MILLISECONDS)
        // With zero idle connections allowed and a one-nanosecond keep-alive, a connection is
        // evicted as soon as it goes idle, so requests do not reuse pooled connections.
        builder.connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
        builder.addInterceptor(connectionInterceptor)
        builder.addInterceptor(authorizationInterceptor)
        builder.addInterceptor(hostSelectionInterceptor)
        builder.addInterceptor(errorInterceptor)
        builder.addInterceptor(httpLoggingInterceptor)
        return builder
    }
}
