/*
 * Presents a help bottom sheet for one task, tagged with the task uuid and report type given at
 * construction. Creating it reports need_help. Its buttons contact a teacher or the support chat,
 * open a problem report carrying that GeneralReport, or close the sheet through
 * NavigationClickListener2. Each button dismisses the sheet after its action.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import binding.ThreeCardBinding
import app.subscription.UserSubscriptionLevelInteractor
import app.util2.subscribeClicks
import app.galtavio.SupportChatTopic
import app.galtavio.VkChatRouter
import com.bumptech.glide.h_2
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.reportproblem.GeneralReport
import ru.ixviza.androidapp.model.domain.learning.reportproblem.ReportType
import ru.ixviza.androidapp.presentation.screens.reportproblem.ReportProblemFragment

class HelpDialog(
	customBinding: ThreeCardBinding,
	val vkChatRouter: VkChatRouter,
	val userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor,
	taskUuid: String,
	reportType: ReportType,
	val onContactTeacher: (() -> Unit)?
) : BindingBottomSheetFragment<ThreeCardBinding>(customBinding) {
	
	/**
	 * Built once per dialog instance, so every report screen opened from it gets the same uuid and
	 * type.
	 */
	val report = GeneralReport(reportType).also { it.uuid = taskUuid }
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// Send the event to every analytics system that accepts it
		for (system in h_2.a) {
			if (system.isPredefinedEvent("need_help")) {
				system.reportEvent("need_help", null)
			}
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		(binding as ThreeCardBinding).buttonAskTeacher.subscribeClicks {
			// The ordinal picks the route. For example, ordinal 0 or 2 calls onContactTeacher,
			// which does nothing when null, while 1 or 3 open the support chat topic.
			val ordinal = userSubscriptionLevelInteractor.getSubscriptionType().ordinal
			// Subscription levels with ordinal 1 and 3 are routed to the support chat
			if (ordinal != 1 && ordinal != 3) {
				onContactTeacher?.invoke()
			} else {
				vkChatRouter.sendTopic(requireContext(), "need_help", SupportChatTopic.SUPPORT_SERVICE)
			}
			dismiss()
		}
		(binding as ThreeCardBinding).buttonContentProblem.subscribeClicks {
			for (system in h_2.a) {
				if (system.isPredefinedEvent("report_problem")) {
					system.reportEvent("report_problem", null)
				}
			}
			val reportProblemFragment = ReportProblemFragment().also {
				it.arguments = Bundle().apply { putParcelable("REPORT", report) }
			}
			(activity?.supportFragmentManager?.beginTransaction())
			?.also {
				// add, not replace, keeps the screen under the sheet in place, and the back-stack
				// entry lets Back remove the report screen.
				it.add(
					R.id.viewActivityFragmentContainer,
					reportProblemFragment,
					ReportProblemFragment::class.java.name
				)
				it.addToBackStack(ReportProblemFragment::class.java.name)
				it.commit()
			}
			dismiss()
		}
		(binding as ThreeCardBinding).secondCard.setOnClickListener(NavigationClickListener2(this, 0))
	}
}
