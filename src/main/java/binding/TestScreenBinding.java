/*
 * Holds the views of a screen whose root is a constraint layout: a material button, text views, a
 * recycler view, a view pager, an image, two linear layouts, and two included layouts held as
 * their own bindings. The constructor stores all twelve references as given and getRoot returns
 * the constraint layout. Nothing here inflates or looks up views, so whoever builds it must
 * already have found each one.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TestScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Nested bindings expose their own views; reach them through includedLayout and includedBar
     * rather than from this root.
     */
    @NonNull
    public final ContainerBinding includedLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout tabsLayout;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView hintText;

    /**
     * ViewPager2 is the androidx pager, so any adapter set on it must be a RecyclerView adapter.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ToolbarDotsBinding includedBar;

    public TestScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
            @NonNull MaterialTextView titleText, @NonNull ContainerBinding includedLayout,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout tabsLayout,
            @NonNull TextView counterText, @NonNull LinearLayout bottomLayout,
            @NonNull TextView hintText, @NonNull ViewPager2 viewPager, @NonNull ImageView iconView,
            @NonNull ToolbarDotsBinding includedBar) {
        this.rootView = rootView;
        this.button = button;
        this.titleText = titleText;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.tabsLayout = tabsLayout;
        this.counterText = counterText;
        this.bottomLayout = bottomLayout;
        this.hintText = hintText;
        this.viewPager = viewPager;
        this.iconView = iconView;
        this.includedBar = includedBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
