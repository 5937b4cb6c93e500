// Generated-style view binding for layout item_subject_gift_choose.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ixviza.androidapp.R;

/**
 * Binds item_subject_gift_choose with the same three ids and field types as
 * ItemSubjectChooseBinding; only the inflated layout differs.
 */
public final class ItemSubjectGiftChooseBinding implements ViewBinding {
  /**
   * Returned by getRoot as CardView; it is the object passed to bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Must be an ImageView in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView checkedImageView;

  @NonNull
  public final ImageView subjectIconImageView;

  @NonNull
  public final TextView subjectNameTextView;

  public ItemSubjectGiftChooseBinding(@NonNull CardView rootView,
      @NonNull ImageView checkedImageView,
      @NonNull ImageView subjectIconImageView,
      @NonNull TextView subjectNameTextView) {
    this.rootView = rootView;
    this.checkedImageView = checkedImageView;
    this.subjectIconImageView = subjectIconImageView;
    this.subjectNameTextView = subjectNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectGiftChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectGiftChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind casts to CardView.
    View root = inflater.inflate(R.layout.item_subject_gift_choose, parent, false);
    // Requires a non-null parent when attachToParent is true; the root is attached before its
    // children are verified.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectGiftChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups stop at the first null, so with both the check image and the icon missing, only
      // checkedImageView is reported.
      id = R.id.checkedImageView;
      ImageView checkedImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkedImageView == null) {
        break missingId;
      }

      id = R.id.subjectIconImageView;
      ImageView subjectIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (subjectIconImageView == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a CardView for this cast.
      return new ItemSubjectGiftChooseBinding((CardView) rootView, checkedImageView, subjectIconImageView, subjectNameTextView);
    }
    // getResourceName turns the remembered id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
