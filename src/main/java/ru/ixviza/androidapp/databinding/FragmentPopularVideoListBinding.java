// Generated-style view binding for layout fragment_popular_video_list.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ToolbarPopularVideosBinding;
import binding.ViewContentLoadingBinding;
import ru.ixviza.androidapp.R;

/**
 * Binding for the fragment_popular_video_list layout; two of its fields are nested bindings of
 * included layouts, built by those classes' own bind methods during this class's bind.
 */
public final class FragmentPopularVideoListBinding implements ViewBinding {
  /**
   * Layout root, cast to ConstraintLayout in bind and returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding object rather than a View; the toolbar's inner views are reached
   * through it.
   */
  @NonNull
  public final ToolbarPopularVideosBinding toolbarPopularVideos;

  @NonNull
  public final RecyclerView popularVideosRv;

  /**
   * Also a nested binding, built from the view found under the contentLandingView id.
   */
  @NonNull
  public final ViewContentLoadingBinding contentLandingView;

  public FragmentPopularVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarPopularVideosBinding toolbarPopularVideos,
      @NonNull RecyclerView popularVideosRv,
      @NonNull ViewContentLoadingBinding contentLandingView) {
    this.rootView = rootView;
    this.toolbarPopularVideos = toolbarPopularVideos;
    this.popularVideosRv = popularVideosRv;
    this.contentLandingView = contentLandingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_popular_video_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularVideoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup records its id first, so a break leaves id at the first view that was not
    // found.
    missingId: {
      id = R.id.toolbarPopularVideos;
      // Found as a plain View because only the included layout's root is needed; its own binding
      // class binds the inner views.
      View toolbarPopularVideos = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPopularVideos == null) {
        break missingId;
      }
      // Runs before popularVideosRv is checked, so the nested binding is already built even if a
      // later lookup fails and throws.
      ToolbarPopularVideosBinding binding_toolbarPopularVideos = ToolbarPopularVideosBinding.bind(toolbarPopularVideos);

      id = R.id.popularVideosRv;
      RecyclerView popularVideosRv = ViewBindings.findChildViewById(rootView, id);
      if (popularVideosRv == null) {
        break missingId;
      }

      id = R.id.contentLandingView;
      View contentLandingView = ViewBindings.findChildViewById(rootView, id);
      if (contentLandingView == null) {
        break missingId;
      }
      // The nested bind is called only after the null check above, so it never receives null from
      // this method.
      ViewContentLoadingBinding binding_contentLandingView = ViewContentLoadingBinding.bind(contentLandingView);

      return new FragmentPopularVideoListBinding((ConstraintLayout) rootView, binding_toolbarPopularVideos, popularVideosRv, binding_contentLandingView);
    }
    // Names the missing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
