/*
 * Runs one flash-card training session: the presenter drives it through the TrainingView
 * callbacks, and the fragment draws questions, answers and progress onto a question card and an
 * answer card inside a MotionLayout. Button taps and swipes move the MotionLayout between states.
 * onTransitionCompleted is where each settled state calls back into the presenter: it records the
 * user's choice, builds the answer card, or moves on to the next question. State shared across
 * callbacks lives in fields: the subject colors read whenever a card is drawn, the zoom image URL,
 * the button-or-swipe flag, the analytics screen-name template, and isMotionAtRest, which decides
 * whether the formula scroll view keeps touches away from the motion layout.
 */
package ru.ixviza.androidapp.presentation.screens.training.training

import auth.AuthInteractor as AccountInteractor
import app.training.AuthHeadersProvider
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.commit
import ui.base.BaseBindingFragment
import app.inject.parseColorResource
import app.logging.AppLog
import com.bumptech.glide.Glide
import holder.AppComponentHolder as ComponentHolder
import app.ui.base.BaseBindingDialogFragment as BaseDialog
import app.view.setMargins
import app.repository.TrainerRepository as TrainerInteractor
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import mathview.BackPressHandler as OnBackPressedHandler
import app.fragment2.FragmentResultListener as ShowNeedHelpOnboarding
import app.fragment.FragmentListener
import app.binding.GiftDialogState
import app.binding.PopupContent
import questiontutorial.QuestionTutorialFragment
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentTrainingBinding
import ru.ixviza.androidapp.databinding.ToolbarTrainingBinding
import binding.ImageFormulaItemBinding as ViewTrainingCardBinding
import ru.ixviza.androidapp.model.api.trainer.ResponseTrainingPostAnswers
import ru.ixviza.androidapp.model.api.trainer.RoundCompletedParcel
import ru.ixviza.androidapp.model.domain.learning.trainer.Answer
import ru.ixviza.androidapp.model.domain.learning.trainer.AnswerType
import ru.ixviza.androidapp.model.domain.learning.trainer.Question
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.model.domain.learning.reportproblem.ReportType
import ru.ixviza.androidapp.presentation.common.uicomponents.view.MathView
import ru.ixviza.androidapp.presentation.screens.training.round_completed.RoundCompletedFragment
import app.analytics.ScreenNamePlaceholderProvider
import app.training.TrainingView
import onboarding.OnboardingRoundsFragment as TrainingTutorialFragment
import image.zoom.ZoomImageFragment as ImageZoomFragment

/**
 * It also handles back presses: the first press, while no exit popup is tracked, opens a
 * confirmation popup and is reported as consumed.
 */
