// Generated-style view binding for layout toolbar_popular_videos.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import ru.ixviza.androidapp.R;

/**
 * Binds toolbar_popular_videos, whose only required child is the toolbar popularVideoListToolbar
 * under an AppBarLayout root.
 */
public final class ToolbarPopularVideosBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar popularVideoListToolbar;

  public ToolbarPopularVideosBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar popularVideoListToolbar) {
    this.rootView = rootView;
    this.popularVideoListToolbar = popularVideoListToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPopularVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPopularVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects,
    // whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.toolbar_popular_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPopularVideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With only one required view, this is the only ID id can hold when the exit path below
      // runs.
      id = R.id.popularVideoListToolbar;
      Toolbar popularVideoListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (popularVideoListToolbar == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not an AppBarLayout but contains the
      // toolbar fails here with ClassCastException, not with the missing-view message.
      return new ToolbarPopularVideosBinding((AppBarLayout) rootView, popularVideoListToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name in its
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
