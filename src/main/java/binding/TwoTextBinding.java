/*
 * Holds a root ConstraintLayout with title and subtitle text views and top and bottom divider
 * views, all passed in ready-found and kept in final public fields. getRoot returns the
 * ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Text views come before dividers here, unlike DividedTextBinding, which lists the top divider
     * first, so arguments copied from a call site of the other class must be reordered.
     */
    public TwoTextBinding(@NonNull final ConstraintLayout rootView,
                          @NonNull final TextView titleTextView,
                          @NonNull final TextView subtitleTextView,
                          @NonNull final View topDivider,
                          @NonNull final View bottomDivider) {
        this.root = rootView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
