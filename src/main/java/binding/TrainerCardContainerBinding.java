/*
 * Inflates the trainer list card layout and wraps it as the root FrameLayout plus a
 * TrainerCardBinding built from the card found inside. inflate checks that the card child exists,
 * then hands it to TrainerCardBinding.bind, which checks the card's own children. Either step can
 * throw a NullPointerException naming a missing view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixviza.androidapp.R;

public final class TrainerCardContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TrainerCardBinding trainerCard;

    public TrainerCardContainerBinding(@NonNull final FrameLayout rootView,
                                       @NonNull final TrainerCardBinding trainerCard) {
        this.root = rootView;
        this.trainerCard = trainerCard;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static TrainerCardContainerBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup parent) {
        final int id;
        // Passing false keeps the new view unattached: parent only supplies its layout parameters,
        // and the caller must add the view itself.
        final View root = inflater.inflate(R.layout.item_trainers_list_card,
                parent,
                false);

        id = R.id.item_trainers_rv_card;

        final View item_trainers_rv_card = ViewBindings.findChildViewById(root, R.id.item_trainers_rv_card);

        if (item_trainers_rv_card == null) {
            final String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TrainerCardBinding trainerCard = TrainerCardBinding.bind(item_trainers_rv_card);
        // The cast happens after binding the card, so a root that is not a FrameLayout fails with
        // ClassCastException only at this point.
        final FrameLayout itemTrainersCard = (FrameLayout) root;
        return new TrainerCardContainerBinding(itemTrainersCard, trainerCard);
    }
}
