// Generated-style view binding for layout recycler_popular_videos.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import ru.ixviza.androidapp.R;

/**
 * Binds recycler_popular_videos: a nested container, a RecyclerView list, a shimmer placeholder
 * and a show-all label, all under a ConstraintLayout root that stays private behind getRoot.
 */
public final class RecyclerPopularVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by id among the root's descendants. It is a distinct view from
   * rootView, which is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout popularVideosContainer;

  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library. The binding only holds it, so starting
   * the shimmer during loading and hiding it afterwards is up to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout popularVideosShimmer;

  @NonNull
  public final TextView showAllTextView;

  public RecyclerPopularVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout popularVideosContainer,
      @NonNull RecyclerView listRecyclerView,
      @NonNull ShimmerFrameLayout popularVideosShimmer, @NonNull TextView showAllTextView) {
    this.rootView = rootView;
    this.popularVideosContainer = popularVideosContainer;
    this.listRecyclerView = listRecyclerView;
    this.popularVideosShimmer = popularVideosShimmer;
    this.showAllTextView = showAllTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPopularVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPopularVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the root is added to parent before
    // bind runs, and parent must then be non-null.
    View root = inflater.inflate(R.layout.recycler_popular_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves four ids in the order container, list, shimmer, label. The first null ends the block,
   * and the thrown message names that id.
   */
  @NonNull
  public static RecyclerPopularVideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.popularVideosContainer;
      ConstraintLayout popularVideosContainer = ViewBindings.findChildViewById(rootView, id);
      if (popularVideosContainer == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.popularVideosShimmer;
      ShimmerFrameLayout popularVideosShimmer = ViewBindings.findChildViewById(rootView, id);
      if (popularVideosShimmer == null) {
        break missingId;
      }

      id = R.id.showAllTextView;
      TextView showAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (showAllTextView == null) {
        break missingId;
      }

      // rootView and popularVideosContainer are both ConstraintLayout, so the compiler would not
      // catch those two arguments being swapped.
      return new RecyclerPopularVideosBinding((ConstraintLayout) rootView, popularVideosContainer, listRecyclerView, popularVideosShimmer, showAllTextView);
    }
    // Example: if showAllTextView were missing, the three earlier lookups succeed, id ends as
    // R.id.showAllTextView, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
