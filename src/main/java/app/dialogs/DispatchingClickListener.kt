/*
 * Routes a click to one of several screens chosen by kind, casting target to the type that kind
 * expects; a target of another type makes the cast throw ClassCastException. Kind 0 closes
 * GiftTaskDialog2 after reporting the take, 1 pops the back stack, 2 to 4 press back, 5 opens the
 * payment screen, 6 shows the blocked dialog, and any other kind calls target as a function with
 * the clicked view.
 */
package app.dialogs

import android.view.View
import com.bumptech.glide.h_2
import image.zoom.ZoomImageFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor.BelviNorFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListFragment
import ru.ixviza.androidapp.presentation.screens.gifts.GiftsFragment
import ru.ixviza.androidapp.presentation.screens.profile.ProfileFragment
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment

class DispatchingClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val b = target as GiftTaskDialog2
                with(b) {
                    // Unlike the popup event, these params carry no first_open entry.
                    val params = mapOf<String, Any>(
                        "title" to task.taskItem.gift.title,
                        "number" to task.taskItem.orderTitle
                    )
                    for(analyticsSystem in h_2.a) {
                        if(analyticsSystem.isPredefinedEvent("gift_taken_button_goal"))
                            analyticsSystem.reportEvent("gift_taken_button_goal", params)
                    }
                    // The event is reported before onTaken runs and before dismiss, and a null
                    // onTaken is skipped.
                    onTaken?.invoke(task)
                    dismiss()
                }
            }
            1 -> {
                val b = target as ZoomImageFragment
                with(b) {
                    // Does nothing when the fragment has no activity, since both calls are
                    // null-safe.
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
            2 -> {
                val b = target as BelviNorFragment
                with(b) {
                    // requireActivity throws IllegalStateException if the fragment is not
                    // attached, and kinds 3 and 4 behave the same way.
                    requireActivity().onBackPressed()
                }
            }
            3 -> {
                val b = target as DiagnosticTaskListFragment
                with(b) {
                    requireActivity().onBackPressed()
                }
            }
            4 -> {
                val b = target as GiftsFragment
                with(b) {
                    requireActivity().onBackPressed()
                }
            }
            5 -> {
                val b = target as ProfileFragment
                with(b) {
                    for(analyticsSystem in h_2.a) {
                        if(analyticsSystem.isPredefinedEvent("link_open"))
                            // link_open is reported with null params before the payment screen
                            // opens.
                            analyticsSystem.reportEvent("link_open", null)
                    }
                    openSubjectsPaymentScreen()
                }
            }
            6 -> {
                val b = target as TopicPagerFragment
                with(b) {
                    presenter.viewState.showBlockedDialog()
                }
            }
            else -> {
                val b = target as ((View) -> Unit)
                with(b) {
                    invoke(view)
                }
            }
        }
    }
}
