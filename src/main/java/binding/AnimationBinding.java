/*
 * Holds a ConstraintLayout root and the Lottie animation view inside it. getRoot hands back the
 * root so callers can attach the layout, while the animation view is reached directly through its
 * own field.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationLav;

    public AnimationBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationLav) {
        this.rootView = rootView;
        this.animationLav = animationLav;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
