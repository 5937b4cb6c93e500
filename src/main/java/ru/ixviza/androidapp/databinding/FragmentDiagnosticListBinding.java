// Generated-style view binding for layout fragment_diagnostic_list.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ReportToolbarBinding;
import binding.ViewContentLoadingBinding;
import ru.ixviza.androidapp.R;

/**
 * Binding of fragment_diagnostic_list: a ConstraintLayout root holding a RecyclerView and two
 * included layouts, the toolbar and the loading view, each exposed as its own binding.
 */
public final class FragmentDiagnosticListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportToolbarBinding toolbarDiagnosticList;

  @NonNull
  public final RecyclerView diagnosticList;

  @NonNull
  public final ViewContentLoadingBinding viewContentLoading;

  public FragmentDiagnosticListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportToolbarBinding toolbarDiagnosticList,
      @NonNull RecyclerView diagnosticList,
      @NonNull ViewContentLoadingBinding viewContentLoading) {
    this.rootView = rootView;
    this.toolbarDiagnosticList = toolbarDiagnosticList;
    this.diagnosticList = diagnosticList;
    this.viewContentLoading = viewContentLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosticListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosticListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so that root is the layout's own root, which bind needs, and then
    // added by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diagnostic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosticListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found; for
    // example, a missing diagnosticList makes the error name that id.
    missingId: {
      id = R.id.toolbarDiagnosticList;
      View toolbarDiagnosticList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDiagnosticList == null) {
        break missingId;
      }
      // The included toolbar is bound at once, before the later ids are checked.
      ReportToolbarBinding binding_toolbarDiagnosticList = ReportToolbarBinding.bind(toolbarDiagnosticList);

      id = R.id.diagnosticList;
      RecyclerView diagnosticList = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticList == null) {
        break missingId;
      }

      id = R.id.viewContentLoading;
      View viewContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewContentLoading == null) {
        break missingId;
      }
      ViewContentLoadingBinding binding_viewContentLoading = ViewContentLoadingBinding.bind(viewContentLoading);

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentDiagnosticListBinding((ConstraintLayout) rootView, binding_toolbarDiagnosticList, diagnosticList, binding_viewContentLoading);
    }
    // Reached only by break; getResourceName gives the id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
