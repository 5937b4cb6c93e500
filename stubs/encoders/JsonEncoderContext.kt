// Stand-in for the data transport library's JSON encoder (not served): writes a request through its registered encoders, else through Gson.
package encoders

import com.google.gson.Gson
import com.google.gson.stream.JsonWriter
import encoding.EncodingException
import java.io.Writer

/** Writes one value into a JSON context. */
fun interface ValueEncoder {
    fun encode(value: Any, context: JsonEncoderContext)
}

class JsonEncoderContext(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, ValueEncoder>,
    private val valueEncoders: Map<Class<*>, ValueEncoder>,
    private val fallbackEncoder: ValueEncoder?,
    private val ignoreNullValues: Boolean
) {
    val jsonWriter: JsonWriter = JsonWriter(writer).also { it.serializeNulls = !ignoreNullValues }
    private var depth = 0

    /** Writes [value]: with its class's encoder, else the fallback, else as Gson writes it. */
    fun add(value: Any?): JsonEncoderContext {
        if (value == null) {
            jsonWriter.nullValue()
            return this
        }
        val encoder = objectEncoders[value.javaClass] ?: valueEncoders[value.javaClass] ?: fallbackEncoder
        try {
            if (encoder != null) encoder.encode(value, this) else Gson().toJson(value, value.javaClass, jsonWriter)
        } catch (e: RuntimeException) {
            throw EncodingException("Couldn't encode ${value.javaClass.name}", e)
        }
        return this
    }

    /** Closes the objects opened by encoders, back to the top level. */
    fun unNest(): JsonEncoderContext {
        while (depth > 0) {
            jsonWriter.endObject()
            depth--
        }
        return this
    }

    fun beginObject(): JsonEncoderContext {
        jsonWriter.beginObject()
        depth++
        return this
    }
}
