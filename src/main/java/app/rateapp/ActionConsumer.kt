/*
 * Dispatches each value emitted to an RxJava Consumer to one of fourteen handlers chosen by kind,
 * casting target and value to the types that handler expects. Kinds 0 to 12 each drive one
 * presenter, view or manager; every other kind, negative ones included, is handled as a training
 * round result. Most handlers push the value into a presenter's viewState or a field, while kind 1
 * starts its own asynchronous gift update chain. A kind paired with the wrong target or value type
 * fails with ClassCastException thrown from accept.
 */
package app.rateapp

import app.callbacks.LoggingMappers
import app.callbacks.PremiumPopupInflater
import app.selnodex.SubscriptionAccessManager
import app.learning.ui.LearningView
import app.logging.AppLog
import app.ui.misc.PlayerView2
import io.reactivex.internal.functions.Functions
import ru.ixviza.androidapp.model.domain.learning.Section
import app.training.TrainingView
import app.inject.parseColor
import app.util2.asyncCompletable
import app.utils.formatDate
import androidx.fragment.app.FragmentManager
import io.reactivex.functions.Consumer
import java.util.Date
import ru.ixviza.androidapp.model.api.gift.GiftParamsModel
import ru.ixviza.androidapp.model.api.gift.GiftProgressModel
import ru.ixviza.androidapp.model.api.gift.config.GiftConfig
import ru.ixviza.androidapp.model.api.learning.AdditionalPurchasePopupConfig
import ru.ixviza.androidapp.model.api.trainer.ResponseTrainingPostAnswers
import ru.ixviza.androidapp.model.api.trainer.RoundCompletedParcel
import ru.ixviza.androidapp.model.domain.auth.SmsData
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ru.ixviza.androidapp.model.domain.rateapp.RateInteractionState
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhoneFragment
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhonePresenter
import ru.ixviza.androidapp.presentation.screens.config.AppConfigurationFragment
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter
import ru.ixviza.androidapp.presentation.screens.subject.SubjectPresenter
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics.TopicListPresenter
import ru.ixviza.androidapp.presentation.screens.topictest.topictasklist.TopicTaskListPresenter
import ru.ixviza.androidapp.presentation.screens.trainers.trainer.TrainerPresenter
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingPresenter

// kind selects which action runs for the emitted value on the given target
class ActionConsumer (val target: Any, val kind: Int) : Consumer<Any> {

