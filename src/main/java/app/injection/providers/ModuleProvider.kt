/*
 * Works like DependencyProvider: get switches on selector, casts source to the module or provider
 * that branch needs, and returns a module field or a new instance. The else branch pulls a Gson
 * from a source provider and hands it to ErrorResponseInterceptor.
 */
package app.injection.providers

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import data.DataModule
import app.network.interceptor.ErrorResponseInterceptor
import java.util.Objects
import javax.inject.Provider
import ui.ActionBasedUiProvider

/** Serves one of several bindings, chosen by [selector]. */
class ModuleProvider(
    val source: Any,
    val selector: Int
) : Provider<Any> {
    override fun get(): Any {
        return when (selector) {
            0 -> Objects.requireNonNull(
                (source as PerformanceModule).apiHolder,
                "Cannot return null from a non-@Nullable @Provides method"
            )
            1 -> {
                source as DataModule
                // Lenient parsing accepts slightly malformed JSON, and the naming policy maps a
                // field such as userId to the JSON key user_id.
                val gson = GsonBuilder().setLenient()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable @Provides method")
            }
            2 -> {
                source as DataModule
                ActionBasedUiProvider()
            }
            else -> {
                val gson = (source as Provider<*>).get() as Gson
                ErrorResponseInterceptor(gson)
            }
        }
    }
}
