/*
 * Gathers a FrameLayout root and the views under it into typed final fields. These are a
 * MotionLayout, a fragment container, two Lottie animation views, two images, two buttons, a plain
 * divider, and three included sections kept as their own bindings. The constructor only stores
 * these and does no lookup or check, and getRoot returns the FrameLayout rather than the
 * MotionLayout.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class MotionLottieBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull public final MaterialButton button;

    @NonNull public final ImageFormulaItemBinding firstPlaceholder;

    @NonNull public final ImageFormulaItemBinding secondPlaceholder;

    /**
     * Typed as plain View, so only base View methods are available without a cast.
     */
    @NonNull public final View divider;

    @NonNull public final AppCompatImageView imageView;

    @NonNull public final FragmentContainerView fragmentContainer;

    @NonNull public final LinearLayoutPairBinding includedPair;

    @NonNull public final LottieAnimationView lottieView;

    @NonNull public final MotionLayout motionLayout;

    @NonNull public final AppCompatImageView secondImageView;

    @NonNull public final LottieAnimationView secondLottieView;

    @NonNull public final MaterialButton secondButton;

    /**
     * Arguments run root, divider, imageView, secondImageView, button, secondButton,
     * firstPlaceholder, secondPlaceholder, includedPair, fragmentContainer, lottieView,
     * secondLottieView, motionLayout. Each same-typed pair can be swapped and still compile,
     * binding the wrong view.
     */
    public MotionLottieBinding(@NonNull FrameLayout MotionLottieBinding,
            @NonNull View divider, @NonNull AppCompatImageView imageView,
            @NonNull AppCompatImageView secondImageView, @NonNull MaterialButton button,
            @NonNull MaterialButton secondButton, @NonNull ImageFormulaItemBinding firstPlaceholder,
            @NonNull ImageFormulaItemBinding secondPlaceholder,
            @NonNull LinearLayoutPairBinding includedPair,
            @NonNull FragmentContainerView fragmentContainer, @NonNull LottieAnimationView lottieView,
            @NonNull LottieAnimationView secondLottieView,
            @NonNull MotionLayout motionLayout) {
        rootView = MotionLottieBinding;
        this.button = button;
        this.firstPlaceholder = firstPlaceholder;
        this.secondPlaceholder = secondPlaceholder;
        this.divider = divider;
        this.imageView = imageView;
        this.fragmentContainer = fragmentContainer;
        this.includedPair = includedPair;
        this.lottieView = lottieView;
        this.motionLayout = motionLayout;
        this.secondImageView = secondImageView;
        this.secondLottieView = secondLottieView;
        this.secondButton = secondButton;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
