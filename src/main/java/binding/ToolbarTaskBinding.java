// Generated-style view binding for layout toolbar_task.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import ru.ixviza.androidapp.R;

/**
 * Binds toolbar_task: a toolbar with a title text, a ProgressBar and an ImageView named
 * questionList, all found under an AppBarLayout root.
 */
public final class ToolbarTaskBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar testToolbar;

  @NonNull
  public final TextView testToolbarTitle;

  /**
   * This class only finds the ProgressBar; its range and value are left to whoever uses the
   * binding.
   */
  @NonNull
  public final ProgressBar testProgress;

  @NonNull
  public final ImageView questionList;

  /**
   * A plain holder whose fields are final, so a binding always points at the views it was built
   * with.
   */
  public ToolbarTaskBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar testToolbar,
      @NonNull TextView testToolbarTitle,
      @NonNull ProgressBar testProgress,
      @NonNull ImageView questionList) {
    this.rootView = rootView;
    this.testToolbar = testToolbar;
    this.testToolbarTitle = testToolbarTitle;
    this.testProgress = testProgress;
    this.questionList = questionList;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root view, which bind
    // requires; true would return the parent instead.
    View root = inflater.inflate(R.layout.toolbar_task, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would call addView on null, so true must be paired
      // with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups go testToolbar, testToolbarTitle, testProgress, questionList; the first one
      // missing ends the block and decides the reported ID.
      id = R.id.testToolbar;
      Toolbar testToolbar = ViewBindings.findChildViewById(rootView, id);
      if (testToolbar == null) {
        break missingId;
      }

      id = R.id.testToolbarTitle;
      TextView testToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (testToolbarTitle == null) {
        break missingId;
      }

      id = R.id.testProgress;
      // Example: a layout lacking testProgress leaves id at R.id.testProgress, skips questionList,
      // and throws with a name ending in id/testProgress.
      ProgressBar testProgress = ViewBindings.findChildViewById(rootView, id);
      if (testProgress == null) {
        break missingId;
      }

      id = R.id.questionList;
      ImageView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      return new ToolbarTaskBinding((AppBarLayout) rootView, testToolbar, testToolbarTitle, testProgress, questionList);
    }
    // All four misses share this exit, so there is a single path that builds the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
