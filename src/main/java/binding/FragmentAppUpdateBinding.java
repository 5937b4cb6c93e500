// Generated-style view binding for layout fragment_app_update.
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
import com.google.android.material.button.MaterialButton;
import ru.ixviza.androidapp.R;

/**
 * Typed access to the update screen's title, body text and update button from fragment_app_update,
 * built by inflate or by bind on an existing root.
 */
public final class FragmentAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final MaterialButton btnUpdate;

  public FragmentAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTv,
      @NonNull TextView textTv,
      @NonNull MaterialButton btnUpdate) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.textTv = textTv;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attach, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false makes inflate return the layout root for bind; the optional addView then
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // titleTv, textTv and btnUpdate are checked in that order; if textTv is missing, id is
    // R.id.textTv at the break and btnUpdate is never searched.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // Reached only when all three exist; the ConstraintLayout cast throws ClassCastException for
      // another root type.
      return new FragmentAppUpdateBinding((ConstraintLayout) rootView, titleTv, textTv, btnUpdate);
    }
    // Builds the thrown message from the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
