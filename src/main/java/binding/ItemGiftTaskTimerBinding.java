// Generated-style view binding for layout item_gift_task_timer.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ixviza.androidapp.R;

/**
 * Binds layout item_gift_task_timer, which has the same two stick view IDs as the locked item but
 * a single timer label. The root is a ConstraintLayout.
 */
public final class ItemGiftTaskTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topStickView;

  @NonNull
  public final View bottomStickView;

  @NonNull
  public final TextView timerTextView;

  /**
   * Keeps the references as passed, without checks. Instances built by bind always hold views
   * found in the same hierarchy.
   */
  public ItemGiftTaskTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View topStickView,
      @NonNull View bottomStickView,
      @NonNull TextView timerTextView) {
    this.rootView = rootView;
    this.topStickView = topStickView;
    this.bottomStickView = bottomStickView;
    this.timerTextView = timerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftTaskTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftTaskTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so bind always receives the item's own root. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_gift_task_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftTaskTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's ID. For example, a
    // missing bottomStickView is reported before timerTextView is even looked for.
    missingId: {
      id = R.id.topStickView;
      View topStickView = ViewBindings.findChildViewById(rootView, id);
      if (topStickView == null) {
        break missingId;
      }

      id = R.id.bottomStickView;
      View bottomStickView = ViewBindings.findChildViewById(rootView, id);
      if (bottomStickView == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemGiftTaskTimerBinding((ConstraintLayout) rootView, topStickView, bottomStickView, timerTextView);
    }
    // The failed ID is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
