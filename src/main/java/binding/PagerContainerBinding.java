/*
 * Groups a ConstraintLayout root, a nested toolbar binding and a ViewPager, all handed in through
 * the constructor, and getRoot returns the ConstraintLayout.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class PagerContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Nested binding whose own getRoot is an AppBarLayout, separate from this class's root; its
     * views are reached through its fields.
     */
    @NonNull
    public final ToolbarImageTabsBinding includedToolbar;

    @NonNull
    public final ViewPager viewPager;

    public PagerContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarImageTabsBinding includedToolbar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.includedToolbar = includedToolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
