package di.factory

import app.logging.AppLog
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Runs once for each line HttpLoggingInterceptor emits; message is passed on unchanged.
 */
class OkHttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // Tags every planted tree with "OkHttp" before logging the message
        AppLog.tag("OkHttp").debug(message)
    }
}
