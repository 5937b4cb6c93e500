/*
 * Gson reaches this type only through BodyAdapter, picked by the JsonAdapter annotation; read
 * keeps just the body's top-level message string, and write produces the same single-field object.
 */
package exception

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * The session can't be renewed: the refresh token was refused (or none came back), so the user
 * must sign in again. ErrorResponseInterceptor builds it with Gson from a 401 body, keeping the
 * body's "message"; the adapter reads that field itself, since Gson can't reach Throwable's fields.
 */
@JsonAdapter(RefreshTokenNotFoundException.BodyAdapter::class)
class RefreshTokenNotFoundException(
    override val message: String? = null
) : IOException(message) {

    class BodyAdapter : TypeAdapter<RefreshTokenNotFoundException>() {
        override fun read(reader: JsonReader): RefreshTokenNotFoundException {
            val body = JsonParser.parseReader(reader)
            // A body that is not an object, or has no message field, gives a null message instead
            // of failing.
            val message = body.takeIf { it.isJsonObject }?.asJsonObject?.get("message")
            // A message that is an object, an array or JSON null is dropped to null; a number or
            // boolean is read as its text.
            return RefreshTokenNotFoundException(message?.takeIf { it.isJsonPrimitive }?.asString)
        }

        override fun write(writer: JsonWriter, value: RefreshTokenNotFoundException?) {
            if (value == null) {
                writer.nullValue()
            } else {
                writer.beginObject().name("message").value(value.message).endObject()
            }
        }
    }
}
