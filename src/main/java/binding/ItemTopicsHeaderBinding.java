// Generated-style view binding for layout item_topics_header.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ixviza.androidapp.R;

/**
 * Binds the section header of item_topics_header, an icon and a title inside a ConstraintLayout
 * root. getRoot is typed as ConstraintLayout so callers need no cast.
 */
public final class ItemTopicsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sectionIconIv;

  @NonNull
  public final TextView titleTv;

  public ItemTopicsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sectionIconIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.sectionIconIv = sectionIconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached. The optional addView below runs before bind, so the root can
    // already be in parent when bind then throws.
    View root = inflater.inflate(R.layout.item_topics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires only two ids, and sectionIconIv is checked first. If both are absent, the error names
   * sectionIconIv.
   */
  @NonNull
  public static ItemTopicsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.sectionIconIv;
      ImageView sectionIconIv = ViewBindings.findChildViewById(rootView, id);
      if (sectionIconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a ConstraintLayout fails here
      // with ClassCastException rather than with the missing-id message.
      return new ItemTopicsHeaderBinding((ConstraintLayout) rootView, sectionIconIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
