// Generated-style view binding for layout toolbar_subject.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import ru.ixviza.androidapp.R;

/**
 * Binds toolbar_subject, which holds seven required views under an AppBarLayout root: the toolbar,
 * a ConstraintLayout container, two images and three text views.
 */
public final class ToolbarSubjectBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar subjectToolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final ImageView imageViewPremiumSubject;

  @NonNull
  public final TextView subjectTitleTv;

  @NonNull
  public final TextView subjectToolbarTitle;

  @NonNull
  public final ImageView toolbarArrowDownImage;

  @NonNull
  public final TextView textViewPremiumAccess;

  /**
   * Arguments must follow the field order; the two ImageView and three TextView parameters share
   * types, so swapping any of them compiles but wires the wrong view.
   */
  public ToolbarSubjectBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar subjectToolbar,
      @NonNull ConstraintLayout toolbarContainer,
      @NonNull ImageView imageViewPremiumSubject,
      @NonNull TextView subjectTitleTv, @NonNull TextView subjectToolbarTitle, @NonNull ImageView toolbarArrowDownImage, @NonNull TextView textViewPremiumAccess) {
    this.rootView = rootView;
    this.subjectToolbar = subjectToolbar;
    this.toolbarContainer = toolbarContainer;
    this.imageViewPremiumSubject = imageViewPremiumSubject;
    this.subjectTitleTv = subjectTitleTv;
    this.subjectToolbarTitle = subjectToolbarTitle;
    this.toolbarArrowDownImage = toolbarArrowDownImage;
    this.textViewPremiumAccess = textViewPremiumAccess;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not turned into layout parameters at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_subject, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the inflater was told not to attach, so this call is the only
      // attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSubjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The seven lookups run in a fixed order and stop at the first miss, so if several views are
    // absent only the earliest one in this order is reported.
    missingId: {
      id = R.id.subjectToolbar;
      Toolbar subjectToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subjectToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      // Assigning to ConstraintLayout casts the found view; an element of another class under this
      // ID throws ClassCastException rather than reaching the missing-view path.
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.imageViewPremiumSubject;
      ImageView imageViewPremiumSubject = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPremiumSubject == null) {
        break missingId;
      }

      id = R.id.subjectTitleTv;
      TextView subjectTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitleTv == null) {
        break missingId;
      }

      id = R.id.subjectToolbarTitle;
      TextView subjectToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectToolbarTitle == null) {
        break missingId;
      }

      // Example: if toolbarArrowDownImage is missing, id is R.id.toolbarArrowDownImage when break
      // runs, textViewPremiumAccess is never searched, and the exception names
      // toolbarArrowDownImage.
      id = R.id.toolbarArrowDownImage;
      ImageView toolbarArrowDownImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArrowDownImage == null) {
        break missingId;
      }

      id = R.id.textViewPremiumAccess;
      TextView textViewPremiumAccess = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremiumAccess == null) {
        break missingId;
      }

      // Reached only when all seven views were found, so no field of the binding is ever null.
      return new ToolbarSubjectBinding((AppBarLayout) rootView, subjectToolbar, toolbarContainer, imageViewPremiumSubject, subjectTitleTv, subjectToolbarTitle, toolbarArrowDownImage, textViewPremiumAccess);
    }
    // The failing ID is resolved to its resource name so the message shows the view's name rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
