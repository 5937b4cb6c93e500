/*
 * Inflates the fragment_onboarding_rounds layout and binds its skip button, ViewPager, inner
 * coordinator and TabLayout. Both inflate overloads inflate the layout and then pass the new root
 * to bind. bind looks up each child by id in a fixed order and throws on the first one absent, so
 * every field of a binding it returns is set. The constructor can also be called directly with
 * views already in hand.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ru.ixviza.androidapp.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class CoordinatorTabPagerBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull public final AppCompatButton skipTutorial;

    @NonNull public final CoordinatorLayout screenLayout;

    @NonNull public final TabLayout tabLayout;

    @NonNull public final ViewPager viewPager;

    /**
     * Arguments run root, skipTutorial, viewPager, screenLayout, tabLayout, unlike the fields. Root and
     * screenLayout are both CoordinatorLayout, so passing them swapped compiles and binds the wrong
     * one.
     */
    public CoordinatorTabPagerBinding(@NonNull CoordinatorLayout CoordinatorTabPagerBinding,
            @NonNull AppCompatButton skipTutorial, @NonNull ViewPager viewPager,
            @NonNull CoordinatorLayout screenLayout, @NonNull TabLayout tabLayout) {
        rootView = CoordinatorTabPagerBinding;
        this.skipTutorial = skipTutorial;
        this.viewPager = viewPager;
        this.screenLayout = screenLayout;
        this.tabLayout = tabLayout;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static CoordinatorTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorTabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent without
    // attaching. Attaching is done by hand so that bind always receives the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_rounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorTabPagerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left on the missing view. If the ViewPager is absent, id
    // is R.id.viewPager, and the screen layout and tabs are never searched.
    missingId: {
      id = R.id.skipTutorial;
      AppCompatButton skipTutorial = ViewBindings.findChildViewById(rootView, id);
      if (skipTutorial == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.screenLayout;
      CoordinatorLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new CoordinatorTabPagerBinding((CoordinatorLayout) rootView, skipTutorial, viewPager, screenLayout, tabLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
