// Generated-style view binding for layout item_message_typing.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import ru.ixviza.androidapp.R;

/**
 * Binds the typing-indicator row of the item_message_typing layout, an avatar image and a Lottie
 * animation view under a LinearLayout root.
 */
public final class ItemTypingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView messageUserAvatar;

  /**
   * Only exposed here. Starting, stopping or looping the Lottie animation is left to whoever holds
   * the binding.
   */
  @NonNull
  public final LottieAnimationView typingAnimation;

  public ItemTypingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView messageUserAvatar,
      @NonNull LottieAnimationView typingAnimation) {
    this.rootView = rootView;
    this.messageUserAvatar = messageUserAvatar;
    this.typingAnimation = typingAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The resource is item_message_typing, so renaming that layout means changing this reference
    // even though the class name does not follow it.
    View root = inflater.inflate(R.layout.item_message_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds messageUserAvatar and typingAnimation. The root itself
   * must be a LinearLayout, or the cast at the end of the block throws ClassCastException.
   */
  @NonNull
  public static ItemTypingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.messageUserAvatar;
      ImageView messageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.typingAnimation;
      LottieAnimationView typingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (typingAnimation == null) {
        break missingId;
      }

      return new ItemTypingBinding((LinearLayout) rootView, messageUserAvatar, typingAnimation);
    }
    // Reached only through a break, so id holds messageUserAvatar or typingAnimation, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
