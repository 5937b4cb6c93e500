/*
 * Routes a value emitted by an Rx stream to one of four handlers chosen by caseIndex, casting
 * owner, argument and value to the types that handler expects. Case 0 uses an AppUpdateChecker's
 * preferences and host to decide whether to report a required, optional or no update to the
 * listener passed as argument. Case 1 reports deep-link success when the emitted subjects contain
 * the given uuid, case 2 sends a log file with an error note, and every other index refreshes the
 * topic list's rate-dialog row and initial scroll.
 */
package app.rx

import androidx.recyclerview.widget.LinearLayoutManager
import app.deeplink.DeepLinkEngine
import app.logging.AppLog
import app.rateapp.RateDialogView
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.TimeUnit
import logsview.LogsView
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfig
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfigObject
import ru.ixviza.androidapp.model.api.appupdate.UpdateType
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.presentation.screens.logs.LogsPresenter
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics.TopicListFragment
import topics.ScrollToPositionListener

class ActionConsumer(
    val owner: Any?,
    val argument: Any?,
    val caseIndex: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (caseIndex) {
            0 -> {
                val self0 = owner as AppUpdateChecker
                val onUpdateAvailableListener = argument as (AppUpdateConfig?, UpdateType) -> Unit
                val config = value as AppUpdateConfigObject
                // Runs in the checker's scope so its isVersionActual extension is reachable; a
                // required update is needed only when the must-popup is enabled and its conditions
                // match this build.
                val isRequiredUpdateNeeded = with(self0) {
                    var rightVersionNeeded =
                        config.appUpdateConfigData.popupUpdateMust.enabled
                    if (rightVersionNeeded) {
                        val isVersionActual = config.appUpdateConfigData.popupUpdateMust.isVersionActual()
                        AppLog.info("Required update: isVersionActual: $isVersionActual")
                        rightVersionNeeded = !isVersionActual
                    }
                    rightVersionNeeded
                }
                // The required update takes precedence: when it applies, the optional popup is
                // never evaluated, so its stored period and conditions stay untouched.
                if (isRequiredUpdateNeeded) {
                    onUpdateAvailableListener.invoke(
                        config.appUpdateConfigData.popupUpdateMust,
                        UpdateType.REQUIRED
                    )
                } else {
                    val self1 = config.appUpdateConfigData.popupUpdateOptional

                    val isOptionalUpdateNeeded = with(self0) {
                        if (self1.enabled) {
                            // isPeriodValid true means the popup is still inside its quiet period;
                            // a null period counts as valid, leaving only changed conditions able
                            // to trigger the popup.
                            val period = self1.requestPeriod
                            // 'once' - show only once
                            // '{number}d' - show every {number} days
                            val isPeriodValid = if (period != null) {
                                val oldPeriod = userPreferences.requestPeriodAppUpdate.value
                                val oldLastShow = userPreferences.lastShowAppUpdate.value

                                // Storing the new period with last-show 0 means later calls with
                                // the same period reach the branches below with oldLastShow 0, so
                                // 'once' then still counts as not yet shown.
                                if (oldPeriod != period) {
                                    // period has changed, show popup
                                    userPreferences.apply {
                                        requestPeriodAppUpdate.value = period
                                        lastShowAppUpdate.value = 0L
                                    }
                                    false
                                } else when {
                                    // show only once
                                    oldPeriod == "once" && oldLastShow != 0L -> true
                                    // 'once' is invalid only while last-show is 0; any nonzero
                                    // time keeps it valid indefinitely.
                                    oldPeriod == "once" && oldLastShow == 0L -> false
                                    // show only by date from lastShow
                                    else -> {
                                        // Only the digits are kept, so '3d' gives 3; an empty
                                        // stored period counts as 0.
                                        val countPeriod = if (oldPeriod.isNotEmpty()) {
                                            oldPeriod.replace("[^0-9]".toRegex(), "").toLong()
                                        } else {
                                            0L
                                        }
                                        val diff = System.currentTimeMillis() - oldLastShow
                                        // Production counts whole days since last show, other
                                        // hosts count minutes. Example: period '3d' shown 2 days
                                        // ago gives 3 >= 2, valid, no popup; shown 5 days ago
                                        // gives 3 >= 5, invalid, popup allowed. Last-show 0 makes
                                        // the difference the whole epoch time, so the period is
                                        // invalid.
                                        val showTime = if (hostInteractor.currentHost.isProduction) {
                                            countPeriod >= TimeUnit.MILLISECONDS.toDays(diff)
                                        } else {
                                            countPeriod >= TimeUnit.MILLISECONDS.toMinutes(diff)
                                        }
                                        showTime
                                    }
                                }
                            } else {
                                true
                            }

                            val isVersionActual = self1.isVersionActual()
                            // Read before the comparison below can overwrite the stored list, so
                            // the first set of conditions ever seen is stored without triggering
                            // the popup by itself.
                            val isConditionsExistsLocally = !userPreferences.optionalConditionsAppUpdate.value.isNullOrEmpty()
                            val storedConditions = userPreferences.optionalConditionsAppUpdate.value
                            // Equal means same size and every pair matching on operator and
                            // version in order; on any difference the new conditions are stored,
                            // so the next identical config compares equal again.
                            val isConditionsEqual =
                                (storedConditions.size == self1.conditions.size &&
                                        storedConditions.zip(self1.conditions)
                                            .all { (oldCondition, newCondition) ->
                                                oldCondition.operator == newCondition.operator &&
                                                        oldCondition.version == newCondition.version
                                            }).apply {
                                    if (!this) {
                                        userPreferences.optionalConditionsAppUpdate.value = self1.conditions
                                    }
                                }
                            AppLog.info("Optional update: isPeriodValid: $isPeriodValid, isVersionActual: $isVersionActual, isConditionsExistsLocally: $isConditionsExistsLocally, isConditionsEqual: $isConditionsEqual")

                            // only an outdated version is offered, when the period allows it
                            // or the locally stored conditions have changed
                            !isVersionActual &&
                                    (!isPeriodValid || (!isConditionsEqual && isConditionsExistsLocally))
                        } else {
                            false
                        }
                    }

                    if (isOptionalUpdateNeeded) {
                        onUpdateAvailableListener.invoke(
                            config.appUpdateConfigData.popupUpdateOptional,
                            UpdateType.OPTIONAL
                        )
                    } else {
                        // Every path that finishes calls the listener exactly once, with a null
                        // config for NONE.
                        onUpdateAvailableListener.invoke(null, UpdateType.NONE)
                    }
                }
            }
            1 -> {
                val self0 = owner as DeepLinkEngine
                val subjectUuid = argument as String
                val subjectList = value as List<*>
                // When no subject matches the uuid nothing is reported.
                val subject = self0.findSubject(subjectList as List<Subject>, subjectUuid)
                if (subject != null) {
                    self0.notifySuccess()
                }
            }
            2 -> {
                val self0 = owner as LogsPresenter
                val logFile = argument as File
                val error = value as Throwable
                // The log file is sent even on error, with a note carrying the error message.
                AppLog.debug(error)
                (self0.viewState as LogsView).sendLogsFile(
                    logFile,
                    "\n==========\nFailed to get " +
                            "report info: ${error.message}\n"
                )
            }
            else -> {
                val self0 = owner as TopicListFragment
                val sectionList = argument as MutableList<Any>
                val displayState = value as RateDialogDisplayState
                // Repeated emissions of the same state are ignored, so the list is rebuilt only on
                // a real change.
                if (self0.rateDialogDisplayState != displayState) {
                    self0.rateDialogDisplayState = displayState
                    // Checks the adapter's current first item rather than sectionList, so an
                    // existing rate-dialog row is not inserted twice; NONE never inserts it, and
                    // the insert modifies sectionList in place.
                    if (self0.topicsAdapter.items.isEmpty() || self0.topicsAdapter.items[0] !is RateDialogView) {
                        if (displayState != RateDialogDisplayState.NONE) {
                            sectionList.add(0, self0.rateDialog)
                        }
                    }

                    self0.topicsAdapter.setItems(sectionList)

                    if (!self0.scrolled && self0.scrollToUuid.isNotEmpty()) {
                        // Set before searching, so the scroll is attempted only once per fragment
                        // even when no section matches.
                        self0.scrolled = true
                        for ((i, section) in sectionList.withIndex()) {
                            if (section is Section && section.uuid == self0.scrollToUuid) {
                                val layoutManager =
                                    self0.binding.topicsRv.layoutManager as LinearLayoutManager
                                // Scrolling waits for the next global layout; i indexes
                                // sectionList including any rate-dialog row inserted at position
                                // 0.
                                self0.binding.topicsRv.viewTreeObserver.addOnGlobalLayoutListener(
                                    ScrollToPositionListener(
                                        self0,
                                        layoutManager,
                                        i
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
