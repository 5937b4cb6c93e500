/*
 * Handles clicks for three kinds of sources, selected by an integer style. Style 0 passes a FIAM
 * message to the source's action listener, and style 1 passes a gift task to the adapter's task
 * callback. Any other style treats the source as a topic pager and the event as its Topic, then
 * opens a "need help" popup for the page that is currently shown.
 */
package app.zenledor.ui

import android.view.View
import binding.ConstraintPagerBinding
import app.gift.GiftTaskAdapter
import app.binding.GiftDialogState as DialogType
import app.learning.view3.AskTeacherDialogAction
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItem
import ru.ixviza.androidapp.model.domain.fiam.FIAMMessageModel
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.reportproblem.ReportType
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment
import ru.ixviza.androidapp.presentation.screens.subject.topic.theory.TopicTheoryFragment
import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListFragment

/**
 * The source and event are untyped and are cast in onClick according to type, so a mismatched pair
 * throws ClassCastException on click rather than at construction.
 */
class ActionClickListener(source: Any, event: Any, type: Int) : View.OnClickListener {
    val msg = source
    val view = event
    val style = type

    override fun onClick(v: View?) {
        when (style) {
            0 -> (msg as FiamCardFragment).onActionListener.invoke(view as FIAMMessageModel)
            1 -> (msg as GiftTaskAdapter).onTaskClickListener?.invoke(view as ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel)
            else -> {
                val pager = msg as TopicPagerFragment
                val topic = view as Topic

                // With no pages the click does nothing; otherwise the adapter is asked for the
                // page at the pager's current index.
                if (pager.fragments.isNotEmpty()) {
                    val item = pager.adapter?.getItem(
                        pager.binding.viewPager.currentItem
                    )
                    if (item != null) {
                        // Only the video and theory pages can be reported
                        val reportType = when (item) {
                            is TopicVideoListFragment -> ReportType.VIDEO
                            is TopicTheoryFragment -> ReportType.THEORY
                            else -> return
                        }
                        // The popup carries the topic uuid, the report type chosen above and an
                        // AskTeacherDialogAction bound to this pager.
                        pager.dialogInteractor
                            .showPopup(
                                pager.requireActivity(),
                                DialogType.NeedHelp(topic.uuid, reportType, showAskTeacherDialogCallback = AskTeacherDialogAction(pager))
                            )
                    }
                }
            }
        }
    }
}
