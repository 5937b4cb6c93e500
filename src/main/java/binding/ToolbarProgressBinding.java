/*
 * Holds the views of a toolbar with a progress indicator: a root AppBarLayout containing an image,
 * a ProgressBar, a Toolbar and a title text view. The constructor stores each view in a final
 * public field, and getRoot returns the AppBarLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarProgressBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView textView;

    /**
     * The title view is received as titleTextView but kept in the field textView.
     */
    public ToolbarProgressBinding(@NonNull final AppBarLayout rootView,
                                  @NonNull final ImageView imageView,
                                  @NonNull final ProgressBar progressBar,
                                  @NonNull final Toolbar toolbar,
                                  @NonNull final TextView titleTextView) {
        this.root = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.textView = titleTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
