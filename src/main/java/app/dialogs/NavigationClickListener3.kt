/*
 * Routes a click to one of several screens chosen by kind, casting target to the type that kind
 * expects, so a mismatched target makes the cast throw ClassCastException. Kind 0 finishes
 * AnimatedGiftTaskDialog, 1 shares the web view's page, 2 pops the back stack, 3 and 6 press back,
 * 4 starts a log report, 5 opens name editing, and any other kind calls target as a function with
 * the clicked view.
 */
package app.dialogs

import android.view.View
import app.callbacks.CallbackRouter
import app.rx.ActionConsumer
import app.util2.asyncSingle
import com.bumptech.glide.h_2
import io.reactivex.internal.observers.ConsumerSingleObserver as ConsumerSubscriber
import ru.ixviza.androidapp.presentation.common.uicomponents.inappview.InAppWebViewFragment
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodeFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.diagnosticlist.DiagnosticListFragment
import ru.ixviza.androidapp.presentation.screens.logs.LogsFragment
import ru.ixviza.androidapp.presentation.screens.profile.settings.SettingsFragment
import ru.ixviza.androidapp.presentation.screens.ralledex.RalleDexFragment

class NavigationClickListener3(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val b = target as AnimatedGiftTaskDialog
                with(b) {
                    val params = mapOf<String, Any>(
                        "title" to task.taskItem.gift.title,
                        "number" to task.taskItem.orderTitle
                    )
                    for(analyticsSystem in h_2.a) {
                        if(analyticsSystem.isPredefinedEvent("gift_taken_button_goal"))
                            analyticsSystem.reportEvent("gift_taken_button_goal", params)
                    }
                    // The take is reported first, then a non-null onTaken gets the task, then the
                    // sheet closes.
                    onTaken?.invoke(task)
                    dismiss()
                }
            }
            1 -> {
                val b = target as InAppWebViewFragment
                with(b) {
                    // If the web view has no current URL, nothing is shared.
                    binding.inAppWebView.url?.let { url -> presenter.viewState.openShareScreen(url) }
                }
            }
            2 -> {
                val b = target as InputCodeFragment
                with(b) {
                    // Has no effect when the fragment is detached, because activity is
                    // null-checked.
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
            3 -> {
                val b = target as DiagnosticListFragment
                with(b) {
                    requireActivity().onBackPressed()
                }
            }
            4 -> {
                val b = target as LogsFragment
                with(b) {
                    // The log file is read now and passed to both handlers below.
                    val logFile = presenter.logFileProvider.getLogFile()
                    val reportInfo = presenter.reportInfoInteractor.getReportInfo().asyncSingle()
                    // ConsumerSingleObserver sends the report info to ActionConsumer on success
                    // and the error to CallbackRouter on failure, each built with the presenter,
                    // the log file and 2.
                    val subscriber = ConsumerSubscriber(
                        ActionConsumer(presenter, logFile, 2),
                        CallbackRouter(presenter, logFile, 2)
                    )
                    reportInfo.subscribe(subscriber)
                    // ConsumerSingleObserver is a Disposable, so the running subscription can be
                    // handed to presenter.disposeOnDestroy.
                    presenter.disposeOnDestroy(subscriber)
                }
            }
            5 -> {
                val b = target as SettingsFragment
                with(b) {
                    presenter.viewState.openEditNameScreen()
                }
            }
            6 -> {
                val b = target as RalleDexFragment
                with(b) {
                    requireActivity().onBackPressed()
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
