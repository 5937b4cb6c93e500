// Generated-style view binding for layout activity_main.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ixviza.androidapp.R;

/**
 * Typed access to the main layout's root FrameLayout and its four named children, so callers skip
 * repeated lookups; instances come from inflate or bind.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewActivityFragmentContainer;

  @NonNull
  public final FrameLayout fullScreenContainer;

  /**
   * The deeplink loading view is held as its own binding object, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final ViewDeeplinkLoadingBinding viewDeeplinkLoading;

  @NonNull
  public final ViewLoadingContainerBinding loadingContainer;

  public ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewActivityFragmentContainer,
      @NonNull FrameLayout fullScreenContainer,
      @NonNull ViewDeeplinkLoadingBinding viewDeeplinkLoading,
      @NonNull ViewLoadingContainerBinding loadingContainer) {
    this.rootView = rootView;
    this.viewActivityFragmentContainer = viewActivityFragmentContainer;
    this.fullScreenContainer = fullScreenContainer;
    this.viewDeeplinkLoading = viewDeeplinkLoading;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied and the root stays unattached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs; the parent
    // still supplies layout params, and adding happens below only when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes the id it is about to look up before any break, so after the block id names
    // the missing view, e.g. a layout without fullScreenContainer leaves id at
    // R.id.fullScreenContainer.
    missingId: {
      id = R.id.viewActivityFragmentContainer;
      FrameLayout viewActivityFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewActivityFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fullScreenContainer;
      FrameLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      id = R.id.viewDeeplinkLoading;
      View viewDeeplinkLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewDeeplinkLoading == null) {
        break missingId;
      }
      // The found view is handed to ViewDeeplinkLoadingBinding.bind to build the nested binding.
      ViewDeeplinkLoadingBinding binding_viewDeeplinkLoading = ViewDeeplinkLoadingBinding.bind(viewDeeplinkLoading);

      id = R.id.loadingContainer;
      View loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      ViewLoadingContainerBinding binding_loadingContainer = ViewLoadingContainerBinding.bind(loadingContainer);

      // Reached only when all four lookups succeed; the root is cast to FrameLayout, which throws
      // ClassCastException for another root type.
      return new ActivityMainBinding((FrameLayout) rootView, viewActivityFragmentContainer, fullScreenContainer, binding_viewDeeplinkLoading, binding_loadingContainer);
    }
    // Only the first missing view is reported, because later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
