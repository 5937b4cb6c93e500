// Generated-style view binding for layout fragment_trainer.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.ixviza.androidapp.R;

/**
 * Holds the views of layout fragment_trainer. Two of them, the toolbar and the training progress
 * block, are exposed as nested binding objects rather than raw views. Instances normally come from
 * bind, which constructs one only after every lookup and nested bind has finished.
 */
public final class FragmentTrainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a view but the binding built by ToolbarTitleBinding.bind from the view found under ID
   * toolbarTrainer.
   */
  @NonNull
  public final ToolbarTitleBinding toolbarTrainer;

  @NonNull
  public final ConstraintLayout viewConstraintLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final AppCompatImageView viewFigure1;

  @NonNull
  public final AppCompatImageView viewFigure2;

  /**
   * A nested binding built by ViewTrainingProgressBinding.bind from the view with ID
   * fragmentTrainingProgress.
   */
  @NonNull
  public final ViewTrainingProgressBinding fragmentTrainingProgress;

  @NonNull
  public final TextView viewTopicsTitle;

  @NonNull
  public final RecyclerView viewTopicsRecyclerView;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Assigns the references as passed, with no lookups or null checks. Only bind establishes that
   * each argument came from the same inflated layout.
   */
  public FragmentTrainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarTitleBinding toolbarTrainer,
      @NonNull ConstraintLayout viewConstraintLayout,
      @NonNull TextView titleTv,
      @NonNull TextView descriptionTv,
      @NonNull AppCompatImageView viewFigure1,
      @NonNull AppCompatImageView viewFigure2,
      @NonNull ViewTrainingProgressBinding fragmentTrainingProgress,
      @NonNull TextView viewTopicsTitle,
      @NonNull RecyclerView viewTopicsRecyclerView,
      @NonNull MaterialButton continueBtn, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.toolbarTrainer = toolbarTrainer;
    this.viewConstraintLayout = viewConstraintLayout;
    this.titleTv = titleTv;
    this.descriptionTv = descriptionTv;
    this.viewFigure1 = viewFigure1;
    this.viewFigure2 = viewFigure2;
    this.fragmentTrainingProgress = fragmentTrainingProgress;
    this.viewTopicsTitle = viewTopicsTitle;
    this.viewTopicsRecyclerView = viewTopicsRecyclerView;
    this.continueBtn = continueBtn;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching happens in the next
    // step, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the missing view's
    // ID. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.toolbarTrainer;
      // Looked up as a plain View because it is only handed to the nested binding's bind, which
      // works from this view.
      View toolbarTrainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTrainer == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining lookups. Anything it raises
      // therefore surfaces ahead of a check on viewConstraintLayout or any later view.
      ToolbarTitleBinding binding_toolbarTrainer = ToolbarTitleBinding.bind(toolbarTrainer);

      id = R.id.viewConstraintLayout;
      ConstraintLayout viewConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewConstraintLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.viewFigure1;
      AppCompatImageView viewFigure1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFigure1 == null) {
        break missingId;
      }

      id = R.id.viewFigure2;
      AppCompatImageView viewFigure2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFigure2 == null) {
        break missingId;
      }

      id = R.id.fragmentTrainingProgress;
      // Same pattern as the toolbar: fetch the view as a plain View, then wrap it in its own
      // binding before moving on.
      View fragmentTrainingProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrainingProgress == null) {
        break missingId;
      }
      ViewTrainingProgressBinding binding_fragmentTrainingProgress = ViewTrainingProgressBinding.bind(fragmentTrainingProgress);

      id = R.id.viewTopicsTitle;
      TextView viewTopicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTopicsTitle == null) {
        break missingId;
      }

      id = R.id.viewTopicsRecyclerView;
      // Lookups follow this fixed order, and only the first missing ID is reported. For example, a
      // layout lacking both continueBtn and contentContainer fails naming continueBtn.
      RecyclerView viewTopicsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewTopicsRecyclerView == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Passes the nested bindings, not the found views, for toolbarTrainer and
      // fragmentTrainingProgress. Casting rootView throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new FragmentTrainerBinding((CoordinatorLayout) rootView, binding_toolbarTrainer, viewConstraintLayout, titleTv, descriptionTv, viewFigure1, viewFigure2, binding_fragmentTrainingProgress, viewTopicsTitle, viewTopicsRecyclerView, continueBtn,
          contentContainer);
    }
    // Converts the failed numeric ID into its resource name, so the exception message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
