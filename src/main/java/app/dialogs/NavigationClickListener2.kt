/*
 * A second router of clicks by integer id, built like DelegatingClickListener: onClick casts owner
 * to the type paired with actionId and calls a private extension on it. Ids 0 to 5 each map to one
 * type, and any other id maps to TrainingFragment. A wrong owner type throws ClassCastException on
 * click. The actions close a dialog, go back, push a video list or gifts screen, open a mark
 * drop-down, or show a need-help popup.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import app.binding.GiftDialogState
import app.training.AskTeacherAction
import com.bumptech.glide.h_2
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.reportproblem.ReportType
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListFragment
import ru.ixviza.androidapp.presentation.screens.gifts.GiftsFragment
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment
import ru.ixviza.androidapp.presentation.screens.profile.ProfileFragment
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingFragment
import testbutton.MarkSpinnerHandler
import tasklist.ui.BaseTaskListFragment

class NavigationClickListener2(
	private val owner: Any,
	private val actionId: Int,
) : View.OnClickListener {
	
	override fun onClick(view: View) {
		@Suppress("UNUSED_VARIABLE")
		when (actionId) {
			0 -> (owner as HelpDialog).onClick_0()
			
			1 -> (owner as LearningFragment).onClick_1()
			
			2 -> (owner as ProfileFragment).onClick_2()
			
			3 -> (owner as TopicPagerFragment).onClick_3()
			
			4 -> (owner as MarkSpinnerHandler).onClick_4()
			
			5 -> (owner as BaseTaskListFragment<*, *>).onClick_5()
			
			else -> (owner as TrainingFragment).onClick_6()
		}
	}
	
	private fun HelpDialog.onClick_0() {
		dismiss()
	}
	
	private fun LearningFragment.onClick_1() {
		activity
		?.supportFragmentManager
		?.beginTransaction()
		?.also {
			// add keeps LearningFragment under the video list in the bottom navigation container,
			// and Back removes the list through its back-stack entry.
			it.add(
				R.id.viewBottomNavigationFragmentContainer,
				PopularVideoListFragment.create(null, false),
				PopularVideoListFragment::class.java.name
			)
			it.addToBackStack(PopularVideoListFragment::class.java.name)
			it.commit()
		}
	}
	
	private fun ProfileFragment.onClick_2() {
		// The same from=profile map goes to each accepting system, then GiftsFragment opens in the
		// activity's container with empty arguments.
		val params = mapOf("from" to "profile")
		// Send the event to every analytics system that accepts it
		for (system in h_2.a) {
			if (system.isPredefinedEvent("to_gifts")) {
				system.reportEvent("to_gifts", params)
			}
		}
		
		requireActivity().supportFragmentManager
		?.beginTransaction()
		?.also {
			it.add(
				R.id.viewActivityFragmentContainer,
				GiftsFragment().apply { arguments = Bundle() },
				GiftsFragment::class.java.name
			)
			it.addToBackStack(GiftsFragment::class.java.name)
			it.commit()
		}
	}
	
	private fun TopicPagerFragment.onClick_3() {
		requireActivity().onBackPressed()
	}
	
	private fun MarkSpinnerHandler.onClick_4() {
		showMarkDropDown()
	}
	
	private fun BaseTaskListFragment<*, *>.onClick_5() {
		requireActivity().onBackPressed()
	}
	
	/**
	 * Shows the need-help popup for the current training question as a TRAINER report, with an
	 * AskTeacherAction wrapping this fragment as the ask-teacher callback.
	 */
	private fun TrainingFragment.onClick_6() {
		// The question on screen sits at currentQuestion, so a question must be shown. A question
		// with a null uuid opens no dialog.
		presenter.latestQuestions[presenter.currentQuestion]
		.uuid
		?.let { uuid ->
			dialogInteractor.showPopup(
				activity = requireActivity(),
				type = GiftDialogState.NeedHelp(
					taskUUid = uuid,
					reportType = ReportType.TRAINER,
					showAskTeacherDialogCallback = AskTeacherAction(this),
				)
			)
		}
	}
}
