// Generated-style view binding for layout fragment_subject_container.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.RecyclerSubjectsBinding;
import binding.ToolbarSubjectBinding;
import ru.ixviza.androidapp.R;

/**
 * Binds fragment_subject_container: two nested bindings for included layouts (a toolbar and a
 * subject list), an image, a FrameLayout named collapseSubjectMenu and another FrameLayout that
 * holds a fragment, all found in bind.
 */
public final class FragmentSubjectContainerBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to ConstraintLayout and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding object built from the included toolbar's root view.
   */
  @NonNull
  public final ToolbarSubjectBinding toolbarSubject;

  @NonNull
  public final ImageView subjectImageOuter;

  @NonNull
  public final FrameLayout collapseSubjectMenu;

  /**
   * A second nested binding, built from the view found under the recyclerSubjects id.
   */
  @NonNull
  public final RecyclerSubjectsBinding recyclerSubjects;

  /**
   * The field is camelCase but the layout id is subject_fragment_container; bind looks up that
   * snake_case id.
   */
  @NonNull
  public final FrameLayout subjectFragmentContainer;

  /**
   * Stores the given views as-is; bind is where each one is confirmed to exist.
   */
  public FragmentSubjectContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarSubjectBinding toolbarSubject,
      @NonNull ImageView subjectImageOuter,
      @NonNull FrameLayout collapseSubjectMenu,
      @NonNull RecyclerSubjectsBinding recyclerSubjects,
      @NonNull FrameLayout subjectFragmentContainer) {
    this.rootView = rootView;
    this.toolbarSubject = toolbarSubject;
    this.subjectImageOuter = subjectImageOuter;
    this.collapseSubjectMenu = collapseSubjectMenu;
    this.recyclerSubjects = recyclerSubjects;
    this.subjectFragmentContainer = subjectFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the layout root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_subject_container, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order; a null at any step breaks out with id still holding that step's
    // id, so later views are never searched.
    missingId: {
      id = R.id.toolbarSubject;
      View toolbarSubject = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubject == null) {
        break missingId;
      }
      // Runs before the later checks, so this nested binding is already built if a later view is
      // missing.
      ToolbarSubjectBinding binding_toolbarSubject = ToolbarSubjectBinding.bind(toolbarSubject);

      id = R.id.subjectImageOuter;
      ImageView subjectImageOuter = ViewBindings.findChildViewById(rootView, id);
      if (subjectImageOuter == null) {
        break missingId;
      }

      id = R.id.collapseSubjectMenu;
      FrameLayout collapseSubjectMenu = ViewBindings.findChildViewById(rootView, id);
      if (collapseSubjectMenu == null) {
        break missingId;
      }

      id = R.id.recyclerSubjects;
      View recyclerSubjects = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubjects == null) {
        break missingId;
      }
      // Called only once its root view has passed the null check.
      RecyclerSubjectsBinding binding_recyclerSubjects = RecyclerSubjectsBinding.bind(recyclerSubjects);

      // If this container is missing, the exception text shows the name
      // subject_fragment_container, not the field name.
      id = R.id.subject_fragment_container;
      FrameLayout subjectFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectFragmentContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; arguments follow the constructor's parameter
      // order.
      return new FragmentSubjectContainerBinding((ConstraintLayout) rootView, binding_toolbarSubject, subjectImageOuter, collapseSubjectMenu, binding_recyclerSubjects, subjectFragmentContainer);
    }
    // getResourceName turns the id that failed into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
