/*
 * Holds the views of a card-style row: a root ConstraintLayout with an image, a title and a
 * subtitle text view, and top and bottom divider views. All six are passed in already resolved and
 * kept in final public fields. getRoot hands back the ConstraintLayout so the row can be added to
 * or measured by its parent.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final View bottomDivider;

    /**
     * Parameter order is image, top divider, title, subtitle, bottom divider. Swapping the two
     * TextView or the two View arguments still compiles but binds the wrong views.
     */
    public ItemCardBinding(@NonNull final ConstraintLayout rootView,
                           @NonNull final AppCompatImageView imageView,
                           @NonNull final View topDivider,
                           @NonNull final TextView titleTextView,
                           @NonNull final TextView subtitleTextView,
                           @NonNull final View bottomDivider) {
        this.root = rootView;
        this.imageView = imageView;
        this.topDivider = topDivider;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
