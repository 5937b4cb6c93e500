/*
 * Checks a list of stored errors against one settings entry's count and period, then either
 * deletes the first error or records and reports the new one.
 */
package app.error2

import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.db.ErrorEntity
import ru.ixviza.androidapp.model.domain.errorengine.ErrorHandlerSettingsType

class ErrorThresholdConsumer(
    private val settings: ErrorHandlerSettingsType,
    private val handler: ErrorHandler,
    private val entity: ErrorEntity,
) : Consumer<List<ErrorEntity>> {

    override fun accept(errors: List<ErrorEntity>) {
        // Example: needCount 3 and periodInMillis 60000; errors at 0, 20000 and 70000 span 70000,
        // so the first is deleted, while errors at 0, 20000 and 50000 get the error reported.
        if (errors.size >= settings.needCount) {
            // Errors spread over more than the configured period: drop the oldest one
            if (errors[errors.lastIndex].dateInMills - errors[0].dateInMills > settings.periodInMillis) {
                handler.errorDao.deleteById(errors[0].id).subscribe()
            } else {
                handler.lastErrorTimes.put(entity.type, entity.dateInMills)
                handler.logsRepository.reportError(entity.type, entity.dateInMills, ErrorDeleteFunction(handler))
            }
        }
    }
}
