/*
 * Holds the views of a screen toolbar: a root AppBarLayout with an image, a ProgressBar, a
 * Toolbar, and title and subtitle text views. It also holds two nested bindings for included
 * layouts, a GotoCardBinding and a MessageCardBinding. Views inside the included layouts are
 * reached through includedTitle and includedMessage, so callers need no second lookup.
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

public final class ScreenToolbarBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout root;

    @NonNull
    public final GotoCardBinding includedTitle;

    /**
     * MessageCardBinding exposes only its root card and code text view, so other views of that
     * card cannot be reached from here.
     */
    @NonNull
    public final MessageCardBinding includedMessage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView subtitleTextView;

    /**
     * The title view arrives as titleTextView but is stored in textView, while subtitleTextView
     * keeps its own name.
     */
    public ScreenToolbarBinding(@NonNull final AppBarLayout rootView,
                                @NonNull final GotoCardBinding includedTitle,
                                @NonNull final MessageCardBinding includedMessage,
                                @NonNull final ImageView imageView,
                                @NonNull final ProgressBar progressBar,
                                @NonNull final TextView titleTextView,
                                @NonNull final Toolbar toolbar,
                                @NonNull final TextView subtitleTextView) {
        this.root = rootView;
        this.includedTitle = includedTitle;
        this.includedMessage = includedMessage;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.textView = titleTextView;
        this.toolbar = toolbar;
        this.subtitleTextView = subtitleTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
