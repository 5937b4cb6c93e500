/*
 * Pairs a root ConstraintLayout with the image view and text view inside it, all taken ready-found
 * through the constructor. getRoot exposes the root for callers that need the top-level view.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public ImageTextBinding(@NonNull final ConstraintLayout rootView,
                            @NonNull final ImageView imageView,
                            @NonNull final TextView textView) {
        this.root = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Returns the same root passed to the constructor, never a new view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
