/*
 * Takes a topic's test through the real main activity against the stub server. Each test signs in,
 * opens the first subject, its first section and the second topic, and then presses the topic's
 * test button to reach the task list. The test container opens from there, and its child task
 * fragment shows one task at a time. Helpers wait for a task by its title, submit an answer and
 * wait for the server's marked task to replace the fragment's controller, and tap with a gap for
 * the tap window. When the container has closed, the tests read the list presenter's TestModel,
 * the progress text and the adapter items.
 */
package ru.ixviza.androidapp.presentation.screens.topictest;

import static ru.ixviza.androidapp.application.AppTestSupport.holder;
import static ru.ixviza.androidapp.application.AppTestSupport.resumed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static ru.ixviza.androidapp.application.AppTestSupport.await;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.learning.LearningTask;
import app.test.tasks.TestContainerFragment;
import app.test.tasks.TestTaskFragment;
import binding.QuestionScreenBinding;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.model.domain.learning.test.ShortTaskInfo;
import ru.ixviza.androidapp.model.domain.learning.test.TestModel;
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskFragment;
import ru.ixviza.androidapp.presentation.screens.subject.SubjectFragment;
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerFragment;
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment;
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics.TopicListFragment;
import ru.ixviza.androidapp.presentation.screens.testbase.view.TestTopInfoView;
import ru.ixviza.androidapp.presentation.screens.topictest.topictasklist.TopicTaskListFragment;
import topics_and_trainers.TopicsAndTrainersFragment;

