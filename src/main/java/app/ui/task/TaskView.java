/*
 * Moxy view contract for a task screen. The type-level SkipStrategy means these calls reach only
 * views attached at call time and are never replayed.
 */
package app.ui.task;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.domain.learning.test.TestModel;
import ui.base.BaseScreenView;

@StateStrategyType(SkipStrategy.class)
public interface TaskView extends BaseScreenView {

  void showNextTask(@NotNull TestModel test, int taskNumber);

  void showConfirmFinishDialog(int success, int total);

  void onFinishSuccess();
}
