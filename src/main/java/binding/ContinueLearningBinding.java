// Generated-style view binding for layout item_continue_learning.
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
import com.google.android.material.card.MaterialCardView;
import ru.ixviza.androidapp.R;

/**
 * Typed access to a card's title and name texts and its image from item_continue_learning, made by
 * inflate or from an existing card by bind.
 */
public final class ContinueLearningBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView continueTitleTv;

  @NonNull
  public final TextView continueNameTv;

  @NonNull
  public final ImageView continueImageIv;

  public ContinueLearningBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView continueTitleTv,
      @NonNull TextView continueNameTv,
      @NonNull ImageView continueImageIv) {
    this.rootView = rootView;
    this.continueTitleTv = continueTitleTv;
    this.continueNameTv = continueNameTv;
    this.continueImageIv = continueImageIv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent the card is left unattached and its root layout params from the XML are not
   * applied.
   */
  @NonNull
  public static ContinueLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinueLearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so inflate returns the card itself; addView below attaches it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_continue_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinueLearningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run title, name, image; each stores its id first, so a missing continueNameTv leaves
    // id equal to R.id.continueNameTv and the message names that view.
    missingId: {
      id = R.id.continueTitleTv;
      TextView continueTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (continueTitleTv == null) {
        break missingId;
      }

      id = R.id.continueNameTv;
      TextView continueNameTv = ViewBindings.findChildViewById(rootView, id);
      if (continueNameTv == null) {
        break missingId;
      }

      id = R.id.continueImageIv;
      ImageView continueImageIv = ViewBindings.findChildViewById(rootView, id);
      if (continueImageIv == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; the cast throws ClassCastException otherwise.
      return new ContinueLearningBinding((MaterialCardView) rootView, continueTitleTv, continueNameTv, continueImageIv);
    }
    // getResourceName turns the numeric id into a readable name for the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
