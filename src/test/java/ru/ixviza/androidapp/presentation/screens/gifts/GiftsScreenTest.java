/*
 * Tests the gifts screen after a new user signs in through the phone and code screens. setUp signs
 * in and waits until the gift repository returns both progress and gift-screen params. It then
 * keeps the GiftManager, so tests can write progress to the server and read it back. openGifts
 * taps the profile tab and the gifts card, then waits for three task rows. The tests check row
 * types and labels, complete a task and take its gift through the dialogs, and choose a subject,
 * checking each step against the server's progress.
 */
package ru.ixviza.androidapp.presentation.screens.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import app.gift2.GiftManager;
import app.utils.DateFormatKt;
import holder.AppComponentHolder;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.model.api.gift.GiftModel;
import ru.ixviza.androidapp.model.api.gift.GiftProgressModel;
import ru.ixviza.androidapp.model.api.gift.GiftProgressTaskItemModel;
import ru.ixviza.androidapp.model.api.gift.ProgressTaskItemStatusType;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.profile.ProfileFragment;

/** The gifts screen as the profile opens it after a sign-in on the code screen: the shipped gift config, tasks and progress from the server, completing a task, taking a gift, a subject. */
@RunWith(RobolectricTestRunner.class)
public class GiftsScreenTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    private ActivityController<MainActivity> controller;
    /**
     * The app's gift engine cast to GiftManager, used for its repository to read and write the
     * server's progress directly.
     */
    private GiftManager engine;

    @Before
    public void setUp() throws Exception {
        controller = signInOnCodeScreen("+79990004410", "Гоша");
        engine = (GiftManager) AppComponentHolder.appComponent.getGiftEngine().get();
    }

    /** A new user's sign-in on the code screen, once it has started the gift tasks: the server holds the config's params and fresh progress. */
    public static ActivityController<MainActivity> signInOnCodeScreen(String phone, String name) throws InterruptedException {
        // Signs in through the phone and code screens; the returned controller owns the main
        // activity.
        ActivityController<MainActivity> main = AppTestSupport.signInOnScreens(phone, name);
        GiftManager gifts = (GiftManager) AppComponentHolder.appComponent.getGiftEngine().get();
        // Polls the repository until the server returns a gift with both progress and gift-screen
        // params; each poll blocks on the load.
        await(() -> {
            GiftModel gift = gifts.getGiftRepository().loadGifts().blockingGet();
            return gift.getProgress() != null && gift.getParams().getGiftScreen() != null ? gift : null;
        });
        return main;
    }

    /** Saves the user's progress on the server, as the app saves it. */
    private void saveProgress(String subjectId, ProgressTaskItemStatusType... statuses) {
        // One task per status, numbered from 1 in the order given.
        GiftProgressTaskItemModel[] tasks = new GiftProgressTaskItemModel[statuses.length];
        for (int i = 0; i < statuses.length; i++) {
            // Only completed tasks get a completion date, the formatted epoch; the others get an
            // empty string, and the two trailing flags are always false here.
            tasks[i] = new GiftProgressTaskItemModel(i + 1, statuses[i],
                    statuses[i] == ProgressTaskItemStatusType.COMPLETED ? DateFormatKt.formatDate(new Date(0)) : "", false, false);
        }
        // The progress is dated now; blockingAwait returns only once the update completes, so
        // openGifts sees the saved state.
        engine.getGiftRepository().updateProgress(new GiftProgressModel(DateFormatKt.formatDate(new Date()), subjectId,
                "Математика", "", Arrays.asList(tasks))).blockingAwait();
    }

    private GiftsFragment openGifts() throws Exception {
        // Waits until the profile tab is on screen, then taps it.
        await(() -> {
            View tab = controller.get().findViewById(R.id.menu_bottom_navigation_profile);
            return tab != null && tab.isShown() ? tab : null;
        }).performClick();
        ProfileFragment profile = await(() -> find(ProfileFragment.class));
        // The gifts card is polled until shown before the tap.
        await(() -> {
            View card = profile.requireView().findViewById(R.id.giftsCv);
            return card.isShown() ? card : null;
        }).performClick();
        GiftsFragment gifts = await(() -> find(GiftsFragment.class));
        // Three rows are expected, one per gift task.
        await(() -> rows(gifts).getAdapter().getItemCount() == 3 ? true : null);
        return gifts;
    }

    private static RecyclerView rows(GiftsFragment gifts) {
        return gifts.requireView().findViewById(R.id.tasksRecyclerView);
    }

    private <T extends Fragment> T find(Class<T> type) {
        return find(controller.get(), type);
    }

    /** The activity's fragment of this type, or one of their children's. */
    public static <T extends Fragment> T find(MainActivity activity, Class<T> type) {
        // Looks one level deep: each top-level fragment, then its direct children.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // The child manager is read only for added fragments, since getChildFragmentManager
            // throws on a fragment with no host.
            for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                if (type.isInstance(c)) return type.cast(c);
            }
        }
        return null;
    }

    /** Runs the main looper until the probe gives a value (5 s at most). */
    public static <T> T await(Supplier<T> probe) throws InterruptedException {
        // Asserting non-null makes a timeout fail with a message instead of returning null, which
        // lets callers chain calls on the result.
        T value = AppTestSupport.await(probe);
        assertNotNull("waited 5 s", value);
        return value;
    }

    private List<GiftProgressTaskItemModel> serverTasks() {
        // Reads the server's progress afresh on each call and blocks until it is loaded.
        GiftModel gift = engine.getGiftRepository().loadGifts().blockingGet();
        return gift.getProgress().getTasks();
    }

    @Test
    public void theGiftsScreenShowsTheTasksAndTheirProgressFromTheServer() throws Exception {
        saveProgress("s1000000-0000-4000-8000-000000000001", ProgressTaskItemStatusType.COMPLETED,
                ProgressTaskItemStatusType.AVAILABLE, ProgressTaskItemStatusType.LOCKED);
        GiftsFragment gifts = openGifts();
        RecyclerView list = rows(gifts);
        // View types 3, 2 and 1 stand for completed, available and locked, in the saved order.
        assertEquals("completed, available, locked", Arrays.asList(3, 2, 1), Arrays.asList(
                list.getAdapter().getItemViewType(0), list.getAdapter().getItemViewType(1), list.getAdapter().getItemViewType(2)));
        assertEquals("7", ((TextView) gifts.requireView().findViewById(R.id.daysCountTextView)).getText().toString());
        assertEquals("Математика", ((TextView) gifts.requireView().findViewById(R.id.subjectTextView)).getText().toString());
        // With a subject in the saved progress, the choose-subject card stays hidden.
        assertEquals(View.GONE, gifts.requireView().findViewById(R.id.chooseSubjectCardView).getVisibility());
    }

    @Test
    public void completingAGiftTaskAdvancesTheProgressAndOffersItsGift() throws Exception {
        saveProgress("s1000000-0000-4000-8000-000000000001", ProgressTaskItemStatusType.AVAILABLE,
                ProgressTaskItemStatusType.LOCKED, ProgressTaskItemStatusType.LOCKED);
        GiftsFragment gifts = openGifts();
        // The first row, the available task, opens the task dialog.
        await(() -> rows(gifts).findViewHolderForAdapterPosition(0)).itemView.performClick();
        Fragment dialog = await(() -> find(app.dialogs.GiftTaskDialog.class));
        dialog.requireView().findViewById(R.id.actionButton).performClick();
        // Completing task 1 on the server also makes task 2 available.
        await(() -> serverTasks().get(0).getStatus() == ProgressTaskItemStatusType.COMPLETED ? true : null);
        assertEquals(ProgressTaskItemStatusType.AVAILABLE, serverTasks().get(1).getStatus());
        // The gift sheet is looked for only after a pause and resume of the activity.
        controller.pause().resume();
        Fragment take = await(() -> find(app.dialogs.GiftBottomSheet.class));
        take.requireView().findViewById(R.id.actionButton).performClick();
        // Taking the gift sets task 1's gift-taken flag on the server.
        await(() -> serverTasks().get(0).getGiftTaken() ? true : null);
    }

    @Test
    public void choosingASubjectStartsTheTasksForIt() throws Exception {
        // No progress was saved here, so the choose-subject card is shown.
        GiftsFragment gifts = openGifts();
        View card = gifts.requireView().findViewById(R.id.chooseSubjectCardView);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        Fragment sheet = await(() -> find(ru.ixviza.androidapp.presentation.common.uicomponents.dialogs.bottomsheet.ChooseTalveRixBottomSheetFragment.class));
        RecyclerView subjects = await(() -> {
            RecyclerView r = sheet.requireView().findViewById(R.id.subjectsRecyclerView);
            return r.findViewHolderForAdapterPosition(0) != null ? r : null;
        });
        // The first subject's name is read from the adapter before the tap, to compare with the
        // screen label afterwards.
        String name = ((talverix.SubjectsAdapter) subjects.getAdapter()).getItems().get(0).getName();
        subjects.findViewHolderForAdapterPosition(0).itemView.performClick();
        sheet.requireView().findViewById(R.id.chooseSubjectButton).performClick();
        await(() -> name.equals(((TextView) gifts.requireView().findViewById(R.id.subjectTextView)).getText().toString()) ? true : null);
        // Choosing a subject starts its tasks: the first available, the third locked.
        assertEquals(ProgressTaskItemStatusType.AVAILABLE, serverTasks().get(0).getStatus());
        assertEquals(ProgressTaskItemStatusType.LOCKED, serverTasks().get(2).getStatus());
        // card was read before the choice; the same view is now hidden.
        assertEquals(View.GONE, card.getVisibility());
    }
}
