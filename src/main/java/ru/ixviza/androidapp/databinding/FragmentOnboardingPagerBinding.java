// Generated-style view binding for layout fragment_onboarding_pager.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import ru.ixviza.androidapp.R;

/**
 * Holds typed references to the views of the fragment_onboarding_pager layout; bind finds and
 * checks every view, and both inflate overloads build the hierarchy first and then hand its root
 * to bind.
 */
public final class FragmentOnboardingPagerBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the given root to ConstraintLayout, so a layout with a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, non-null whenever the object comes from bind, because each
   * lookup is checked before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout viewTabLayout;

  @NonNull
  public final TextView viewButtonSkip;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final ScrollView viewScrollView;

  /**
   * The constructor only stores its arguments and checks nothing; the existence checks live in
   * bind.
   */
  public FragmentOnboardingPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerLayout,
      @NonNull ViewPager viewPager,
      @NonNull TabLayout viewTabLayout,
      @NonNull TextView viewButtonSkip,
      @NonNull MaterialButton continueBtn, @NonNull ScrollView viewScrollView) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.viewPager = viewPager;
    this.viewTabLayout = viewTabLayout;
    this.viewButtonSkip = viewButtonSkip;
    this.continueBtn = continueBtn;
    this.viewScrollView = viewScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects,
    // not parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_pager, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the flow the same either way; attachToParent true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if innerLayout is found but viewPager is not, id is left at R.id.viewPager, the
    // block breaks, the exception names that view, and the tab layout and later views are never
    // looked up.
    missingId: {
      id = R.id.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view with this id but of another class fails the generic return's cast with
      // ClassCastException rather than taking the missing-view path.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTabLayout;
      TabLayout viewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLayout == null) {
        break missingId;
      }

      id = R.id.viewButtonSkip;
      TextView viewButtonSkip = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonSkip == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.viewScrollView;
      ScrollView viewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; arguments follow the constructor's parameter
      // order.
      return new FragmentOnboardingPagerBinding((ConstraintLayout) rootView, innerLayout, viewPager, viewTabLayout, viewButtonSkip, continueBtn, viewScrollView);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
