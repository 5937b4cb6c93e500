/*
 * Inflates the view_loader_button layout, or wraps a view from it, and exposes a ConstraintLayout
 * root, a message TextView, an inner ConstraintLayout container and a LottieAnimationView. bind
 * looks up the three children in order (message, container, animation) and returns the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first absent
 * ID.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ru.ixviza.androidapp.R;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout animationContainer;

  @NonNull
  public final LottieAnimationView animationView;

  public LottieBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText,
      @NonNull ConstraintLayout animationContainer, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.animationContainer = animationContainer;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.view_loader_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.animationContainer;
      // The container is a ConstraintLayout distinct from the root and is found by its own ID
      // below it.
      ConstraintLayout animationContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root cast needs the layout to be a ConstraintLayout. All three children are non-null
      // by this point.
      return new LottieBinding((ConstraintLayout) rootView, messageText, animationContainer, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
