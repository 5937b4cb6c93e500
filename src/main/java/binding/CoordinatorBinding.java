/*
 * Collects a CoordinatorLayout root, a content FrameLayout, an ImageView and two nested bindings,
 * all stored by the constructor as given. Views of the included header and footer are reached
 * through includedHeader and includedFooter, whose own types hold them; getRoot returns only the
 * CoordinatorLayout.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final SubjectsBinding includedHeader;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FooterBinding includedFooter;

  public CoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull SubjectsBinding includedHeader,
      @NonNull ImageView imageView, @NonNull FooterBinding includedFooter) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.includedHeader = includedHeader;
    this.imageView = imageView;
    this.includedFooter = includedFooter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
