/*
 * Routes one reactive Consumer callback to one of twenty branches picked by kind, casting target
 * to a screen presenter, repository or helper and the emitted value to the type that branch
 * expects. Branches update view state, cache configuration, persist device flags, open a screen or
 * pass errors on with a retry action built around the same target. Kind and target are fixed at
 * construction and must agree, since each branch casts without a check and a mismatch throws
 * ClassCastException; a wrongly typed emission fails the same way. Kinds 0 to 18 have their own
 * branch, and every other value goes to the UserClassesPresenter error path.
 */
package app.callbacks

import android.net.Uri
import app.banners.PinnedSubjectsConfigRepository
import app.deeplink2.DeepLinkManager
import app.learning.ui.ErrorHandlerAction
import app.learning.ui.StatusResultHandler
import app.learning.view.ReloadVideosAction
import app.logging.AppLog
import app.task.ui.LoadTaskAction
import app.tools.EventLog
import app.userclasses.ui.PresenterRefreshOnResultLambda
import app.util2.parseUtcDate
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.api.banners.PinnedSubjectsConfig
import ru.ixviza.androidapp.model.api.learning.test.TestType
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectClassParam
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.BuyScreenSubjectParamsConfig
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListPresenter
import ru.ixviza.androidapp.presentation.common.uicomponents.video.VideoPresenter
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhoneFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter
import ru.ixviza.androidapp.presentation.screens.logs.LogsFragment
import ru.ixviza.androidapp.presentation.screens.main.MainPresenter
import ru.ixviza.androidapp.presentation.screens.profile.ProfilePresenter
import ru.ixviza.androidapp.presentation.screens.rate.mvp.feedback.FeedbackPresenter
import ru.ixviza.androidapp.presentation.screens.subject.SubjectPresenter
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search.TopicsSearchPresenter
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.presenter.SubjectsPaymentConfigurationPresenter
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentPresenter
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskPresenter
import ru.ixviza.androidapp.presentation.screens.topictest.topictasklist.TopicTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesPresenter
import ui.payment.PaymentConfigurationUpdateType
import reactive.Consumer
import events.DeviceListEvent

class ActionConsumer2(val target: Any, val kind: Int) : Consumer<Any?> {

