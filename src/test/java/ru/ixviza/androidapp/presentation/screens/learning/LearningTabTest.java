/*
 * Signs a user in on the stub server, starts the main activity and waits for the learning tab with
 * its subjects loaded. The tests read the subject adapter and list rows, and tap the premium
 * subject before and after the stub server grants a subscription. They also follow the support
 * item and the header link to their popups and on to the subscription screen. All tests share one
 * phone number, and navigation is checked through fragments tagged with their class name in the
 * activity's manager.
 */
package ru.ixviza.androidapp.presentation.screens.learning;

import static ru.ixviza.androidapp.application.AppTestSupport.holder;
import static ru.ixviza.androidapp.application.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import binding.ConstraintTextImageBinding;
import binding.ItemSubjectBinding;
import popup.BlockedContentPopup;
import popup.GenericPopup;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerFragment;
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment;
import server.StubServer;

/** The learning tab: the signed-in user's subjects from the stub server, the locked premium subject, the support dialog. */
@RunWith(RobolectricTestRunner.class)
public class LearningTabTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    private static final String PHONE = "+79990004401";
    /**
     * Set by openLearningTab; manager and find reach the activity through it.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void theLearningTabListsTheUsersSubjects() throws Exception {
        LearningFragment learning = openLearningTab();
        List<String> names = new ArrayList<>();
        for (Subject subject : learning.subjectsAdapter.getItems()) names.add(subject.getName());
        // The adapter's items in order: math first, then Russian, as the server sends them.
        assertEquals("the subjects of the user's class (5th), in the server's order", List.of("Математика", "Русский язык"), names);
        // Position 0's holder is a SubjectViewHolder whose binding shows the subject name.
        ItemSubjectBinding card = ((app.subjects.SubjectAdapter.SubjectViewHolder) holder(subjects(learning), 0)).getBinding();
        assertEquals("Математика", card.subjectName.getText().toString());
    }

    @Test
    public void aPremiumSubjectStaysLockedUntilTheUserHasASubscription() throws Exception {
        LearningFragment learning = openLearningTab();
        holder(subjects(learning), 1).itemView.performClick();
        assertNotNull("an unpaid user's tap on the premium subject shows the blocked dialog", await(() -> find(BlockedContentPopup.class)));
        // No subject container was added, so the locked subject did not open.
        assertNull(manager().findFragmentByTag(SubjectContainerFragment.class.getName()));

        // The stub server grants this user a subscription.
        StubServer.instance().grantSubscription(PHONE, "2099-01-01T00:00:00.000Z");
        // The activity is stopped and started again, not rebuilt, so the same learning fragment is
        // expected to pick up the change.
        controller.pause().stop().start().resume();
        // Waits until the second row's view type is no longer 1 before tapping it again.
        await(() -> learning.subjectsAdapter.getItemViewType(1) != 1 ? learning : null);
        holder(subjects(learning), 1).itemView.performClick();
        assertNotNull("with the subscription the subject opens",
                await(() -> manager().findFragmentByTag(SubjectContainerFragment.class.getName())));
    }

    @Test
    public void theSupportItemOffersTheSupportPlanToAnUnpaidUser() throws Exception {
        LearningFragment learning = openLearningTab();
        learning.getBinding().itemNavigationSupport.getRoot().performClick();
        GenericPopup<?> popup = await(() -> find(GenericPopup.class));
        assertNotNull("the support dialog shows", popup);
        ConstraintTextImageBinding dialog = (ConstraintTextImageBinding) popup.getBinding();
        // For an unpaid user the popup's button carries the support-plan text.
        assertEquals(learning.getString(R.string.dialog_support_service_plug), dialog.button.getText().toString());
        dialog.button.performClick();
        assertNotNull("its button leads an unpaid user to the subscription screen",
                await(() -> manager().findFragmentByTag(SubjectsPaymentConfigurationFragment.class.getName())));
    }

    @Test
    public void anUnpaidUsersHeaderOpensThePremiumDialog() throws Exception {
        LearningFragment learning = openLearningTab();
        android.widget.TextView whyPremium = learning.getBinding().tvAccentText;
        // The header link is polled until shown.
        await(() -> whyPremium.isShown() ? whyPremium : null);
        assertEquals(learning.getString(R.string.learning_fragment_trial_header_why_full_access), whyPremium.getText().toString());
        whyPremium.performClick();
        GenericPopup<?> popup = await(() -> find(GenericPopup.class));
        assertNotNull("the premium dialog shows", popup);
        // Opening the dialog sets the fragment's Firebase screen name to why-premium.
        assertEquals("why-premium", learning.getFirebaseScreenName());
        ((binding.ConstraintImageTextBinding) popup.getBinding()).button.performClick();
        assertNotNull("its button leads to the subscription screen",
                await(() -> manager().findFragmentByTag(SubjectsPaymentConfigurationFragment.class.getName())));
    }

    private LearningFragment openLearningTab() throws Exception {
        AppTestSupport.signIn(PHONE, "Лена");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The learning tab is looked up by its class-name tag and must be resumed.
        LearningFragment learning = await(() -> {
            Fragment tab = manager().findFragmentByTag(LearningFragment.class.getName());
            return tab != null && tab.isResumed() ? (LearningFragment) tab : null;
        });
        assertNotNull("the learning tab is the main screen's first tab", learning);
        // More than one subject must load, since tests read position 1.
        await(() -> learning.subjectsAdapter.getItemCount() > 1 ? learning : null);
        return learning;
    }

    private FragmentManager manager() {
        return controller.get().getSupportFragmentManager();
    }

    private RecyclerView subjects(LearningFragment learning) {
        return learning.getBinding().recyclerSubjects.subjectsList;
    }

    private <T> T find(Class<T> type) {
        // Top-level fragments only; returns the first instance of the type, or null.
        for (Fragment fragment : manager().getFragments()) if (type.isInstance(fragment)) return type.cast(fragment);
        return null;
    }
}
