/*
 * Gathers a ConstraintLayout root, two nested ConstraintLayouts, a LinearLayout, a button, a
 * ViewPager and an included section into typed final fields. The included section arrives as its
 * own ToolbarTabsBinding, so its views are reached through include rather than held here directly.
 * The constructor stores everything without checks.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class ConstraintPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ToolbarTabsBinding include;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ViewPager pager;

    /**
     * Arguments run root, button, layout, contentLayout, linearLayout, include, pager. Root,
     * layout and contentLayout are all ConstraintLayout, so swapping them compiles and binds the
     * wrong one.
     */
    public ConstraintPagerBinding(@NonNull ConstraintLayout constraintPagerBinding,
            @NonNull AppCompatButton button, @NonNull ConstraintLayout layout,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout linearLayout,
            @NonNull ToolbarTabsBinding include, @NonNull ViewPager pager) {
        rootView = constraintPagerBinding;
        this.button = button;
        this.layout = layout;
        this.contentLayout = contentLayout;
        this.linearLayout = linearLayout;
        this.include = include;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
