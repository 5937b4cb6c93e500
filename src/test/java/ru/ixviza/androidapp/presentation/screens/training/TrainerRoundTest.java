/*
 * Plays one trainer's round for a first-time user through AppScreens. The first test reaches the
 * trainer from the learning tab through the subject's "show all" button. The second reaches it
 * from the gym tab and leaves the round early. MotionLayout moves only when drawn, so helpers draw
 * it frame by frame onto an offscreen canvas until it rests in the question or answer state. The
 * onboarding overlays are closed as they appear. Each test ends back on the trainer and reads the
 * percent on its bar.
 */
package ru.ixviza.androidapp.presentation.screens.training;

import static ru.ixviza.androidapp.application.AppTestSupport.holder;
import static ru.ixviza.androidapp.application.AppTestSupport.resumed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ru.ixviza.androidapp.application.AppTestSupport.await;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;
import java.util.function.Supplier;

import app.list.TrainersListAdapter;
import app.fragment2.OnboardingNeedHelpFragment;
import onboarding.OnboardingRoundsFragment;
import popup.BasePopup;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer;
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.profile.AppScreens;
import ru.ixviza.androidapp.presentation.screens.subject.SubjectFragment;
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerFragment;
import ru.ixviza.androidapp.presentation.screens.trainers.list.TrainersListFragment;
import ru.ixviza.androidapp.presentation.screens.trainers.trainer.TrainerFragment;
import ru.ixviza.androidapp.presentation.screens.trainers.tutorial.TrainersTutorialFragment;
import ru.ixviza.androidapp.presentation.screens.training.round_completed.RoundCompletedFragment;
import ru.ixviza.androidapp.presentation.screens.training.training.TrainingFragment;
import topics_and_trainers.TopicsAndTrainersFragment;

/** A trainer's round of cards: the answers marked by the server, the round's result, the trainer's counts after it. */
public class TrainerRoundTest extends AppScreens {
    @Test
    public void aRoundOfCardsIsMarkedByTheServerAndCountedOnTheTrainer() {
        MainActivity activity = openMain("+79990009101", "Тест");
        LearningFragment learning = shown(activity, LearningFragment.class);
        await(() -> learning.subjectsAdapter.getItemCount() > 0 ? learning : null);
        holder(learning.getBinding().recyclerSubjects.subjectsList, 0).itemView.performClick();
        SubjectContainerFragment container = shown(activity, SubjectContainerFragment.class);
        SubjectFragment subject = await(() -> resumed(container.getChildFragmentManager().findFragmentByTag(SubjectFragment.class.getName())));
        // Waits for the subject's trainers list to fill before pressing its "show all" button.
        await(() -> subject.trainersRecyclerViewAdapter.getItemCount() > 0 ? subject : null);
        subject.getBinding().recyclerTrainers.viewButtonShowAll.performClick();

        TopicsAndTrainersFragment tabs = shown(activity, TopicsAndTrainersFragment.class);
        assertEquals("\"show all\" opens the trainers tab", 1, tabs.getBinding().viewPager.getCurrentItem());
        // The trainers list is a child of the tabs fragment, not of the activity, so it is
        // searched for with child.
        TrainersListFragment trainers = await(() -> resumed(child(tabs, TrainersListFragment.class)));
        RecyclerView list = trainers.getBinding().viewRecyclerView;
        TrainerFragment trainer = openTrainer(activity, list);
        TrainingFragment training = startRound(activity, trainer);
        MotionLayout motion = training.getBinding().viewMotionLayout;
        // Three cards: the first two are answered as correct and the third as incorrect, and their
        // answers show 56, 54 and 81.
        for (int card = 0; card < 3; card++) {
            reach(motion, R.id.question);
            assertTrue("card " + card + " asks its question", training.getBinding().viewCardQuestion.getRoot().isShown() && training.getBinding().viewButtonCorrect.isShown());
            assertFalse("with no way past it", training.getBinding().viewButtonNextQuestion.isShown());
            // On the second card a rounds onboarding shows over the question and is skipped before
            // the answer tap.
            if (card == 1) shown(activity, OnboardingRoundsFragment.class).getBinding().skipTutorial.performClick();
            (card < 2 ? training.getBinding().viewButtonCorrect : training.getBinding().viewButtonIncorrect).performClick();
            reach(motion, R.id.answer);
            String answer = training.getBinding().viewCardAnswer.viewFormula.viewFormulaMathView.getText();
            // The number is matched with a space on each side, so it cannot match as part of a
            // longer number.
            assertTrue("card " + card + "'s answer shows: " + answer, answer != null && answer.contains(" " + List.of("56", "54", "81").get(card) + " "));
            assertTrue("the answer offers the way on, not the answers", training.getBinding().viewButtonNextQuestion.isShown() && !training.getBinding().viewButtonCorrect.isShown());
            // The first answer brings up the need-help onboarding, which is closed before moving
            // on.
            if (card == 0) shown(activity, OnboardingNeedHelpFragment.class).getBinding().imageViewClose.performClick();
            training.getBinding().viewButtonNextQuestion.performClick();
        }
        // The move to the result screen happens through the motion layout, so frames are drawn
        // while polling for the resumed fragment.
        RoundCompletedFragment result = drawn(motion, () -> resumed(fragment(activity, RoundCompletedFragment.class)));
        assertNotNull("the last card leads to the round's result", result);
        // Two cards answered as correct out of three.
        assertEquals("2 из 3", result.getBinding().viewResult.getText().toString());
        result.getBinding().viewButtonStop.performClick();
        assertNotNull("\"finish\" leads back to the trainer", await(() -> fragment(activity, TrainingFragment.class) == null ? trainer : null));
        // The bar is read from the trainer screen after the round closes. Two right out of three
        // shows as 66%.
        assertEquals("whose bar shows the server's counts", "66%", trainer.getBinding().fragmentTrainingProgress.correctPercent.getText().toString());
    }

