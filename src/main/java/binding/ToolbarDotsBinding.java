/*
 * Pairs an AppBarLayout root with a Toolbar and a DotsIndicator. Nothing is looked up or inflated
 * here, so the caller must find both children and pass them to the constructor. getRoot returns
 * the app bar.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ToolbarDotsBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarDotsBinding(@NonNull AppBarLayout rootView, @NonNull DotsIndicator dotsIndicator,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
