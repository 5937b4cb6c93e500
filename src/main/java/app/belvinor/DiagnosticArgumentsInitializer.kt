/*
 * Writes the diagnostic UUID and Parcelable subject into the Bundle it is given.
 */
package app.belvinor

import android.os.Bundle
import ru.ixviza.androidapp.model.domain.learning.Subject

class DiagnosticArgumentsInitializer(
    private val diagnosticUuid: String,
    private val subject: Subject,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // Anything reading these arguments must use these exact key strings.
        bundle.putString("DIAGNOSTIC_UUID", diagnosticUuid)
        bundle.putParcelable("SUBJECT", subject)
    }
}
