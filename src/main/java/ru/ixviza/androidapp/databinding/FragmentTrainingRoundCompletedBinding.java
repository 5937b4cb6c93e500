// Generated-style view binding for layout fragment_training_round_completed.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ViewTrainingProgressBinding;
import com.google.android.material.button.MaterialButton;
import ru.ixviza.androidapp.R;

/**
 * Keeps direct references to the views of fragment_training_round_completed, so callers skip
 * repeated lookups; normal instances come from bind, either on an existing tree or after inflate.
 */
public final class FragmentTrainingRoundCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewImageGym1;

  @NonNull
  public final ImageView viewImageGym2;

  @NonNull
  public final ImageView viewImageGym3;

  @NonNull
  public final TextView viewResult;

  /**
   * Not a View but the binding of an included layout, built from the child with id viewProgress;
   * its own views are reached through this object.
   */
  @NonNull
  public final ViewTrainingProgressBinding viewProgress;

  @NonNull
  public final MaterialButton viewButtonResume;

  @NonNull
  public final MaterialButton viewButtonStop;

  /**
   * Stores the given views as they are, with no lookup or check; only bind guarantees that each
   * one was found under the root.
   */
  public FragmentTrainingRoundCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView viewImageGym1,
      @NonNull ImageView viewImageGym2,
      @NonNull ImageView viewImageGym3,
      @NonNull TextView viewResult,
      @NonNull ViewTrainingProgressBinding viewProgress,
      @NonNull MaterialButton viewButtonResume,
      @NonNull MaterialButton viewButtonStop) {
    this.rootView = rootView;
    this.viewImageGym1 = viewImageGym1;
    this.viewImageGym2 = viewImageGym2;
    this.viewImageGym3 = viewImageGym3;
    this.viewResult = viewResult;
    this.viewProgress = viewProgress;
    this.viewButtonResume = viewButtonResume;
    this.viewButtonStop = viewButtonStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingRoundCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingRoundCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; the addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_training_round_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingRoundCompletedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this block, id still names the missing view.
    missingId: {
      id = R.id.viewImageGym1;
      ImageView viewImageGym1 = ViewBindings.findChildViewById(rootView, id);
      if (viewImageGym1 == null) {
        break missingId;
      }

      id = R.id.viewImageGym2;
      ImageView viewImageGym2 = ViewBindings.findChildViewById(rootView, id);
      if (viewImageGym2 == null) {
        break missingId;
      }

      id = R.id.viewImageGym3;
      ImageView viewImageGym3 = ViewBindings.findChildViewById(rootView, id);
      if (viewImageGym3 == null) {
        break missingId;
      }

      id = R.id.viewResult;
      TextView viewResult = ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      // The included layout is bound from its own root view, so a view missing inside it fails in
      // ViewTrainingProgressBinding.bind, not in this method.
      ViewTrainingProgressBinding binding_viewProgress = ViewTrainingProgressBinding.bind(viewProgress);

      id = R.id.viewButtonResume;
      MaterialButton viewButtonResume = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonResume == null) {
        break missingId;
      }

      id = R.id.viewButtonStop;
      MaterialButton viewButtonStop = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonStop == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentTrainingRoundCompletedBinding((ConstraintLayout) rootView, viewImageGym1, viewImageGym2, viewImageGym3, viewResult, binding_viewProgress, viewButtonResume, viewButtonStop);
    }
    // getResourceName turns the failing id into its full resource name, so the exception message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
