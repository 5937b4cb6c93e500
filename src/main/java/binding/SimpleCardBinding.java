/*
 * Holds a root ConstraintLayout with one text view placed between a top and a bottom divider view.
 * The constructor receives all four views already found, and getRoot returns the ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View bottomDivider;

    /**
     * The two dividers are plain Views, so passing them in the wrong order still compiles.
     */
    public SimpleCardBinding(@NonNull final ConstraintLayout rootView,
                             @NonNull final View topDivider,
                             @NonNull final TextView textView,
                             @NonNull final View bottomDivider) {
        this.root = rootView;
        this.topDivider = topDivider;
        this.textView = textView;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
