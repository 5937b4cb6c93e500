/*
 * Holds the views of a ConstraintLayout-rooted screen: a button, an image, a LottieAnimationView,
 * a LinearLayout, and title and subtitle text. The constructor assigns each argument to its field
 * by name and getRoot returns the root, so callers must supply views that already exist.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class LessonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order is actionButton, animationView, imageView, subtitleText, titleText,
   * contentLayout, which differs from the field order. subtitleText and titleText are both
   * TextView, so swapping them compiles.
   */
  public LessonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imageView,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    // rootLayout gets no parameter of its own. It names the same ConstraintLayout as rootView, so
    // both final fields always refer to one object, and getRoot returns exactly what rootLayout
    // holds.
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
