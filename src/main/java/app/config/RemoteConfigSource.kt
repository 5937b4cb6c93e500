/*
 * Fetches the whole remote config over HTTP and flattens its top-level JSON object into a string
 * map wrapped in f8.a_2. observeData defers the blocking request into a Single that runs on
 * whatever thread subscribes. The first successful result is kept in loaded and handed out
 * afterwards without a request.
 */
package app.config

import app.host.CurrentHostProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads the remote config values from the current host ("remote-config" beside the API) once; the
 * loaded values are kept for the rest of the run, and a failed load is tried again on the next
 * call.
 */
class RemoteConfigSource(
    private val hostInteractor: CurrentHostProvider,
    private val okHttpClient: OkHttpClient,
) : ResultSource {

    @Volatile
    private var loaded: f8.a_2? = null

    override fun observeData(): Single<f8.a_2> = Single.fromCallable {
        loaded ?: fetch().also { loaded = it }
    }

    private fun fetch(): f8.a_2 {
        val url = hostInteractor.getCurrentHost().url.trimEnd('/') + "/" + PATH
        okHttpClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
            val body = response.body?.string()
            // A failed status or a missing body throws ConfigIoException, which fails the Single
            // and leaves loaded null.
            if (!response.isSuccessful || body == null) {
                throw ConfigIoException()
            }
            val json: JsonObject = JsonParser.parseString(body).asJsonObject
            val values = LinkedHashMap<String, String>()
            for ((key, value) in json.entrySet()) {
                // Primitives keep their plain string, while objects and arrays keep their JSON
                // text for later Gson parsing.
                values[key] = if (value.isJsonPrimitive) value.asString else value.toString()
            }
            return f8.a_2(values)
        }
    }

    companion object {
        const val PATH = "remote-config"
    }
}
