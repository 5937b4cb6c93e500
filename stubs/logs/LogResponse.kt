// Stand-in for the data transport library's upload answer (not served): how long to wait before the next upload.
package logs

import com.google.gson.JsonParser
import java.io.Reader

class LogResponseData(val nextRequestWaitMillis: Long)

object LogResponse {
    /** Reads {"nextRequestWaitMillis": n}; a missing value means no wait. */
    @JvmStatic
    fun fromJson(reader: Reader): Any {
        val json = JsonParser.parseReader(reader)
        val wait = if (json.isJsonObject && json.asJsonObject.has("nextRequestWaitMillis"))
            json.asJsonObject.get("nextRequestWaitMillis").asLong else 0L
        return LogResponseData(wait)
    }
}
