/*
 * Inflates the fragment_report_problem layout, or wraps a view built from it, and exposes a
 * FrameLayout root, an action button, a text input and bindings for two included layouts. bind
 * looks up four children in a fixed order and builds the nested bindings through
 * ButtonLayoutBinding.bind and ReportToolbarBinding.bind. The first lookup that returns null stops
 * the search and raises a NullPointerException carrying that ID's resource name.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ru.ixviza.androidapp.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

public final class HeaderFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ButtonLayoutBinding includedHeader;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ReportToolbarBinding includedFooter;

  public HeaderFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonLayoutBinding includedHeader, @NonNull AppCompatButton actionButton,
      @NonNull TextInputEditText inputField, @NonNull ReportToolbarBinding includedFooter) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.includedFooter = includedFooter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the root is added only when asked, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_report_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before searching. If, say, the action button is absent, id holds
      // R.id.actionButton at the break, so the message names it rather than the header.
      id = R.id.includedHeader;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // The included header's own children are resolved here, so a failure inside it is thrown
      // from ButtonLayoutBinding.bind before the remaining views are checked.
      ButtonLayoutBinding binding_includedHeader = ButtonLayoutBinding.bind(includedHeader);

      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.inputField;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.includedFooter;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      // The footer binding is built last, and any exception it raises propagates unchanged.
      ReportToolbarBinding binding_includedFooter = ReportToolbarBinding.bind(includedFooter);

      return new HeaderFooterBinding((FrameLayout) rootView, binding_includedHeader, actionButton, inputField, binding_includedFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
