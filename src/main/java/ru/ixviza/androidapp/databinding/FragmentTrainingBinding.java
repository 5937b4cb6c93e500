// Generated-style view binding for layout fragment_training.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ImageFormulaItemBinding;
import binding.ViewContentLoadingBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import ru.ixviza.androidapp.R;

/**
 * Binds the fragment_training layout, which includes an app bar, a motion layout holding a
 * question card and an answer card, two result animations, answer and navigation buttons, a
 * tutorial container and a loading overlay. bind checks all sixteen entries in a fixed order and
 * builds the binding only when every one is present.
 */
public final class FragmentTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout viewAppBarLayout;

  /**
   * This is the AppCompat Toolbar type, so the layout must declare that class, or a subclass,
   * under this id for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewToolbarTitle;

  @NonNull
  public final ProgressBar viewToolbarProgressBar;

  /**
   * Held as a MotionLayout, so the element under viewMotionLayout must be a MotionLayout. Its
   * transitions are driven by the code using the binding, not here.
   */
  @NonNull
  public final MotionLayout viewMotionLayout;

  /**
   * viewCardQuestion and viewCardAnswer share the ImageFormulaItemBinding type, but each is built
   * from the view found under its own id. The two objects therefore wrap different views.
   */
  @NonNull
  public final ImageFormulaItemBinding viewCardQuestion;

  @NonNull
  public final ImageFormulaItemBinding viewCardAnswer;

  /**
   * The success and failure animations are separate LottieAnimationView instances under different
   * ids, so each can be played or hidden on its own.
   */
  @NonNull
  public final LottieAnimationView viewLottieSuccessBackground;

  @NonNull
  public final LottieAnimationView viewLottieFailBackground;

  /**
   * Held as a plain View, so any view type in the layout satisfies this lookup.
   */
  @NonNull
  public final View viewBlackout;

  @NonNull
  public final MaterialButton viewButtonCorrect;

  @NonNull
  public final MaterialButton viewButtonIncorrect;

  @NonNull
  public final MaterialButton viewButtonNextQuestion;

  @NonNull
  public final MaterialButton viewButtonReport;

  /**
   * Only the container is referenced. Any content placed into it is not tracked by this binding.
   */
  @NonNull
  public final FrameLayout viewFragmentTrainingTutorial;

  @NonNull
  public final ViewContentLoadingBinding viewContentLoading;

  /**
   * Two parameters share ImageFormulaItemBinding and two share LottieAnimationView, and four are
   * MaterialButtons. The order therefore has to match the call in bind exactly, since swapped
   * arguments would still compile.
   */
  public FragmentTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout viewAppBarLayout,
      @NonNull Toolbar toolbar,
      @NonNull TextView viewToolbarTitle,
      @NonNull ProgressBar viewToolbarProgressBar,
      @NonNull MotionLayout viewMotionLayout,
      @NonNull ImageFormulaItemBinding viewCardQuestion,
      @NonNull ImageFormulaItemBinding viewCardAnswer,
      @NonNull LottieAnimationView viewLottieSuccessBackground,
      @NonNull LottieAnimationView viewLottieFailBackground,
      @NonNull View viewBlackout,
      @NonNull MaterialButton viewButtonCorrect,
      @NonNull MaterialButton viewButtonIncorrect,
      @NonNull MaterialButton viewButtonNextQuestion,
      @NonNull MaterialButton viewButtonReport,
      @NonNull FrameLayout viewFragmentTrainingTutorial,
      @NonNull ViewContentLoadingBinding viewContentLoading) {
    this.rootView = rootView;
    this.viewAppBarLayout = viewAppBarLayout;
    this.toolbar = toolbar;
    this.viewToolbarTitle = viewToolbarTitle;
    this.viewToolbarProgressBar = viewToolbarProgressBar;
    this.viewMotionLayout = viewMotionLayout;
    this.viewCardQuestion = viewCardQuestion;
    this.viewCardAnswer = viewCardAnswer;
    this.viewLottieSuccessBackground = viewLottieSuccessBackground;
    this.viewLottieFailBackground = viewLottieFailBackground;
    this.viewBlackout = viewBlackout;
    this.viewButtonCorrect = viewButtonCorrect;
    this.viewButtonIncorrect = viewButtonIncorrect;
    this.viewButtonNextQuestion = viewButtonNextQuestion;
    this.viewButtonReport = viewButtonReport;
    this.viewFragmentTrainingTutorial = viewFragmentTrainingTutorial;
    this.viewContentLoading = viewContentLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's root rather than the parent.
    // The root is added afterward, only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and leave the block on the first null, with id set to that
    // view's id. Example: if the toolbar title is absent but everything above it exists, id equals
    // R.id.viewToolbarTitle at the break, and the error names it.
    missingId: {
      id = R.id.viewAppBarLayout;
      AppBarLayout viewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewToolbarTitle;
      TextView viewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbarProgressBar;
      ProgressBar viewToolbarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarProgressBar == null) {
        break missingId;
      }

      id = R.id.viewMotionLayout;
      MotionLayout viewMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMotionLayout == null) {
        break missingId;
      }

      id = R.id.viewCardQuestion;
      View viewCardQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewCardQuestion == null) {
        break missingId;
      }
      // The include is wrapped right after its null check. A failure inside
      // ImageFormulaItemBinding.bind is thrown from that call and stops all the lookups after it.
      ImageFormulaItemBinding binding_viewCardQuestion = ImageFormulaItemBinding.bind(viewCardQuestion);

      id = R.id.viewCardAnswer;
      View viewCardAnswer = ViewBindings.findChildViewById(rootView, id);
      if (viewCardAnswer == null) {
        break missingId;
      }
      // This is the same binding class as the question card, applied to a different included view.
      ImageFormulaItemBinding binding_viewCardAnswer = ImageFormulaItemBinding.bind(viewCardAnswer);

      id = R.id.viewLottieSuccessBackground;
      LottieAnimationView viewLottieSuccessBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewLottieSuccessBackground == null) {
        break missingId;
      }

      id = R.id.viewLottieFailBackground;
      LottieAnimationView viewLottieFailBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewLottieFailBackground == null) {
        break missingId;
      }

      id = R.id.viewBlackout;
      // Typed as View, so this lookup fails only when the id is absent, never because of the
      // element's class.
      View viewBlackout = ViewBindings.findChildViewById(rootView, id);
      if (viewBlackout == null) {
        break missingId;
      }

      id = R.id.viewButtonCorrect;
      MaterialButton viewButtonCorrect = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonCorrect == null) {
        break missingId;
      }

      id = R.id.viewButtonIncorrect;
      MaterialButton viewButtonIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonIncorrect == null) {
        break missingId;
      }

      id = R.id.viewButtonNextQuestion;
      MaterialButton viewButtonNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonNextQuestion == null) {
        break missingId;
      }

      id = R.id.viewButtonReport;
      MaterialButton viewButtonReport = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonReport == null) {
        break missingId;
      }

      id = R.id.viewFragmentTrainingTutorial;
      FrameLayout viewFragmentTrainingTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewFragmentTrainingTutorial == null) {
        break missingId;
      }

      id = R.id.viewContentLoading;
      View viewContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewContentLoading == null) {
        break missingId;
      }
      // This is the last required view. Only after it succeeds is the binding object created.
      ViewContentLoadingBinding binding_viewContentLoading = ViewContentLoadingBinding.bind(viewContentLoading);

      // The root must be a ConstraintLayout for this cast to succeed. The arguments follow the
      // constructor's parameter order.
      return new FragmentTrainingBinding((ConstraintLayout) rootView, viewAppBarLayout, toolbar, viewToolbarTitle, viewToolbarProgressBar, viewMotionLayout, binding_viewCardQuestion, binding_viewCardAnswer, viewLottieSuccessBackground, viewLottieFailBackground, viewBlackout, viewButtonCorrect, viewButtonIncorrect, viewButtonNextQuestion, viewButtonReport, viewFragmentTrainingTutorial, binding_viewContentLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view as a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
