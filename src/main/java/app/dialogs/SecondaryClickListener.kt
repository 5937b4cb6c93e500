/*
 * Dispatches clicks by kind to nine actions, each casting target to the type it expects. Two
 * branches report a named event to every entry of h_2.a whose isPredefinedEvent accepts it, then
 * act. Kind 0 hands the selected gift subject to a callback. Kind 4 chooses between the subjects
 * screen and the payment screen. Kind 2 subscribes an observer for the fb id and registers it for
 * disposal, as the other listeners do. Kind 7 pushes a search fragment.
 */
package app.dialogs

import android.view.View
import app.callbacks.ActionDispatcher
import com.bumptech.glide.h_2
import app.ui.misc.ErrorConsumer
import v7.withArguments as writeArguments
import app.logging.AppLog
import app.profile.settings.SettingsLogoutAction
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver as CallbackObserver
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.common.uicomponents.dialogs.bottomsheet.ChooseTalveRixBottomSheetFragment
import ru.ixviza.androidapp.presentation.screens.about.AboutFragment
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment
import ru.ixviza.androidapp.presentation.screens.profile.ProfileFragment
import ru.ixviza.androidapp.presentation.screens.profile.settings.SettingsFragment
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search.TopicsSearchFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment
import app.learning.view2.SubjectArgumentsInitializer as SubjectArgumentWriter
import app.subjects.SubjectAdapter
import topics_and_trainers.TopicsAndTrainersFragment
import app.util2.asyncMaybe
import app.learning.view.VideoListAdapter

class SecondaryClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Kinds 0 to 7 are explicit; any other value goes to the payment configuration branch.
        when (kind) {
            0 -> {
                (target as ChooseTalveRixBottomSheetFragment).apply {
                    val subject = giftSubjectsAdapter.selectedSubject
                    // With no selected subject, the click is ignored and the sheet stays open.
                    if (subject != null) {
                        // The event carries only the subject's uuid, under the key subject.
                        val params = mapOf("subject" to subject.uuid)
                        // Report the event to every analytics system that accepts it
                        for (system in h_2.a) {
                            // Only systems whose isPredefinedEvent returns true for this name
                            // receive the event; the others are skipped silently.
                            if (system.isPredefinedEvent("gift_save_subject_button_goal")) {
                                system.reportEvent("gift_save_subject_button_goal", params)
                            }
                        }
                        // The callback is optional; if it is null, the sheet is still dismissed.
                        onSubjectSelected?.invoke(subject)
                        dismiss()
                    }
                }
            }
            1 -> {
                (target as SubjectAdapter).onRetry?.invoke()
            }
            2 -> {
                val presenter = (target as AboutFragment).presenter
                val single = presenter.fbTokenInteractor.getFbId().toMaybe().asyncMaybe()
                // Success goes to ActionDispatcher and errors are logged through AppLog; the empty
                // completion action ignores a request that ends without a value.
                val observer = CallbackObserver(ActionDispatcher(presenter, 4), ErrorConsumer(AppLog, 1), Functions.EMPTY_ACTION)
                single.subscribe(observer)
                presenter.disposeOnDestroy(observer)
            }
            3 -> {
                (target as LearningFragment).presenter.viewState.restartMainScreen()
            }
            4 -> {
                val fragment = target as ProfileFragment
                for (system in h_2.a) {
                    if (system.isPredefinedEvent("to_my_subjects")) {
                        // Reported with no parameters, before the screen is chosen.
                        system.reportEvent("to_my_subjects", null)
                    }
                }
                val presenter = fragment.presenter
                // Any non-null active subscription opens the subjects screen; null sends the user
                // to the payment screen instead.
                if (presenter.userSubscriptionLevelInteractor.getActiveSubscription() != null) {
                    presenter.viewState.openSubjectsScreen()
                } else {
                    presenter.viewState.openSubjectsPaymentScreen()
                }
            }
            5 -> {
                val presenter = (target as SettingsFragment).presenter
                // Logout proceeds only through the presenter's network check.
                presenter.checkNetworkAndProceed(SettingsLogoutAction(presenter))
            }
            6 -> {
                (target as VideoListAdapter).onLockedClick?.invoke()
            }
            7 -> {
                (target as TopicsAndTrainersFragment)
                    .apply {
                        // Without a SUBJECT parcelable in the arguments, nothing is opened.
                        arguments?.getParcelable<Subject>("SUBJECT")
                            ?.let { subject ->
                                requireActivity().supportFragmentManager?.beginTransaction()
                                    ?.add(
                                        R.id.viewActivityFragmentContainer,
                                        TopicsSearchFragment()
                                            .also {
                                                // The subject is written into the new fragment's
                                                // arguments before the transaction adds it to the
                                                // activity container.
                                                it.writeArguments(SubjectArgumentWriter(subject))
                                            },
                                        TopicsSearchFragment::class.java.name
                                    )
                                    ?.addToBackStack(TopicsSearchFragment::class.java.name)
                                    ?.commit()
                            }
                    }
            }
            else -> {
                (target as SubjectsPaymentConfigurationFragment).apply {
                    // The pager's current index is passed as is, for example 0 while the first
                    // stage is shown.
                    presenter.updateNextButton(binding.stagesViewPager.currentItem)
                }
            }
        }
    }
}