    @Test
    public void leavingARoundMidwayKeepsTheAnsweredCards() {
        MainActivity activity = openMain("+79990009104", "Тест");
        click(activity, R.id.menu_bottom_navigation_gym);
        TrainerFragment trainer = openTrainer(activity, shown(activity, TrainersListFragment.class).getBinding().viewRecyclerView);
        TrainingFragment training = startRound(activity, trainer);
        training.getBinding().viewButtonCorrect.performClick();
        reach(training.getBinding().viewMotionLayout, R.id.answer);
        // As in the first round, the first answer brings up the need-help onboarding, which is
        // closed here.
        shown(activity, OnboardingNeedHelpFragment.class).getBinding().imageViewClose.performClick();

        // Back is pressed only after the onboarding is gone.
        await(() -> fragment(activity, OnboardingNeedHelpFragment.class) == null ? activity : null);
        activity.onBackPressed(); // the training screen's own back rule
        BasePopup exit = await(() -> fragment(activity, BasePopup.class));
        assertNotNull("back asks whether to end the round", exit);
        // The popup's neutral button is the one that ends the training.
        assertEquals(activity.getString(R.string.title_btn_training_end), exit.getBinding().neutralBtn.getText().toString());
        exit.getBinding().neutralBtn.performClick();
        assertNotNull("ending leads back to the trainer", await(() -> fragment(activity, TrainingFragment.class) == null ? trainer : null));
        // With one card answered as correct, the bar reads 33%.
        assertEquals("whose bar counts the one card answered", "33%", trainer.getBinding().fragmentTrainingProgress.correctPercent.getText().toString());
    }

    /** Taps the trainer's row in a trainers list. */
    private static TrainerFragment openTrainer(MainActivity activity, RecyclerView list) {
        // The list loads asynchronously, and indexOf returns null until the trainer's row is
        // there.
        Integer row = await(() -> indexOf(list, "Таблица умножения"));
        assertNotNull("the list shows the trainer", row);
        ((TrainersListAdapter.TrainerViewHolder) holder(list, row)).getBinding().trainerCard.cardView.performClick();
        return shown(activity, TrainerFragment.class);
    }

    /** A first-time user closes the trainers tutorial over the trainer, then starts a round: its first card shows. */
    private static TrainingFragment startRound(MainActivity activity, TrainerFragment trainer) {
        // The tutorial is closed first, then the trainer's own continue button starts the round.
        shown(activity, TrainersTutorialFragment.class).getBinding().continueBtn.performClick();
        trainer.getBinding().continueBtn.performClick();
        TrainingFragment training = shown(activity, TrainingFragment.class);
        // The round is only started once the presenter holds its three questions.
        await(() -> training.presenter.getLatestQuestions().size() == 3 ? training : null);
        reach(training.getBinding().viewMotionLayout, R.id.question);
        return training;
    }

    /** Draws the motion layout as the screen's frames would (it moves on real time in its draw) until it rests in the state. */
    private static void reach(MotionLayout motion, int state) {
        // The state's resource entry name serves as the failure message.
        assertNotNull(motion.getResources().getResourceEntryName(state), drawn(motion, () -> motion.getCurrentState() == state ? motion : null));
    }

    /** Draws the motion layout frame by frame until the value is there. */
    private static <T> T drawn(MotionLayout motion, Supplier<T> value) {
        // An offscreen bitmap canvas that every poll draws into again.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        return await(() -> {
            // Each poll draws one frame and then reads the value, so the value is seen as of the
            // latest frame.
            motion.draw(canvas);
            return value.get();
        });
    }

    /**
     * Returns null while there is no adapter or no trainer of that name, so await keeps polling.
     * Otherwise it returns the first matching position.
     */
    private static Integer indexOf(RecyclerView list, String trainer) {
        if (list.getAdapter() == null) return null;
        List<?> items = ((TrainersListAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Trainer && ((Trainer) items.get(i)).getName().equals(trainer)) return i;
        }
        return null;
    }

    private static Fragment child(Fragment parent, Class<?> type) {
        // Looks only at the parent's direct children and returns the first match, or null.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    /** The activity's fragment of this class once it is resumed. */
    private static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        return await(() -> resumed(fragment(activity, type)));
    }
}
