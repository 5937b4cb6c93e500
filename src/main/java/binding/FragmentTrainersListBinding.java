// Generated-style view binding for layout fragment_trainers_list.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import ru.ixviza.androidapp.R;

/**
 * Wraps the views of layout fragment_trainers_list, one of which is a nested binding for a loading
 * block. bind returns a complete instance or throws, and it never yields a partially filled one.
 */
public final class FragmentTrainersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView viewRecyclerView;

  /**
   * A binding object created by ViewContentLoadingBinding.bind over the view with ID
   * viewContentLoading, rather than the view itself.
   */
  @NonNull
  public final ViewContentLoadingBinding viewContentLoading;

  @NonNull
  public final AppBarLayout viewAppBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleTv;

  public FragmentTrainersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewRecyclerView,
      @NonNull ViewContentLoadingBinding viewContentLoading,
      @NonNull AppBarLayout viewAppBarLayout,
      @NonNull Toolbar toolbar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.viewRecyclerView = viewRecyclerView;
    this.viewContentLoading = viewContentLoading;
    this.viewAppBarLayout = viewAppBarLayout;
    this.toolbar = toolbar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout parameters. When
    // attachToParent is true, the add happens below, and a null parent at that point makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_trainers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block leaves it
    // naming the view that was not found.
    missingId: {
      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewContentLoading;
      // Fetched as a plain View because only the nested binding's bind consumes it.
      View viewContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewContentLoading == null) {
        break missingId;
      }
      // Runs before the appbar, toolbar and title lookups, so a problem inside the loading block
      // is met before those views are checked.
      ViewContentLoadingBinding binding_viewContentLoading = ViewContentLoadingBinding.bind(viewContentLoading);

      id = R.id.viewAppBarLayout;
      AppBarLayout viewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Stays null if no descendant carries this ID. A view of another type under the ID makes the
      // inferred cast at this assignment throw ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new FragmentTrainersListBinding((ConstraintLayout) rootView, viewRecyclerView, binding_viewContentLoading, viewAppBarLayout, toolbar, titleTv);
    }
    // Builds a readable resource name from the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
