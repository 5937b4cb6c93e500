// Generated-style view binding.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Groups the popup's root ConstraintLayout with its close image, title and description texts and
 * two buttons. This class has no lookup of its own, so every view must be passed to the
 * constructor.
 */
public final class AdditionalPurchasePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final AppCompatButton soundsGoodButton;

  @NonNull
  public final TextView titleTextView;

  public AdditionalPurchasePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView,
      @NonNull TextView descriptionTextView,
      @NonNull TextView moreButton,
      @NonNull AppCompatButton soundsGoodButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.descriptionTextView = descriptionTextView;
    this.moreButton = moreButton;
    this.soundsGoodButton = soundsGoodButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