    /**
     * The meaning of o depends on kind: a DeviceListEvent for 0, a Throwable for 3, 5, 17 and the
     * fallback, a Boolean freemium flag for 9 and 11, a String for 12.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val b = target as TestDeviceTracker
                val e = o as DeviceListEvent

                // Once the device is marked as a test device, later events skip both the install
                // counter and the device scan.
                if (!b.isTestDevice) {
                    if (b.isFreshInstall) {
                        // Counts device-list events while the install is still fresh; starting
                        // from 0, the fifth event brings the count to 5, clears the flag and
                        // writes false to preferences.
                        b.freshInstallCount++

                        if (b.freshInstallCount >= 5) {
                            b.isFreshInstall = false
                            b.preferences.putBoolean("fresh_install", false)
                        }
                    }

                    // Stops at the first device flagged as a test device, then stores the flag
                    // under test_device and logs it once; if none is flagged, nothing changes and
                    // the next event scans again.
                    for (device in e.devices) {
                        if (device.isTestDevice) {
                            b.isTestDevice = true
                            b.preferences.putBoolean("test_device", b.isTestDevice)
                            EventLog.log("Setting this device as a test device")
                            break
                        }
                    }
                }
            }
            1 -> {
                val b = target as PinnedSubjectsConfigRepository
                val config = o as PinnedSubjectsConfig
                // Each emission replaces the cached config, so the latest one wins.
                b.cachedConfig = config
            }
            2 -> {
                val b = target as DeepLinkManager
                val uri = o as Uri
                // The URI string goes to setDeepLink first, and only then does resolveLink run.
                b.setDeepLink.showMessage(uri.toString())
                b.resolveLink()
            }
            3 -> {
                val b = target as PopularVideoListPresenter
                // The retry action is a ReloadVideosAction built around the same presenter.
                b.handleError(o as Throwable, action = ReloadVideosAction(b))
            }
            // Kinds 4, 6, 10, 14, 16 and 18 ignore the emitted value and only set one view flag.
            4 -> {
                val b = target as VideoPresenter
                b.viewState.showLoading(true)
            }
            5 -> {
                val b = target as AppLog.LogTree
                b.d(o as Throwable)
            }
            6 -> {
                val b = target as InputCodePresenter
                b.viewState.setResendButtonEnabled(false)
            }
            7 -> {
                val b = target as InputPhoneFragment
                val list = o as List<*>

                // Needs at least four items: a list of 3 does nothing, a list of 4 or more opens
                // the logs screen.
                if (list.size >= 4) {
                    // Replaces the activity's fragment container with a new LogsFragment, tagging
                    // it and its back-stack entry by class name so Back returns to the previous
                    // screen.
                    val transaction = b.requireActivity().supportFragmentManager?.beginTransaction()
                    transaction?.replace(R.id.viewActivityFragmentContainer, LogsFragment(), LogsFragment::class.java.name)
                    transaction?.addToBackStack(LogsFragment::class.java.name)
                    transaction?.commit()
                }
            }
            8 -> {
                val b = target as DiagnosticTaskListPresenter
                // The emission must be a Triple of test, code string and banner, in that order.
                val triple = o as Triple<TestModel, String, DiagnosticBannerModel>
                val test = triple.first
                val code = triple.second
                val banner = triple.third
                b.handleTest(test)
                b.viewState.showTasks(test.tasks, test.testFinished)
                b.viewState.showTestInfo(test)
                // This reads the presenter's currentTest() after handleTest has run. Both initial
                // survey types show the code unless it is the literal "no code"; subject and
                // default tests hide the banner, mock exams show the emitted banner, and any other
                // type leaves the view unchanged.
                when(b.currentTest().type) {
                    TestType.INITIAL_SURVEY_5_7 -> {
                        if (code != "no code") {
                            b.viewState.showCode(code)
                        }
                    }
                    TestType.INITIAL_SURVEY_8_11 -> {
                        if (code != "no code") {
                            b.viewState.showCode(code)
                        }
                    }
                    TestType.SUBJECT_TYPE -> {
                        b.viewState.hideBanner()
                    }
                    TestType.DEFAULT_TYPE -> {
                        b.viewState.hideBanner()
                    }
                    TestType.MOCK_EXAM -> {
                        b.viewState.showBanner(banner)
                    }
                    else -> {

                    }
                }
            }
            9 -> {
                val b = target as LearningPresenter
                val isFreemiumClass = o as Boolean

                // A freemium class gets the empty screen. A freemium user, or one whose expiry
                // date parses, gets the stored level applied at once. Anyone else waits for
                // syncStatusRepository, with result and error handlers bound to this presenter.
                if (isFreemiumClass) {
                    b.viewState.showEmptyScreen()
                    b.viewState.showLoadingIndicator(false)
                    b.viewState.showContent()
                } else {
                    if (b.userSubscriptionLevelInteractor.isFreemium) {
                        b.applyStatus(b.userSubscriptionLevelInteractor.subscriptionLevel)
                        b.viewState.showLoadingIndicator(false)
                        b.viewState.showContent()
                    } else {
                        // When parseUtcDate yields null for the stored expiry date, the status is
                        // observed afresh rather than taken from the local level.
                        if (b.subscriptionExpiresAtInteractor.date.parseUtcDate() == null) {
                            b.syncStatusRepository.observeStatus(
                                StatusResultHandler(b),
                                ErrorHandlerAction(b)
                            )
                        } else {
                            b.applyStatus(b.userSubscriptionLevelInteractor.subscriptionLevel)
                            b.viewState.showLoadingIndicator(false)
                            b.viewState.showContent()
                        }
                    }
                }
            }
            10 -> {
                val b = target as MainPresenter
                b.viewState.showLoading(true)
            }
            11 -> {
                val b = target as ProfilePresenter
                val isFreemiumClass = o as Boolean

                // Premium or expired users only get the profile info hidden; the level branch and
                // the extras below are skipped.
                if (b.userSubscriptionLevelInteractor.isPremium || b.userSubscriptionLevelInteractor.isExpired) {
                    b.viewState.hideProfileInfo()
                } else {
                    // branches follow the position of the level in its enum
                    when (b.userSubscriptionLevelInteractor.subscriptionLevel.ordinal) {
                        1 -> {
                            b.viewState.showDaysLeft(
                                b.daysLeftInteractor.calculate(
                                    b.subscriptionExpiresAtDateInteractor.date
                                )
                            )
                        }
                        2 -> {
                            b.viewState.showFreeStatus()
                        }
                        3 -> {
                            b.viewState.showExpiredStatus()
                        }
                    }
                    // Extras appear only for a freemium class, and only on the non-premium,
                    // non-expired path.
                    if (isFreemiumClass) {
                        b.viewState.showPremiumExtras()
                    }
                }
            }
            12 -> {
                val b = target as FeedbackPresenter
                // Submit is enabled only when the text has a non-whitespace character: "" and "  "
                // disable it, " a" enables it.
                b.viewState.setSubmitBtnEnabled((o as String).isNotBlank())
            }
            13 -> {
                val b = target as SubjectPresenter
                val trainers = o as List<TopicTrainerResponse>

                // The shimmer is hidden either way; an empty list also hides the container, so no
                // empty trainer section stays on screen.
                if (trainers.isEmpty()) {
                    b.viewState.showTrainersShimmer(false)
                    b.viewState.showTrainersContainer(false)
                } else {
                    b.viewState.showTrainersShimmer(false)
                    b.viewState.showTrainersContainer(true)
                    b.viewState.showTrainersList(trainers)
                }
            }
            14 -> {
                val b = target as TopicsSearchPresenter
                b.viewState.showLoading(true)
            }
            15 -> {
                val b = target as SubjectsPaymentConfigurationPresenter
                // The emission is a Pair of the buy-screen config and the selected user class.
                val pair = o as Pair<BuyScreenSubjectParamsConfig, UserClass>
                val config = pair.first
                val selectedUserClass = pair.second
                var classParam: BuyScreenSubjectClassParam? = null
                // Takes the first paywall in list order that is either marked default or whose
                // classId equals the selected class uuid. With [class A, default, class B] and
                // class B selected, the default entry wins because it comes first. isDefault is
                // compared with true, so null counts as not default.
                for (param in config.paywalls) {
                    if (param.isDefault == true) {
                        classParam =
                            param
                        break
                    } else if (selectedUserClass.uuid == param.classId) {
                        classParam =
                            param
                        break
                    }
                }
                // With no matching paywall nothing is updated, and the content loader is left as
                // it was.
                if (classParam != null) {
                    b.subjectClassParam = classParam
                    b.viewState.setTitle(classParam.title)
                    b.viewState.setImage(classParam.titleImageName)

                    // A cached configuration is replayed into the view: period, package and each
                    // subject are restored, the plan is refreshed, step 0 is selected and the
                    // payment screen opens with the matched paywall id. Without a cache, only step
                    // 0 is selected.
                    if (b.configurationCacheInteractor.hasConfiguration()) {
                        val paywallId = classParam.paywallId
                        val config1 = b.configurationCacheInteractor.configuration
                        // If hasConfiguration is true but configuration is null, no restore runs
                        // and no step is selected, though the loader below is still hidden.
                        if (config1 != null) {
                            b.subjectsConfiguration = config1
                            config1.period?.let { period ->
                                b.viewState.showSelectedPeriod(true)
                                b.viewState.updateSelectedPeriod(period, b.firstStep)
                                // firstStep is passed as true only for the first period restored,
                                // then cleared for later updates.
                                b.firstStep = false
                                b.viewState.setActionButtonEnabled(true)
                            }
                            config1.subjectPackage?.let { pakage ->
                                b.viewState.showSelectedSubjectPackage(true)
                                b.viewState.updateSelectedSubjectPackage(pakage)
                            }
                            for (subject in config1.subjects) {
                                b.viewState.addSelectedSubject(subject)
                            }
                            // The plan update reads subjectsConfiguration, so it has to come after
                            // that field is set from the cache above.
                            b.viewState.updateSubjectsPlan(PaymentConfigurationUpdateType.PERIOD, b.subjectsConfiguration)
                            b.selectStep(0)
                            b.viewState.openSubjectsPaymentScreen2(b.subjectsConfiguration, paywallId)
                        }
                    } else {
                        b.selectStep(0)
                    }

                    // Reached for every matched paywall, cached or not.
                    b.viewState.showContentLoading(false)
                }
            }
            16 -> {
                val b = target as SubjectsPaymentPresenter
                b.viewState.showPayLoadingView(true)
            }
            17 -> {
                val b = target as TaskPresenter
                // The retry action is a LoadTaskAction built around the same presenter.
                b.handleError(o as Throwable, LoadTaskAction(b))
            }
            18 -> {
                val b = target as TopicTaskListPresenter
                b.viewState.showLoading(true)
            }
            else -> {
                // Catch-all for any kind not listed above, negatives and values over 18 included.
                // It expects a Throwable, logs it and hides progress before calling handleError
                // with a refresh lambda bound to this presenter.
                val b = target as UserClassesPresenter
                val e = o as Throwable
                AppLog.LogTree.d(e)
                b.viewState.showProgress(false)
                b.handleError(e, PresenterRefreshOnResultLambda(b))
            }
        }
    }
}
