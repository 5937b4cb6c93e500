// Generated-style view binding for layout fragment_topic_list.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ViewContentLoadingBinding;
import ru.ixviza.androidapp.R;

/**
 * Typed access to fragment_topic_list: a RecyclerView and an included loading view, the latter
 * wrapped in its own ViewContentLoadingBinding.
 */
public final class FragmentTopicListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView topicsRv;

  /**
   * A nested binding for the include, so its views are reached through this field rather than
   * through a plain View.
   */
  @NonNull
  public final ViewContentLoadingBinding viewContentLoading;

  public FragmentTopicListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView topicsRv,
      @NonNull ViewContentLoadingBinding viewContentLoading) {
    this.rootView = rootView;
    this.topicsRv = topicsRv;
    this.viewContentLoading = viewContentLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false returns the layout root itself. The addView below then attaches it, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a null result leaves the block with id naming the missing
    // view, topicsRv being checked before the include.
    missingId: {
      id = R.id.topicsRv;
      RecyclerView topicsRv = ViewBindings.findChildViewById(rootView, id);
      if (topicsRv == null) {
        break missingId;
      }

      id = R.id.viewContentLoading;
      View viewContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewContentLoading == null) {
        break missingId;
      }
      // The include is bound only after its root is found; a gap inside it throws from
      // ViewContentLoadingBinding.bind with its own message.
      ViewContentLoadingBinding binding_viewContentLoading = ViewContentLoadingBinding.bind(viewContentLoading);

      // The cast assumes the layout root stays a FrameLayout.
      return new FragmentTopicListBinding((FrameLayout) rootView, topicsRv, binding_viewContentLoading);
    }
    // id still holds whichever of the two lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
