/*
 * Drives the main activity under Robolectric against a stub server and walks the onboarding chat
 * the way a user does: wait for an answer chip, tap it, then let simulated time pass while the bot
 * replies. Every wait goes through idle, which advances the main looper's clock and then sleeps
 * briefly in real time, so tapVariant and await poll rather than trusting a fixed delay. The tests
 * check where the chat ends, that it is removed rather than left behind, and that a second start
 * skips it. They also check that its close button returns to the phone screen, and that a
 * remote-config step with no messages is passed over.
 */
package ru.ixviza.androidapp.presentation.screens.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import chat.ChatMessage;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.presentation.screens.auth.authcontainer.AuthContainerFragment;
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhoneFragment;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.chatkit.messages.MessagesListAdapter;

/** A fresh install's onboarding chat, answered as a user answers it to the phone screen, and the start after it. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingChatTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    @Test
    public void theAnswersLeadThroughTheChatToThePhoneScreenAndTheNextStartIsTheAuthorization() throws Exception {
        // setup() takes the activity through create, start and resume, so the first screen chosen
        // at launch is already on its way in when await polls for it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment chat = await(controller, OnboardingChatFragment.class);
        View root = chat.requireView();
        tapVariant(root, "Я ученик");
        // newest counts back from the latest message: index 0 is the follow-up question, 2 the
        // bot's reply and 3 the tapped answer; index 1 is not checked.
        assertEquals("the user's answer, then the bot's reply to it, then the next question",
                "Готов?", newest(root, 0));
        assertEquals("Отлично! Здесь есть видео, тренажёры и тесты по твоим предметам.", newest(root, 2));
        assertEquals("Я ученик", newest(root, 3));
        // Answering the last question ends the chat.
        tapVariant(root, "Начать");

        // await returns the phone fragment even if it never resumed, so isResumed is what fails
        // when the navigation does not happen.
        assertTrue("the chat's end opens the phone screen", await(controller, InputPhoneFragment.class).isResumed());
        // A null tag lookup means the chat was removed from the fragment manager, not just covered
        // by the phone screen.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(OnboardingChatFragment.class.getName()));
        // Ending the chat replaces the screen and must not close the activity.
        assertFalse(controller.get().isFinishing());

        // A second activity in the same test stands for the next launch; what the app stored when
        // the chat was seen makes it open the authorization container instead of the chat.
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull("the chat was seen: the next start asks to sign in", await(next, AuthContainerFragment.class));
    }

    @Test
    public void openedFromThePhoneScreenTheCrossGoesBackThere() throws Exception {
        // Marking the onboarding as shown before launch makes the first screen the phone input, as
        // the await below expects, so the chat here is opened only by that screen's button.
        holder.AppComponentHolder.appComponent.onboardingShownInteractor().get().toggle();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        await(controller, InputPhoneFragment.class).requireView().findViewById(R.id.openOnboardingChatButton).performClick();
        Fragment chat = await(controller, OnboardingChatFragment.class);
        // The zero-length idle after the close tap runs the queued fragment transactions before
        // the checks.
        chat.requireView().findViewById(R.id.buttonClose).performClick();
        idle(0);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(OnboardingChatFragment.class.getName()));
        assertTrue(await(controller, InputPhoneFragment.class).isResumed());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void aStepWithNoMessagesIsPassedOver() throws Exception {
        // Set before the activity is built so the chat reads this config: step 1 has an empty
        // message list, and step 2 holds one bot question whose dialogId links it to the button
        // dialog with the single chip tapped below.
        server.StubServer.instance().setRemoteConfig("onboarding_chat_prod", "{\"conditions\": {\"enabled\": true, \"showAfter\": \"splash\"}, "
                + "\"messageStyle\": {\"botAvatarImageName\": \"bot_avatar\"}, \"steps\": [{\"order\": 1, \"name\": \"Знакомство\", \"messages\": []}, "
                + "{\"order\": 2, \"name\": \"Начнём\", \"messages\": [{\"order\": 1, \"author\": \"bot\", \"text\": \"Готов?\", \"dialogId\": \"ready\"}]}], "
                + "\"dialogs\": [{\"id\": \"ready\", \"type\": \"buttons\", \"items\": [{\"id\": \"start\", \"order\": \"1\", \"name\": \"Начать\"}]}], "
                + "\"dynamicMessages\": []}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View root = await(controller, OnboardingChatFragment.class).requireView();
        tapVariant(root, "Начать");
        // Reaching the phone screen shows the empty step was skipped and step 2's question was
        // answered.
        assertTrue("the next step's question is asked and answered", await(controller, InputPhoneFragment.class).isResumed());
    }

    /** Lets the bot type until the answer chip with this text shows, then taps it. */
    private static void tapVariant(View root, String text) throws Exception {
        // The group's children are re-read on every pass because they change as each question's
        // answers are shown.
        ViewGroup variants = root.findViewById(R.id.chipGroupVariants);
        // Up to 60 passes of one simulated second each, so a chip has about a minute of simulated
        // time to appear.
        for (int i = 0; i < 60; i++) {
            for (int c = 0; c < variants.getChildCount(); c++) {
                TextView chip = (TextView) variants.getChildAt(c);
                // A chip counts only when its text matches exactly, it is enabled and the answer
                // container is visible; a match failing either of the last two is passed over
                // until a later pass.
                if (chip.getText().toString().equals(text) && chip.isEnabled()
                        && root.findViewById(R.id.userAnswerContainer).getVisibility() == View.VISIBLE) {
                    chip.performClick();
                    // Ten one-second steps after the tap give the bot's delayed replies time to
                    // post before the caller reads the messages.
                    for (int k = 0; k < 10; k++) idle(1000);
                    return;
                }
            }
            idle(1000);
        }
        // Reached after 60 passes with no matching chip.
        throw new AssertionError("no answer " + text);
    }

    /**
     * Reads the text of the message at this adapter position; the tests treat position 0 as the
     * newest message.
     */
    private static String newest(View root, int index) {
        MessagesListAdapter<?> adapter = (MessagesListAdapter<?>) ((RecyclerView) root.findViewById(R.id.messagesList)).getAdapter();
        // The cast holds only while the adapter holds ChatMessage items; any other type would
        // throw ClassCastException.
        return ((ChatMessage) adapter.getMessage(index)).getText();
    }

    /**
     * Polls for the fragment tagged with the class name up to 100 times, stopping early once it is
     * resumed; returns the last lookup, which may be null or not yet resumed, so the caller's
     * assertion decides.
     */
    private static Fragment await(ActivityController<MainActivity> controller, Class<?> type) throws Exception {
        Fragment f = null;
        for (int i = 0; i < 100 && (f == null || !f.isResumed()); i++) {
            idle(0);
            f = controller.get().getSupportFragmentManager().findFragmentByTag(type.getName());
        }
        return f;
    }

    /**
     * Advances the main looper's clock by millis, running every task that falls due, then sleeps
     * 30 ms of real time so work off the main thread can post its results before the next check.
     */
    private static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(30);
    }
}
