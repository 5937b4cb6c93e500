/*
 * Checks the subject screen's continue-learning card against progress the test writes first.
 * openSubjectAfterWatching signs in, saves a video's progress through the subject use case and, if
 * given tasks, submits their answers through the injected test repository. It then starts
 * MainActivity, opens the first subject from the learning tab and waits for the card. The first
 * test stays unpaid and expects the watched video's topic; the second grants a subscription,
 * answers a diagnostic task and expects the diagnostic to take the card instead. The activity
 * field links the helper to opened, which looks fragments up by their class-name tag.
 */
package ru.ixviza.androidapp.presentation.screens.subject;

import static ru.ixviza.androidapp.application.AppTestSupport.resumed;
import static ru.ixviza.androidapp.application.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import javax.inject.Inject;

import app.repository.TestRepository;
import holder.AppComponentHolder;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.model.api.learning.ProgressRequest;
import ru.ixviza.androidapp.model.domain.learning.Topic;
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListFragment;
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerFragment;
import ru.ixviza.androidapp.presentation.screens.subject.topic.pager.TopicPagerFragment;
import server.StubServer;

/** The subject screen's continue-learning card, fed by the server's subject statistic; the free math subject's is open to an unpaid user. */
@RunWith(RobolectricTestRunner.class)
public class ContinueLearningTest {
    /**
     * Runs the stub server around each test, so the sign-in and the saves below have a server to
     * reach.
     */
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    /**
     * Both tests sign in with this phone, and the subscription grant and progress are stored under
     * it.
     */
    private static final String PHONE = "+79990004450";
    private MainActivity activity;

    @Test
    public void anUnpaidUsersContinueCardInTheFreeSubjectOpensTheTopicLastStudied() throws Exception {
        View card = openSubjectAfterWatching("vid-m5-2");
        assertEquals("the topic of the video watched last", "Умножение и деление", name(card));
        card.performClick();
        TopicPagerFragment pager = await(() -> resumed(opened(TopicPagerFragment.class)));
        assertNotNull("a tap opens the topic", pager);
        // The pager receives its topic as a parcelable under TOPIC, so its uuid shows which topic
        // the card opened.
        assertEquals("top-m5-2", ((Topic) pager.requireArguments().getParcelable("TOPIC")).getUuid());
    }

    @Test
    public void aBegunDiagnosticComesBeforeTheTopicAndOpensItsTaskList() throws Exception {
        // A far-future expiry gives this user the subscription the diagnostic case needs; the
        // first test grants nothing.
        StubServer.instance().grantSubscription(PHONE, "2099-01-01T00:00:00.000Z");
        View card = openSubjectAfterWatching("vid-m5-2", "task-d5-1");
        assertEquals("the diagnostic the user began", "Входная диагностика по математике", name(card));
        card.performClick();
        assertNotNull("a tap opens the diagnostic's task list", await(() -> opened(DiagnosticTaskListFragment.class)));
        // The diagnostic tap must not also open the topic pager.
        assertNull(opened(TopicPagerFragment.class));
    }

    /** What the diagnostic task screen answers with. */
    static final class Answers {
        @Inject TestRepository repository;
    }

    /** Signs in, saves a watched video's progress as the video screen does on leaving it (and the tasks' answers), opens the first subject from the learning tab; its continue card. */
    private View openSubjectAfterWatching(String videoUuid, String... answeredTasks) {
        AppTestSupport.signIn(PHONE, "Лена");
        // blockingAwait waits until the save completes, so the server holds the progress before
        // any screen asks for it.
        AppComponentHolder.appComponent.getSubjectUseCaseProvider().get().saveProgress(videoUuid, new ProgressRequest(0.5f)).blockingAwait();
        Answers answers = new Answers();
        AppComponentHolder.appComponent.inject(answers);
        // Each task is answered with its uuid plus "-o1"; for example, task-d5-1 submits the
        // single option task-d5-1-o1.
        for (String task : answeredTasks) answers.repository.submitTest(task, java.util.Set.of(task + "-o1"), null).blockingAwait();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LearningFragment learning = await(() -> resumed(opened(LearningFragment.class)));
        await(() -> learning.subjectsAdapter.getItemCount() > 0 ? learning : null);
        RecyclerView subjects = learning.getBinding().recyclerSubjects.subjectsList;
        // The list is measured and laid out by hand at a fixed 1080 by 1920, so position 0 has a
        // view holder; without a layout, findViewHolderForAdapterPosition returns null.
        subjects.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        subjects.layout(0, 0, 1080, 1920);
        subjects.findViewHolderForAdapterPosition(0).itemView.performClick();
        SubjectContainerFragment container = await(() -> resumed(opened(SubjectContainerFragment.class)));
        // SubjectFragment lives in the container's child fragment manager under its class-name
        // tag, not in the activity's.
        SubjectFragment subject = await(() -> resumed(container.getChildFragmentManager().findFragmentByTag(SubjectFragment.class.getName())));
        View card = await(() -> {
            View v = subject.getBinding().bannerAndContinueLearningContainer.getChildAt(0);
            // Only a shown first child that contains the name view counts as the card, so an empty
            // or hidden container keeps the wait going.
            return v != null && v.isShown() && v.findViewById(ru.ixviza.androidapp.R.id.continueNameTv) != null ? v : null;
        });
        assertNotNull("the subject screen shows the continue card", card);
        return card;
    }

    private static String name(View card) {
        return ((TextView) card.findViewById(ru.ixviza.androidapp.R.id.continueNameTv)).getText().toString();
    }

    /**
     * Finds only fragments added under their class name as tag; one added with any other tag is
     * not found.
     */
    private Fragment opened(Class<? extends Fragment> type) {
        return activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }
}
