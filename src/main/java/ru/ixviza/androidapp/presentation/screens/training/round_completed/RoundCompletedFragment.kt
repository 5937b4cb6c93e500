/*
 * Shows the summary screen after a training round and lets the user continue or end the training.
 * A RoundCompletedParcel under the "parcel" argument drives the subject colors, the round score,
 * the overall progress bar and three percentages, and also fills the analytics screen-name
 * placeholders. Both buttons and the exit popup pop the activity's back stack and report the
 * choice to the callback given to newInstance: true to continue, false to stop. On every resume
 * the presenter is asked to complete a gift task, and it can answer through openTakeGiftDialog.
 */
package ru.ixviza.androidapp.presentation.screens.training.round_completed

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.ImageViewCompat
import app.analytics.ScreenNamePlaceholderProvider
import app.binding.PopupContent
import app.inject.parseColorResource
import app.ui.base.BaseBindingDialogFragment
import app.util2.subscribeClicks
import holder.AppComponentHolder
import di.factory.ContextFactory
import mathview.BackPressHandler
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentTrainingRoundCompletedBinding
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel
import ru.ixviza.androidapp.model.api.trainer.RoundCompletedParcel
import ui.base.BaseBindingFragment

internal class RoundCompletedFragment : BaseBindingFragment<FragmentTrainingRoundCompletedBinding>(), BackPressHandler, RoundCompletedView, ScreenNamePlaceholderProvider {

    @InjectPresenter
    internal lateinit var presenter: RoundCompletedPresenter

    /**
     * Receives true when the user resumes and false when they stop. It is set only by newInstance
     * and is not stored in the arguments bundle, so after the framework recreates the fragment it
     * is null and the choice is not reported.
     */
    private var continueTrainingCallback: ((Boolean) -> Unit)? = null
    /**
     * Checked by onBackPressed; the popup's dismiss callback resets it to null.
     */
    private var dialogExit: BaseBindingDialogFragment<*>? = null

    /**
     * Runs at construction, so the base-class dependencies are in place before any lifecycle
     * callback uses them, such as dialogInteractor in onBackPressed.
     */
    init {
        customScreenNameSubjectInteractor = AppComponentHolder.appComponent.logProvider.get()
        deepLinkEngine = AppComponentHolder.appComponent.jaldaVexProvider.get()
        vkChatRouter = ContextFactory.provideVkChatRouter(AppComponentHolder.appComponent.appModule)
        dialogInteractor = AppComponentHolder.appComponent.rateInteractionProvider.get()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTrainingRoundCompletedBinding = FragmentTrainingRoundCompletedBinding::inflate

    /**
     * Pops the top back-stack entry before reporting, so the callback runs after this screen's
     * removal has been requested.
     */
    private fun onResumeTraining() {
        activity?.supportFragmentManager?.popBackStack()
        continueTrainingCallback?.invoke(true)
    }

    private fun onStopTraining() {
        activity?.supportFragmentManager?.popBackStack()
        continueTrainingCallback?.invoke(false)
    }

    /**
     * The braced names are filled from getFirebaseScreenNamePlaceholders, whose keys must match
     * them exactly.
     */
    override fun getFirebaseScreenName(): String? = "{subject}.trainings.{topic-id}.round"

    /**
     * Without a parcel argument the map stays empty.
     */
    override fun getFirebaseScreenNamePlaceholders(): HashMap<String, String> = hashMapOf<String, String>().apply {
        arguments?.getParcelable<RoundCompletedParcel>("parcel")?.also { parcel ->
            put("subject", parcel.trainer.subject.name)
            put("topic-id", parcel.trainer.uuid)
        }
    }

    /**
     * Returning true consumes the back press and shows a non-cancellable popup whose neutral
     * button ends the training through onStopTraining; false leaves the press to the caller.
     */
    override fun onBackPressed(): Boolean = if (dialogExit == null) {
        dialogInteractor.showPopup(requireActivity(), PopupContent.AppPopup(
            _cancellable = false,
            dialogImageID = R.drawable.ic_popup_finish,
            title = getString(R.string.title_training_end_question),
            description = getString(R.string.description_training_end_question),
            positiveButtonText = getString(R.string.title_btn_training_continue),
            neutralButtonText = getString(R.string.title_btn_training_end),
            _positiveAction = { dialogExit?.dismiss() },
            _neutralAction = { onStopTraining() },
            _dismissCallback = { dialogExit = null }
        ))
        true
    } else {
        false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so returning from another screen asks again.
        presenter.completeGiftTaskIfPossible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the root by the system bars' top and bottom insets and returns the insets
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            with(windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())) {
                view.updatePadding(top = top, bottom = bottom)
            }
            windowInsets
        }

