/*
 * Routes each click to one of six actions picked by kind, casting target unchecked to the type
 * each branch needs. Kind 1 disables the accent text, then requests the learning config. Success
 * and error from that request go to presenter callbacks, and the observer is registered with
 * disposeOnDestroy. Other branches dismiss a dialog, share a link, go back, open a drop-down or
 * move a motion layout.
 */
package app.dialogs

import android.view.View
import androidx.core.app.ShareCompat
import app.callbacks.MultiCallback2 as ErrorCallback
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver as CallbackObserver
import app.rateapp.ActionConsumer
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment
import ru.ixviza.androidapp.presentation.screens.profile.ProfileFragment
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerFragment
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingFragment
import testbutton.MarkSpinnerHandler
import app.util2.asyncMaybe

class NavigationClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Kinds 0 to 4 are explicit; every other value reaches the TrainingFragment branch.
        when (kind) {
            0 -> {
                (target as GiftTaskDialog).dismiss()
            }
            1 -> {
                val fragment = target as LearningFragment
                // Runs synchronously before the config request is built, so the text is already
                // disabled while the request is pending.
                fragment.setAccentTextEnabled(false)
                val presenter = fragment.presenter
                val single = presenter.learningProgressInteractor.getConfig().toMaybe().asyncMaybe()
                // ActionConsumer receives the config on success and ErrorCallback receives
                // failures; completion without a value does nothing.
                val observer = CallbackObserver(ActionConsumer(presenter, 8), ErrorCallback(presenter, 10), Functions.EMPTY_ACTION)
                single.subscribe(observer)
                presenter.disposeOnDestroy(observer)
            }
            2 -> {
                (target as ProfileFragment).apply {
                    // The share text is a string resource formatted with the app name and the
                    // package id; startChooser lets the user pick the receiving app.
                    ShareCompat.IntentBuilder(requireActivity())
                        .setText(getString(R.string.title_load_app_in_google_play, getString(R.string.app_name), "com.example.androidapp"))
                        .setType("text/plain")
                        .startChooser()
                }
            }
            // requireActivity throws if the fragment is detached; otherwise the activity's back
            // handling runs.
            3 -> {
                (target as SubjectContainerFragment).requireActivity().onBackPressed()
            }
            4 -> {
                (target as MarkSpinnerHandler).showMarkDropDown()
            }
            else -> {
                (target as TrainingFragment).apply {
                    binding.run {
                        // Moves the motion layout to the substep_2 state.
                        viewMotionLayout.transitionToState(R.id.substep_2)
                    }
                }
            }
        }
    }
}
