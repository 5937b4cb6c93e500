/*
 * Holds an AppBarLayout root with a Toolbar, an image view and a TabLayout, all supplied through
 * the constructor; getRoot returns the AppBarLayout.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ToolbarImageTabsBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * PagerContainerBinding keeps an instance of this class as its includedToolbar field, so these
     * views are reached from that binding through that field.
     */
    public ToolbarImageTabsBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
            @NonNull AppCompatImageView imageView, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
