/*
 * Holds RxJava mapping functions that cast their untyped input: sorting topics by number, reading
 * a UserClass uuid, and trimming text. Input of the wrong type throws ClassCastException inside
 * the stream.
 */
package app.learning2

import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.UserClass

enum class TopicsMapper : Function<Any, Any> {
    SORT_TOPICS {
        override fun apply(from: Any): Any {
            return (from as List<Topic>).sortedBy { it.number }
        }
    },
    /**
     * USER_UUID and IT_UUID run the same code and return the same uuid.
     */
    USER_UUID {
        override fun apply(from: Any): Any {
            val it = from as UserClass

            return it.uuid
        }
    },
    IT_UUID {
        override fun apply(from: Any): Any {
            val it = from as UserClass

            return it.uuid
        }
    },
    TRIM_TEXT {
        override fun apply(from: Any): Any {
            val it = from as CharSequence

            return it.toString().trim()
        }
    }
}
