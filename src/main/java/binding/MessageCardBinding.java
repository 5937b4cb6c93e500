/*
 * Binds a message card layout whose root is a MaterialCardView. The static bind method looks up
 * the expected children in a fixed order, and each lookup runs only if the previous one succeeded.
 * It builds the binding only when all six children are present, and it keeps just the root card
 * and the code text view. On the first missing child it throws with that child's resource name.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.ixviza.androidapp.R;

public final class MessageCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final MaterialTextView codeTextView;

    public MessageCardBinding(@NonNull final MaterialCardView rootView,
                              @NonNull final MaterialTextView codeTextView) {
        this.root = rootView;
        this.codeTextView = codeTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static MessageCardBinding bind(@NonNull final View rootView) {
        // n always holds the id of the view about to be looked up, so a failed lookup leaves that
        // id for the error. For example, if the first two views are found but
        // horizontal_percent_50 is not, the message names horizontal_percent_50.
        int n = R.id.backgroundImageView;
        final ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, R.id.backgroundImageView);
        if (backgroundImageView != null) {
            n = R.id.codeTextView;
            final MaterialTextView codeTextView = ViewBindings.findChildViewById(rootView, R.id.codeTextView);
            if (codeTextView != null) {
                n = R.id.horizontal_percent_50;
                final Guideline horizontal50 = ViewBindings.findChildViewById(rootView, R.id.horizontal_percent_50);
                if (horizontal50 != null) {
                    // The cast throws ClassCastException if the root is not a MaterialCardView,
                    // before the remaining lookups run.
                    final MaterialCardView messagePt1Card = (MaterialCardView) rootView;

                    n = R.id.messagePt2TextView;
                    final MaterialTextView messagePt2TextView = ViewBindings.findChildViewById(rootView, R.id.messagePt2TextView);
                    if (messagePt2TextView != null) {
                        n = R.id.messageTextView;
                        final MaterialTextView messageTextView = ViewBindings.findChildViewById(rootView, R.id.messageTextView);
                        if (messageTextView != null) {
                            n = R.id.percent_40;
                            final Guideline percent40 = ViewBindings.findChildViewById(rootView, R.id.percent_40);
                            if (percent40 != null) {
                                return new MessageCardBinding(messagePt1Card, codeTextView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        final String missingId = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
