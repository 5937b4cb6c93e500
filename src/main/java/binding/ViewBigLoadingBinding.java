// Generated-style view binding for layout view_big_loading.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ixviza.androidapp.R;

/**
 * Wraps the view_big_loading layout: a FrameLayout root holding one ConstraintLayout that bind
 * locates and requires.
 */
public final class ViewBigLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bigLoadingView;

  /**
   * Stores both views as given without checking them; bind is the path that verifies the layout
   * before calling this.
   */
  public ViewBigLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bigLoadingView) {
    this.rootView = rootView;
    this.bigLoadingView = bigLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBigLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached, with parent only supplying layout parameters; attaching happens
    // separately below so the same bind path runs either way.
    View root = inflater.inflate(R.layout.view_big_loading, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bigLoadingView;
      ConstraintLayout bigLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bigLoadingView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ViewBigLoadingBinding((FrameLayout) rootView, bigLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
