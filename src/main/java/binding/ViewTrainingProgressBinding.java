// Generated-style view binding for layout view_training_progress.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ixviza.androidapp.R;

/**
 * Wraps the view_training_progress layout: a ConstraintLayout root holding a ProgressBar and three
 * required TextViews, correctPercent, incorrectPercent and unexploredPercent.
 */
public final class ViewTrainingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView correctPercent;

  @NonNull
  public final TextView incorrectPercent;

  @NonNull
  public final TextView unexploredPercent;

  /**
   * The three TextView parameters are adjacent, so passing them out of order compiles and puts
   * each text view in the wrong field.
   */
  public ViewTrainingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar,
      @NonNull TextView correctPercent,
      @NonNull TextView incorrectPercent,
      @NonNull TextView unexploredPercent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.correctPercent = correctPercent;
    this.incorrectPercent = incorrectPercent;
    this.unexploredPercent = unexploredPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainingProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent, if any, only provides layout parameters, and attaching
    // follows as its own step.
    View root = inflater.inflate(R.layout.view_training_progress, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainingProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // progressBar is checked first, so a layout lacking every view reports the progress bar id.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.correctPercent;
      // Each generic lookup is cast to the declared type at assignment, so a view of another class
      // under this id throws ClassCastException.
      TextView correctPercent = ViewBindings.findChildViewById(rootView, id);
      if (correctPercent == null) {
        break missingId;
      }

      id = R.id.incorrectPercent;
      TextView incorrectPercent = ViewBindings.findChildViewById(rootView, id);
      if (incorrectPercent == null) {
        break missingId;
      }

      id = R.id.unexploredPercent;
      TextView unexploredPercent = ViewBindings.findChildViewById(rootView, id);
      if (unexploredPercent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ViewTrainingProgressBinding((ConstraintLayout) rootView, progressBar, correctPercent, incorrectPercent, unexploredPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a failed lookup; id still holds the missing view's id, resolved to its
    // full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
