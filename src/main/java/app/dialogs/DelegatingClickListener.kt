/*
 * Routes a view click to one of twelve screen-specific actions, chosen by the integer actionId
 * fixed at construction. onClick casts owner to the type paired with that id and calls a private
 * extension on it, so each action runs with the owner's members in scope. The actions dismiss a
 * dialog, go back, push a fragment, open a support chat or change a motion state. Ids 0 through 10
 * each name one type, and any other id falls to ClickOwner.
 */
package app.dialogs

import android.view.View
import binding.MotionLottieBinding
import app.fragment2.OnboardingNeedHelpFragment
import app.util2.asyncMaybe
import app.galtavio.SupportChatTopic
import app.widget.ClickOwner
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListFragment
import ru.ixviza.androidapp.presentation.screens.about.AboutFragment
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodeFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.diagnosticlist.DiagnosticListFragment
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment
import ru.ixviza.androidapp.presentation.screens.profile.ProfileFragment
import ru.ixviza.androidapp.presentation.screens.profile.edit.name.EditNameFragment
import ru.ixviza.androidapp.presentation.screens.trainers.trainer.TrainerFragment
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingFragment
import timber.log.Timber
import trainer.list.TrainerListAdapter

/**
 * Click listener shared by several screens; [actionId] selects which action runs on [owner].
 */
class DelegatingClickListener(
	private val owner: Any,
	private val actionId: Int,
) : View.OnClickListener {
	
	/**
	 * The owner must be of the type paired with actionId. A mismatch makes the cast throw
	 * ClassCastException when the click happens, not when the listener is built.
	 */
	override fun onClick(view: View) {
		@Suppress("UNUSED_VARIABLE")
		when (actionId) {
			0 -> (owner as GiftTaskDialog).onClick_0()
			
			1 -> (owner as PopularVideoListFragment).onClick_1()
			
			2 -> (owner as AboutFragment).onClick_2()
			
			3 -> (owner as InputCodeFragment).onClick_3()
			
			4 -> (owner as LearningFragment).onClick_4()
			
			5 -> (owner as OnboardingNeedHelpFragment).onClick_5()
			
			6 -> (owner as ProfileFragment).onClick_6()
			
			7 -> (owner as EditNameFragment).onClick_7()
			
			8 -> (owner as TrainerListAdapter).onClick_8()
			
			9 -> (owner as TrainerFragment).onClick_9()
			
			10 -> (owner as TrainingFragment).onClick_10()
			
			else -> (owner as ClickOwner).onClick_11()
		}
	}
	
	private fun GiftTaskDialog.onClick_0() {
		// Hands the dialog's task to the callback before closing; with a null callback only the
		// dismiss runs.
		onTaskClick?.invoke(task)
		dismiss()
	}
	
	private fun PopularVideoListFragment.onClick_1() {
		requireActivity().onBackPressed()
	}
	
	private fun AboutFragment.onClick_2() {
		val presenter = presenter
		// Fetches the token once per click. On success the presenter's view state shows it, and
		// any error is logged through Timber.
		val tokenSubscription = presenter.fcmTokenInteractor
		.getToken().toMaybe()
		.asyncMaybe()
		.subscribe(
			{ presenter.viewState.showFirebaseToken(it) },
			Timber::e
		)
		presenter.disposeOnDestroy(tokenSubscription)
	}
	
	private fun InputCodeFragment.onClick_3() {
		requireActivity().onBackPressed()
	}
	
	private fun LearningFragment.onClick_4() {
		// replace removes the fragment currently in the bottom navigation container, and
		// addToBackStack lets Back restore it; with no attached activity nothing happens.
		activity
		?.supportFragmentManager
		?.beginTransaction()
		?.also {
			it.replace(
				R.id.viewBottomNavigationFragmentContainer,
				DiagnosticListFragment(),
				DiagnosticListFragment::class.java.name
			)
			it.addToBackStack(DiagnosticListFragment::class.java.name)
			it.commit()
		}
	}
	
	private fun OnboardingNeedHelpFragment.onClick_5() {
		close()
	}
	
	private fun ProfileFragment.onClick_6() {
		vkChatRouter.sendTopic(requireActivity(), "support", SupportChatTopic.TECH_SUPPORT)
	}
	
	private fun EditNameFragment.onClick_7() {
		// Pops the top back-stack entry of the activity's fragment manager; does nothing when the
		// fragment has no activity.
		activity?.supportFragmentManager?.popBackStack()
	}
	
	private fun TrainerListAdapter.onClick_8() {
		onUnlockClick?.invoke()
	}
	
	private fun TrainerFragment.onClick_9() {
		requireActivity().onBackPressed()
	}
	
	private fun TrainingFragment.onClick_10() {
		binding.viewMotionLayout.transitionToState(R.id.incorrect)
		
		isAnsweredByButton = true
	}
	
	private fun ClickOwner.onClick_11() {
		callback()
	}
}
