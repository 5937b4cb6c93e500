/*
 * Holds untyped RxJava functions: sorting videos by number, taking the items from a subscription
 * subjects response, and turning an error into a Completable.
 */
package app.learning2

import exception.ForbiddenException
import app.logging.AppLog
import io.reactivex.Completable
import io.reactivex.functions.Function
import ru.ixviza.androidapp.domain.network.api.ApiException
import ru.ixviza.androidapp.model.api.payment.SubscriptionSubjectsResponse
import ru.ixviza.androidapp.model.domain.learning.VideoModel

enum class VideosMapper : Function<Any, Any> {
    SORT_VIDEOS {
        override fun apply(from: Any): Any {
            return (from as List<VideoModel>).sortedBy { it.number }
        }
    },
    GET_ITEMS {
        override fun apply(from: Any): Any {
            return (from as SubscriptionSubjectsResponse).items
        }
    },
    HANDLE_ERROR {
        override fun apply(from: Any): Any {
            val error = from as Throwable

            // The error is logged twice, at error and debug level, before the result is chosen.
            // HANDLE_ERROR returns a Completable rather than mapped data, so a caller must use the
            // value as one.
            AppLog.e(error)
            AppLog.d("Failed to enable trial: $error")

            // Forbidden errors map to a completed Completable. Every other error becomes an error Completable
            // carrying the same throwable.
            return when (error) {
                is ForbiddenException -> Completable.complete()
                is ApiException -> Completable.error(error)
                else -> Completable.error(error)
            }
        }
    }
}
