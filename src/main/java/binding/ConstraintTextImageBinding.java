/*
 * Holds the same root, button, image and text view set as ConstraintImageTextBinding, stored as
 * given without checks; getRoot returns the ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Arguments run root, textView, button, imageView. Since AppCompatButton is a TextView
     * subclass, a button passed in the textView slot still compiles.
     */
    public ConstraintTextImageBinding(
            @NonNull ConstraintLayout constraintImageTextRoot,
            @NonNull TextView textView,
            @NonNull AppCompatButton button,
            @NonNull ImageView imageView) {
        rootView = constraintImageTextRoot;
        this.textView = textView;
        this.button = button;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
