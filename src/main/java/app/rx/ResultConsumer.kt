/*
 * Holds the success and error handlers of many Rx chains in one Consumer, with caseId choosing the
 * handler and each branch casting target and value to the types it expects. Case 0 finishes the
 * caching path of AppUpdateConfigRepository. The other cases update presenter view state, move
 * between fragments, start a DAO insert or report to a callback. A caseId that does not match its
 * target or value only fails when accept runs, with a ClassCastException at the cast.
 */
package app.rx

import ralledex.CheckNetworkAction
import androidx.fragment.app.FragmentManager
import io.reactivex.functions.Consumer
import app.logging.AppLog
import logsview.LogsView
import ui.navigation.BottomNavigationFragment
import app.repository.SubjectBannerRepositoryImpl
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfigObject
import ru.ixviza.androidapp.model.api.gift.GiftModel
import ru.ixviza.androidapp.model.api.learning.test.TestType
import ru.ixviza.androidapp.model.domain.banner.DiagnosticBannerModel
import ru.ixviza.androidapp.model.domain.learning.test.ShortTaskInfo
import ru.ixviza.androidapp.model.domain.learning.trainer.Question
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.model.framework.chatkit.config.OnboardingChatRemoteConfigModel
import ru.ixviza.androidapp.model.framework.chatkit.config.ShowAfterType
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhonePresenter
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor.BelviNorPresenter
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.gifts.GiftsPresenter
import ru.ixviza.androidapp.presentation.screens.logs.LogsPresenter
import ru.ixviza.androidapp.presentation.screens.profile.edit.name.EditNamePresenter
import ru.ixviza.androidapp.presentation.screens.ralledex.RalleDexPresenter
import ru.ixviza.androidapp.presentation.screens.subject.SubjectPresenter
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskPresenter
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskscontainer.TasksContainerPresenter
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingPresenter
import io.reactivex.schedulers.Schedulers
import app.learning.view2.PresenterSyncAction
import taskview.TaskView
import app.training.OnLoadAction

