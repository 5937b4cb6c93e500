/*
 * Turns each reported error type into its matching settings entry and pushes that entry through a
 * subject whose io-scheduler pipeline runs a MultiCallback on it. The DAO, the reporter and the
 * last-error times are shared with the consumers that the callback builds.
 */
package app.error2

import app.callbacks.MultiCallback
import app.db.dao.ErrorDao
import app.repository.ErrorReporter
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ru.ixviza.androidapp.model.domain.errorengine.ErrorHandlerSettingsType
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType

class ErrorHandler(
    val errorDao: ErrorDao,
    val logsRepository: ErrorReporter,
) : ErrorTypeCallback {

    private val settingsSubject = PublishSubject.create<ErrorHandlerSettingsType>()
    @Volatile var lastErrorTimes = HashMap<ErrorType, Long>()

    init {
        // Reported settings types are handled on the io scheduler
        val io = Schedulers.io()
        // A PublishSubject drops items emitted before anyone subscribes, so subscribing in init
        // keeps errors reported after construction from being lost.
        settingsSubject.subscribeOn(io).observeOn(io)
            .doOnNext(MultiCallback(this, 4))
            .doOnError(ErrorConsumer.SETTINGS_LOGGER)
            .subscribe()
    }

    override fun onError(errorType: ErrorType) {
        // Only the first matching settings entry is emitted, and an error type with no entry emits
        // nothing.
        for (settings in ErrorHandlerSettingsType.values()) {
            if (errorType == settings.errorType) {
                settingsSubject.onNext(settings)
                break
            }
        }
    }
}
