/*
 * Writes the subject into a Bundle as a Parcelable under the "SUBJECT" key. Readers must use the
 * same key.
 */
package app.learning.view2

import android.os.Bundle
import ru.ixviza.androidapp.model.domain.learning.Subject

class SubjectArgumentsInitializer(private val subject: Subject) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putParcelable("SUBJECT", subject)
    }

}
