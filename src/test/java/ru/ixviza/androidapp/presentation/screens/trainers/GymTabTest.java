/*
 * Checks the gym tab for an unpaid user who signed in through AppScreens. The test reads the
 * trainers list adapter and maps each item to a subject or trainer name. It checks the order from
 * the first subject onward, then taps the premium trainer's card. That tap must show the
 * blocked-content popup and open no trainer screen.
 */
package ru.ixviza.androidapp.presentation.screens.trainers;

import static ru.ixviza.androidapp.application.AppTestSupport.holder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static ru.ixviza.androidapp.application.AppTestSupport.await;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.list.TrainersListAdapter;
import popup.BlockedContentPopup;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.model.domain.learning.Subject;
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer;
import ru.ixviza.androidapp.presentation.screens.main.MainActivity;
import ru.ixviza.androidapp.presentation.screens.profile.AppScreens;
import ru.ixviza.androidapp.presentation.screens.trainers.list.TrainersListFragment;
import ru.ixviza.androidapp.presentation.screens.trainers.trainer.TrainerFragment;

/** The gym tab: every subject's trainers under its subject; a premium subject's trainer stays locked for an unpaid user. */
public class GymTabTest extends AppScreens {
    @Test
    public void thePremiumTrainerShowsTheBlockedDialogToAnUnpaidUser() {
        MainActivity activity = openMain("+79990009103", "Тест");
        click(activity, R.id.menu_bottom_navigation_gym);
        // Waits until the list fragment is resumed and holds more than three items, so both
        // subjects and their trainers are loaded and not just part of the list.
        TrainersListFragment gym = await(() -> {
            TrainersListFragment f = fragment(activity, TrainersListFragment.class);
            return f != null && f.isResumed() && f.getBinding().viewRecyclerView.getAdapter().getItemCount() > 3 ? f : null;
        });
        assertNotNull("the gym tab lists the trainers", gym);
        RecyclerView list = gym.getBinding().viewRecyclerView;
        List<?> items = ((TrainersListAdapter) list.getAdapter()).getItems();
        List<String> names = new ArrayList<>();
        // Items that are neither a Subject nor a Trainer become "", so each name's index stays
        // equal to its adapter position.
        for (Object item : items) names.add(item instanceof Subject ? ((Subject) item).getName() : item instanceof Trainer ? ((Trainer) item).getName() : "");
        // Compared from "Математика" onward, so whatever the list shows above it does not affect
        // the check.
        assertEquals("each subject, then its trainers", List.of("Математика", "Таблица умножения", "Русский язык", "Безударные гласные"),
                names.subList(names.indexOf("Математика"), names.size()));

        RecyclerView.ViewHolder locked = holder(list, names.indexOf("Безударные гласные"));
        // The premium trainer is bound as TrainerCardViewHolder, while the unlocked trainer in
        // TrainerRoundTest is bound as TrainerViewHolder.
        assertEquals("the premium trainer's card is the locked one", TrainersListAdapter.TrainerCardViewHolder.class, locked.getClass());
        ((TrainersListAdapter.TrainerCardViewHolder) locked).getBinding().trainerCard.cardView.performClick();
        assertNotNull("its tap shows the blocked dialog", await(() -> fragment(activity, BlockedContentPopup.class)));
        // Checked right after the popup appears: the tap opened the popup and did not also open a
        // trainer.
        assertNull("and opens no trainer", fragment(activity, TrainerFragment.class));
    }
}
