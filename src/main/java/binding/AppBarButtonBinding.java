/*
 * Bundles an AppBarLayout root with its toolbar and the addBonus button, each stored by the
 * constructor as given; getRoot returns the AppBarLayout, not the Toolbar.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class AppBarButtonBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final MaterialButton addBonus;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The two child parameters have different types, so a misordered call fails to compile.
   */
  public AppBarButtonBinding(@NonNull AppBarLayout rootView,
      @NonNull MaterialButton addBonus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addBonus = addBonus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
