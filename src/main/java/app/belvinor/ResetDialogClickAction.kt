/*
 * Shows the reset-diagnostic popup when a view is clicked. Its positive button clears the
 * diagnostic through the fragment's presenter, and the neutral button is labelled cancel. The show
 * and dismiss callbacks report to every analytics system in the list: showing tracks the fragment,
 * and dismissing reports a screen view under a name built from the fragment's placeholders.
 */
package app.belvinor

import android.view.View
import app.binding.PopupContent
import holder.AppComponentHolder
import com.bumptech.glide.h_2
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor.BelviNorFragment

class ResetDialogClickAction(
    private val fragment: BelviNorFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The popup needs a live activity; requireActivity throws if the fragment is not attached
        // when the click arrives.
        fragment.dialogInteractor.showPopup(
            activity = fragment.requireActivity(),
            type = PopupContent.AppPopup(
                dialogImageID = R.drawable.ic_popup_repeat,
                title = fragment.getString(R.string.reset_diagnostic_test_dialog_title),
                description = fragment.getString(R.string.reset_test_dialog_text),
                positiveButtonText = fragment.getString(R.string.test_again),
                neutralButtonText = fragment.getString(R.string.cancel),
                _positiveAction = { fragment.presenter.clearDiagnostic() },
                _showCallback = {
                    // h_2.a holds the registered analytics systems
                    for (system in h_2.a) {
                        system.trackFragment(fragment)
                    }
                },
                _dismissCallback = {

                    val appCompatActivity = fragment.context
                    val fragmentActivity = fragment.activity

                    val screenName = AppComponentHolder.appComponent.screenNameResolver()
                        .fillPlaceholders(
                            screenName = "{subject}.diagnostic.repeat",
                            placeholders = fragment.firebaseScreenNamePlaceholders
                        )

                    // screen is only logged while the activity is still alive
                    for (system in h_2.a) {
                        // A null context or activity also skips the report, and the screen name is
                        // resolved once before the loop, so every system gets the same string.
                        appCompatActivity?.let { appCompatActivity ->
                            fragmentActivity?.takeIf { !it.isFinishing }?.let { fragmentActivity ->
                                system.reportScreenView(
                                    appCompatActivity,
                                    fragmentActivity,
                                    screenName
                                )
                            }
                        }
                    }
                }
            )
        )
    }
}
