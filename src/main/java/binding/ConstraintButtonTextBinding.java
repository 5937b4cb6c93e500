/*
 * Gathers a ConstraintLayout root with an image, an action button and two text views into typed
 * final fields. The constructor stores what it is given without checks, and getRoot returns the
 * layout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final AppCompatButton actionButton;

    @NonNull public final TextView descriptionTextView;

    @NonNull public final ImageView imageView;

    @NonNull public final TextView titleTextView;

    /**
     * Arguments run root, imageView, actionButton, descriptionTextView, titleTextView. The two
     * TextViews share a type, so swapping them compiles and binds the wrong view.
     */
    public ConstraintButtonTextBinding(@NonNull ConstraintLayout ConstraintButtonTextBinding,
            @NonNull ImageView imageView, @NonNull AppCompatButton actionButton,
            @NonNull TextView descriptionTextView, @NonNull TextView titleTextView) {
        rootView = ConstraintButtonTextBinding;
        this.actionButton = actionButton;
        this.descriptionTextView = descriptionTextView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
