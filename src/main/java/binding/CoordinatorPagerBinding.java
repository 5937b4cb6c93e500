/*
 * Holds a CoordinatorLayout root with a nested coordinator, a ViewPager, a TabLayout and two
 * buttons of different classes, all stored as given without checks. getRoot returns the outer
 * coordinator, not innerLayout.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class CoordinatorPagerBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull public final AppCompatButton button;

    @NonNull public final CoordinatorLayout innerLayout;

    @NonNull public final ViewPager pager;

    @NonNull public final MaterialButton materialButton;

    @NonNull public final TabLayout tabLayout;

    /**
     * Arguments run root, button, materialButton, pager, innerLayout, tabLayout. Root and
     * innerLayout are both CoordinatorLayout, and MaterialButton is an AppCompatButton subclass,
     * so those swaps compile.
     */
    public CoordinatorPagerBinding(@NonNull CoordinatorLayout CoordinatorPagerBinding,
            @NonNull AppCompatButton button, @NonNull MaterialButton materialButton,
            @NonNull ViewPager pager, @NonNull CoordinatorLayout innerLayout,
            @NonNull TabLayout tabLayout) {
        rootView = CoordinatorPagerBinding;
        this.button = button;
        this.materialButton = materialButton;
        this.pager = pager;
        this.innerLayout = innerLayout;
        this.tabLayout = tabLayout;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
