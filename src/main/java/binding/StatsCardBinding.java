/*
 * Binds a stats card. bind takes a view that is already inflated and checks by id that three label
 * layouts, three percentage text views and a progress bar exist, then keeps all of them except the
 * labels. The checks run in a fixed order and stop at the first miss, which raises a
 * NullPointerException naming that id. The root is cast to ConstraintLayout only after every
 * lookup succeeds.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixviza.androidapp.R;

public final class StatsCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView percentCorrectTv;

    @NonNull
    public final AppCompatTextView percentIncorrectTv;

    @NonNull
    public final AppCompatTextView percentUnexploredTv;

    @NonNull
    public final ContentLoadingProgressBar pb;

    public StatsCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView percentCorrectTv,
            @NonNull AppCompatTextView percentIncorrectTv, @NonNull AppCompatTextView percentUnexploredTv,
            @NonNull ContentLoadingProgressBar pb) {
        this.rootView = rootView;
        this.percentCorrectTv = percentCorrectTv;
        this.percentIncorrectTv = percentIncorrectTv;
        this.percentUnexploredTv = percentUnexploredTv;
        this.pb = pb;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsCardBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so after a break it names the missing view.
        // For example, if viewCardLabelCorrect is present but viewCardLabelIncorrect is absent, id
        // is viewCardLabelIncorrect when the block exits and the percentage views are never looked
        // up.
        int id;
        missingId: {
            // The label views are required to be present but are not kept
            id = R.id.viewCardLabelAll;
            LinearLayoutCompat labelAll = ViewBindings.findChildViewById(rootView, id);
            if (labelAll == null) {
                break missingId;
            }

            id = R.id.viewCardLabelCorrect;
            LinearLayoutCompat labelCorrect = ViewBindings.findChildViewById(rootView, id);
            if (labelCorrect == null) {
                break missingId;
            }

            id = R.id.viewCardLabelIncorrect;
            LinearLayoutCompat labelIncorrect = ViewBindings.findChildViewById(rootView, id);
            if (labelIncorrect == null) {
                break missingId;
            }

            id = R.id.viewCardPercentCorrect;
            AppCompatTextView percentCorrectTv = ViewBindings.findChildViewById(rootView, id);
            if (percentCorrectTv == null) {
                break missingId;
            }

            id = R.id.viewCardPercentIncorrect;
            AppCompatTextView percentIncorrectTv = ViewBindings.findChildViewById(rootView, id);
            if (percentIncorrectTv == null) {
                break missingId;
            }

            id = R.id.viewCardPercentUnexplored;
            AppCompatTextView percentUnexploredTv = ViewBindings.findChildViewById(rootView, id);
            if (percentUnexploredTv == null) {
                break missingId;
            }

            id = R.id.viewProgressBar;
            ContentLoadingProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            // This line runs only when all seven lookups returned non-null. The cast throws
            // ClassCastException if the root isn't a ConstraintLayout.
            return new StatsCardBinding((ConstraintLayout) rootView, percentCorrectTv, percentIncorrectTv,
                    percentUnexploredTv, pb);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // This line runs only after a break out of the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