class TrainingFragment :
    BaseBindingFragment<FragmentTrainingBinding>(),
    TrainingView,
    MotionLayout.TransitionListener,
    ScreenNamePlaceholderProvider,
    OnBackPressedHandler {

    /**
     * Called by onExit after the back stack is popped; the result may be null.
     */
    var onTrainingFinished: ((ResponseTrainingPostAnswers?) -> Unit)? = null

    /**
     * Bound from the root binding in onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException, and the insets listener and updateProgress both depend
     * on it.
     */
    lateinit var toolbarTrainingBinding: ToolbarTrainingBinding

    /**
     * The subject colors are color ints that stay 0 until onViewCreated parses them; showFormula,
     * showImage and updateAnswer tint with whatever values these fields hold at the time.
     */
    var bgColorTop = 0
    var bgColorBottom = 0
    var mainColor = 0
    var bgFigureColor = 0

    /**
     * onBackPressed shows the exit popup only while this is null, and the popup's dismiss callback
     * sets it back to null.
     */
    var exitDialog: BaseDialog<*>? = null

    // Image that is opened by the zoom buttons
    var zoomImage: String? = null

    // Whether the last answer was given with a button rather than a swipe
    var isAnsweredByButton = false

    /**
     * A template with {subject} and {topic-id} placeholders, set each time the motion layout
     * settles on answer, correct, incorrect or question. It is null before the first such
     * transition completes.
     */
    var screenName: String? = null

    @InjectPresenter
    lateinit var presenter: TrainingPresenter

    // True while the motion layout rests in a state
    var isMotionAtRest = true

    /**
     * These injected fields are filled by the init block below, during construction and before any
     * lifecycle callback runs.
     */
    @Inject
    lateinit var trainerInteractor: TrainerInteractor

    @Inject
    lateinit var accountInteractor: AccountInteractor

    @Inject
    lateinit var showNeedHelpOnboarding: ShowNeedHelpOnboarding

    /** Opens the ask-a-teacher support popup over this screen (AskTeacherAction). */
    @Inject
    lateinit var showAskTeacherDialog: FragmentListener

    init {
        ComponentHolder.appComponent.inject(this)
    }

    /**
     * Hides every part of a card and scrolls the formula and title back to the top, so nothing
     * from the previous question or answer stays visible. updateQuestion and updateAnswer call it
     * first and then turn back on only the parts the new content needs.
     */
    fun resetCard(card: ViewTrainingCardBinding) {
        card.viewBackground.isVisible = false
        card.viewFigure1.isVisible = false
        card.viewFigure2.isVisible = false
        card.viewImage.root.isVisible = false
        card.viewImage.viewImageFigure.isVisible = false
        card.viewFormula.root.isVisible = false
        card.viewFormula.viewFormulaBackground.isVisible = false
        card.viewFormula.viewFormulaFigure1.isVisible = false
        card.viewFormula.viewFormulaFigure2.isVisible = false
        card.viewFormula.viewFormulaBlackout.isVisible = false
        card.viewFormula.viewFormulaBlackoutScrollTop.isVisible = false
        card.viewFormula.viewFormulaBlackoutScrollBottom.isVisible = false
        card.titleTv.root.isVisible = false
        card.viewFormula.viewFormulaScrollView.smoothScrollTo(0, 0)
        card.titleTv.titleScrollView.smoothScrollTo(0, 0)
    }

    /**
     * Tints the formula background with mainColor and the two formula figures with the top and
     * bottom background colors. The centering rule goes by length: a 120-character formula is
     * wrapped in a centered div, while a 200-character one is passed to the MathView unchanged.
     */
    fun showFormula(card: ViewTrainingCardBinding, formula: String) {
        card.viewFormula.viewFormulaBackground.setBackgroundColor(mainColor)
        ImageViewCompat.setImageTintList(card.viewFormula.viewFormulaFigure1, ColorStateList.valueOf(bgColorTop))
        ImageViewCompat.setImageTintList(card.viewFormula.viewFormulaFigure2, ColorStateList.valueOf(bgColorBottom))
        // Short formulas are centered
        val html =
            if (formula.length <= 140) {
                "<div style=\"text-align: center; margin: 0 auto;\"> $formula </div>"
            } else {
                formula
            }
        card.viewFormula.viewFormulaMathView.text = html
        card.viewFormula.root.isVisible = true
    }

    /**
     * Both indicators are hidden before the request starts, so the previous image's zoom button or
     * "not loaded" label is not shown while the new image loads. The listener then shows the zoom
     * button only on success and the label only on failure.
     */
    fun showImage(card: ViewTrainingCardBinding, image: String) {
        card.viewImage.viewImageButtonZoom.isVisible = false
        card.viewImage.textViewImageNotLoaded.isVisible = false
        val imageBinding = card.viewImage
        val activity = requireActivity()
        // The image request carries the user's auth headers.
        Glide.with(activity)
            .load(GlideUrl(image, AuthHeadersProvider(this)))
            .listener(
                object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        card.viewImage.viewImageButtonZoom.isVisible = true
                        card.viewImage.textViewImageNotLoaded.isVisible = false
                        // Returning false lets Glide go on to set the drawable into the target
                        // view.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        card.viewImage.viewImageButtonZoom.isVisible = false
                        card.viewImage.textViewImageNotLoaded.isVisible = true
                        // Returning false leaves failure handling to Glide's normal path for the
                        // target.
                        return false
                    }
                },
            )
            .into(imageBinding.viewImageContent)
        ImageViewCompat.setImageTintList(card.viewFigure1, ColorStateList.valueOf(mainColor))
        ImageViewCompat.setImageTintList(card.viewImage.viewImageFigure, ColorStateList.valueOf(bgFigureColor))
        card.viewFigure1.isVisible = true
        card.viewImage.root.isVisible = true
    }

    /**
     * The "method" parameter is "button" when isAnsweredByButton is set and "swipe" otherwise. The
     * event goes only to entries of the iterated collection whose isPredefinedEvent check accepts
     * "training_answer". It must run before onTransitionCompleted resets the flag at its end, or
     * every answer would be logged as a swipe.
     */
    fun logAnswerEvent() {
        val params = mapOf("method" to if (isAnsweredByButton) "button" else "swipe")
        for (system in com.bumptech.glide.h_2.a) {
            if (system.isPredefinedEvent("training_answer")) {
                system.reportEvent("training_answer", params)
            }
        }
    }

    /**
     * Adds the round-completed screen on top of the activity container, hiding whatever fragment
     * is there, and puts it on the back stack. Its callback reloads questions when a new round is
     * chosen; otherwise it saves progress and resends the screen name. allowStateLoss keeps the
     * commit from throwing if the activity state is already saved.
     */
    override fun showRoundComplete(parcel: RoundCompletedParcel) {
        val bundle = Bundle()
        bundle.putParcelable("parcel", parcel)
        val fragment =
            RoundCompletedFragment.newInstance(bundle) { startNewRound: Boolean ->
                if (startNewRound) {
                    presenter.loadQuestions(false)
                } else {
                    presenter.saveProgress()
                    sendFirebaseScreenName()
                }
            }
        activity?.supportFragmentManager?.let { fragmentManager ->
            fragmentManager.commit(allowStateLoss = true) {
                fragmentManager.findFragmentById(R.id.viewActivityFragmentContainer)?.let { hide(it) }
                add(R.id.viewActivityFragmentContainer, fragment, fragment.javaClass.name)
                addToBackStack(RoundCompletedFragment::class.java.name)
            }
        }
    }

    /**
     * Clones the layout's current constraints, changes only the dimension ratio of viewImage and
     * applies them back. Callers pass "1" when a formula or text shares the card with the image,
     * and "0" otherwise.
     */
    fun setImageRatio(layout: ConstraintLayout, ratio: String) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.setDimensionRatio(R.id.viewImage, ratio)
        constraintSet.applyTo(layout)
    }

    /**
     * Looks the tutorial up by the class-name tag that showQuestionTutorial used. If none is
     * attached, nothing happens.
     */
    override fun hideQuestionTutorial() {
        val fragmentManager = childFragmentManager
        fragmentManager.findFragmentByTag(QuestionTutorialFragment::class.java.name)?.let { fragment ->
            fragmentManager.commit {
                remove(fragment)
            }
        }
    }

    /**
     * Runs only from the correct or incorrect state; in any other state the call does nothing. The
     * transition is rebuilt from the current state to fail, restarted at progress 0 and played
     * over 100 ms. onTransitionChange then drives the fail Lottie once fail moves on to
     * fail_animation.
     */
    override fun showFailAnimation() {
        val currentState = binding.viewMotionLayout.currentState
        if (currentState != R.id.correct) {
            if (currentState == R.id.incorrect) {
                binding.viewMotionLayout.setTransition(R.id.incorrect, R.id.fail)
                binding.viewMotionLayout.setTransitionDuration(100)
                binding.viewMotionLayout.progress = 0f
                binding.viewMotionLayout.transitionToEnd()
            }
        } else {
            binding.viewMotionLayout.setTransition(R.id.correct, R.id.fail)
            binding.viewMotionLayout.setTransitionDuration(100)
            binding.viewMotionLayout.progress = 0f
            binding.viewMotionLayout.transitionToEnd()
        }
    }

    /**
     * replace rather than add keeps at most one tutorial in the container. Closing it saves the
     * "shown" preference first and then hides the tutorial through the presenter's view state.
     */
    override fun showQuestionTutorial() {
        childFragmentManager.commit {
            replace(
                R.id.viewFragmentQuestionTutorial,
                QuestionTutorialFragment {
                    val trainingPresenter = presenter
                    trainingPresenter.userPreferences.trainingQuestionOnboardingShown.value = true
                    trainingPresenter.viewState.hideQuestionTutorial()
                },
                QuestionTutorialFragment::class.java.name,
            )
        }
    }

    /**
     * The MathView is invalidated so the question formula is redrawn after the state change.
     */
    override fun showQuestion() {
        binding.viewMotionLayout.transitionToState(R.id.question)
        binding.viewCardQuestion.viewFormula.viewFormulaMathView.invalidate()
    }

    /**
     * Completing the answer state calls presenter.nextQuestion(null) in onTransitionCompleted, so
     * this call leads into that step.
     */
    override fun showAnswer() {
        showNeedHelpOnboarding.onFragmentResult(this, id)
        binding.viewMotionLayout.transitionToState(R.id.answer)
        binding.viewCardAnswer.viewFormula.viewFormulaMathView.invalidate()
    }

    /**
     * Reads the TRAINER argument on each call and returns an empty map when it is missing. The
     * exit popup also uses it to fill in the cancel screen name.
     */
    override fun getFirebaseScreenNamePlaceholders(): HashMap<String, String> {
        val trainer = arguments?.getParcelable<Trainer>("TRAINER")
        return trainer?.let {
            hashMapOf(
                "subject" to it.subject.name,
                "topic-id" to it.uuid,
            )
        } ?: HashMap()
    }

    /**
     * An answer with an image gets zero formula margins; one without gets 16. A formula switches
     * on the scroll blackouts and sets the image ratio to "1"; without one the ratio is "0". The
     * setOnPageLoaded(null) call leaves the answer card's MathView with no page-loaded callback.
     */
    override fun updateAnswer(answer: Answer) {
        resetCard(binding.viewCardAnswer)
        val image = answer.image
        if (!image.isNullOrEmpty()) {
            showImage(binding.viewCardAnswer, image)
            binding.viewCardAnswer.viewFormula.root.setMargins(0)
        } else {
            binding.viewCardAnswer.viewFormula.root.setMargins(16)
        }
        val formula = answer.formula
        if (!formula.isNullOrEmpty()) {
            showFormula(binding.viewCardAnswer, formula)
            binding.viewCardAnswer.viewFormula.viewFormulaMathView.setTextColorResId(R.color.dark_grey_blue_two)
            binding.viewCardAnswer.viewFormula.viewFormulaMathView.setOnPageLoaded(null)
            binding.viewCardAnswer.viewFormula.viewFormulaMathView.invalidate()
            binding.viewCardAnswer.viewFormula.viewFormulaBlackoutScrollTop.isVisible = true
            binding.viewCardAnswer.viewFormula.viewFormulaBlackoutScrollBottom.isVisible = true
            setImageRatio(binding.viewCardAnswer.imageAndFormulaLayout, "1")
        } else {
            setImageRatio(binding.viewCardAnswer.imageAndFormulaLayout, "0")
        }
        // Both card figures take mainColor here, while the question side tints its figures
        // differently.
        ImageViewCompat.setImageTintList(binding.viewCardAnswer.viewFigure1, ColorStateList.valueOf(mainColor))
        ImageViewCompat.setImageTintList(binding.viewCardAnswer.viewFigure2, ColorStateList.valueOf(mainColor))
        binding.viewCardAnswer.viewBackground.isVisible = true
        binding.viewCardAnswer.viewFigure1.isVisible = true
        binding.viewCardAnswer.viewFigure2.isVisible = true
    }

    /**
     * The TRAINER argument is required: if it is absent, the !! throws a NullPointerException
     * before anything is committed. The tutorial is added through the activity's fragment manager
     * and put on its back stack.
     */
    override fun showAlgorithmsTutorial() {
        val trainer = arguments?.getParcelable<Trainer>("TRAINER")
        val bundle = bundleOf("SUBJECT_NAME" to trainer!!.subject.name)
        activity?.supportFragmentManager?.let { fragmentManager ->
            fragmentManager.commit {
                val fragment = TrainingTutorialFragment()
                fragment.arguments = bundle
                add(R.id.viewFragmentTrainingTutorial, fragment, TrainingTutorialFragment::class.java.name)
                addToBackStack(TrainingTutorialFragment::class.java.name)
            }
        }
    }

    /**
     * Returns true when it opens the popup, so the press counts as handled, and false when
     * exitDialog is already set. The popup cannot be cancelled. "Continue" only dismisses it, and
     * "end" saves progress. The dismiss callback clears exitDialog and resends this screen's name.
     * The show callback reports the filled "{subject}.trainings.{topic-id}.cancel" screen.
     */
    override fun onBackPressed(): Boolean {
        if (exitDialog == null) {
            val fragmentActivity = requireActivity()
            val title = getString(R.string.title_training_end_question)
            val description = getString(R.string.description_training_end_question)
            val continueText = getString(R.string.title_btn_training_continue)
            val endText = getString(R.string.title_btn_training_end)
            dialogInteractor.showPopup(
                fragmentActivity,
                PopupContent.AppPopup(
                    _cancellable = false,
                    dialogImageID = R.drawable.ic_popup_finish,
                    title = title,
                    description = description,
                    positiveButtonText = continueText,
                    neutralButtonText = endText,
                    _positiveAction = { dismiss() },
                    _neutralAction = { presenter.saveProgress() },
                    _dismissCallback = {
                        exitDialog = null
                        sendFirebaseScreenName()
                    },
                    _showCallback = {
                        val currentContext = context
                        val currentActivity = activity
                        val cancelScreenName =
                            ComponentHolder.appComponent.screenNameResolver().fillPlaceholders(
                                "{subject}.trainings.{topic-id}.cancel",
                                getFirebaseScreenNamePlaceholders(),
                            )
                        for (system in com.bumptech.glide.h_2.a) {
                            // The check sits inside the loop, so every report is skipped when the
                            // fragment is detached or the activity is finishing.
                            if (currentContext != null && currentActivity != null && !currentActivity.isFinishing) {
                                system.reportScreenView(currentContext, currentActivity, cancelScreenName)
                            }
                        }
                    },
                ),
            )
            return true
        }
        return false
    }

    /**
     * The question card's web view is torn down before super.onDestroyView, while binding can
     * still be reached. Its child views are removed before destroy is called.
     */
    override fun onDestroyView() {
        AppLog.debug("Will destroy the web view")
        binding.viewCardQuestion.viewFormula.viewFormulaMathView.removeAllViews()
        binding.viewCardQuestion.viewFormula.viewFormulaMathView.destroy()
        super.onDestroyView()
    }

    override fun onTransitionChange(
        motionLayout: MotionLayout,
        startId: Int,
        endId: Int,
        progress: Float,
    ) {
        // While the layout moves away from question, it counts as at rest only at progress exactly
        // 0. A swipe at 0.3, for example, sets it to false, and the formula scroll view then lets
        // the motion layout take the drag.
        if (startId == R.id.question) {
            isMotionAtRest = progress == 0f
        } else if (startId == R.id.success && endId == R.id.success_animation) {
            binding.viewLottieSuccessBackground.progress = progress
        } else if (startId == R.id.fail && endId == R.id.fail_animation) {
            binding.viewLottieFailBackground.progress = progress
        }
    }

    override fun onTransitionCompleted(
        motionLayout: MotionLayout,
        currentId: Int,
    ) {
        // Each settled state leads to the next step. question builds the answer card. correct or
        // incorrect records the choice. substep_1 shows the answer. answer asks the presenter for
        // the next question. substep_2 advances.
        when (currentId) {
            R.id.answer -> {
                screenName = "{subject}.trainings.{topic-id}.answer"
                // With the answer fully shown, the blackout overlay stops being clickable again.
                binding.viewBlackout.isClickable = false
                isMotionAtRest = true
                presenter.nextQuestion(null)
                binding.viewCardAnswer.viewFormula.viewFormulaMathView.invalidate()
            }

            R.id.correct -> {
                binding.viewCardQuestion.root.isVisible = false
                binding.viewBlackout.isClickable = true
                val trainingPresenter = presenter
                // The bounds check keeps an empty list or a currentQuestion past the end from
                // throwing. In that case the choice is simply not recorded, but the event is still
                // logged.
                if (!trainingPresenter.latestQuestions.isEmpty() &&
                    trainingPresenter.currentQuestion < trainingPresenter.latestQuestions.size
                ) {
                    val answer = trainingPresenter.latestQuestions[trainingPresenter.currentQuestion].answer
                    val type = AnswerType.Correct
                    answer.userChoice = type
                    trainingPresenter.onAnswerChecked(type)
                }
                screenName = "{subject}.trainings.{topic-id}.answer"
                logAnswerEvent()
            }

            R.id.incorrect -> {
                binding.viewCardQuestion.root.isVisible = false
                binding.viewBlackout.isClickable = true
                val trainingPresenter = presenter
                if (!trainingPresenter.latestQuestions.isEmpty() &&
                    trainingPresenter.currentQuestion < trainingPresenter.latestQuestions.size
                ) {
                    val answer = trainingPresenter.latestQuestions[trainingPresenter.currentQuestion].answer
                    val type = AnswerType.Incorrect
                    answer.userChoice = type
                    trainingPresenter.onAnswerChecked(type)
                }
                screenName = "{subject}.trainings.{topic-id}.answer"
                logAnswerEvent()
            }

            R.id.question -> {
                binding.viewBlackout.isClickable = false
                isMotionAtRest = true
                val trainingPresenter = presenter
                // isAnswered makes the answer card be built only once per question, even if the
                // layout returns to question several times, for example after an aborted swipe.
                if (!trainingPresenter.latestQuestions.isEmpty() &&
                    trainingPresenter.currentQuestion < trainingPresenter.latestQuestions.size &&
                    !trainingPresenter.isAnswered
                ) {
                    trainingPresenter.isAnswered = true
                    trainingPresenter.viewState.updateAnswer(
                        trainingPresenter.latestQuestions[trainingPresenter.currentQuestion].answer,
                    )
                }
                binding.viewCardQuestion.viewFormula.viewFormulaMathView.invalidate()
                screenName = "{subject}.trainings.{topic-id}.question"
            }

            // Both Lottie backgrounds are reset to 0 for the next answer. The zoom target becomes
            // the answer's image, so the zoom buttons open that image.
            R.id.substep_1 -> {
                binding.viewLottieSuccessBackground.progress = 0f
                binding.viewLottieFailBackground.progress = 0f
                val trainingPresenter = presenter
                val viewState = trainingPresenter.viewState
                if (trainingPresenter.currentQuestion < trainingPresenter.latestQuestions.size) {
                    viewState.updateImageUrl(trainingPresenter.latestQuestions[trainingPresenter.currentQuestion].answer.image)
                }
                viewState.showAnswer()
            }

            R.id.substep_2 -> presenter.showNextQuestion()

            else -> Unit
        }
        // These run after every completed transition, including unhandled states, so the flag
        // never carries over to the next answer.
        isAnsweredByButton = false
        sendFirebaseScreenName()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        toolbarTrainingBinding = ToolbarTrainingBinding.bind(binding.root)

        // Setting the trainer on the presenter and starting the load happen only when a TRAINER
        // argument is present. With no argument, trainer is null and only the colors below are
        // set.
        val trainer =
            arguments?.getParcelable<Trainer>("TRAINER")?.also {
                val trainingPresenter = presenter
                trainingPresenter.trainer = it
                trainingPresenter.loadQuestions(false)
            }

        // All four colors must be set here before any card is drawn, since the tinting code reads
        // these fields directly.
        mainColor = parseColorResource(trainer?.subject?.mainColor, R.color.colorPrimary, resources)
        bgFigureColor = parseColorResource(trainer?.subject?.bgFigureColor, R.color.orange_2, resources)
        bgColorTop = parseColorResource(trainer?.subject?.bgColorTop, R.color.orange_1, resources)
        bgColorBottom = parseColorResource(trainer?.subject?.bgColorBottom, R.color.orange_3, resources)

        // Pads the app bar's top by the status bar height and the root's bottom by the navigation
        // bar height; a 24 px status bar, for example, gives a 24 px top padding. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { insetsView, insets ->
            toolbarTrainingBinding.viewAppBarLayout.updatePadding(
                top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
            )
            insetsView.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        // The toolbar's navigation icon goes through the activity's back handling, the same path
        // as the system back button.
        toolbarTrainingBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.viewLottieSuccessBackground.setAnimation(R.raw.animation_lottie_training_success)
        binding.viewLottieFailBackground.setAnimation(R.raw.animation_lottie_training_fail)
        binding.viewMotionLayout.setTransitionListener(this)
        // The answer buttons mark the answer as button-given and jump straight to the correct or
        // incorrect state. Completing that state records the choice and logs the event.
        binding.viewButtonCorrect.setOnClickListener {
            isAnsweredByButton = true
            binding.viewMotionLayout.transitionToState(R.id.correct)
        }
        binding.viewButtonIncorrect.setOnClickListener {
            isAnsweredByButton = true
            binding.viewMotionLayout.transitionToState(R.id.incorrect)
        }
        binding.viewButtonNextQuestion.setOnClickListener {
            // Completing substep_2 calls presenter.showNextQuestion.
            binding.viewMotionLayout.transitionToState(R.id.substep_2)
        }
        binding.viewButtonReport.setOnClickListener {
            presenter.reportQuestion()
        }

        // Logs the views whose touch handling is configured below.
        val logger = AppLog
        logger.debug(
            "Motion Events status viewCardAnswer.viewImageButtonZoom: " +
                "${binding.viewCardAnswer.viewImage.viewImageButtonZoom}",
        )
        logger.debug(
            "Motion Events status viewCardQuestion.viewImageButtonZoom: " +
                "${binding.viewCardQuestion.viewImage.viewImageButtonZoom}",
        )
        logger.debug(
            "Motion Events status viewCardQuestion.viewFormulaScrollView: " +
                "${binding.viewCardQuestion.viewFormula.viewFormulaScrollView}",
        )
        logger.debug(
            "Motion Events status viewCardQuestion.viewFormulaScrollView.children: " +
                "${binding.viewCardQuestion.viewFormula.viewFormulaScrollView.children}",
        )

        // A null zoomImage is passed as an empty string under the IMAGE key. The zoom screen is
        // added over the activity container and put on the back stack, so back returns to the
        // training.
        val openImageZoom: (View) -> Unit = { _ ->
            val image = zoomImage ?: ""
            val fragmentManager = activity?.supportFragmentManager
            if (fragmentManager != null) {
                fragmentManager.commit {
                    val bundle = Bundle()
                    bundle.putString("IMAGE", image)
                    val zoomFragment = ImageZoomFragment()
                    zoomFragment.arguments = bundle
                    add(R.id.viewActivityFragmentContainer, zoomFragment, ImageZoomFragment::class.java.name)
                    addToBackStack(ImageZoomFragment::class.java.name)
                }
            }
        }
        // The same handler serves both cards' zoom buttons and image areas, and opens whatever
        // zoomImage holds at the moment of the tap.
        binding.viewCardQuestion.viewImage.viewImageButtonZoom.setOnClickListener(openImageZoom)
        binding.viewCardQuestion.viewImage.viewImageContent.setOnClickListener(openImageZoom)
        binding.viewCardAnswer.viewImage.viewImageButtonZoom.setOnClickListener(openImageZoom)
        binding.viewCardAnswer.viewImage.viewImageContent.setOnClickListener(openImageZoom)

        // At rest, the scroll view's parent is told not to intercept touches, so the formula
        // scrolls. Once a swipe moves the layout off question, the parent may intercept and the
        // card follows the swipe. Returning false leaves normal touch handling in place.
        binding.viewCardQuestion.viewFormula.viewFormulaScrollView.setOnTouchListener { touchedView, _ ->
            touchedView.parent.requestDisallowInterceptTouchEvent(isMotionAtRest)
            false
        }
        // The MathView inside the question's scroll view always blocks interception by its parent,
        // whatever the motion state.
        val mathView =
            binding.viewCardQuestion.viewFormula.viewFormulaScrollView.children.firstOrNull { it is MathView }
        mathView?.setOnTouchListener { touchedView, _ ->
            touchedView.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        // Asks for insets to be dispatched again, so the listener above runs for the current
        // window.
        ViewCompat.requestApplyInsets(binding.viewFragmentTrainingTutorial)
        ViewCompat.requestApplyInsets(toolbarTrainingBinding.viewAppBarLayout)
        ViewCompat.requestApplyInsets(binding.viewMotionLayout)
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Same rule as showFailAnimation: success animates only from correct or incorrect, from progress 0,
     * over 100 ms.
     */
    override fun showSuccessAnimation() {
        val currentState = binding.viewMotionLayout.currentState
        if (currentState != R.id.correct) {
            if (currentState == R.id.incorrect) {
                binding.viewMotionLayout.setTransition(R.id.incorrect, R.id.success)
                binding.viewMotionLayout.setTransitionDuration(100)
                binding.viewMotionLayout.progress = 0f
                binding.viewMotionLayout.transitionToEnd()
            }
        } else {
            binding.viewMotionLayout.setTransition(R.id.correct, R.id.success)
            binding.viewMotionLayout.setTransitionDuration(100)
            binding.viewMotionLayout.progress = 0f
            binding.viewMotionLayout.transitionToEnd()
        }
    }

    /**
     * When a question has both an image and a formula, only the image is shown. The formula path
     * gives the MathView the caller's onLoaded as its page-loaded callback.
     */
    override fun updateQuestion(
        question: Question,
        onLoaded: (() -> Unit)?,
    ) {
        resetCard(binding.viewCardQuestion)
        val image = question.image
        val formula = question.formula
        if (!image.isNullOrEmpty()) {
            showImage(binding.viewCardQuestion, image)
            binding.viewCardQuestion.viewImage.viewImageFigure.isVisible = true
            binding.viewCardQuestion.titleTv.root.layoutParams.height = 0
        } else if (!formula.isNullOrEmpty()) {
            showFormula(binding.viewCardQuestion, formula)
            binding.viewCardQuestion.viewFormula.viewFormulaMathView.setTextColorInt(-1)
            binding.viewCardQuestion.viewFormula.viewFormulaMathView.setOnPageLoaded(onLoaded)
            binding.viewCardQuestion.viewFormula.viewFormulaMathView.invalidate()
        }
        if (!question.image.isNullOrEmpty()) {
            binding.viewCardQuestion.titleTv.root.layoutParams.height = 0
            binding.viewCardQuestion.viewFormula.root.setMargins(0)
        } else {
            binding.viewCardQuestion.titleTv.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.viewCardQuestion.viewFormula.root.setMargins(16)
            // Without an image, the title's maximum height is the measured height minus the
            // measured width. A layout 900 px tall and 600 px wide caps the title at 300 px. The
            // numbers come from the last layout pass, so both are 0 before the first one.
            val measuredHeight = binding.viewCardQuestion.imageAndFormulaLayout.measuredHeight
            val measuredWidth = binding.viewCardQuestion.imageAndFormulaLayout.measuredWidth
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.viewCardQuestion.imageAndFormulaLayout)
            constraintSet.constrainMaxHeight(R.id.titleTv, measuredHeight - measuredWidth)
            constraintSet.applyTo(binding.viewCardQuestion.imageAndFormulaLayout)
        }
        // Question text is always wrapped in a centered div with no length check, unlike
        // showFormula. Text sets the image ratio to "1"; no text sets it to "0".
        if (question.text != null) {
            val card = binding.viewCardQuestion
            val html = "<div style=\"text-align: center; margin: 0 auto;\"> ${question.text} </div>"
            card.titleTv.titleMathView.text = html
            card.titleTv.root.isVisible = true
            binding.viewCardQuestion.titleTv.titleMathView.setTextColorResId(R.color.dark_grey_blue_two)
            binding.viewCardQuestion.titleTv.titleMathView.setOnPageLoaded(null)
            binding.viewCardQuestion.titleTv.titleMathView.invalidate()
            setImageRatio(binding.viewCardQuestion.imageAndFormulaLayout, "1")
        } else {
            binding.viewCardQuestion.titleTv.root.isVisible = false
            setImageRatio(binding.viewCardQuestion.imageAndFormulaLayout, "0")
        }
        // These formula decorations are switched on in every case, after resetCard hid them.
        binding.viewCardQuestion.viewFormula.viewFormulaBackground.isVisible = true
        binding.viewCardQuestion.viewFormula.viewFormulaFigure1.isVisible = true
        binding.viewCardQuestion.viewFormula.viewFormulaFigure2.isVisible = true
        binding.viewCardQuestion.viewFormula.viewFormulaBlackout.isVisible = true
        // onLoaded is also called directly here, in addition to being registered on the formula
        // MathView in the formula branch.
        onLoaded?.invoke()
    }

    /**
     * Shows either the motion layout or the loading view, never both.
     */
    override fun showLoading(isLoading: Boolean) {
        binding.viewMotionLayout.isVisible = !isLoading
        binding.viewContentLoading.root.isVisible = isLoading
    }

    override fun updateProgress(
        total: Int,
        current: Int,
    ) {
        // With total 10 and current 3, the title reads "Вопрос 3/10" and the bar is 3 of 10 full.
        // At current 10, the next-question button shows the finish text instead.
        toolbarTrainingBinding.viewToolbarTitle.text = "Вопрос $current/$total"
        val progressBar = toolbarTrainingBinding.viewToolbarProgressBar
        progressBar.max = total
        progressBar.progress = current
        progressBar.secondaryProgress = 0
        if (current == total) {
            binding.viewButtonNextQuestion.text = resources.getString(R.string.finish)
        } else {
            binding.viewButtonNextQuestion.text = resources.getString(R.string.title_btn_training_next_question)
        }
    }

    /**
     * Pops the top entry of the activity's back stack and then hands the answers, which may be
     * null, to onTrainingFinished if one is set.
     */
    override fun onExit(answers: ResponseTrainingPostAnswers?) {
        activity?.supportFragmentManager?.popBackStack()
        onTrainingFinished?.invoke(answers)
    }

    /**
     * Opens the need-help popup for the given question, marked as a trainer report.
     */
    override fun showReportDialog(questionUuid: String) {
        dialogInteractor.showPopup(requireActivity(), GiftDialogState.NeedHelp(questionUuid, ReportType.TRAINER))
    }

    /**
     * Stores the URL that the zoom click handlers read when tapped; a null here later opens the
     * zoom screen with an empty string.
     */
    override fun updateImageUrl(image: String?) {
        zoomImage = image
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTrainingBinding
        get() = FragmentTrainingBinding::inflate

    /**
     * Returns the template unfilled; the placeholders come from getFirebaseScreenNamePlaceholders.
     */
    override fun getFirebaseScreenName(): String? = screenName

    override fun onTransitionStarted(
        motionLayout: MotionLayout,
        startId: Int,
        endId: Int,
    ) {
        // The blackout becomes clickable as soon as the answer-to-substep_2 transition begins,
        // before completion reaches presenter.showNextQuestion.
        if (startId == R.id.answer && endId == R.id.substep_2) {
            binding.viewBlackout.isClickable = true
        }
    }

    /**
     * No trigger handling is needed; the empty body only satisfies the listener interface.
     */
    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float,
    ) {
    }

    /**
     * Screen names are sent after each completed transition, on popup dismissal and on leaving the
     * round-complete screen, so none is sent on resume.
     */
    override fun shouldSendFirebaseScreenNameOnResume(): Boolean = false
}