// Shared consumer; caseId selects which handler runs on the target
class ResultConsumer(val target: Any, val caseId: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // The caseId is fixed at construction, so one instance always runs the same branch for
        // every value it receives.
        when (caseId) {
            0 -> {
                val repository = target as AppUpdateConfigRepository
                val config = value as AppUpdateConfigObject
                // Once this is set, later getConfig calls return Single.just of this object
                // without reading remote config.
                repository.cachedConfig = config
            }
            1 -> {
                val repository = target as SubjectBannerRepositoryImpl
                val bannerList = value as List<Nothing>
                // The insert is subscribed on the io scheduler with no callbacks, so accept
                // returns before the insert finishes.
                repository.subjectBannersDao.insert(bannerList)
                    .subscribeOn(Schedulers.io())
                    .subscribe()
            }
            2 -> {
                val onClassUpdatedListener = target as (Boolean) -> Unit
                val t = value as Throwable
                AppLog.rootTree.error("DeepLinkEngineError: Error while get user classes: $t")
                // The error is logged first, then the listener is called with false.
                onClassUpdatedListener.invoke(false)
            }
            3 -> {
                val presenter = target as InputPhonePresenter
                val phone = value as String
                presenter.onPhoneChanged(phone)
            }
            4 -> {
                val onboardingChatFragment = target as OnboardingChatFragment
                val onboardingChatRemoteConfigModel = value as OnboardingChatRemoteConfigModel
                // The activity's back stack is popped before either branch runs. If activity is
                // null, the safe call skips the pop.
                onboardingChatFragment.activity?.supportFragmentManager?.popBackStack()

                // With showAfter AUTH, the parent back stack is cleared inclusively and
                // BottomNavigationFragment replaces the container, tagged by its class name. Any
                // other showAfter value opens the authorization screen instead.
                if (onboardingChatRemoteConfigModel.conditions.showAfter == ShowAfterType.AUTH) {
                    onboardingChatFragment.parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    val fragmentManager = onboardingChatFragment.requireActivity().supportFragmentManager
                    if (fragmentManager != null) {
                        val fragmentTransaction = fragmentManager.beginTransaction()
                        fragmentTransaction.replace(
                            R.id.viewActivityFragmentContainer,
                            BottomNavigationFragment(),
                            BottomNavigationFragment::class.java.name
                        )
                        fragmentTransaction.commit()
                    }
                } else {
                    onboardingChatFragment.openAuthorizationScreen()
                }
            }
            5 -> {
                val presenter = target as BelviNorPresenter
                // The triple holds the test, an integration code string and a banner. The banner
                // is read only in the MOCK_EXAM branch.
                val testInfo = value as Triple<TestModel, String, DiagnosticBannerModel>
                val testModel = testInfo.first
                val integrationCode = testInfo.second

                val viewState = presenter.viewState
                viewState.showTaskInfo(testModel)

                // Task info is shown for every type. The two survey types may also show the code,
                // SUBJECT_TYPE and DEFAULT_TYPE hide the banner, MOCK_EXAM shows the triple's
                // banner, and other types change nothing more.
                when (testModel.type) {
                    TestType.INITIAL_SURVEY_5_7 -> {
                        // The literal "no code" is compared as a marker. Any other string, the
                        // empty one included, is shown as the integration code.
                        if (integrationCode != "no code") {
                            viewState.showIntegrationCode(integrationCode)
                        }
                    }
                    TestType.INITIAL_SURVEY_8_11 -> {
                        if (integrationCode != "no code") {
                            viewState.showIntegrationCode(integrationCode)
                        }
                    }
                    TestType.SUBJECT_TYPE -> viewState.hideBanner()
                    TestType.DEFAULT_TYPE -> viewState.hideBanner()
                    TestType.MOCK_EXAM -> viewState.showBanner(testInfo.third)
                    else -> {}
                }
            }
            6 -> {
                val presenter = target as DiagnosticTaskListPresenter
                val model = value as TestModel
                presenter.onTestLoaded(model)
            }
            7 -> {
                val presenter = target as GiftsPresenter
                val giftModel = value as GiftModel
                val exclusiveEndTimeMillis = presenter.giftEngine.getRemainingTime()

                // Only an exact 0 counts as time over. Any other value, negative included, goes to
                // setTimer.
                if (exclusiveEndTimeMillis == 0L) {
                    presenter.viewState.setTimeOver()
                } else {
                    presenter.viewState.setTimer(exclusiveEndTimeMillis)
                }

                // The timer state is set first, then updateView runs, then the gift screen info is
                // taken from giftEngine, and loading is turned off last.
                presenter.updateView()

                presenter.viewState.setGiftScreenInfo(presenter.giftEngine.getGiftScreen())
                presenter.viewState.showLoading(false)
            }
            8 -> {
                val presenter = target as LogsPresenter
                val throwable = value as Throwable
                // The throwable is logged before the view, cast to LogsView, shows the not-found
                // state.
                AppLog.rootTree.error(throwable)
                (presenter.viewState as LogsView).showLogsNotFound()
            }
            9 -> {
                val presenter = target as EditNamePresenter
                val text = value as String
                // "   " is non-empty but trims to empty, so save is disabled and the space error
                // is shown. "" skips the error and, being blank, leaves save disabled. " Ann "
                // enables save unless "Ann" equals getIdentifier().
                if (text.isNotEmpty() && text.trim().isEmpty()) {
                    presenter.viewState.setSaveBtnEnabled(false)
                    presenter.viewState.showSpaceError(true)
                } else {
                    presenter.viewState.showSpaceError(false)
                    presenter.viewState.setSaveBtnEnabled(
                        text.trim().isNotBlank()
                                && text.trim() != presenter.userFirstNameInteractor.getIdentifier()
                    )
                }
            }
            10 -> {
                val presenter = target as RalleDexPresenter
                val error = value as Throwable
                // handleError gets a CheckNetworkAction built on the same presenter. The error is
                // logged only after handleError returns.
                presenter.handleError(
                    error,
                    CheckNetworkAction(presenter)
                )
                AppLog.rootTree.error("Error while deleting account: $error")
            }
            11 -> {
                val presenter = target as SubjectPresenter
                val error = value as Throwable
                // Here, unlike case 10, the error is logged before handleError runs, and the
                // action passed is a PresenterSyncAction on this presenter.
                AppLog.rootTree.error(error)
                presenter.handleError(error, PresenterSyncAction(presenter))
            }
            12 -> {
                val presenter = target as TaskPresenter
                val info = value as TaskInfo
                // The presenter's viewState is cast to TaskView before the task info is shown.
                val view = presenter.viewState as TaskView
                view.showTaskInfo(info)
            }
            13 -> {
                val presenter = target as TasksContainerPresenter
                val testModel = value as TestModel
                // The model is stored on the presenter before either branch runs.
                presenter.testModel = testModel
                // With tasksCount 10 and tasksAnswerExistsCount 7, 3 tasks are unanswered and the
                // confirm dialog is shown. Equal counts give 0, and finishTest runs without
                // asking.
                val unansweredTasksCount = testModel.tasksCount - testModel.tasksAnswerExistsCount

                if (unansweredTasksCount > 0) {
                    val view = presenter.viewState

                    // Index of the first unanswered task, -1 if none
                    var unansweredTaskNumber = -1
                    // The index is 0-based. If only the third task lacks an answer, the loop stops
                    // at i = 2. If the counts report unanswered tasks but every task has
                    // answerExists set, the dialog gets -1.
                    for (i in testModel.tasks.indices) {
                        if (!testModel.tasks[i].answerExists) {
                            unansweredTaskNumber = i
                            break
                        }
                    }

                    view.showConfirmFinishDialog(unansweredTasksCount, unansweredTaskNumber)
                } else {
                    presenter.finishTest()
                }
            }
            else -> {
                // This branch runs for every caseId outside 0 to 13, negative values included.
                val presenter = target as TrainingPresenter
                val questions = value as List<Question>
                presenter.latestQuestions = questions
                // The index and answered flag are reset before nextQuestion, so state from a
                // previous list does not carry over.
                presenter.currentQuestion = -1
                presenter.isAnswered = false
                // nextQuestion gets an OnLoadAction wrapping this same presenter.
                presenter.nextQuestion(OnLoadAction(presenter))
            }
        }
    }

}
