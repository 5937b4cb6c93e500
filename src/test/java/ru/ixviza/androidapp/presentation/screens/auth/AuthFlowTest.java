/*
 * Drives sign-in through MainActivity's screens against the server rule, under Robolectric. setUp
 * stores an onboarding chat config marked to show after sign-in in the server's remote config
 * before building the activity, which then opens the authorization flow described in the class
 * comment. Tests type a phone, read the SMS code the server recorded for it, and go on through the
 * code, name, class and chat screens to bottom navigation; others check number formatting, a wrong
 * code and the resend countdown. idle and await poll the main looper between steps, and idle also
 * advances the test clock once a test sets it.
 */
package ru.ixviza.androidapp.presentation.screens.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import holder.AppComponentHolder;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodeFragment;
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhoneFragment;
import ru.ixviza.androidapp.presentation.screens.auth.inputuserdata.InputUserDataFragment;
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatFragment;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesFragment;
import server.StubServer;
import ui.navigation.BottomNavigationFragment;

/** Sign-in as a user goes through it: the authorization screen that MainActivity opens when the onboarding chat is set to show after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthFlowTest {
    /**
     * Starts the server per test; its SMS codes, error replies and remote config are what the
     * tests read and set.
     */
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    /** The onboarding chat's config as the server may serve it: one question, shown after sign-in. */
    private static final String CHAT_AFTER_AUTH = "{\"conditions\": {\"enabled\": true, \"showAfter\": \"auth\"}, "
            + "\"messageStyle\": {\"botAvatarImageName\": \"bot_avatar\"}, \"steps\": [{\"order\": 1, \"name\": \"Начнём\", "
            + "\"messages\": [{\"order\": 1, \"author\": \"bot\", \"text\": \"Готов?\", \"dialogId\": \"ready\"}]}], "
            + "\"dialogs\": [{\"id\": \"ready\", \"type\": \"buttons\", \"items\": [{\"id\": \"start\", \"order\": \"1\", \"name\": \"Начать\"}]}], "
            + "\"dynamicMessages\": []}";

    private ActivityController<MainActivity> controller;
    /**
     * Stays null except in the countdown test; idle advances it only when it is set.
     */
    private TestScheduler clock;

    @Before
    public void setUp() throws Exception {
        // Must come before the activity is built so the config is already in place when
        // MainActivity starts the flow.
        StubServer.instance().setRemoteConfig("onboarding_chat_prod", CHAT_AFTER_AUTH);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void thePhoneGoesToTheServerAndTheCodeScreenOpens() throws Exception {
        // Only the digits after the country code are typed; the server records the SMS under the
        // full +7 number.
        InputCodeFragment code = submitPhone("9990002201");
        assertNotNull("the server sent an SMS to the number typed", StubServer.instance().lastSmsCode("+79990002201"));
        // Shows the number grouped as +7 999 000 22 01.
        assertEquals("+7 999 000 22 01", ((TextView) code.requireView().findViewById(R.id.currentPhoneTv)).getText().toString());
    }

    @Test
    public void aShortNumberWithAPlusIsLeftUnformatted() throws Exception {
        InputCodeFragment code = submitPhone("9990002205");
        // A number given with a plus that is not the +7 form tested above is shown as empty text,
        // not reformatted.
        code.showPhoneNumber("+4930123456");
        assertEquals("", ((TextView) code.requireView().findViewById(R.id.currentPhoneTv)).getText().toString());
    }

    @Test
    public void theServersCodeSignsANewUserInThroughNameClassAndTheChat() throws Exception {
        InputCodeFragment code = submitPhone("9990002202");
        // Typing the code the server sent is all it takes; no submit button is pressed on the code
        // screen.
        type(code, R.id.codeEt, StubServer.instance().lastSmsCode("+79990002202"));
        InputUserDataFragment name = await(InputUserDataFragment.class);
        name.getBinding().inputEditText.setText("Петя");
        click(name.getBinding().submitButton);
        UserClassesFragment classes = await(UserClassesFragment.class);
        RecyclerView list = classes.requireView().findViewById(R.id.classesRv);
        // The class list binds asynchronously; up to 100 idles wait for the row at position 0 to
        // exist.
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(0) == null; i++) idle();
        View submit = classes.requireView().findViewById(R.id.submitBtn);
        // Submit stays disabled until a class is picked.
        assertFalse("no class chosen yet", submit.isEnabled());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(submit);
        // Closing the chat leads to bottom navigation, after which the user counts as logged in.
        await(OnboardingChatFragment.class).requireView().findViewById(R.id.buttonClose).performClick();
        await(BottomNavigationFragment.class);
        assertTrue(AppComponentHolder.appComponent.userPreferences().get().getUserLoggedIn().getValue());
    }

    @Test
    public void aWrongCodeShowsTheServersError() throws Exception {
        InputCodeFragment code = submitPhone("9990002203");
        String right = StubServer.instance().lastSmsCode("+79990002203");
        TextView label = code.requireView().findViewById(R.id.labelTv);
        int alert = code.requireContext().getColor(R.color.alert_color);
        assertNotEquals(alert, label.getCurrentTextColor());
        // A code guaranteed to differ from the right one: 1111 if the server's code is 0000,
        // otherwise 0000.
        type(code, R.id.codeEt, right.equals("0000") ? "1111" : "0000");
        // Polls until the label turns the alert color, which signals that the server's refusal was
        // shown.
        for (int i = 0; i < 100 && label.getCurrentTextColor() != alert; i++) idle();
        assertEquals("the server's refusal marks the code field", alert, label.getCurrentTextColor());
        assertEquals(View.VISIBLE, code.requireView().findViewById(R.id.wrongCodeTv).getVisibility());
        // Checks that no fragment with the BasePopup tag was added on top.
        assertNull("and no error popup covers it", controller.get().getSupportFragmentManager().findFragmentByTag("BasePopup"));
        assertFalse(AppComponentHolder.appComponent.userPreferences().get().getUserLoggedIn().getValue());
    }

    @Test
    public void resendIsOfferedOnlyAfterTheCountdown() throws Exception {
        clock = new TestScheduler();
        // Every later request for the computation scheduler returns the test clock, so the
        // countdown started by submitPhone runs on it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        View code = submitPhone("9990002204").requireView();
        View resend = code.findViewById(R.id.resendBtn);
        TextView timer = code.findViewById(R.id.resendTimerTv);
        // 10 s in, the timer shows two-digit seconds between 10 and 59, e.g. 00:49, and the resend
        // button is hidden.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        assertEquals(View.INVISIBLE, resend.getVisibility());
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("00:[1-5]\\d до повторной отправки кода"));
        // Together with the 200 ms each idle adds, the clock is now past the 59 s countdown, so
        // resend shows and the timer hides.
        clock.advanceTimeBy(50, TimeUnit.SECONDS);
        idle();
        assertEquals("the server's 59 s are over", View.VISIBLE, resend.getVisibility());
        assertTrue(resend.isEnabled());
        assertEquals(View.INVISIBLE, timer.getVisibility());
    }

    private InputCodeFragment submitPhone(String digits) throws Exception {
        InputPhoneFragment phone = await(InputPhoneFragment.class);
        type(phone, R.id.phoneNumberEt, digits);
        View submit = phone.requireView().findViewById(R.id.submitBtn);
        // Waits up to 100 idles for the typed number to enable the submit button.
        for (int i = 0; i < 100 && !submit.isEnabled(); i++) idle();
        assertTrue("a whole number enables the button", submit.isEnabled());
        submit.performClick();
        return await(InputCodeFragment.class);
    }

    private void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.requireView().findViewById(id)).setText(text);
    }

    private void click(View button) throws Exception {
        // Polls until the button is enabled, then clicks even if it never was.
        for (int i = 0; i < 100 && !button.isEnabled(); i++) idle();
        button.performClick();
    }

    /**
     * Tries up to 200 times, at least 30 ms apart, to find a resumed fragment tagged with the
     * class name, and fails the test if none appears.
     */
    private <T extends Fragment> T await(Class<T> type) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            Fragment f = controller.get().getSupportFragmentManager().findFragmentByTag(type.getName());
            if (f != null && f.isResumed()) return type.cast(f);
        }
        fail(type.getSimpleName() + " did not open");
        return null;
    }

    private void idle() throws InterruptedException {
        // Moves the test clock first so timers that fall due post their work, then drains the main
        // looper, then sleeps to give work on other threads time to finish.
        if (clock != null) clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(30);
    }
}
