// Generated-style view binding for layout fragment_task_container.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import binding.ToolbarTaskBinding;
import ru.ixviza.androidapp.R;

/**
 * Wraps the fragment_task_container layout and exposes its toolbar include, image and pager as
 * fields. bind checks all three before any instance is built, so a binding never holds a missing
 * view.
 */
public final class FragmentTaskContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding, built by ToolbarTaskBinding.bind from the included view. The
   * toolbar's own children are read through its fields.
   */
  @NonNull
  public final ToolbarTaskBinding toolbarTask;

  @NonNull
  public final ImageView taskImageOuter;

  /**
   * The pager is only referenced here. Its adapter and pages are supplied by the code that uses
   * the binding.
   */
  @NonNull
  public final ViewPager2 taskViewPager;

  public FragmentTaskContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarTaskBinding toolbarTask,
      @NonNull ImageView taskImageOuter,
      @NonNull ViewPager2 taskViewPager) {
    this.rootView = rootView;
    this.toolbarTask = toolbarTask;
    this.taskImageOuter = taskImageOuter;
    this.taskViewPager = taskViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the layout's root, not the parent, is handed to bind.
    // Attachment happens below, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks straight to the throw, with id still set to the view that was not
    // found, so the error names it.
    missingId: {
      id = R.id.toolbarTask;
      View toolbarTask = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTask == null) {
        break missingId;
      }
      // If the toolbar include itself is missing a required child, ToolbarTaskBinding.bind throws
      // its own error before the remaining lookups run.
      ToolbarTaskBinding binding_toolbarTask = ToolbarTaskBinding.bind(toolbarTask);

      id = R.id.taskImageOuter;
      ImageView taskImageOuter = ViewBindings.findChildViewById(rootView, id);
      if (taskImageOuter == null) {
        break missingId;
      }

      id = R.id.taskViewPager;
      ViewPager2 taskViewPager = ViewBindings.findChildViewById(rootView, id);
      if (taskViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentTaskContainerBinding((ConstraintLayout) rootView, binding_toolbarTask, taskImageOuter, taskViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the numeric id into its resource name so that the exception message is readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
