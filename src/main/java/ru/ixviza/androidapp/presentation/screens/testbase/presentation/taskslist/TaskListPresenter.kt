/*
 * Serves as the base presenter for a test's task list. Subclasses fetch the test in loadData,
 * which onResume runs only through checkNetworkAndProceed. They then pass the result to
 * onTestLoaded, which shows the tasks and the test state.
 */
package ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskslist

import app.diagnostic.DiagnosticBannerInteractor
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import tasklist.ui.BaseTestView

abstract class TaskListPresenter<T : BaseTestView> : BaseMvpPresenter<T>() {

    @Inject
    lateinit var testInteractor: DiagnosticBannerInteractor

    lateinit var testModel: TestModel
    var title: String = ""
    var firstLoad: Boolean = true

    /** Set once a test model has arrived, before onTestLoaded shows it. */
    var isTestLoaded: Boolean = false

    fun onTestLoaded(testModel: TestModel) {
        this.testModel = testModel
        viewState.showTasks(testModel.tasks, testModel.testFinished)
        viewState.showTestState(testModel)
        // On the first load of a test with no progress, the test screen opens at task 0 instead of
        // the loader being hidden. firstLoad is cleared, so this happens once per presenter.
        if (!testModel.hasProgress && firstLoad) {
            firstLoad = false
            viewState.openTestScreen(0, testModel)
        } else {
            viewState.showLoading(false)
        }
    }

    final override fun onResume() {
        checkNetworkAndProceed { loadData() }
    }

    abstract fun loadData()

    abstract fun refresh()
}
