package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds a FrameLayout with two nested bindings, a button and an input field. Views of the nested
 * layouts are reached through includedHeader and includedFooter, not through fields here.
 */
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
}
