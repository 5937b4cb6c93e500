/*
 * Signs in against the stub server, selects the user's first class, loads the first trainer's
 * cards into a TrainingPresenter and checks what saving the round's progress gives back. The save
 * runs twice on the same card list: once before any card has a user choice, when it yields null,
 * and once after the first and third cards get one, when the server's counts are checked.
 */
package ru.ixviza.androidapp.presentation.screens.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import javax.inject.Inject;

import app.repository.UserClassRepository;
import holder.AppComponentHolder;
import io.reactivex.schedulers.Schedulers;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.model.api.trainer.ResponseTrainingPostAnswers;
import ru.ixviza.androidapp.model.domain.learning.trainer.AnswerType;
import ru.ixviza.androidapp.model.domain.learning.trainer.Question;
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingPresenter;

/** A training round's answers: the cards the user answered go to the server, which counts them. */
@RunWith(RobolectricTestRunner.class)
public class TrainingAnswersTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    public static final class Classes {
        @Inject
        public UserClassRepository repository;
    }

    @Test
    public void theAnsweredCardsArePostedAndCountedByTheServer() {
        AppTestSupport.signIn("+79990009102", "Тест");
        Classes classes = new Classes();
        AppComponentHolder.appComponent.inject(classes);
        classes.repository.selectUserClass(classes.repository.getUserClasses().blockingGet().get(0)).blockingAwait();
        TrainingPresenter presenter = new TrainingPresenter();
        // The stub server's data must hold a trainer with at least three cards, since cards 0 and
        // 2 are answered below.
        presenter.setTrainer(presenter.trainersRepository.getTrainers(0, 999, "").subscribeOn(Schedulers.io()).blockingGet().get(0));
        List<Question> cards = presenter.trainersRepository.getQuestions(presenter.getTrainer().getUuid()).blockingGet();
        presenter.setLatestQuestions(cards);
        // blockingGet gives null here because the save gives no response while no card has a user
        // choice.
        assertNull("nothing answered, nothing posted", presenter.createSaveProgressCompletable().blockingGet());
        cards.get(0).getAnswer().setUserChoice(AnswerType.Correct);
        cards.get(2).getAnswer().setUserChoice(AnswerType.Incorrect);
        ResponseTrainingPostAnswers round = presenter.createSaveProgressCompletable().blockingGet();
        // The round counts cover only the two answered cards, one Correct and one Incorrect. The
        // trainer counts come from the server and expect exactly one card still untrained.
        assertEquals("two cards answered", 2, round.getRoundAll());
        assertEquals("one known", 1, round.getRoundCorrect());
        assertEquals(1, round.getTrainerIncorrect());
        assertEquals("the unanswered card stays untrained", 1, round.getTrainerNotTrained());
    }
}
