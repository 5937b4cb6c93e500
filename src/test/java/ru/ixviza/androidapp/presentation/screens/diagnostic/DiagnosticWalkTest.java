/*
 * Walks the learning tab's diagnostics under Robolectric against a stub server. It signs in, opens
 * the diagnostic list and the free math diagnostic, then answers or skips its two tasks until the
 * result screen shows the counts the server computed. Each test signs in with its own phone number
 * through openList, which also sets the activity field that find and string depend on. Every step
 * waits through await with probes built from find and task. Taps go through click, which waits out
 * the app's tap guard and runs the main looper. The last test checks that the second, premium
 * entry stays locked.
 */
package ru.ixviza.androidapp.presentation.screens.diagnostic;

import static ru.ixviza.androidapp.application.AppTestSupport.holder;
import static ru.ixviza.androidapp.application.AppTestSupport.resumed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.ixviza.androidapp.application.AppTestSupport.await;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.diagnostic.callbacks.DiagnosticListAdapter;
import app.diagnostic2.DiagnosticContainerTaskFragment;
import app.diagnostic2.DiagnosticTaskFragment;
import app.learning.LearningTask;
import app.test.tasks.TestTaskFragment;
import binding.QuestionScreenBinding;
import binding.ScreenContentBinding;
import popup.BasePopup;
import popup.BlockedContentPopup;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.presentation.screens.diagnostic.belvinor.BelviNorFragment;
import ru.ixviza.androidapp.presentation.screens.diagnostic.diagnosticlist.DiagnosticListFragment;
import ru.ixviza.androidapp.presentation.screens.diagnostic.tasklist.DiagnosticTaskListFragment;
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.task.TaskFragment;

