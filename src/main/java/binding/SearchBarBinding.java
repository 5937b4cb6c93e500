/*
 * Holds a search header on a ConstraintLayout: an icon, a title, a hint text, a divider View, and
 * a Material TextInputLayout with its TextInputEditText. No views are found here, so callers pass
 * each one in already resolved, and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  /**
   * The edit text and its enclosing TextInputLayout are stored separately. Typed text is read from
   * searchInput, while layout-level state such as hints and errors belongs to searchLayout.
   */
  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchLayout, @NonNull TextView hintText, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.hintText = hintText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
