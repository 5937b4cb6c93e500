/*
 * Declares the commands the task presenter sends to its screen. Each annotation decides whether
 * Moxy keeps a command for replay on reattach or delivers it only to the views attached at the
 * time.
 */
package taskview

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo
import ui.base.BaseScreenView

/**
 * The screen of one test task: the task with its answer controls, the solution page and the
 * load-again state. TaskFragment implements it and TaskPresenter drives it.
 */
interface TaskView : BaseScreenView {

    /** Replayed on attach, so a recreated screen shows the task again. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTaskInfo(taskInfo: TaskInfo)

    /** Opens the task's solution page on [host]. */
    @StateStrategyType(SkipStrategy::class)
    fun showSolution(host: String)

    /**
     * Skipped when no view is attached, so a recreated screen does not repeat it.
     */
    @StateStrategyType(SkipStrategy::class)
    fun hideCoordinator()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoadAgainButton()

    /**
     * Like hideCoordinator, this reaches only the views attached at the moment of the call.
     */
    @StateStrategyType(SkipStrategy::class)
    fun markAnyExistingAnswer()
}
