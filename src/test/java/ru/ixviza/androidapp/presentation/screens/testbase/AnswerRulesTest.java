/*
 * Drives the two answer handlers straight against a question screen inflated under Robolectric,
 * with no activity or fragment around them. A helper builds a TaskInfo in which only the select
 * type, the accepted variations and the options vary. The first test types into the manual input
 * view and checks matching, the navigation action and the marked state. The second taps option
 * views and checks the chosen uuid set and how it is marked. Both handlers read and write the same
 * binding's views, and the test reads its top info view.
 */
package ru.ixviza.androidapp.presentation.screens.testbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.learning.TaskNavigationAction;
import binding.QuestionScreenBinding;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.model.domain.learning.OptionModel;
import ru.ixviza.androidapp.model.domain.learning.test.OptionsSelectType;
import ru.ixviza.androidapp.model.domain.learning.test.TaskInfo;
import ru.ixviza.androidapp.presentation.screens.testbase.view.TestTopInfoView;
import testbutton.ManualInputHandler;
import testbutton.OptionsHandler;

/** The task screen's answer rules: what counts as a typed answer's match, what a chosen option set is worth, what the action button does. */
@RunWith(RobolectricTestRunner.class)
public class AnswerRulesTest {
    /**
     * Every test here runs inside the stub-server rule from AppTestSupport.
     */
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh screen. The
     * theme wrapper with AppTheme_Main lets the layout's themed attributes resolve during
     * inflation.
     */
    private final QuestionScreenBinding screen = QuestionScreenBinding.inflate(LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Main)));

    /**
     * Every other constructor argument is fixed, so the tasks differ only in type, variations and
     * options.
     */
    private static TaskInfo task(OptionsSelectType type, List<String> variations, List<OptionModel> options) {
        return new TaskInfo(false, false, variations, false, null, type, options, false, "?", false, "t", false, 0, null);
    }

    @Test
    public void aTypedAnswerMatchesAVariationWhateverItsCaseSpacesCommaOrYo() {
        // One variation has a decimal dot and the other has Ё, so the loop below can vary the
        // separator, the case, the surrounding spaces and е against Ё.
        TaskInfo task = task(OptionsSelectType.MANUAL_INPUT, Arrays.asList("0.5", "Ёж"), Collections.emptyList());
        ManualInputHandler handler = new ManualInputHandler(screen.getRoot().getContext(), screen.answersLayout, screen.contentLayout,
                screen.topInfoView, screen.submitButton, task, false);
        // The input is looked up in answersLayout only after the handler has been built on that
        // layout.
        EditText input = screen.answersLayout.findViewById(R.id.manual_input);
        // With empty input no answer is required, and the button only skips.
        assertFalse("nothing typed is no answer", handler.isAnswerRequired());
        assertEquals(TaskNavigationAction.SKIP, handler.getNavigationAction());
        // " 0,5 " is trimmed and its comma read as a dot, so it matches 0.5. "еж" and " ЕЖ" match
        // Ёж despite case, spaces and е for Ё.
        for (String typed : new String[]{" 0,5 ", "0.5", "еж", " ЕЖ"}) {
            input.setText(typed);
            assertTrue("\"" + typed + "\" matches", handler.isAnswerCorrect());
        }
        // Matching is not by numeric value: 0.50 is rejected although it equals 0.5 as a number.
        input.setText("0.50");
        assertFalse(handler.isAnswerCorrect());
        // Runs the main-looper tasks that fall due within the next 400 ms, so whatever the text
        // change posted has run before the button is recomputed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        handler.updateActionButton();
        assertEquals("typed text makes the button answer", TaskNavigationAction.ANSWER, handler.getNavigationAction());
        handler.onAnswerSubmitted();
        assertEquals(TestTopInfoView.State.WRONG_ANSWER, screen.topInfoView.getState());
    }

    /** A tap, then the 300 ms in which the app takes no second tap of the same view. */
    private static void click(android.view.View view) throws InterruptedException {
        // The wait is a real Thread.sleep, 50 ms longer than the window, so the window passes on
        // the wall clock. Idling the looper then runs the work the tap posted.
        view.performClick();
        Thread.sleep(350);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOptionSetIsRightOnlyWhenItIsExactlyTheRightOnes() throws Exception {
        // The first and third options carry true as their first argument and together form the
        // right set. The second does not.
        List<OptionModel> options = Arrays.asList(
                new OptionModel(true, false, "12", "a", false, OptionsSelectType.MULTIPLE),
                new OptionModel(false, false, "14", "b", false, OptionsSelectType.MULTIPLE),
                new OptionModel(true, false, "16", "c", false, OptionsSelectType.MULTIPLE));
        // The trailing true marks this as the last task, which is why nothing chosen gives FINISH
        // rather than SKIP.
        OptionsHandler handler = new OptionsHandler(screen.getRoot().getContext(), screen.optionsLayout, screen.topInfoView,
                screen.submitButton, task(OptionsSelectType.MULTIPLE, null, options), true);
        assertEquals("the last task with nothing chosen finishes", TaskNavigationAction.FINISH, handler.getNavigationAction());
        click(options.get(0).getTestAnswerOptionView());
        // The answer model holds the chosen options by their uuids.
        assertEquals(Collections.singleton("a"), handler.getAnswerModel().getAnswersUuid());
        handler.onAnswerSubmitted();
        assertEquals("one of two right options is wrong", TestTopInfoView.State.WRONG_ANSWER, screen.topInfoView.getState());
        // Clears the answer so that the two taps below start from nothing chosen.
        handler.resetAnswer();
        click(options.get(0).getTestAnswerOptionView());
        // a and c together are exactly the right set, so this submission is marked correct.
        click(options.get(2).getTestAnswerOptionView());
        handler.onAnswerSubmitted();
        assertEquals(TestTopInfoView.State.CORRECT_ANSWER, screen.topInfoView.getState());
    }
}
