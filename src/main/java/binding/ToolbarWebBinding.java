// Generated-style view binding for layout toolbar_web.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import ru.ixviza.androidapp.R;

/**
 * Binds toolbar_web: a toolbar with two text views and two image views, found under an
 * AppBarLayout root.
 */
public final class ToolbarWebBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar webToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView btShare;

  /**
   * tvTitle and tvLink, and menuButton and btShare, share types, so swapping arguments within a
   * pair compiles but wires the wrong view; bind passes them in field order.
   */
  public ToolbarWebBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar webToolbar,
      @NonNull TextView tvTitle,
      @NonNull TextView tvLink,
      @NonNull ImageView menuButton, @NonNull ImageView btShare) {
    this.rootView = rootView;
    this.webToolbar = webToolbar;
    this.tvTitle = tvTitle;
    this.tvLink = tvLink;
    this.menuButton = menuButton;
    this.btShare = btShare;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only for layout parameters; false keeps the inflater from both attaching
    // and returning the parent.
    View root = inflater.inflate(R.layout.toolbar_web, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent with true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Five lookups run in field order and stop at the first null, so a single call reports only
      // one missing ID.
      id = R.id.webToolbar;
      Toolbar webToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.menuButton;
      // menuButton is typed ImageView; a view of an unrelated class under this ID throws
      // ClassCastException at the assignment.
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.btShare;
      ImageView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root is cast to AppBarLayout last.
      return new ToolbarWebBinding((AppBarLayout) rootView, webToolbar, tvTitle, tvLink, menuButton, btShare);
    }
    // Example: if tvLink is missing, id remains R.id.tvLink, menuButton and btShare are skipped,
    // and the message ends in id/tvLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
