/*
 * Groups the views of one layout, a root ConstraintLayout holding a title and a body text view
 * between two divider views, so callers reach them through public fields. The constructor takes
 * each view already found, and getRoot returns the ConstraintLayout as the layout's top view.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DividedTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View bottomDivider;

    /**
     * Every field is final and set once here, so the binding keeps these exact views for its whole
     * lifetime.
     */
    public DividedTextBinding(@NonNull final ConstraintLayout rootView,
                              @NonNull final View topDivider,
                              @NonNull final TextView titleTextView,
                              @NonNull final TextView textView,
                              @NonNull final View bottomDivider) {
        this.root = rootView;
        this.topDivider = topDivider;
        this.titleTextView = titleTextView;
        this.textView = textView;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
