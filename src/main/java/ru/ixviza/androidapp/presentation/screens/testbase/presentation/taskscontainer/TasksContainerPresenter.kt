/*
 * Steps through the tasks of one loaded test and finishes it. testModel must be set before any
 * call, since each request reads its diagnosticUuid with !!. selectTask moves a cursor over the
 * tasks, loadDiagnostic reloads the test and shows the last task again, and finishTest marks the
 * model finished on success. Every subscription is passed to disposeOnDestroy, so it ends with the
 * presenter.
 */
package ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskscontainer

import app.banners.InitialSurveyCodeStorage
import app.diagnostic.DiagnosticBannerInteractor
import app.gift2.GiftEngine
import holder.AppComponentHolder
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.ui.task.TaskView
import app.util2.asyncMaybe
import app.util2.asyncCompletable
import app.util2.asyncSingle
import app.taskscontainer.TasksContainerErrorAction
import app.rx.ResultConsumer

class TasksContainerPresenter : BaseMvpPresenter<TaskView>() {

    init {
        // Injection runs in init, so the @Inject fields are set before any method can be called.
        AppComponentHolder.appComponent.inject(this)
    }

    lateinit var testModel: TestModel
    /**
     * Holds the index of the next task to show, one past the last one shown; -1 means nothing has
     * been selected yet.
     */
    private var currentTaskIndex = -1

    @Inject
    lateinit var testInteractor: DiagnosticBannerInteractor

    @Inject
    lateinit var resultInteractor: GiftEngine

    @Inject
    lateinit var diagnosticInteractor: InitialSurveyCodeStorage

    fun finishTest() {
        testInteractor.testRepository.finishTest(testModel.diagnosticUuid!!)
                .asyncCompletable()
                .subscribe({
                    viewState.showLoading(false)
                    // Only the success path marks the model finished, while both paths hide the
                    // loading indicator.
                    testModel = testModel.copy(testFinished = true)
                    viewState.onFinishSuccess()
                }, {
                    viewState.showLoading(false)
                    handleError(it)
                })
                .apply {
                    disposeOnDestroy(this)
                }
    }

    /** The finish asked for: the test is loaded again; unanswered tasks ask first (ResultConsumer 13), else it finishes. */
    fun requestFinish() {
        testInteractor.getTest(testModel.diagnosticUuid!!)
                .asyncSingle()
                .subscribe(ResultConsumer(this, 13), { handleError(it) })
                .apply {
                    disposeOnDestroy(this)
                }
    }

    fun loadDiagnostic() {
        testInteractor.getTest(testModel.diagnosticUuid!!)
                .asyncSingle()
                .subscribe({ test ->
                    testModel = test
                    // Reloading does not move the cursor. currentTaskIndex - 1 is the task last
                    // shown, floored at 0. For example, after task 2 is shown the cursor is 3, so
                    // task 2 is shown again; a cursor of -1 or 0 shows task 0.
                    viewState.showNextTask(test, maxOf(currentTaskIndex - 1, 0))
                }, {
                    // A failed load offers to load again.
                    handleError(it, TasksContainerErrorAction(this))
                })
                .apply {
                    disposeOnDestroy(this)
                }
    }

    fun selectTask(taskPosition: Int) {
        // A position of -1 means advance: the cursor is kept, and if it has run past the last task
        // it wraps to 0. With 3 tasks, a fresh presenter shows nothing on the first -1, then tasks
        // 0, 1 and 2, then 0 again. An explicit position is shown, and the cursor then moves to
        // the task after it.
        if (taskPosition != -1) {
            currentTaskIndex = taskPosition
        } else if (currentTaskIndex == testModel.tasksCount) {
            currentTaskIndex = 0
        }
        if (currentTaskIndex != -1) {
            viewState.showNextTask(testModel, currentTaskIndex)
        }
        currentTaskIndex++
    }
}
