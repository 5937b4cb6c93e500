/*
 * The Moxy strategy on each method decides replay: showTasks and showTestState are kept for a
 * re-created view, while openTestScreen and showResetTestDialog are not.
 */
package tasklist.ui

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.ixviza.androidapp.model.domain.learning.test.ShortTaskInfo
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import ui.base.BaseScreenView

/**
 * A test's task list screen: the tasks, the test's progress, opening a task, and the offer to take
 * the test again. The topic test and the diagnostic task lists extend it.
 */
interface BaseTestView : BaseScreenView {

    /** [hasFormulas] tells the rows to show their titles as formulas. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTasks(tasks: List<ShortTaskInfo>, hasFormulas: Boolean)

    /**
     * Only the latest TestModel is kept; each call replaces the previous one.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTestState(testModel: TestModel)

    /**
     * Delivered only to a view attached at that moment; with none attached, the screen is never
     * opened.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openTestScreen(taskIndex: Int, testModel: TestModel)

    @StateStrategyType(SkipStrategy::class)
    fun showResetTestDialog(title: String)
}