/** A topic's test taken from its test button: each answer is marked by the server, and the task list shows the server's outcome. */
@RunWith(RobolectricTestRunner.class)
public class TopicTestAnswersTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    /**
     * Set by openTopicTest and read by find, so find only works after openTopicTest has run.
     */
    private MainActivity activity;

    @Test
    public void theAnswersAreMarkedByTheServerAndTheListShowsTheOutcome() throws Exception {
        // Each test signs in with a number of its own.
        TopicTaskListFragment list = openTopicTest("+79990009501");
        // No tap is needed here: after the test button, the container opens by itself, and await
        // polls until it is resumed in the activity.
        TestContainerFragment container = await(() -> resumed(find(TestContainerFragment.class)));
        assertNotNull("the test opens at its first task", container);

        QuestionScreenBinding task = task(container, "Сколько будет 17 + 25?");
        // The option at index 1 is the one the server marks right, which is 42.
        click(task.optionsLayout.getChildAt(1));
        answer(task);
        assertEquals("42 is right, as the server marks it", TestTopInfoView.State.CORRECT_ANSWER, task.topInfoView.getState());
        // After a marked answer the same button moves on to the next task.
        click(task.submitButton);

        QuestionScreenBinding last = task(container, "Найдите разность 100 − 37");
        ((EditText) last.answersLayout.findViewById(R.id.manual_input)).setText("60");
        // Waits real time after typing, as click does after a tap, before answer taps the button.
        Thread.sleep(350);
        answer(last);
        assertEquals("60 is wrong", TestTopInfoView.State.WRONG_ANSWER, last.topInfoView.getState());
        // Because this is the last task, the button reads finish once the answer is marked.
        assertEquals(last.getRoot().getContext().getString(R.string.finish), last.submitButton.getText().toString());
        click(last.submitButton);

        // Polls until the container has left the activity and the presenter's model reports the
        // test finished, then returns that model.
        TestModel outcome = await(() -> resumed(find(TestContainerFragment.class)) == null && list.getTopicTaskListPresenter().testModel.getTestFinished()
                ? list.getTopicTaskListPresenter().testModel : null);
        assertNotNull("the finished test is back on the list", outcome);
        // Only the first of the two answers counts as valid.
        assertEquals(1, outcome.getTasksAnswerValidCount());
        // The progress counts answered tasks whether right or wrong: 2 of 2 here, although only 1
        // is right.
        assertEquals("Решено 2 из 2", list.getBinding().toolbarTaskListLayout.taskListProgressText.getText().toString());
        // The list items follow the test's order, so index 0 is the 17 + 25 task and index 1 is
        // the subtraction.
        ShortTaskInfo first = (ShortTaskInfo) list.getTaskListAdapter().getItems().get(0);
        ShortTaskInfo second = (ShortTaskInfo) list.getTaskListAdapter().getItems().get(1);
        assertEquals(true, first.getAnswerValid());
        assertEquals(false, second.getAnswerValid());
    }

    @Test
    public void anUntouchedTaskIsSkippedAndTheLastOneFinishesUnanswered() throws Exception {
        TopicTaskListFragment list = openTopicTest("+79990009503");
        TestContainerFragment container = await(() -> resumed(find(TestContainerFragment.class)));
        QuestionScreenBinding first = task(container, "Сколько будет 17 + 25?");
        String next = first.getRoot().getContext().getString(R.string.next_question);
        // With no option chosen, the action button reads "next question" instead of answering.
        assertEquals("nothing chosen: the button moves on", next, first.submitButton.getText().toString());
        click(first.submitButton);

        QuestionScreenBinding last = task(container, "Найдите разность 100 − 37");
        // The container's toolbar numbers the tasks: this is task 2 of 2.
        assertEquals("Вопрос 2 из 2", container.getBinding().toolbarTask.testToolbarTitle.getText().toString());
        // Even with nothing typed, the last task's button reads finish, not next.
        assertEquals("the last task finishes with nothing typed", first.getRoot().getContext().getString(R.string.finish), last.submitButton.getText().toString());
        click(last.submitButton);

        // Polls until the container is gone and the server's model shows the first task as
        // skipped.
        TestModel outcome = await(() -> resumed(find(TestContainerFragment.class)) == null
                && list.getTopicTaskListPresenter().testModel.getTasks().get(0).getTaskSkipped() ? list.getTopicTaskListPresenter().testModel : null);
        assertNotNull("the server keeps the first task as skipped", outcome);
        assertEquals("leaving at the last task does not skip it", false, outcome.getTasks().get(1).getTaskSkipped());
        assertEquals("so the test is not finished", false, outcome.getTestFinished());
        // With no task solved, the list shows 0 of 2 and offers the continue button.
        assertEquals("Решено 0 из 2", list.getBinding().toolbarTaskListLayout.taskListProgressText.getText().toString());
        assertEquals(View.VISIBLE, list.getBinding().continueBtn.getVisibility());
    }

    /** The task screen once it shows the task of this title. */
    private static QuestionScreenBinding task(TestContainerFragment container, String title) {
        // Finds the task fragment by its class-name tag. It returns null, so await keeps polling,
        // until a resumed fragment shows this title with a visible button. Until then the
        // container may still be showing the previous task.
        QuestionScreenBinding binding = await(() -> {
            Fragment f = container.getChildFragmentManager().findFragmentByTag(TestTaskFragment.class.getName());
            if (!(f instanceof TestTaskFragment) || !f.isResumed()) return null;
            QuestionScreenBinding b = ((TestTaskFragment) f).getBinding();
            return b.questionText.getText().toString().equals(title) && b.submitButton.isShown() ? b : null;
        });
        assertNotNull("the task \"" + title + "\" shows", binding);
        return binding;
    }

    /** Answers with the action button and waits for the task as the server sends it back, marked. */
    private static void answer(QuestionScreenBinding task) throws InterruptedException {
        // The controller is read before the tap. A different instance afterwards means the marked
        // task from the server has replaced it, and await compares by identity.
        TaskFragment fragment = FragmentManager.findFragment(task.getRoot());
        LearningTask before = fragment.getActionController();
        click(task.submitButton);
        assertNotNull("the answered task comes back from the server", await(() -> fragment.getActionController() != before ? fragment : null));
    }

    private TopicTaskListFragment openTopicTest(String phone) {
        // Signing in must come before the activity is built, so that the main screen starts as
        // this user.
        AppTestSupport.signIn(phone, "Петя");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LearningFragment learning = await(() -> resumed(find(LearningFragment.class)));
        assertNotNull("the learning tab lists the subjects", await(() -> learning.subjectsAdapter.getItemCount() > 0 ? learning : null));
        // Opens the first subject, then the first section below, then the topic at position 1,
        // which is the second topic. Each list is first awaited until its adapter has items.
        holder(learning.getBinding().recyclerSubjects.subjectsList, 0).itemView.performClick();
        SubjectContainerFragment container = await(() -> resumed(find(SubjectContainerFragment.class)));
        SubjectFragment subject = await(() -> resumed(container.getChildFragmentManager().findFragmentByTag(SubjectFragment.class.getName())));
        await(() -> subject.sectionsAdapter.getItemCount() > 0 ? subject : null);
        holder(subject.getBinding().recyclerSections.sectionsList, 0).itemView.performClick();
        TopicsAndTrainersFragment tabs = await(() -> resumed(find(TopicsAndTrainersFragment.class)));
        TopicListFragment topics = (TopicListFragment) tabs.getChildFragmentManager().getFragments().get(0);
        await(() -> topics.topicsAdapter.getItemCount() > 0 ? topics : null);
        holder(topics.getBinding().topicsRv, 1).itemView.performClick();
        TopicPagerFragment pager = await(() -> resumed(find(TopicPagerFragment.class)));
        pager.getBinding().goToTestBtn.performClick();
        // Awaited only to exist, not to be resumed, unlike the screens before it.
        TopicTaskListFragment list = await(() -> find(TopicTaskListFragment.class));
        assertNotNull("the test button opens the topic's task list", list);
        return list;
    }

    /** A tap, then the 300 ms in which the app takes no second tap of the same view. */
    private static void click(View view) throws InterruptedException {
        view.performClick();
        Thread.sleep(350);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T> T find(Class<T> type) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Searches only the activity's top-level fragments and returns the first instance of the
        // type. It returns null when there is none, so await keeps polling.
        for (Fragment fragment : manager.getFragments()) if (type.isInstance(fragment)) return type.cast(fragment);
        return null;
    }
}
