/*
 * Deletes the stored errors of one type dated before a given time, subscribing on the io scheduler
 * and ignoring the result; it is passed to error reporting as a callback.
 */
package app.error2

import io.reactivex.schedulers.Schedulers
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType

class ErrorDeleteFunction(
    private val handler: ErrorHandler
) : Function2<ErrorType, Long, Unit> {

    override fun invoke(type: ErrorType, date: Long) {
        handler.errorDao
            .deleteByTypeBefore(type, date)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()
    }
}
