/*
 * Gathers a ConstraintLayout root, a button, an image and a text view into typed final fields. The
 * constructor stores them without checks, and getRoot returns the layout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Arguments run root, textView, button, imageView, unlike the field order. AppCompatButton is
     * a TextView subclass, so a button passed in the textView slot still compiles.
     */
    public ConstraintImageTextBinding(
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
