/*
 * Implements a javax.inject Provider by switching on selector: each branch casts source to the
 * type that binding expects, then builds and returns a new object, so one class serves five
 * bindings. Selectors 0 to 3 use source only as a type check. Any other value treats source as a
 * Provider and wraps the value it yields.
 */
package app.injection.providers

import app.banners.SubjectBannerViewFactoryImpl
import com.bumptech.glide.h_2
import com.google.firebase.perf.config.RemoteConfigManager
import di.core.CoreModule
import data.DataModule
import app.host.CurrentHostProvider
import app.network.interceptor.BaseUrlInterceptor
import java.util.Objects
import javax.inject.Provider
import di.factory.OkHttpLogger
import app.deeplink.FragmentNavigator
import okhttp3.logging.HttpLoggingInterceptor

/** Serves one of several bindings, chosen by [selector]. */
class DependencyProvider (
    val source: Any,
    val selector: Int
): Provider<Any> {
    override fun get(): Any {
        return when (selector) {
            0 -> {
                source as PerformanceModule
                // If getInstance returns null, this throws a NullPointerException with the message
                // below instead of returning null.
                Objects.requireNonNull(
                    RemoteConfigManager.getInstance(),
                    "Cannot return null from a non-@Nullable @Provides method"
                )
            }
            1 -> {
                source as CoreModule
                FragmentNavigator()
            }
            2 -> {
                source as DataModule
                val interceptor = HttpLoggingInterceptor(OkHttpLogger())
                // The BODY level logs the headers and bodies of each request and response.
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                interceptor
            }
            3 -> {
                source as h_2
                SubjectBannerViewFactoryImpl()
            }
            else -> {
                // Any selector outside 0 to 3, for example 7, lands here. The cast throws a
                // ClassCastException if the inner provider yields something other than a
                // CurrentHostProvider.
                val currentHostProvider = (source as Provider<*>).get() as CurrentHostProvider
                BaseUrlInterceptor(currentHostProvider)
            }
        }
    }
}
