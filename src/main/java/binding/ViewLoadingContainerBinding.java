// Generated-style view binding for layout view_loading_container.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import ru.ixviza.androidapp.R;

/**
 * Wraps the view_loading_container layout: a MaterialCardView root containing one
 * LottieAnimationView, loadingView, which bind requires.
 */
public final class ViewLoadingContainerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Through bind this is always the root card itself, the public counterpart of the private
   * rootView.
   */
  @NonNull
  public final MaterialCardView rootCardView;

  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * Takes rootView and rootCardView separately and stores them unchecked; only bind guarantees
   * they are one view.
   */
  public ViewLoadingContainerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView rootCardView,
      @NonNull LottieAnimationView loadingView) {
    this.rootView = rootView;
    this.rootCardView = rootCardView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attached by the inflater; parent only lends layout parameters, and attachment is a
    // separate step before bind.
    View root = inflater.inflate(R.layout.view_loading_container, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true with a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast twice, once per field, and throws ClassCastException unless it is a
      // MaterialCardView.
      return new ViewLoadingContainerBinding((MaterialCardView) rootView, (MaterialCardView) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
