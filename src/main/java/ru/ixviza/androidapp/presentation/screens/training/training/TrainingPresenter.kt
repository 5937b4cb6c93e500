package ru.ixviza.androidapp.presentation.screens.training.training

import holder.AppComponentHolder
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject
import app.logging.AppLog
import app.repository.TrainerRepository
import ru.ixviza.androidapp.model.api.trainer.AnswerRequest
import ru.ixviza.androidapp.model.api.trainer.ResponseTrainingPostAnswers
import ru.ixviza.androidapp.model.domain.learning.trainer.AnswerType
import ru.ixviza.androidapp.model.domain.learning.trainer.Question
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.util2.asyncMaybe
import app.util2.asyncSingle
import app.training.ErrorHandler
import app.training.OnLoadAction
import app.training.TrainingView
import app.callbacks.MultiCallback2
import app.callbacks3.DeferredAction
import app.rateapp.ActionConsumer

class TrainingPresenter : BaseMvpPresenter<TrainingView>() {

	var trainer: Trainer? = null
	var latestQuestions: List<Question> = emptyList()
	/**
	 * Starts at -1 so that the first increment in nextQuestion lands on index 0.
	 */
	var currentQuestion: Int = -1
	var isAnswered = false

	@Inject
	lateinit var trainersRepository: TrainerRepository

	init {
		// Dependencies are taken straight from the application component.
		val component = AppComponentHolder.appComponent
		userPreferences = component.userPreferencesProvider.get()
		connectionState = component.connectionStateProvider.get()
		subscriptionExpiresAtDateInteractor = component.subscriptionExpiresAtDateInteractorProvider.get()
		apiExceptionHandler = component.apiExceptionHandlerProvider.get()
		logout = component.logoutProvider.get()
		trialDaysInteractor = component.trialDaysInteractorProvider.get()
		daysLeftInteractor = component.daysLeftInteractorProvider.get()
		router = component.routerProvider.get()
		webViewErrorHandler = component.webViewErrorHandlerProvider.get()
		trainersRepository = component.trainersRepositoryProvider.get()
	}

	fun loadQuestions(loadUserChoices: Boolean) {
		viewState.showLoading(true)
		val progressUpload: Completable = if (loadUserChoices) {
			createSaveProgressCompletable().ignoreElement()
		} else {
			Completable.complete()
		}
		// With no trainer or no trainer uuid, nothing is requested and the loader shown above
		// stays visible.
		trainer?.uuid?.let { trainerId ->
			val questionsSingle = progressUpload.andThen(trainersRepository.getQuestions(trainerId))
				.asyncSingle()
			val observer = questionsSingle.subscribe(
				{ questions ->
					currentQuestion = -1
					latestQuestions = questions
					nextQuestion(OnLoadAction(this))
				},
				// The error path hides the loader and offers a retry with the same flag.
				ErrorHandler(this, loadUserChoices)
			)
			disposeOnDestroy(observer)
		}
	}

	fun nextQuestion(onLoaded: (() -> Unit)? = null) {
		// An empty list saves progress and leaves the index unchanged.
		if (latestQuestions.isEmpty()) {
			saveProgress()
			return
		}

		currentQuestion++
		isAnswered = false

		// Past the last question, nothing is shown and onLoaded is never invoked.
		if (currentQuestion < latestQuestions.size) {
			viewState.updateQuestion(latestQuestions[currentQuestion], onLoaded)
		}
	}

	fun onAnswerChecked(answerType: AnswerType) {
		// Requires a question on screen: an index of -1 or one equal to the list size throws.
		val isCorrect = latestQuestions[currentQuestion].answer.type == answerType
		userPreferences.trainingQuestionOnboardingShown.value = true
		viewState.hideQuestionTutorial()
		if (isCorrect) {
			viewState.showSuccessAnimation()
		} else {
			viewState.showFailAnimation()
		}
	}

	fun showNextQuestion() {
		if (currentQuestion < latestQuestions.size) {
			// Shown at most once, and never on the first question. The flag is set before showing
			// so the tutorial cannot repeat.
			if (currentQuestion > 0 && !userPreferences.algorithmsAndRoundsOnboardingShown.value) {
				userPreferences.algorithmsAndRoundsOnboardingShown.value = true
				viewState.showAlgorithmsTutorial()
			}
			// Progress is 1-based: index 2 of 5 questions shows 3 of 5.
			viewState.updateProgress(latestQuestions.size, currentQuestion + 1)
			viewState.updateImageUrl(latestQuestions[currentQuestion].image)
			viewState.showQuestion()
		} else {
			// The index has reached the list size: the round is over. Answers are uploaded, then
			// the round's result shows the server's counts (ActionConsumer), or the plain result
			// when the upload fails (MultiCallback2) or nothing was answered (DeferredAction).
			viewState.showLoading(true)
			val progressMaybe = createSaveProgressCompletable().asyncMaybe()
			// The loader is hidden once the upload finishes, whatever its outcome.
			val observer = progressMaybe.doFinally { viewState.showLoading(false) }.subscribe(
				ActionConsumer(this, 13),
				MultiCallback2(this, 17),
				DeferredAction(this, 2)
			)
			disposeOnDestroy(observer)
		}
	}

	/**
	 * The report button: the need-help sheet for the question on screen. Before the first question
	 * and past the last one there is nothing to report.
	 */
	fun reportQuestion() {
		val questionUuid = latestQuestions.getOrNull(currentQuestion)?.uuid ?: return
		viewState.showReportDialog(questionUuid)
	}

	/**
	 * Unlike the end of showNextQuestion, this shows and hides no loader.
	 */
	fun saveProgress() {
		val progressMaybe = createSaveProgressCompletable().asyncMaybe()
		val observer = progressMaybe.subscribe(
			viewState::onExit,
			{ viewState.onExit(null) },
			{ viewState.onExit(null) }
		)
		disposeOnDestroy(observer)
	}

	fun createSaveProgressCompletable(): Maybe<ResponseTrainingPostAnswers> {
		// Only questions with both a uuid and a user choice are sent. If none qualify, an empty maybe is
		// returned and nothing is posted.
		val requestBody = latestQuestions.mapNotNull {
			val answer = it.answer.userChoice
			val questionId = it.uuid
			if (questionId != null && answer != null) {
				AnswerRequest(questionId, answer)
			} else {
				null
			}
		}.let { if (it.isEmpty()) null else it } ?: return Maybe.empty()

		AppLog.debug("Saving progress; answers: $requestBody")

		// Without a trainer uuid, the same empty result is returned.
		return trainer?.uuid?.let {
			val answersSingle = trainersRepository.postAnswers(it, requestBody)
			// Converts the single into a maybe.
			answersSingle.toMaybe()
		} ?: Maybe.empty()
	}
}
