/*
 * Gathers a ConstraintLayout root with two images, a button and two text views into typed final
 * fields, the same widget set CardViewButtonBinding holds under a CardView root. The constructor
 * stores the views without checks, and getRoot returns the layout for attaching to a parent.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ConstraintImageButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final MaterialButton continueButton;

    @NonNull public final ImageView imageView;

    @NonNull public final ImageView secondImageView;

    @NonNull public final MaterialTextView secondTextView;

    @NonNull public final MaterialTextView textView;

    /**
     * Arguments run root, imageView, continueButton, secondImageView, secondTextView, textView. Both image
     * views and both text views share types, so swapping within a pair compiles and binds the
     * wrong view.
     */
    public ConstraintImageButtonBinding(@NonNull ConstraintLayout ConstraintImageButtonBinding,
            @NonNull ImageView imageView, @NonNull MaterialButton continueButton,
            @NonNull ImageView secondImageView, @NonNull MaterialTextView secondTextView,
            @NonNull MaterialTextView textView) {
        // The parameter named after the class is the layout itself, stored as the root.
        rootView = ConstraintImageButtonBinding;
        this.continueButton = continueButton;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.secondTextView = secondTextView;
        this.textView = textView;

    }

    @Override
    @NonNull
    public View getRoot() {
        // Widens the ConstraintLayout to View, as the ViewBinding interface declares.
        return rootView;
    }

}