        arguments?.getParcelable<RoundCompletedParcel>("parcel")?.also { parcel ->
            with(binding) {
                val mainColor = parseColorResource(parcel.trainer.subject.mainColor, R.color.colorPrimary, resources)
                val bgColorTop = parseColorResource(parcel.trainer.subject.bgColorTop, R.color.orange_1, resources)
                val bgColorBottom = parseColorResource(parcel.trainer.subject.bgColorBottom, R.color.orange_3, resources)
                ImageViewCompat.setImageTintList(viewImageGym1, ColorStateList.valueOf(mainColor))
                ImageViewCompat.setImageTintList(viewImageGym2, ColorStateList.valueOf(bgColorTop))
                ImageViewCompat.setImageTintList(viewImageGym3, ColorStateList.valueOf(bgColorBottom))
                // This round's score: correct answers against questions asked.
                viewResult.text = getString(
                    R.string.format_training_progress,
                    parcel.roundAnswersCorrect,
                    parcel.roundQuestions
                )
                // Overall trainer progress: trained is correct plus incorrect, and total adds the
                // questions not yet trained.
                parcel.trainerAnswersCorrect.also { correct ->
                    parcel.trainerAnswersIncorrect.also { incorrect ->
                        parcel.trainerQuestionsNotTrained.also { notTrained ->
                            (correct + incorrect).also { trained ->
                                (trained + notTrained).also { total ->
                                    fun evaluate(it: Int): Int = (it.toFloat() / total.toFloat() * 100f).toInt().coerceAtLeast(0).coerceAtMost(100)
                                    // evaluate gives a share of total truncated to a whole percent
                                    // and clamped to 0..100. With total 0 and a zero count, the
                                    // float division is NaN, which toInt turns into 0.
                                    evaluate(correct).also { correctValue ->
                                        // One of the two remaining percentages is computed directly, the other takes what is left up to 100
                                        (if (notTrained > 0) {
                                            // Example: correct 1, incorrect 1 and not trained 1
                                            // give total 3, so correct is 33, incorrect is 33 and
                                            // not trained is 100-33-33 = 34, keeping the sum at
                                            // 100 despite truncation. When nothing is untrained,
                                            // evaluate(notTrained) is 0 and incorrect takes the
                                            // remainder, so 2 correct and 1 incorrect give 66 and
                                            // 34.
                                            evaluate(incorrect).let { incorrectValue ->
                                                incorrectValue to ((100 - correctValue) - incorrectValue).coerceAtLeast(0).coerceAtMost(100)
                                            }
                                        } else {
                                            ((100 - correctValue) - evaluate(notTrained)).let { allTrainedValue ->
                                                allTrainedValue.coerceAtLeast(0).coerceAtMost(100) to evaluate(notTrained)
                                            }
                                        }).also { (incorrectValue, notTrainedValue) ->
                                            viewProgress.apply {
                                                // Primary progress covers correct answers and
                                                // secondary covers all trained ones, so the
                                                // incorrect share shows as the part of the secondary
                                                // layer beyond the primary.
                                                progressBar.max = total
                                                progressBar.progress = correct
                                                progressBar.secondaryProgress = trained
                                                correctPercent.text = getString(R.string.format_percent, correctValue)
                                                incorrectPercent.text = getString(R.string.format_percent, incorrectValue)
                                                unexploredPercent.text = getString(R.string.format_percent, notTrainedValue)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Both buttons leave the screen; only the flag passed to the callback differs.
        binding.viewButtonResume.subscribeClicks(goal = true) { onResumeTraining() }
        binding.viewButtonStop.subscribeClicks(goal = false) { onStopTraining() }
    }

    /**
     * Called by the presenter; shows the gift bottom sheet, hosted by this fragment, with
     * animation.
     */
    override fun openTakeGiftDialog(giftScreenTaskItemDataModel: GiftScreenTaskItemDataModel) {
        dialogInteractor.showGiftBottomSheet(this, null, giftScreenTaskItemDataModel, shouldAnimate = true)
    }

    companion object {

        /**
         * Both parameters are optional, but without a RoundCompletedParcel under "parcel" in the
         * bundle, onViewCreated sets none of the result views.
         */
        fun newInstance(arguments: Bundle? = null, continueTrainingCallback: ((Boolean) -> Unit)? = null) =
            RoundCompletedFragment().apply {
                this.arguments = arguments
                this.continueTrainingCallback = continueTrainingCallback
            }
    }
}
