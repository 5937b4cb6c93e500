/*
 * Pairs a FrameLayout root with one LottieAnimationView stored in the field leftLayout; the
 * constructor keeps both unchanged and getRoot returns the FrameLayout, not the animation view.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class MathCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView leftLayout;

  public MathCardBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView leftLayout) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
