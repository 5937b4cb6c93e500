/*
 * Holds an AppBarLayout root, a TabLayout and a Toolbar supplied through the constructor; getRoot
 * returns the AppBarLayout.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ToolbarTabsBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes tabLayout before toolbar, while ToolbarImageTabsBinding takes toolbar first, so
     * callers must keep the order of each constructor apart.
     */
    public ToolbarTabsBinding(@NonNull AppBarLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
