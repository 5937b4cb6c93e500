// Stand-in for the data transport library's upload backend (not served): the request it posts and the answer it reads.
package app.task.dispatch

import encoders.ValueEncoder
import java.net.URL

class CctTransportBackend(val dataEncoder: DataEncoder, val readTimeout: Int = 40_000) {

    /** The encoders a request body is written with. */
    class EncoderConfig(
        val objectEncoders: Map<Class<*>, ValueEncoder> = emptyMap(),
        val valueEncoders: Map<Class<*>, ValueEncoder> = emptyMap(),
        val fallbackEncoder: ValueEncoder? = null,
        val ignoreNullValues: Boolean = false
    )

    class DataEncoder(val config: EncoderConfig = EncoderConfig())

    /** A batch to post to [url], with the key header when [apiKey] is given. */
    class HttpRequest(val url: URL, val requestBody: Any, val apiKey: String?)

    /** The status, where a redirect points, and how long to wait before the next upload. */
    class HttpResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
}
