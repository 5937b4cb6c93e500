// Generated-style view binding for layout toolbar_payments.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import ru.ixviza.androidapp.R;

/**
 * Binds toolbar_payments: a toolbar plus a cancelButton that is a TextView rather than a Button,
 * under an AppBarLayout root.
 */
public final class ToolbarPaymentsBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Reads the same R.id.paymentSubjectsToolbar as the payment-subjects binding, but the search
   * only covers views beneath this binding's root.
   */
  @NonNull
  public final Toolbar paymentSubjectsToolbar;

  @NonNull
  public final TextView cancelButton;

  public ToolbarPaymentsBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar paymentSubjectsToolbar, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.paymentSubjectsToolbar = paymentSubjectsToolbar;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given only so the inflater can create fitting layout parameters; false defers
    // attachment to the check below.
    View root = inflater.inflate(R.layout.toolbar_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.paymentSubjectsToolbar;
      Toolbar paymentSubjectsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubjectsToolbar == null) {
        // break leaves the labelled block with id still set to the missing view's ID, skipping the
        // constructor.
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new ToolbarPaymentsBinding((AppBarLayout) rootView, paymentSubjectsToolbar, cancelButton);
    }
    // getResourceName turns the numeric ID into a readable name for the message; this line runs
    // only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
