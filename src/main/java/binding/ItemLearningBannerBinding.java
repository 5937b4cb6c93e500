// Generated-style view binding for layout item_learning_banner.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import ru.ixviza.androidapp.R;

/**
 * Wraps item_learning_banner, whose root is a MaterialCardView holding a background image, a
 * message text and a MaterialButton.
 */
public final class ItemLearningBannerBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView messageTextView;

  /**
   * Typed as MaterialButton, so the view with this id must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialButton gotoButton;

  public ItemLearningBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView backgroundImageView,
      @NonNull TextView messageTextView,
      @NonNull MaterialButton gotoButton) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.messageTextView = messageTextView;
    this.gotoButton = gotoButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; callers that need container layout params use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the return value is the banner card itself, not parent.
    View root = inflater.inflate(R.layout.item_learning_banner, parent, false);
    // With attachToParent true, parent must be non-null, and the root is attached before bind
    // verifies its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order is background image, message, button; the first one that is absent is the one
      // reported.
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.gotoButton;
      MaterialButton gotoButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a MaterialCardView.
      return new ItemLearningBannerBinding((MaterialCardView) rootView, backgroundImageView, messageTextView, gotoButton);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
