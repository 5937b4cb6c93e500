/*
 * Runs one of several unrelated success or error callbacks against a target object given at
 * construction, with caseId choosing which one, so a single Consumer type can be passed to RxJava
 * operators across the app. Both target and value arrive untyped and are cast inside each case. If
 * caseId does not match the target's class or the emitted value's type, accept fails with a
 * ClassCastException. Any caseId outside 0 to 13, negatives included, falls through to the
 * TrainingPresenter error branch.
 */
package app.dispatch

import app.auth2.PresenterCallLambda
import app.deeplink.DeepLinkEngine
import app.belvinor.PresenterSecondaryAction
import app.logging.AppLog
import app.payment.config.SubscriptionType
import app.repository.BotChatRepository
import app.subject.functions.SubjectPremiumComparator
import app.test.view.RetryTaskAction
import app.util2.mapItem
import app.video.VideoSourceModel
import com.bumptech.glide.h_2
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.rateapp.RateConfig
import ru.ixviza.androidapp.model.framework.chatkit.config.MessageModel
import ru.ixviza.androidapp.model.framework.chatkit.config.OnboardingChatRemoteConfigModel
import ru.ixviza.androidapp.model.framework.chatkit.config.ShowAfterType
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListPresenter
import ru.ixviza.androidapp.presentation.common.uicomponents.video.VideoPresenter
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatPresenter
import ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor.BelviNorPresenter
import ru.ixviza.androidapp.presentation.screens.main.MainPresenter
import ru.ixviza.androidapp.presentation.screens.reportproblem.ReportProblemPresenter
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerPresenter
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search.TopicsSearchPresenter
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentPresenter
import ru.ixviza.androidapp.presentation.screens.topictest.topictasklist.TopicTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingPresenter

// Shared consumer; caseId selects which callback runs against target
class ResultConsumer(val target: Any?, val caseId: Int) : Consumer<Any> {
    /**
     * The case is fixed when the consumer is built, so every emission to the same instance takes
     * the same branch.
     */
    override fun accept(value: Any) {
        when (caseId) {
            // Fills the RateConfigRepository cache, which getConfig registers through doOnSuccess.
            0 -> {
                (target as RateConfigRepository).rateConfig = value as RateConfig
            }

            1 -> {
                val repository = target as BotChatRepository
                val messages = value as List<MessageModel>
                // Messages whose mapper resolves to null are dropped by mapNotNull. The text check
                // comes first, so a bot message with both text and an image is mapped as text.
                // Non-bot messages, and bot messages with neither text nor image, are kept only
                // when dialogId is set, and then use the text mapper.
                val mapped = messages.mapNotNull { model ->
                    val mapper = if (model.author == "bot" && model.text != null) {
                        repository.textMessageMapper
                    } else if (model.author == "bot" && model.imageName != null) {
                        repository.imageMessageMapper
                    } else if (model.dialogId != null) {
                        repository.textMessageMapper
                    } else {
                        null
                    }
                    mapper?.let { model.mapItem(it) }
                }
                // The whole mapped list goes out as one emission, and it is empty if no message
                // qualified.
                repository.botMessagesTracker.onNext(mapped)
            }

            2 -> {
                val engine = target as DeepLinkEngine
                val completed = value as Boolean
                // Success is reported only when value is false and the user has no active premium.
                // A true value or an active premium leads to failInternal.
                if (!completed && !engine.userSubscriptionLevelInteractor.hasActivePremium()) {
                    engine.notifySuccess()
                } else {
                    engine.failInternal()
                }
            }

            3 -> {
                val adapter = target as PopularVideoListPresenter
                // Only clears the loading indicator; the emitted value is ignored.
                adapter.viewState.setLoading(false)
            }

            4 -> {
                val data = value as VideoSourceModel
                AppLog.debug("Got video url: $data")
                val player = (target as VideoPresenter).mediaPlayer
                player.setVideoSource(data)
            }

            // Logs the error and hides loading before handleError runs, and passes a
            // PresenterCallLambda built on the same presenter.
            5 -> {
                val error = value as Throwable
                val presenter = target as InputCodePresenter
                AppLog.error(error)
                presenter.viewState.showLoading(false)
                presenter.handleError(error, PresenterCallLambda(presenter))
            }

            6 -> {
                val presenter = target as OnboardingChatPresenter
                presenter.viewState.onStartChattingError(value as Throwable)
            }

            7 -> {
                val presenter = target as BelviNorPresenter
                presenter.handleError(value as Throwable, PresenterSecondaryAction(presenter))
            }

            8 -> {
                val presenter = target as MainPresenter
                val config = value as OnboardingChatRemoteConfigModel
                // A disabled config opens the main screen. An enabled config with showAfter SPLASH
                // hides loading and opens the onboarding chat. Any other enabled case calls
                // routeOnStart(false).
                if (!config.conditions.enabled) {
                    presenter.viewState.openMainScreen()
                } else if (config.conditions.enabled && config.conditions.showAfter == ShowAfterType.SPLASH) {
                    presenter.viewState.showLoading(false)
                    presenter.viewState.openChatOnBoardingScreen()
                } else {
                    presenter.routeOnStart(false)
                }
            }

            // Sets loading to true and ignores the emitted value.
            9 -> {
                (target as ReportProblemPresenter).viewState.showLoading(true)
            }

            10 -> {
                val presenter = target as SubjectContainerPresenter
                val subjects = value as List<*>
                // Subjects are reordered with SubjectPremiumComparator before display. sortedWith
                // builds a new list, so the emitted list keeps its order.
                presenter.viewState.showSubjectList((subjects as List<ru.ixviza.androidapp.model.domain.learning.Subject>).sortedWith(SubjectPremiumComparator<Any>() as Comparator<ru.ixviza.androidapp.model.domain.learning.Subject>))
            }

            11 -> {
                val presenter = target as TopicsSearchPresenter
                val topics = value as List<*>
                // An empty result shows the not-found state instead of an empty list.
                if (!topics.isEmpty()) {
                    presenter.viewState.showTopicsList(topics as List<ru.ixviza.androidapp.model.domain.learning.Topic>)
                } else {
                    presenter.viewState.showTopicsNotFound()
                }
            }

            12 -> {
                val presenter = target as SubjectsPaymentPresenter
                val isPurchased = value as Boolean
                // A false value does nothing. On true, premium dialogs are reset, the current
                // subscription type goes to every entry of h_2.a, and the change is emitted; only
                // after that does the router exit and the view get dismissed.
                if (isPurchased) {
                    presenter.subscriptionDialogsInteractor.resetDialogs(SubscriptionType.PREMIUM)
                    val status = presenter.userSubscriptionLevelInteractor.getSubscriptionType()
                    for (system in h_2.a) {
                        system.onStatusChanged(status)
                    }
                    presenter.subscriptionStatusChangeObservableInteractor.emit()
                    presenter.router.exit()
                    presenter.viewState.dismiss()
                }
            }

            13 -> {
                val presenter = target as TopicTaskListPresenter
                presenter.handleError(value as Throwable, RetryTaskAction(presenter))
            }

            else -> {
                // Default branch: the value is taken as a Throwable and logged, then the view
                // exits with a null argument.
                val errorCode = value as Throwable
                val presenter = target as TrainingPresenter
                AppLog.error(errorCode)
                presenter.viewState.onExit(null)
            }
        }
    }
}
