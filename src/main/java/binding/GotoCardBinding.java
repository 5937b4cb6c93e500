/*
 * Wraps a material card view with its button and message text, and builds that wrapper from an
 * already inflated tree through bind. bind looks up each required child by ID in a fixed order and
 * returns the binding only when all are present; otherwise it throws a NullPointerException naming
 * the first ID not found.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.ixviza.androidapp.R;

public final class GotoCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialButton gotoButton;

    @NonNull
    public final MaterialTextView messageText;

    public GotoCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton gotoButton,
            @NonNull MaterialTextView messageText) {
        this.rootView = rootView;
        this.gotoButton = gotoButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GotoCardBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so a break out of this labeled block leaves id
        // holding the view that was missing for the code after the block to report.
        missingId: {
            id = R.id.backgroundImageView;
            // A missing background image fails bind just as a missing button would.
            ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            id = R.id.gotoButton;
            MaterialButton gotoButton = ViewBindings.findChildViewById(rootView, id);
            if (gotoButton == null) {
                break missingId;
            }

            // The root itself is cast to a material card view; a root of another type throws
            // ClassCastException here rather than the missing-ID error.
            MaterialCardView gotoCard = (MaterialCardView) rootView;

            id = R.id.messageTextView;
            MaterialTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            // Optional view: its absence is not an error.
            Guideline paddingBottom = ViewBindings.findChildViewById(rootView, R.id.padding_bottom);

            id = R.id.percent_30;
            Guideline percent30 = ViewBindings.findChildViewById(rootView, id);
            if (percent30 == null) {
                break missingId;
            }

            return new GotoCardBinding(gotoCard, gotoButton, messageTextView);
        }
        // getResourceName maps the numeric ID to its resource name for the message, using the
        // root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
