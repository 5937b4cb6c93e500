/*
 * ActionDispatcher implements both the RxJava Consumer and Function interfaces and uses the
 * integer `kind` to pick one of many small callbacks that run against the captured `receiver`.
 * accept performs side effects: it shows in-app messages, stores banner configs, and passes
 * results and errors on to presenters, views and listeners. apply transforms stream values: it
 * parses remote config JSON with Gson, saves auth tokens, retags sections and maps responses to
 * entities. The same `kind` number means unrelated things in the two methods. Both methods cast
 * `receiver` and `value` without checks, so a `kind` paired with the wrong receiver or value type
 * throws ClassCastException when the callback runs.
 */
package app.callbacks

import app.store.MapEntry as Preference
import ui.payment.NetworkCheckCallback as PaymentConfigurationErrorAction
import app.logging.AppLog as Logger
import f8.a_2 as RemoteConfigSnapshot
import g7.TriggeredInAppMessage
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import l8.StoredValue
import app.banners.DiagnosticBannersConfigRepository as DiagnosticBannersRepository
import app.banners.SubjectBannersConfigRepository as SubjectBannersConfigSource
import app.learning.view2.PresenterRetryAction as SubjectRetryAction
import ru.ixviza.androidapp.model.api.banners.DiagnosticCustomBannersConfig
import ru.ixviza.androidapp.model.api.banners.DiagnosticDefaultBannerConfig
import ru.ixviza.androidapp.model.api.banners.SubjectBannersResponse
import ru.ixviza.androidapp.model.api.gift.config.GiftConfig
import ru.ixviza.androidapp.model.api.learning.AdditionalPurchasePopupConfig
import ru.ixviza.androidapp.model.api.trainer.ResponseTrainingPostAnswers
import ru.ixviza.androidapp.model.db.SectionEntity
import ru.ixviza.androidapp.model.domain.auth.SignUpData
import ru.ixviza.androidapp.model.domain.auth.SmsData
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListPresenter
import ru.ixviza.androidapp.presentation.screens.about.AboutPresenter
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatPresenter
import ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor.BelviNorPresenter
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.reportproblem.ReportProblemFragment
import ru.ixviza.androidapp.presentation.screens.subject.SubjectPresenter
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerPresenter
import ru.ixviza.androidapp.presentation.screens.subject.topic.video_list.TopicVideoListPresenter
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.presenter.SubjectsPaymentConfigurationPresenter
import ru.ixviza.androidapp.presentation.screens.topictest.topictasklist.TopicTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesPresenter
import app.repository.AuthRepository
import app.repository.SubjectBannerRepositoryImpl
import app.repository.TrainerRepository
import app.repository.TrainerRepository2
import app.repository.AuthRepository2
import app.util2.mapList
import app.subject.functions.SubjectPresenterAction as SubjectContainerRetryAction
import app.config.ChatConfigReader
import app.training.TrainingView
import app.gift2.GiftConfigRepository as GiftConfigSource
import app.learning2.AdditionalPurchaseConfigRepository as AdditionalPurchasePopupConfigSource
import z6.FirebaseInAppMessaging
import app.diagnostictasks.DiagnosticTaskRetryAction as DiagnosticTaskListErrorAction

// One class for many small callbacks: `kind` selects the callback, `receiver` is its captured value.
class ActionDispatcher(val receiver: Any, val kind: Int) : Consumer<Any>, Function<Any, Any> {