    /**
     * Declares the checked Exception that the Consumer interface allows, for Java callers.
     */
    @Throws(Exception::class)
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                val rateDialogPresenter = target as RateDialogPresenter
                val dialogState = t as RateDialogDisplayState
                AppLog.rootTree.debug("Rate dialog state: $dialogState")
                // Only DO_YOU_LIKE resets the stored interaction to NOT_INTERACTED; every other
                // state is just logged.
                if (dialogState == RateDialogDisplayState.DO_YOU_LIKE) {
                    AppLog.rootTree.info("Set rate interaction state to not interacted")
                    rateDialogPresenter.setRateInteractionState.saveState(RateInteractionState.NOT_INTERACTED, false)
                }
            }
            1 -> {
                val carouselCardPopupInflater = target as SubscriptionAccessManager
                val it = t as GiftConfig
                // Progress restarts with the current formatted date and empty fields, while the
                // params copy enabled and giftScreen from the received config.
                val model = GiftProgressModel(
                    formatDate(Date()),
                    "",
                    "",
                    "",
                    emptyList()
                )
                val model2 = GiftParamsModel(it.enabled, it.giftScreen)
                // andThen starts updateParams only after updateProgress completes, so a failed
                // progress update leaves the params unwritten.
                val andThen = carouselCardPopupInflater.giftRepository
                    .updateProgress(model)
                    .andThen(carouselCardPopupInflater.giftRepository.updateParams(model2))
                val it2 = andThen.asyncCompletable()
                // Errors are logged here; the subscriber then drops them.
                val graphql = it2.doOnError(LoggingMappers.ACCESS_GIFT_PROGRESS_LOGGER)
                val it3 = PremiumPopupInflater.ON_COMPLETE
                graphql.subscribe(it3, Functions.emptyConsumer())
            }
            2 -> {
                val playerFragment = target as PlayerView2
                val isPlaying = t as Boolean
                // Keeps the screen on while the value is true and lets it turn off when the value
                // is false.
                playerFragment.setKeepScreenOn(isPlaying)
            }
            3 -> {
                val inputCodePresenter = target as InputCodePresenter
                val userUuid = t as String
                AppLog.rootTree.debug("signUp success")
                // The emitted value is the user's uuid after a successful sign-up.
                inputCodePresenter.identifySelnodexUser(userUuid)
            }
            4 -> {
                val inputPhoneFragment = target as InputPhoneFragment
                val list2 = t as List<Integer?>
                // enough collected items open the app configuration screen
                if (list2.size >= 4) {
                    val fm: FragmentManager? = inputPhoneFragment.parentFragmentManager
                    if (fm != null) {
                        val ft = fm.beginTransaction()
                        // Replaces this fragment in its own container, tagged by class name; the
                        // back stack entry lets back return to phone input.
                        ft.replace(
                            inputPhoneFragment.id,
                            AppConfigurationFragment(),
                            AppConfigurationFragment::class.java.getName(),
                        )
                        ft.addToBackStack(AppConfigurationFragment::class.java.getName())
                        ft.commit()
                    }
                }
            }
            5 -> {
                val inputPhonePresenter = target as InputPhonePresenter
                val it = t as SmsData
                // The SMS data is handed unchanged to the code input screen.
                inputPhonePresenter.viewState.openInputCodeScreen(it)
            }
            // The emitted value is ignored; any emission marks the data as loaded.
            6 -> {
                (target as DiagnosticTaskListPresenter).dataLoaded = true
            }
            7 -> {
                (target as LearningView).showClass(t as UserClass)
            }
            8 -> {
                val learningPresenter = target as LearningPresenter
                val popup = t as AdditionalPurchasePopupConfig
                learningPresenter.viewState.showAdditionalPurchasePopup(popup)
            }
            9 -> {
                val subjectPresenter = target as SubjectPresenter
                val sectionList = t as List<Section>
                val view = subjectPresenter.viewState
                // Shimmer is hidden and the container shown before the list is set, so the
                // sections replace the loading look.
                view.showSectionsShimmer(false)
                view.showSectionsContainer(true)
                view.showSectionList(sectionList)
            }
            10 -> {
                val topicListPresenter = target as TopicListPresenter
                val list = t as List<Section>
                // The presenter's loading flag is cleared before the view is updated.
                topicListPresenter.loading = false
                val view = topicListPresenter.viewState
                view.setLoading(false)
                view.showRateDialogIfNeeded()
                // The subject's main color, or null when no subject is set, is passed with 0 as
                // parseColor's second argument.
                view.setSubjectTintColor(parseColor(topicListPresenter.subject?.mainColor, 0))
                view.showItems(list)
            }
            11 -> {
                val tTaskListPresenter = target as TopicTaskListPresenter
                val testModel = t as TestModel
                // The model is stored first so later presenter calls work on the loaded test.
                tTaskListPresenter.testModel = testModel
                tTaskListPresenter.viewState.showTasks(testModel.tasks, testModel.testFinished)
                tTaskListPresenter.viewState.showTestState(testModel)
            }
            12 -> {
                (target as TrainerPresenter).viewState.showTopics(t as List<ru.ixviza.androidapp.model.domain.learning.Topic>)
            }
            else -> {
                val trainingPresenter = target as TrainingPresenter
                val response = t as ResponseTrainingPostAnswers
                val basicTrainer: Trainer? = trainingPresenter.trainer
                // Without a trainer nothing is shown and the loading indicator stays as it was.
                if (basicTrainer != null) {
                    // Round and trainer counts are copied from the server response alongside the
                    // current trainer.
                    val roundCompletedParcel = RoundCompletedParcel(
                            basicTrainer,
                            response.roundAll,
                            response.roundCorrect,
                            response.trainerNotTrained,
                            response.trainerCorrect,
                            response.trainerIncorrect
                        )
                    (trainingPresenter.viewState as TrainingView).showRoundComplete(roundCompletedParcel)
                    trainingPresenter.viewState.showLoading(false)
                }
            }
        }
    }
}
