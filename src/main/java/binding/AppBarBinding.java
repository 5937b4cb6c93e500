/*
 * Pairs an app bar layout with its toolbar so callers can reach both without lookups; the
 * constructor only stores the two views it is given.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    public AppBarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    /**
     * Satisfies ViewBinding by handing back the stored app bar, which is the view to attach.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
