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

public final class FragmentBottomSheetDialogTakeGiftAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView createGiftTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout giftAnimationView;

  public FragmentBottomSheetDialogTakeGiftAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton,
      @NonNull LottieAnimationView animationView,
      @NonNull ImageView closeButton,
      @NonNull TextView createGiftTextView,
      @NonNull TextView descriptionTextView,
      @NonNull LinearLayout giftAnimationView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.animationView = animationView;
    this.closeButton = closeButton;
    this.createGiftTextView = createGiftTextView;
    this.descriptionTextView = descriptionTextView;
    this.giftAnimationView = giftAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
