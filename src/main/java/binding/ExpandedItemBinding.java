/*
 * Exposes the views of one ConstraintLayout-rooted item: an image, an action button and six text
 * views, each held in a final field. The constructor copies arguments to fields by name and
 * getRoot returns the root, with no lookup or update logic of its own.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ExpandedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Arguments arrive in a different order from the fields, with actionButton in sixth place. All
   * six TextView parameters share one type, so misplacing any of them compiles and fills the wrong
   * field.
   */
  public ExpandedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailText, @NonNull TextView footerText,
      @NonNull AppCompatImageView iconView, @NonNull TextView labelText,
      @NonNull AppCompatButton actionButton, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.detailText = detailText;
    this.footerText = footerText;
    this.iconView = iconView;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
