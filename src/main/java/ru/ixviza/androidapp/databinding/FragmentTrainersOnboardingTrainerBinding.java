// Generated-style view binding for layout fragment_trainers_onboarding_trainer.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.ixviza.androidapp.R;

/**
 * Binds the fragment_trainers_onboarding_trainer layout, which exposes only a content container
 * and a continue button. bind requires both before it builds an instance.
 */
public final class FragmentTrainersOnboardingTrainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the root, found under its own id. It is separate from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Only the button reference is held. Click handling is attached by whatever uses the binding.
   */
  @NonNull
  public final MaterialButton continueBtn;

  public FragmentTrainersOnboardingTrainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout viewContent,
      @NonNull MaterialButton continueBtn) {
    this.rootView = rootView;
    this.viewContent = viewContent;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainersOnboardingTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment give a detached root, with no parent to produce its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainersOnboardingTrainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the layout's root is bound, then adds that root to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trainers_onboarding_trainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainersOnboardingTrainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Both lookups exit through one path. id holds whichever lookup failed, so the error names it.
    missingId: {
      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, and the two
      // ConstraintLayout arguments must stay in this order.
      return new FragmentTrainersOnboardingTrainerBinding((ConstraintLayout) rootView, viewContent, continueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the missing view's resource name rather than returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
