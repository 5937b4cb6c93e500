/*
 * Holds an app bar, toolbar, progress bar and title text view under a root, all stored as given
 * without checks; getRoot returns the root view.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarAppBarBinding implements ViewBinding {
    /**
     * Typed as plain View, so this binding accepts any root type, and callers needing
     * layout-specific methods must cast.
     */
    @NonNull
    public final View rootView;

    @NonNull public final AppBarLayout appBar;

    @NonNull public final ContentLoadingProgressBar progressBar;

    @NonNull public final Toolbar toolbar;

    @NonNull public final MaterialTextView titleTextView;

    /**
     * Arguments run root, toolbar, appBar, progressBar, titleTextView, unlike the field order.
     */
    public ToolbarAppBarBinding(@NonNull View ToolbarAppBarBinding, @NonNull Toolbar toolbar,
            @NonNull AppBarLayout appBar, @NonNull ContentLoadingProgressBar progressBar,
            @NonNull MaterialTextView titleTextView) {
        rootView = ToolbarAppBarBinding;
        this.toolbar = toolbar;
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.titleTextView = titleTextView;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
