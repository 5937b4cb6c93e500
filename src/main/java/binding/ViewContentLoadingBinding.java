// Generated-style view binding for layout view_content_loading.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ixviza.androidapp.R;

/**
 * Wraps the view_content_loading layout: a FrameLayout root containing one
 * ContentLoadingProgressBar, which bind requires.
 */
public final class ViewContentLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the id contentLoadingProgress, not from an id matching this field's name.
   */
  @NonNull
  public final ContentLoadingProgressBar contentLoadingView;

  /**
   * Accepts its views unchecked; only bind confirms the layout actually contains them.
   */
  public ViewContentLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar contentLoadingView) {
    this.rootView = rootView;
    this.contentLoadingView = contentLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout_ attributes of the root are applied and the result
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only lends layout parameters, and
    // attachment follows explicitly.
    View root = inflater.inflate(R.layout.view_content_loading, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.contentLoadingProgress;
      ContentLoadingProgressBar contentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ViewContentLoadingBinding((FrameLayout) rootView, contentLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
