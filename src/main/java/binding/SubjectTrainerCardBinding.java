/*
 * Inflates a layout rooted at a constraint layout that includes a trainer card, binds the card
 * through TrainerCardBinding and wraps both; a missing include container ends in a
 * NullPointerException naming its ID.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixviza.androidapp.R;

public final class SubjectTrainerCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TrainerCardBinding cardBinding;

    public SubjectTrainerCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull TrainerCardBinding cardBinding) {
        this.rootView = rootView;
        this.cardBinding = cardBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * There is no attach flag: the root is inflated unattached and this method never adds it to
     * parent, which only supplies layout params.
     */
    @NonNull
    public static SubjectTrainerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_subject_trainer_list_card, parent, false);
        int id;
        missingId: {
            id = R.id.item_trainers_rv_card;
            // Only the container is checked here; its contents are bound by
            // TrainerCardBinding.bind.
            View itemTrainersRvCard = ViewBindings.findChildViewById(rootView, id);
            if (itemTrainersRvCard == null) {
                break missingId;
            }
            TrainerCardBinding binding_itemTrainersRvCard = TrainerCardBinding.bind(itemTrainersRvCard);

            // The root is cast only after the include is found, so a missing include is reported
            // first.
            return new SubjectTrainerCardBinding((ConstraintLayout) rootView,
                    binding_itemTrainersRvCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
