// Generated-style view binding.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds a gift dialog's root ConstraintLayout with its buttons, Lottie animation, texts, images
 * and progress layout. It has no lookup of its own, so every view comes through the constructor.
 */
public final class FragmentFullscreenDialogTakeGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * secondaryButton is typed as ImageView, not as a button widget, so only View and ImageView
   * methods are available on it.
   */
  @NonNull
  public final ImageView secondaryButton;

  /**
   * contentView is a field apart from rootView; the constructor accepts any ConstraintLayout here,
   * the root included.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  public FragmentFullscreenDialogTakeGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton,
      @NonNull LottieAnimationView lottieView,
      @NonNull ImageView secondaryButton,
      @NonNull ConstraintLayout contentView,
      @NonNull TextView textView,
      @NonNull TextView descriptionText,
      @NonNull LinearLayout progressView,
      @NonNull ImageView imageView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.lottieView = lottieView;
    this.secondaryButton = secondaryButton;
    this.contentView = contentView;
    this.textView = textView;
    this.descriptionText = descriptionText;
    this.progressView = progressView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
