/*
 * Contract for one learning task step: it exposes its info, answer model and navigation action,
 * receives next, skip, submit and finish events, and reports answer state, where correctness may
 * be null.
 */
package app.learning;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.domain.learning.AnswerModel;
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo;

public interface LearningTask {
	@NotNull TaskInfo getTaskInfo();

	void onNextClicked();

	void onSkipClicked();

	@NotNull TaskNavigationAction getNavigationAction();

	void onAnswerSubmitted();

	boolean isAnswerRequired();

	@Nullable Boolean isAnswerCorrect();

	void onFinish();

	boolean isFinished();

	@NotNull AnswerModel getAnswerModel();
}
