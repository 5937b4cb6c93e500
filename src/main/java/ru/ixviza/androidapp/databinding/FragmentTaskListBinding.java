// Generated-style view binding for layout fragment_task_list.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import binding.ToolbarDiagnosticTaskListBinding;
import binding.ToolbarTaskListBinding;
import binding.ViewContentLoadingBinding;
import com.google.android.material.button.MaterialButton;
import ru.ixviza.androidapp.R;

/**
 * Binds the fragment_task_list layout, including the toolbars used by both the topic and the
 * diagnostic task list. Every view listed here is required, so a single layout has to carry all of
 * them even when a screen hides some.
 */
public final class FragmentTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included toolbar layout. The toolbar's children are reached through
   * this object's fields.
   */
  @NonNull
  public final ToolbarTaskListBinding toolbarTaskListLayout;

  /**
   * The binding holds the list only. Its adapter is attached by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView tasksRv;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final MaterialButton continueBtn;

  /**
   * A nested binding over the loading overlay include. Its inner views come from
   * ViewContentLoadingBinding.bind.
   */
  @NonNull
  public final ViewContentLoadingBinding contentLoadingView;

  /** The diagnostic task list's header (title, result, progress, banners); gone on the topic task list. */
  @NonNull
  public final ToolbarDiagnosticTaskListBinding includedToolbar;

  /**
   * continueBtn and actionButton are distinct MaterialButtons found under different ids, so
   * changing one button's state or listener leaves the other untouched.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView textView;

  /**
   * Assigns the fields without null checks. Only instances built by bind are guaranteed to have
   * every field set.
   */
  public FragmentTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarTaskListBinding toolbarTaskListLayout,
      @NonNull RecyclerView tasksRv,
      @NonNull FrameLayout bottomLayout,
      @NonNull MaterialButton continueBtn,
      @NonNull ViewContentLoadingBinding contentLoadingView,
      @NonNull ToolbarDiagnosticTaskListBinding includedToolbar, @NonNull MaterialButton actionButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.toolbarTaskListLayout = toolbarTaskListLayout;
    this.tasksRv = tasksRv;
    this.bottomLayout = bottomLayout;
    this.continueBtn = continueBtn;
    this.contentLoadingView = contentLoadingView;
    this.includedToolbar = includedToolbar;
    this.actionButton = actionButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, so the layout's root is what gets bound. When attachToParent
    // is true, the root is added afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run top to bottom. On the first null the block is left with id still naming that
    // view, and the error below reports it.
    missingId: {
      id = R.id.toolbarTaskListLayout;
      View toolbarTaskListLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTaskListLayout == null) {
        break missingId;
      }
      // This binding is created before the later lookups run, but if one of them fails it is
      // simply discarded along with the rest of the partial work.
      ToolbarTaskListBinding binding_toolbarTaskListLayout = ToolbarTaskListBinding.bind(toolbarTaskListLayout);

      id = R.id.tasksRv;
      RecyclerView tasksRv = ViewBindings.findChildViewById(rootView, id);
      if (tasksRv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.contentLoadingView;
      View contentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingView == null) {
        break missingId;
      }
      ViewContentLoadingBinding binding_contentLoadingView = ViewContentLoadingBinding.bind(contentLoadingView);

      id = R.id.includedToolbar;
      // A view with GONE visibility is still part of the hierarchy and is found here, so hiding
      // this header works. Removing the include from the layout would make bind throw.
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      ToolbarDiagnosticTaskListBinding binding_includedToolbar = ToolbarDiagnosticTaskListBinding.bind(includedToolbar);

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // This is the view with the literal id textView. It is required like every other field, so
      // renaming its id in the layout means updating this lookup as well.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The two MaterialButton parameters,
      // continueBtn and actionButton, share a type and would compile even if swapped.
      return new FragmentTaskListBinding((ConstraintLayout) rootView, binding_toolbarTaskListLayout, tasksRv, bottomLayout, continueBtn, binding_contentLoadingView,
          binding_includedToolbar, actionButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message carries the
    // view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