/** The learning tab's diagnostic item: the diagnostic list, a diagnostic's tasks answered to the end, its result from the server; a premium one stays locked. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticWalkTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    /**
     * Set by openList; find and string read it, so neither works before openList has run.
     */
    private MainActivity activity;

    @Test
    public void aDiagnosticTakenToTheEndShowsTheServersCounts() throws Exception {
        DiagnosticContainerTaskFragment container = openDiagnostic("+79990009502");

        QuestionScreenBinding first = task(container, "Сколько будет 6 · 9?");
        // Picks the second option of the first task; the answer tap follows.
        click(first.optionsLayout.getChildAt(1));
        answer(first);
        // Once the answered task has come back, the same button moves on to the next task.
        click(first.submitButton);

        // The last task takes typed input in its manual_input field instead of options.
        QuestionScreenBinding last = task(container, "Чему равно 144 : 12?");
        ((EditText) last.answersLayout.findViewById(R.id.manual_input)).setText("12");
        // Waits the same 350 ms as click before the answer tap.
        Thread.sleep(350);
        answer(last);
        // On the last task the answered button reads finish.
        assertEquals(string(R.string.finish), last.submitButton.getText().toString());
        click(last.submitButton);

        // resumed and find together wait for the result fragment to be on the activity and
        // resumed.
        BelviNorFragment result = await(() -> resumed(find(BelviNorFragment.class)));
        assertNotNull("finishing opens the diagnostic's result", result);
        ScreenContentBinding counts = result.getBinding();
        // The counts arrive after the fragment resumes; the wait ends when the percentage text is
        // filled.
        assertNotNull(await(() -> counts.belviNorResult.getText().length() > 0 ? counts : null));
        // One correct answer of two tasks gives 50%, with one wrong and none skipped.
        assertEquals("50%", counts.belviNorResult.getText().toString());
        assertEquals("1 из 2", counts.belviNorCorrectCount.getText().toString());
        assertEquals("1 из 2", counts.belviNorWrongCount.getText().toString());
        assertEquals("0 из 2", counts.belviNorSkippedCount.getText().toString());

        click(counts.belviNorShowAnswers);
        // Waits until both the result and the task container have left the activity, and only then
        // takes the task list.
        DiagnosticTaskListFragment list = await(() -> find(BelviNorFragment.class) == null && find(DiagnosticContainerTaskFragment.class) == null ? find(DiagnosticTaskListFragment.class) : null);
        assertNotNull("show answers goes back to the task list", list);
        // The list's presenter loads the diagnostic again; the wait ends once its test model
        // reports it finished.
        assertNotNull("the list loads the finished diagnostic again", await(() -> list.presenter.testModel.getTestFinished() ? list : null));
        assertEquals("Верно 1 из 2", list.getBinding().includedToolbar.resultText.getText().toString());
    }

    @Test
    public void skippedTasksMoveOnTheFinishAsksAboutTheUnansweredOnesAndTheResultStartsOver() throws Exception {
        DiagnosticContainerTaskFragment container = openDiagnostic("+79990009504");
        QuestionScreenBinding first = task(container, "Сколько будет 6 · 9?");
        // With no option chosen the button reads next question and skips instead of answering.
        assertEquals("nothing chosen: the button skips", string(R.string.next_question), first.submitButton.getText().toString());
        click(first.submitButton);
        QuestionScreenBinding last = task(container, "Чему равно 144 : 12?");
        assertEquals("the last task finishes with nothing typed", string(R.string.finish), last.submitButton.getText().toString());
        // Finishing with unanswered tasks shows a popup before anything finishes.
        click(last.submitButton);
        BasePopup ask = await(() -> find(BasePopup.class));
        assertNotNull("unanswered tasks: the finish asks first", ask);
        assertNull("and finishes nothing yet", find(BelviNorFragment.class));
        String asked = ((TextView) ask.requireView().findViewById(R.id.descriptionTv)).getText().toString();
        // Both tasks were skipped, so the count in the text is 2.
        assertTrue("it tells how many are unanswered: " + asked, asked.startsWith("Без ответа остались 2 "));
        // The neutral button finishes the diagnostic despite the unanswered tasks, as the result
        // below shows.
        click(ask.requireView().findViewById(R.id.neutralBtn));

        BelviNorFragment result = await(() -> resumed(find(BelviNorFragment.class)));
        assertNotNull("the diagnostic is finished on the server and its result opens", result);
        ScreenContentBinding counts = result.getBinding();
        assertNotNull(await(() -> counts.belviNorResult.getText().length() > 0 ? counts : null));
        // No answers: 0%, with zero correct and zero wrong, while both tasks count as skipped.
        assertEquals("0%", counts.belviNorResult.getText().toString());
        assertEquals("0 из 2", counts.belviNorCorrectCount.getText().toString());
        assertEquals("0 из 2", counts.belviNorWrongCount.getText().toString());
        assertEquals("both unanswered tasks count as skipped", "2 из 2", counts.belviNorSkippedCount.getText().toString());
        // Start over asks for confirmation in another popup, and its positive button confirms.
        click(counts.belviNorStartOver);
        BasePopup confirm = await(() -> find(BasePopup.class));
        assertNotNull("starting over asks first", confirm);
        confirm.requireView().findViewById(R.id.positiveBtn).performClick();
        // The new attempt must be a different container instance from the first one, and resumed.
        DiagnosticContainerTaskFragment again = await(() -> {
            DiagnosticContainerTaskFragment c = find(DiagnosticContainerTaskFragment.class);
            return c != container && c != null && c.isResumed() ? c : null;
        });
        assertNotNull("the server's new attempt opens at its first task", again);
        // A fresh attempt is unfinished and shows its first task with the skip label again.
        assertEquals(false, again.presenter.testModel.getTestFinished());
        assertEquals(string(R.string.next_question), task(again, "Сколько будет 6 · 9?").submitButton.getText().toString());
    }

    @Test
    public void aPremiumDiagnosticIsListedLockedForAnUnpaidUser() throws Exception {
        DiagnosticListFragment list = openList("+79990009505");
        // Position 1 is the premium diagnostic; its holder class shows it is drawn locked.
        RecyclerView.ViewHolder premium = holder(list.getBinding().diagnosticList, 1);
        assertTrue("the Russian diagnostic is listed locked", premium instanceof DiagnosticListAdapter.BlockedViewHolder);
        click(premium.itemView);
        assertNotNull("its tap shows the blocked dialog", await(() -> find(BlockedContentPopup.class)));
        // The tap stops at the popup: no task list is added.
        assertNull("and opens no task list", find(DiagnosticTaskListFragment.class));
    }

    /** The learning tab's diagnostic item opens the class's diagnostics: the free math one and the premium Russian one. */
    private DiagnosticListFragment openList(String phone) {
        // Signs the user in before the activity is built, so it starts on the signed-in main
        // screen with the learning tab.
        AppTestSupport.signIn(phone, "Катя");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LearningFragment learning = await(() -> resumed(find(LearningFragment.class)));
        // The item is polled until shown; the assertion below ties its showing to the class having
        // diagnostics.
        View item = await(() -> learning.getBinding().itemNavigationDiagnostic.getRoot().isShown() ? learning.getBinding().itemNavigationDiagnostic.getRoot() : null);
        assertNotNull("the class has diagnostics: the learning tab offers them", item);
        item.performClick();
        DiagnosticListFragment list = await(() -> resumed(find(DiagnosticListFragment.class)));
        // Two entries are expected: index 0 the free math diagnostic, index 1 the premium one.
        assertNotNull(await(() -> list.diagnosticListAdapter.getItemCount() == 2 ? list : null));
        return list;
    }

    /** From the diagnostic list to the first task of the math diagnostic. */
    private DiagnosticContainerTaskFragment openDiagnostic(String phone) throws Exception {
        // Tapping the first entry opens its task list, and a diagnostic not begun then opens its
        // first task in the container.
        click(holder(openList(phone).getBinding().diagnosticList, 0).itemView);
        assertNotNull("a diagnostic opens its task list", await(() -> find(DiagnosticTaskListFragment.class)));
        DiagnosticContainerTaskFragment container = await(() -> resumed(find(DiagnosticContainerTaskFragment.class)));
        assertNotNull("a diagnostic not begun opens at its first task", container);
        return container;
    }

    private String string(int id) {
        return activity.getString(id);
    }

    /** The task screen once it shows the task of this title. */
    private static QuestionScreenBinding task(DiagnosticContainerTaskFragment container, String title) {
        QuestionScreenBinding binding = await(() -> {
            // The task fragment is looked up in the container's child manager by the
            // TestTaskFragment class name, and must then be a resumed DiagnosticTaskFragment.
            Fragment f = container.getChildFragmentManager().findFragmentByTag(TestTaskFragment.class.getName());
            if (!(f instanceof DiagnosticTaskFragment) || !f.isResumed()) return null;
            QuestionScreenBinding b = ((DiagnosticTaskFragment) f).getBinding();
            // Matching the title waits out the move from one task to the next; a shown submit
            // button means the screen is ready for taps.
            return b.questionText.getText().toString().equals(title) && b.submitButton.isShown() ? b : null;
        });
        assertNotNull("the task \"" + title + "\" shows", binding);
        return binding;
    }

    /** Answers with the action button and waits for the task as the server sends it back, marked. */
    private static void answer(QuestionScreenBinding task) throws InterruptedException {
        TaskFragment fragment = FragmentManager.findFragment(task.getRoot());
        // The action controller before the tap; a different object afterwards means the server's
        // marked task has replaced it.
        LearningTask before = fragment.getActionController();
        click(task.submitButton);
        assertNotNull("the answered task comes back from the server", await(() -> fragment.getActionController() != before ? fragment : null));
    }

    /** A tap, then the 300 ms in which the app takes no second tap of the same view. */
    private static void click(View view) throws InterruptedException {
        view.performClick();
        // 350 ms is 50 ms more than the 300 ms guard, so a following tap on the same view is not
        // dropped; idle then runs what the tap queued on the main looper.
        Thread.sleep(350);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T> T find(Class<T> type) {
        // Searches only the activity's top-level fragments and returns the first of the type, or
        // null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(fragment)) return type.cast(fragment);
        return null;
    }
}
