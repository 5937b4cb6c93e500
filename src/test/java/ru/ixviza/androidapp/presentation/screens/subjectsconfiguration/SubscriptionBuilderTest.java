package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.application.AppTestSupport;
import ru.ixviza.androidapp.presentation.screens.gifts.GiftsScreenTest;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment;
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.periods.PeriodsFragment;
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectpackages.SubjectPackagesFragment;
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjects.SelectSubjectsFragment;
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentFragment;

/**
 * The subscription builder as a locked subject's buy button opens it: period, package, subjects, the payment step and its purchase,
 * from the stub server's buy screen params (the default ones: the user's class has none of its own) and the billing stand-in's catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionBuilderTest {
    @Rule
    public final TestRule stubServer = AppTestSupport.withStubServer();

    /**
     * Set by openBuilder and read by find, so find works only after openBuilder has run.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn("+79990004420", "Вера");
    }

    /** An unpaid user opens a paid subject (a link to it) and takes the blocked popup's buy button. */
    private SubjectsPaymentConfigurationFragment openBuilder() throws Exception {
        // The deep link points at the second subject, which this unpaid user cannot open, so the
        // blocked popup comes up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("deepLinkUrl", "https://links.example/subject?subject=s1000000-0000-4000-8000-000000000002");
        // setup() takes the activity through create, start and resume, so its fragments can be
        // found.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Fragment blocked = GiftsScreenTest.await(() -> find(popup.BlockedContentPopup.class));
        blocked.requireView().findViewById(R.id.positiveBtn).performClick();
        return GiftsScreenTest.await(() -> find(SubjectsPaymentConfigurationFragment.class));
    }

    private SubjectsPaymentFragment buildToThePaymentStep() throws Exception {
        SubjectsPaymentConfigurationFragment builder = openBuilder();
        View next = builder.requireView().findViewById(R.id.actionButton);
        // The second period row, whose current price and struck-out old price are checked before
        // it is picked.
        View period = row(PeriodsFragment.class, 1);
        assertEquals("от 749 ₽", text(period, R.id.priceTextView));
        assertEquals("897 ₽", text(period, R.id.oldPriceTextView));
        period.performClick();
        // Once a period is picked, the shared action button is relabelled for the package step.
        assertEquals("Выбрать пакет", ((TextView) next).getText().toString());
        next.performClick();
        row(SubjectPackagesFragment.class, 0).performClick();
        next.performClick();
        // On the subjects step the button stays disabled until at least one subject is ticked.
        assertFalse("one subject must be chosen first", next.isEnabled());
        row(SelectSubjectsFragment.class, 0).performClick();
        assertTrue(next.isEnabled());
        next.performClick();
        // The last tap leaves the subjects step, and the payment step appears asynchronously, so
        // it is waited for.
        return GiftsScreenTest.await(() -> find(SubjectsPaymentFragment.class));
    }

    @Test
    public void aChosenPeriodPackageAndSubjectReachThePaymentStepWithTheirPrice() throws Exception {
        SubjectsPaymentFragment payment = buildToThePaymentStep();
        View root = payment.requireView();
        // The price arrives from the billing catalogue after the step opens; it is shown with a
        // decimal, unlike the period's rounded price.
        GiftsScreenTest.await(() -> "749.0 ₽".equals(text(root, R.id.priceTextView)) ? true : null);
        assertEquals("the catalogue's price", "749.0 ₽", text(root, R.id.priceTextView));
        assertEquals("Оформить подписку", text(root, R.id.payButton));
    }

    @Test
    public void thePurchaseDoesNotGoThroughAndTheAppSaysSo() throws Exception {
        SubjectsPaymentFragment payment = buildToThePaymentStep();
        View pay = payment.requireView().findViewById(R.id.payButton);
        // The pay button is waited for until it is enabled and carries its label, so the click is
        // not lost while the step is still loading.
        GiftsScreenTest.await(() -> pay.isEnabled() && "Оформить подписку".equals(((TextView) pay).getText().toString()) ? true : null);
        pay.performClick();
        Fragment dialog = GiftsScreenTest.await(() -> find(androidx.fragment.app.DialogFragment.class));
        assertTrue(allText(dialog.requireView()), allText(dialog.requireView()).contains("Что-то пошло не так"));
        boolean refused = false;
        // Scans every reported analytics event; refused becomes true if any of them is a failed
        // purchase with the billing-unavailable error.
        for (com.yandex.metrica.YandexMetrica.Event e : com.yandex.metrica.YandexMetrica.getReportedEvents()) {
            refused |= e.name.equals("purchase_product_failed") && "Purchase: BILLING_UNAVAILABLE".equals(e.params.get("error"));
        }
        assertTrue("the billing refused the purchase", refused);
        // After the failure the button is enabled again, so the user can retry.
        assertTrue("the pay button comes back", pay.isEnabled());
    }

    @Test
    public void paramsWithNeitherTheUsersClassNorADefaultShowTheError() throws Exception {
        // The only paywall is for another class and is not the default, so no paywall fits this
        // user and the builder shows its error.
        server.StubServer.instance().setRemoteConfig("BuyScreenSubjectParams_prod",
                "{\"paywalls\":[{\"classId\":\"another\",\"isDefault\":false}],\"legalText\":{}}");
        openBuilder();
        Fragment dialog = GiftsScreenTest.await(() -> find(popup.BasePopup.class));
        assertTrue(allText(dialog.requireView()), allText(dialog.requireView()).contains("Что-то пошло не так"));
    }

    private View row(Class<? extends Fragment> page, int position) throws Exception {
        // The lambda returns null while the page, its view or the row is missing, and the wait
        // keeps trying until it returns a row.
        return GiftsScreenTest.await(() -> {
            Fragment f = find(page);
            if (f == null || f.getView() == null) return null;
            RecyclerView list = f.requireView().findViewById(R.id.recyclerViewItems);
            list.scrollToPosition(position); // as a user scrolls to a row below the first
            // The holder stays null until the list has laid out that position, so the wait tries
            // again.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String allText(View view) {
        // A TextView gives its text plus a newline; a ViewGroup joins its children's text depth
        // first, and any other view gives an empty string.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(allText(group.getChildAt(i)));
        }
        return out.toString();
    }

    private <T extends Fragment> T find(Class<T> type) {
        // Looks in the activity that openBuilder started.
        return GiftsScreenTest.find(controller.get(), type);
    }
}
