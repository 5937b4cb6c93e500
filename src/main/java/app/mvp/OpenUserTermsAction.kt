/*
 * Click handler that opens the user terms URL string resource via openUrl on the host activity,
 * doing nothing when the fragment has no activity.
 */
package app.mvp

import android.view.View
import app.util2.openUrl
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentFragment

class OpenUserTermsAction(
    private val fragment: SubjectsPaymentFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = fragment.activity ?: return

        val url = fragment.getString(R.string.user_terms_url)
        activity.openUrl(url)
    }
}
