// Generated-style view binding.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import ru.ixviza.androidapp.R;

/**
 * Offers no inflate methods, only bind, so the caller must supply a view already inflated from the
 * matching layout.
 */
public final class ToolbarTrainersListBinding implements ViewBinding {
  /**
   * The root here is a ConstraintLayout, and the AppBarLayout is a child found by ID rather than
   * the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleTv;

  public ToolbarTrainersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout viewAppBarLayout,
      @NonNull Toolbar toolbar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.viewAppBarLayout = viewAppBarLayout;
    this.toolbar = toolbar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be a ConstraintLayout; the cast happens only after all three children are
   * found.
   */
  @NonNull
  public static ToolbarTrainersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.viewAppBarLayout;
      // Searched first; if it is missing, toolbar and titleTv are not looked up and this ID is
      // reported.
      AppBarLayout viewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById searches the whole subtree under rootView, so the toolbar can sit inside
      // viewAppBarLayout and still be found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ToolbarTrainersListBinding((ConstraintLayout) rootView, viewAppBarLayout, toolbar, titleTv);
    }
    // Example: with titleTv absent, id is left at R.id.titleTv, giving a message ending in
    // id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