    /**
     * Runs the side-effect callback chosen by `kind`; every branch casts `receiver` before using
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        // Any kind outside 0..15, negative values included, falls into the else branch and is
        // treated as a UserClassesPresenter callback.
        when (kind) {
            0 -> {
                val inAppMessaging = receiver as FirebaseInAppMessaging
                val triggered = value as TriggeredInAppMessage
                val display = inAppMessaging.fiamDisplay
                // If no display is registered, the triggered message is dropped without being
                // shown.
                if (display != null) {
                    val message = triggered.inAppMessage
                    val factory = inAppMessaging.displayCallbacksFactory
                    val triggeringEvent = triggered.triggeringEvent
                    // Each message gets a fresh DisplayCallbacksImpl built from the factory's
                    // shared dependencies, together with that message and the event that triggered
                    // it.
                    display.displayMessage(
                        message,
                        DisplayCallbacksImpl(
                            factory.impressionStorageClient,
                            factory.clock,
                            factory.schedulers,
                            factory.rateLimiterClient,
                            factory.appForegroundRateLimit,
                            factory.metricsLoggerClient,
                            factory.dataCollectionHelper,
                            message,
                            triggeringEvent
                        )
                    )
                }
            }
            1 -> {
                val repository = receiver as DiagnosticBannersRepository
                // Values of any other type are ignored; the receiver cast still runs first and can
                // still fail.
                if (value is DiagnosticCustomBannersConfig) {
                    repository.customBannersConfig = value
                } else if (value is DiagnosticDefaultBannerConfig) {
                    repository.defaultBannerConfig = value
                }
            }
            2 -> {
                // The emitted value is ignored, and the listener is always invoked with false.
                val onClassUpdatedListener = receiver as (Boolean) -> Any?
                onClassUpdatedListener.invoke(false)
            }
            3 -> {
                val presenter = receiver as PopularVideoListPresenter
                // The emitted value is not used; any emission just turns the loading indicator on.
                presenter.viewState.showLoading(true)
            }
            4 -> {
                val presenter = receiver as AboutPresenter
                val url = value as String
                // The URL is wrapped in a one-item Single for copyToClipboard; the notice is shown
                // as soon as that call returns.
                presenter.copyToClipboard(io.reactivex.Single.just(url))
                presenter.viewState.showFbIdCopiedNotice()
            }
            5 -> {
                val presenter = receiver as InputCodePresenter
                val data = value as SmsData
                // nextSmsTry is widened to Long before the timer starts, so 60 becomes 60L.
                presenter.startResendTimer(data.nextSmsTry.toLong())
            }
            6 -> {
                val presenter = receiver as OnboardingChatPresenter
                val stepName = value as String
                presenter.viewState.onMessageStepChanged(stepName)
            }
            7 -> {
                val presenter = receiver as BelviNorPresenter
                val testModel = value as TestModel
                val subject = presenter.subject
                // With no subject set, the loaded test model is dropped and no screen is shown.
                if (subject != null) {
                    presenter.viewState.showTaskListScreen(testModel, subject)
                }
            }
            8 -> {
                val presenter = receiver as DiagnosticTaskListPresenter
                val error = value as Throwable
                // The retry action captures the same presenter, so a retry goes back to it.
                presenter.handleError(error, DiagnosticTaskListErrorAction(presenter))
            }
            9 -> {
                val fragment = receiver as ReportProblemFragment
                val text = value as CharSequence
                // The text is trimmed first, so input made only of spaces, such as "   ", leaves
                // length 0 and disables the button.
                fragment.binding.actionButton.isEnabled = text.trim().length > 0
            }
            10 -> {
                val presenter = receiver as SubjectPresenter
                val error = value as Throwable
                // This is the only error branch that logs the throwable before handing it to the
                // presenter.
                Logger.error(error)
                presenter.handleError(error, SubjectRetryAction(presenter))
            }
            11 -> {
                val presenter = receiver as SubjectContainerPresenter
                val error = value as Throwable
                presenter.handleError(error, SubjectContainerRetryAction(presenter))
            }
            12 -> {
                val presenter = receiver as TopicVideoListPresenter
                // The cast to List<Nothing> is unchecked; element types are not verified at
                // runtime.
                val videos = value as List<Nothing>
                presenter.viewState.showItems(videos)
                // The loading indicator is hidden only after the items are passed to the view.
                presenter.viewState.showLoading(false)
            }
            13 -> {
                val presenter = receiver as SubjectsPaymentConfigurationPresenter
                val error = value as Throwable
                presenter.handleError(error, PaymentConfigurationErrorAction(presenter))
            }
            14 -> {
                val presenter = receiver as TopicTaskListPresenter
                val testModel = value as TestModel
                // The flag is set before onTestLoaded runs, so that method already sees the test
                // as loaded.
                presenter.isTestLoaded = true
                presenter.onTestLoaded(testModel)
            }
            // Forwards the post-answers response to the view's exit handling.
            15 -> (receiver as TrainingView).onExit(value as ResponseTrainingPostAnswers)
            else -> {
                // Default branch: the value is a cached user class that becomes the current
                // selection.
                val presenter = receiver as UserClassesPresenter
                val userClass = value as UserClass
                Logger.debug("Got class from cache: $userClass")
                // Both the selected class and the saved class are set to the same object before
                // the view is refreshed.
                presenter.selectedUserClass = userClass
                presenter.savedClass = userClass
                presenter.updateView()
            }
        }
    }

    /**
     * Runs the transformation chosen by `kind` and returns its result to the stream.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        // Kinds 0 to 7 return from inside their branches; every other kind falls through to the
        // trainer mapping after this block.
        when (kind) {
            0 -> {
                // The incoming value is ignored, and the captured receiver itself is returned.
                return receiver as StoredValue
            }
            1 -> {
                val cacheClient = receiver as CacheClient
                val response = value as StoredProto
                // The write stream is returned with a CompletionAction of kind 1 attached, which
                // runs only when the write completes.
                return cacheClient.storageClient.write(response).doOnComplete(CompletionAction(cacheClient, response, 1))
            }
            2 -> {
                val source = receiver as SubjectBannersConfigSource
                // Reads the "SubjectScreenParams" key (with the current suffix) before parsing with
                // Gson.
                val json = ChatConfigReader.readConfigJson(value as RemoteConfigSnapshot, "SubjectScreenParams", source.remoteConfigSuffixInteractor)
                // Logs the raw JSON before parsing, so it can be inspected if Gson fails.
                Logger.debug("Banners Subject config JSON: $json")
                val config: SubjectBannersResponse = source.gson.fromJson(json, SubjectBannersResponse::class.java)
                return config
            }
            3 -> {
                val source = receiver as GiftConfigSource
                // Same read, log and parse steps as the banners branch, but for the "Gifts" key
                // and into a GiftConfig.
                val json = ChatConfigReader.readConfigJson(value as RemoteConfigSnapshot, "Gifts", source.remoteConfigSuffixInteractor)
                Logger.debug("Gifts config JSON: $json")
                val config: GiftConfig = source.gson.fromJson(json, GiftConfig::class.java)
                return config
            }
            4 -> {
                val source = receiver as AdditionalPurchasePopupConfigSource
                // Same steps again, for the "MainScreenPopup" key and into an
                // AdditionalPurchasePopupConfig.
                val json = ChatConfigReader.readConfigJson(value as RemoteConfigSnapshot, "MainScreenPopup", source.remoteConfigSuffixInteractor)
                Logger.debug("Additional purchase popup config JSON: $json")
                val config: AdditionalPurchasePopupConfig = source.gson.fromJson(json, AdditionalPurchasePopupConfig::class.java)
                return config
            }
            5 -> {
                val repository = receiver as AuthRepository
                val data = value as SignUpData
                // The repository has to be viewed as AuthRepository2 to reach userPreferences; any
                // other implementation fails this cast.
                val storage = (repository as AuthRepository2).userPreferences
                // The access and refresh tokens are always stored, whatever the user fields
                // contain.
                storage.token.value = data.credentials.accessToken
                storage.refreshToken.value = data.credentials.refreshToken
                // The first name is stored unless needFillName is true; a null name is stored
                // as an empty string.
                if (data.user.needFillName != true) {
                    val firstNamePreference: Preference<String> = storage.firstName
                    val firstName = data.user.firstName
                    firstNamePreference.value = firstName ?: ""
                }
                val needPhoneConfirmation = data.user.needPhoneConfirmation
                // A missing needPhoneConfirmation counts as false, so this branch always returns a
                // non-null Boolean.
                return needPhoneConfirmation ?: false
            }
            6 -> {
                val uuidSubject = receiver as String
                val sections = value as List<SectionEntity>
                // Each section is copied with its uuidSubject replaced by the captured one, and
                // the input list is left unchanged; an empty list gives an empty list.
                return sections.map { it.copy(uuidSubject = uuidSubject) }
            }
            7 -> {
                val repository = receiver as SubjectBannerRepositoryImpl
                val response = value as SubjectBannersResponse
                // Delegates to the repository's mapper to turn the banners response into entity
                // form.
                return repository.bannerMapper.mapResponseToEntity(response)
            }
        }
        // Fallthrough for every kind not handled above.
        val repository = receiver as TrainerRepository
        val response = value as List<Nothing>
        // Maps each element of the response list with the repository's trainer mapper, which is
        // reached through the TrainerRepository2 cast.
        return response.mapList((repository as TrainerRepository2).trainerResponseToEntityMapper)
    }
}
