/*
 * Contract for the training screen that a presenter drives. It covers question and answer updates,
 * tutorials, success and fail animations, progress, round completion, exit and a report sheet. The
 * SkipStrategy annotation makes skipping the default, so calls reach only views attached at call
 * time. TrainingViewState implements this contract and gives each command its own strategy.
 */
package app.training;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.model.api.trainer.ResponseTrainingPostAnswers;
import ru.ixviza.androidapp.model.api.trainer.RoundCompletedParcel;
import ru.ixviza.androidapp.model.domain.learning.trainer.Answer;
import ru.ixviza.androidapp.model.domain.learning.trainer.Question;

import ui.base.BaseScreenView;

@StateStrategyType(SkipStrategy.class)
public interface TrainingView extends BaseScreenView {
    void showRoundComplete(@NotNull RoundCompletedParcel parcel);

    void hideQuestionTutorial();

    void showFailAnimation();

    void showQuestionTutorial();

    void updateImageUrl(@Nullable String imageUrl);

    void showQuestion();

    void showAnswer();

    void updateAnswer(@NotNull Answer answer);

    void showAlgorithmsTutorial();

    void showSuccessAnimation();

    /**
     * onClose is nullable, so a question update may arrive without a close callback.
     */
    void updateQuestion(@NotNull Question question, @Nullable Function0<Unit> onClose);

    /**
     * progress and max arrive as a pair, and no range between them is enforced at this level.
     */
    void updateProgress(int progress, int max);

    /**
     * answers is nullable, so an exit may carry no posted answers.
     */
    void onExit(@Nullable ResponseTrainingPostAnswers answers);

    /**
     * Opens the need-help sheet for the question with this uuid (the card's report button).
     */
    void showReportDialog(@NotNull String questionUuid);
}
