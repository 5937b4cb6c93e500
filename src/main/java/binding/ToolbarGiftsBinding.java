// Generated-style view binding for layout toolbar_gifts.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import ru.ixviza.androidapp.R;

/**
 * Binds toolbar_gifts: a toolbar and two text views under an AppBarLayout root; instances come
 * from bind, either directly or through inflate.
 */
public final class ToolbarGiftsBinding implements ViewBinding {
  /**
   * bind casts the supplied root to AppBarLayout only after every child has been found, so a root
   * of another class fails with ClassCastException at that point.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar giftsToolbar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subjectTextView;

  public ToolbarGiftsBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar giftsToolbar,
      @NonNull TextView titleTextView,
      @NonNull TextView subjectTextView) {
    this.rootView = rootView;
    this.giftsToolbar = giftsToolbar;
    this.titleTextView = titleTextView;
    this.subjectTextView = subjectTextView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGiftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout parameters for it, while false
    // stops it from attaching the view and from returning the parent instead of the root.
    View root = inflater.inflate(R.layout.toolbar_gifts, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGiftsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup writes its ID into id before searching, so a break leaves id naming the view
      // that was not found.
      id = R.id.giftsToolbar;
      Toolbar giftsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (giftsToolbar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subjectTextView;
      TextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      return new ToolbarGiftsBinding((AppBarLayout) rootView, giftsToolbar, titleTextView, subjectTextView);
    }
    // Example: if titleTextView is absent, id holds R.id.titleTextView, subjectTextView is never
    // searched, and the message ends in id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
