package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds a message text and a Lottie animation view. animationContainer and rootView are distinct
 * fields, and getRoot returns only rootView.
 */
public final class LottieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout animationContainer;

  @NonNull
  public final LottieAnimationView animationView;

  public LottieBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText,
      @NonNull ConstraintLayout animationContainer, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.animationContainer = animationContainer;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
