/*
 * Maps each click to one screen action chosen by kind, casting target to the type that branch
 * expects. Most branches call a single method or callback on that target. Kind 2 subscribes to a
 * token request and passes its observer to the presenter's disposeOnDestroy. Kinds 5 and 7 push
 * fragments through the activity's fragment manager. Pairing a kind with a target of any other
 * type throws ClassCastException.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import app.callbacks.MultiCallback
import app.callbacks3.SaveFirstNameAction
import app.ui.misc.ErrorConsumer
import app.view.hideKeyboard
import app.logging.AppLog
import navigation.Navigator
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver as CallbackObserver
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.common.uicomponents.dialogs.bottomsheet.ChooseTalveRixBottomSheetFragment
import ru.ixviza.androidapp.presentation.screens.about.AboutFragment
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhoneFragment
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment
import ru.ixviza.androidapp.presentation.screens.main.MainActivity
import ru.ixviza.androidapp.presentation.screens.profile.ProfileFragment
import ru.ixviza.androidapp.presentation.screens.profile.edit.name.EditNameFragment
import ru.ixviza.androidapp.presentation.screens.profile.settings.SettingsFragment
import ru.ixviza.androidapp.presentation.screens.ralledex.RalleDexFragment
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search.TopicsSearchFragment
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingFragment
import app.ui.sections.SectionAdapter
import trainer.list.TrainerListAdapter
import app.util2.asyncMaybe
import app.util2.openUrl
import app.video.list.VideoAdapter

/**
 * Shared click listener; [kind] selects which screen action runs for [target].
 */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kinds 0 to 10 each have a branch; any other value, negative ones included, falls to the
        // TrainingFragment branch in else.
        when (kind) {
            0 -> {
                (target as ChooseTalveRixBottomSheetFragment).dismiss()
            }
            1 -> {
                (target as VideoAdapter).accessDeniedListener?.invoke()
            }
            2 -> {
                val presenter = (target as AboutFragment).presenter
                // The token request is converted with toMaybe and wrapped by asyncMaybe before
                // anything subscribes to it.
                val single = presenter.fcmTokenInteractor.getToken().toMaybe().asyncMaybe()
                // The observer takes a success consumer, an error consumer that logs through
                // AppLog, and an empty completion action, so a Maybe that ends without a value
                // triggers nothing.
                val observer = CallbackObserver(MultiCallback(presenter, 8), ErrorConsumer(AppLog, 0), Functions.EMPTY_ACTION)
                single.subscribe(observer)
                // The observer is itself the subscription's Disposable, so it is the object passed
                // to disposeOnDestroy.
                presenter.disposeOnDestroy(observer)
            }
            3 -> {
                (target as InputPhoneFragment).context?.apply { openUrl("https://tests.example/terms-of-use-ege") }
            }
            // The host is checked with a safe cast, so outside MainActivity, or with a null
            // router, the click does nothing.
            4 -> {
                (target as LearningFragment)
                    .apply {
                        ((activity as? MainActivity)?.router)?.openSection(Navigator.Section2.TRAINERS)
                    }
            }
            // replace plus addToBackStack means back pops SettingsFragment and restores what the
            // container held; a null activity or fragment manager turns the whole chain into a
            // no-op.
            5 -> {
                (target as ProfileFragment).activity?.supportFragmentManager?.beginTransaction()
                    ?.addToBackStack("SettingsFragment")
                    ?.replace(
                        R.id.viewBottomNavigationFragmentContainer,
                        SettingsFragment()
                    )
                    ?.commit()
            }
            6 -> {
                with(target as EditNameFragment) {
                    // The field text is trimmed before saving, so " abc " becomes "abc"; the save
                    // action runs only through the presenter's network check.
                    presenter.checkNetworkAndProceed(SaveFirstNameAction(presenter, binding.nameEt.text.toString().trim()))
                }
            }
            7 -> {
                (target as SettingsFragment).requireActivity().supportFragmentManager?.beginTransaction()?.apply {
                    // Unlike kind 5, add leaves the settings screen in the container beneath; the
                    // class name serves as both the fragment tag and the back stack entry name.
                    add(R.id.viewBottomNavigationFragmentContainer, RalleDexFragment().apply { arguments = Bundle() }, RalleDexFragment::class.java.name)
                    addToBackStack(RalleDexFragment::class.java.name)
                    commit()
                }
            }
            8 -> {
                (target as SectionAdapter).lockedClickListener?.invoke()
            }
            9 -> {
                with(target as TopicsSearchFragment) {
                    binding.topicsSearchEt.clearFocus()
                    // view!! throws NullPointerException if the fragment's view no longer exists
                    // when the click arrives.
                    view!!.hideKeyboard()
                }
            }
            10 -> {
                (target as TrainerListAdapter).onUnlockClick?.invoke()
            }
            else -> {
                (target as TrainingFragment).apply {
                    // Requests the transition to the correct state, then sets the
                    // answered-by-button flag.
                    binding.viewMotionLayout.transitionToState(R.id.correct)
                    isAnsweredByButton = true
                }
            }
        }
    }
}
