/*
 * Holds final references to a ConstraintLayout root and its button, two images and title text,
 * matching ActionButtonBinding field for field. The constructor stores its arguments unchanged and
 * getRoot exposes the root, so callers must build or find every view before constructing this
 * object.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  /**
   * leadingIcon and imageView are both ImageView, so their positions in the argument list
   * decide which side each field refers to.
   */
  public ActionIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView leadingIcon,
      @NonNull TextView titleText, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.imageView = imageView;
  }

  /**
   * Because rootView is final, every call returns the same ConstraintLayout that was given to the
   * constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
