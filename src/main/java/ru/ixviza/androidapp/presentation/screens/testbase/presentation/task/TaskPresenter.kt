/*
 * Drives one task of a test: it loads the task's details, sends the user's answer, self-set score
 * or skip to the server, and records viewing of the answer. Each request runs asynchronously;
 * success goes to the view state and failure goes to handleError. After sending a score, an answer
 * or a skip, it reloads the task so the view shows the server's updated state. Every subscription
 * is tied to the presenter's lifetime through disposeOnDestroy.
 */
package ru.ixviza.androidapp.presentation.screens.testbase.presentation.task

import android.webkit.WebResourceError
import holder.AppComponentHolder
import app.diagnostic.DiagnosticBannerInteractor
import app.host.CurrentHostProvider
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.learning.AnswerModel
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import taskview.TaskView
import app.util2.asyncCompletable
import app.util2.asyncSingle

class TaskPresenter : BaseMvpPresenter<TaskView>() {
    @Inject
    lateinit var testInteractor: DiagnosticBannerInteractor

    @Inject
    lateinit var hostInteractor: CurrentHostProvider

    /**
     * Identifier passed to every server call here; the caller must set it before loadTask or any
     * submit.
     */
    var taskUuid: String = ""

    init {
        // Injection runs in init so both lateinit fields are filled before any method can touch
        // them; reading them uninjected would throw.
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * Загрузка текущего задания
     */
    fun loadTask() {
        testInteractor.testRepository.getTaskInfo(taskUuid)
            .asyncSingle()
            .subscribe({ viewState.showTaskInfo(it) }, { handleError(it) })
            .disposeOnDestroy()
    }

    /**
     * Отправить ответ на текущий вопрос
     */
    fun submitAnswer(answerModel: AnswerModel) {
        // The when yields the Disposable of whichever branch ran, so the single disposeOnDestroy
        // call below covers both branches.
        when {
            // Если он выставил оценку самостоятельно, то отправляем эту оценку
            answerModel.mark != null -> {
                testInteractor.testRepository.setScore(taskUuid, answerModel.mark!!)
                    .asyncCompletable()
                    .subscribe(
                        {
                            // Reloading after the score is saved lets the view show the task as
                            // the server now holds it.
                            loadTask()
                        },
                        {
                            handleError(it)
                        }
                    )
            }
            // Иначе отправляем выбранные ответы и текст ответа
            else -> {
                testInteractor.testRepository.submitTest(taskUuid, answerModel.answersUuid, answerModel.manualText)
                    .asyncCompletable()
                    .subscribe(
                        {
                            loadTask()
                        },
                        {
                            handleError(it)
                        }
                    )
            }
        }.disposeOnDestroy()
    }

    fun viewAnswer() {
        // A successful result needs no view update; only a failure is reported.
        testInteractor.answerView(taskUuid)
            .asyncCompletable()
            .subscribe({ }, { handleError(it) })
            .disposeOnDestroy()
    }

    /**
     * Обработка ошибки от [WebViewClient]
     */
    fun onWebResourceError(e: WebResourceError) {
        super.handleError(e)
    }

    /**
     * Загрузить url хоста
     */
    fun loadHostUrl() {
        // Runs synchronously with no subscription: the current host's url goes straight to the
        // view.
        viewState.showSolution(hostInteractor.getCurrentHost().url)
    }

    fun skipTask() {
        testInteractor.skipTask(taskUuid)
            .asyncCompletable()
            .subscribe(
                { loadTask() },
                { handleError(it) }
            )
            .disposeOnDestroy()
    }
}
