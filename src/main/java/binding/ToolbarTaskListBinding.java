// Generated-style view binding for layout toolbar_task_list.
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
 * Binds toolbar_task_list, exposing its toolbar, an icon, a ProgressBar and a progress text view
 * below an AppBarLayout root.
 */
public final class ToolbarTaskListBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar taskListToolbar;

  @NonNull
  public final ImageView taskListIcon;

  @NonNull
  public final ProgressBar taskListProgress;

  /**
   * Paired by name with taskListProgress; the binding sets nothing on either view.
   */
  @NonNull
  public final TextView taskListProgressText;

  /**
   * Parameter order matches bind's lookup order; the constructor does no checking of its own.
   */
  public ToolbarTaskListBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar taskListToolbar,
      @NonNull ImageView taskListIcon,
      @NonNull ProgressBar taskListProgress,
      @NonNull TextView taskListProgressText) {
    this.rootView = rootView;
    this.taskListToolbar = taskListToolbar;
    this.taskListIcon = taskListIcon;
    this.taskListProgress = taskListProgress;
    this.taskListProgressText = taskListProgressText;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the result to a hierarchy before it
    // can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the root view; the manual add
    // below covers the attach case.
    View root = inflater.inflate(R.layout.toolbar_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTaskListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each ID is written to id before its search, so after a break id identifies the view that
      // was not found.
      id = R.id.taskListToolbar;
      Toolbar taskListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (taskListToolbar == null) {
        break missingId;
      }

      id = R.id.taskListIcon;
      ImageView taskListIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskListIcon == null) {
        break missingId;
      }

      id = R.id.taskListProgress;
      // A view with this ID that is not a ProgressBar throws ClassCastException at this assignment
      // rather than being treated as missing.
      ProgressBar taskListProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskListProgress == null) {
        break missingId;
      }

      id = R.id.taskListProgressText;
      TextView taskListProgressText = ViewBindings.findChildViewById(rootView, id);
      if (taskListProgressText == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null, so each public field holds a real
      // view.
      return new ToolbarTaskListBinding((AppBarLayout) rootView, taskListToolbar, taskListIcon, taskListProgress, taskListProgressText);
    }
    // Example: with taskListIcon absent, id is R.id.taskListIcon here and the message ends with
    // id/taskListIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
