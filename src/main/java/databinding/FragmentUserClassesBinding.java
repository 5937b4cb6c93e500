// Generated-style view binding for layout fragment_user_classes.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ViewContentLoadingBinding;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.common.utilitycomponents.LoaderButton;

/**
 * Typed access to fragment_user_classes' seven child views, one of them an include wrapped in
 * ViewContentLoadingBinding, all checked in bind.
 */
public final class FragmentUserClassesBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; topToolbarLayout is a separate ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topToolbarLayout;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView classesRv;

  /**
   * If the view with this id is not a LoaderButton, the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final LoaderButton submitBtn;

  /**
   * The include's binding, created only after its root view is found.
   */
  @NonNull
  public final ViewContentLoadingBinding contentLoadingClasses;

  /**
   * Keeps the given references; only bind proves they are non-null.
   */
  public FragmentUserClassesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topToolbarLayout,
      @NonNull TextView cancelBtn,
      @NonNull TextView saveBtn,
      @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView classesRv,
      @NonNull LoaderButton submitBtn,
      @NonNull ViewContentLoadingBinding contentLoadingClasses) {
    this.rootView = rootView;
    this.topToolbarLayout = topToolbarLayout;
    this.cancelBtn = cancelBtn;
    this.saveBtn = saveBtn;
    this.headerLayout = headerLayout;
    this.classesRv = classesRv;
    this.submitBtn = submitBtn;
    this.contentLoadingClasses = contentLoadingClasses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserClassesBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserClassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false, so the layout root is returned. attachToParent then adds it to parent,
    // which must be non-null for that.
    View root = inflater.inflate(R.layout.fragment_user_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserClassesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each of the seven lookups, so leaving the block on a null tells the
    // throw below which view was absent.
    missingId: {
      id = R.id.topToolbarLayout;
      ConstraintLayout topToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.classesRv;
      RecyclerView classesRv = ViewBindings.findChildViewById(rootView, id);
      if (classesRv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      LoaderButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.contentLoadingClasses;
      View contentLoadingClasses = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingClasses == null) {
        break missingId;
      }
      // Binds the include's own views; a view missing inside it throws from
      // ViewContentLoadingBinding.bind with that binding's message.
      ViewContentLoadingBinding binding_contentLoadingClasses = ViewContentLoadingBinding.bind(contentLoadingClasses);

      // All seven lookups succeeded; the root cast assumes a ConstraintLayout root.
      return new FragmentUserClassesBinding((ConstraintLayout) rootView, topToolbarLayout, cancelBtn, saveBtn, headerLayout, classesRv, submitBtn, binding_contentLoadingClasses);
    }
    // If classesRv were missing, id would hold R.id.classesRv and the message would end with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
