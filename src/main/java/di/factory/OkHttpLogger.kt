package di.factory

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Runs once for each line HttpLoggingInterceptor emits; message is passed on unchanged.
 */
class OkHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // Tags every planted tree with "OkHttp" before logging the message
        ej.a_2.a.apply {
            ej.a_2.c.forEach { it.a.set("OkHttp") }
        }.j(message)
    }
}
