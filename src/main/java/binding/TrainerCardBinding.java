/*
 * Binds one card of a trainer list whose root is a MaterialCardView. The static bind checks the
 * children in a fixed order: description text, image, title text, a play card and a progress bar,
 * each looked up only if the previous one was found. It returns a binding holding all of them, or
 * throws a NullPointerException naming the first missing child. TrainerCardContainerBinding calls
 * bind on the card it finds inside its inflated layout.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.ixviza.androidapp.R;

public final class TrainerCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final AppCompatTextView descriptionTextView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final MaterialCardView playButton;

    /**
     * This is always the same object as root, since bind passes the root card for both.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    public TrainerCardBinding(@NonNull final MaterialCardView rootView,
                              @NonNull final AppCompatTextView descriptionTextView,
                              @NonNull final AppCompatImageView imageView,
                              @NonNull final AppCompatTextView titleTextView,
                              @NonNull final MaterialCardView playButton,
                              @NonNull final MaterialCardView cardView,
                              @NonNull final ContentLoadingProgressBar progressBar) {
        this.root = rootView;
        this.descriptionTextView = descriptionTextView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.playButton = playButton;
        this.cardView = cardView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static TrainerCardBinding bind(@NonNull final View rootView) {
        // n is set before each lookup, so on failure it names the first child not found. For
        // example, with descriptionTv and imageIv present but titleTv absent, the chain stops at
        // the third check and the message names titleTv.
        int n = R.id.descriptionTv;
        final AppCompatTextView descriptionTv = ViewBindings.findChildViewById(rootView, R.id.descriptionTv);
        if (descriptionTv != null) {
            n = R.id.imageIv;
            final AppCompatImageView imageIv = ViewBindings.findChildViewById(rootView, R.id.imageIv);
            if (imageIv != null) {
                n = R.id.titleTv;
                final AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
                if (titleTv != null) {
                    n = R.id.viewButtonPlay;
                    final MaterialCardView viewButtonPlay = ViewBindings.findChildViewById(rootView, R.id.viewButtonPlay);
                    if (viewButtonPlay != null) {
                        // Casting here, after four lookups succeed, means a root that is not a
                        // MaterialCardView throws ClassCastException only once those children
                        // exist.
                        final MaterialCardView item_trainers_rv_card = (MaterialCardView) rootView;

                        n = R.id.viewProgressBar;

                        final ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.viewProgressBar);

                        if (progressBar != null) {
                            // The root card fills both the root and cardView arguments, so those
                            // two fields point at one view.
                            final TrainerCardBinding trainerCardBinding =
                                    new TrainerCardBinding(item_trainers_rv_card, descriptionTv, imageIv, titleTv, viewButtonPlay, item_trainers_rv_card, progressBar);
                            return trainerCardBinding;
                        }
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
