package app.error2

import app.callbacks.MultiCallback
import app.db.dao.ErrorDao
import app.repository.ErrorReporter
import ru.ixviza.androidapp.model.domain.errorengine.ErrorHandlerSettingsType
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType

class ErrorHandler(
    val errorDao: ErrorDao,
    val logsRepository: ErrorReporter,
) : ErrorTypeCallback {

    private val settingsSubject = db.a_2<ErrorHandlerSettingsType>()
    /**
     * Volatile so a reassigned map is seen by other threads, such as the io scheduler.
     */
    @Volatile var lastErrorTimes = HashMap<ErrorType, Long>()

    init {
        // Reported settings types are handled on the io scheduler
        val io = cb.a_2.c
        sa.g_2(settingsSubject.l(io).h(io), MultiCallback(this, 4), la.a_2.d, la.a_2.c)
            .f(ErrorConsumer.SETTINGS_LOGGER)
            .i()
    }

    override fun onError(errorType: ErrorType) {
        // Only the first settings entry with this error type is emitted; a type with no entry
        // emits nothing.
        for (settings in ErrorHandlerSettingsType.values()) {
            if (errorType == settings.errorType) {
                settingsSubject.c(settings)
                break
            }
        }
    }
}
