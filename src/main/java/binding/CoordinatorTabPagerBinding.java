package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class CoordinatorTabPagerBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull public final AppCompatButton button;

    @NonNull public final CoordinatorLayout innerLayout;

    @NonNull public final TabLayout tabLayout;

    @NonNull public final ViewPager viewPager;

    /**
     * Arguments run root, button, viewPager, innerLayout, tabLayout, unlike the fields. Root and
     * innerLayout are both CoordinatorLayout, so passing them swapped compiles and binds the wrong
     * one.
     */
    public CoordinatorTabPagerBinding(@NonNull CoordinatorLayout CoordinatorTabPagerBinding,
            @NonNull AppCompatButton button, @NonNull ViewPager viewPager,
            @NonNull CoordinatorLayout innerLayout, @NonNull TabLayout tabLayout) {
        rootView = CoordinatorTabPagerBinding;
        this.button = button;
        this.viewPager = viewPager;
        this.innerLayout = innerLayout;
        this.tabLayout = tabLayout;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
