// Generated-style view binding for layout view_option.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.common.uicomponents.view.MathView;

/**
 * Wraps the view_option layout: a ConstraintLayout root with six required descendants, namely a
 * background layout, an image container, two images, a text view and a MathView.
 */
public final class ViewOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by id among the root's descendants, not the root itself,
   * which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout singleChoiceBg;

  @NonNull
  public final FrameLayout singleChoiceIvContainer;

  /**
   * singleChoiceIv and singleChoiceIcon are both plain ImageViews under distinct ids, so only the
   * field chosen decides which image changes.
   */
  @NonNull
  public final ImageView singleChoiceIv;

  @NonNull
  public final ImageView singleChoiceIcon;

  @NonNull
  public final TextView singleChoiceTextView;

  @NonNull
  public final MathView singleChoiceMathView;

  /**
   * singleChoiceIv and singleChoiceIcon are adjacent parameters of the same type, so swapping them
   * compiles and silently exchanges the two fields.
   */
  public ViewOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout singleChoiceBg,
      @NonNull FrameLayout singleChoiceIvContainer,
      @NonNull ImageView singleChoiceIv,
      @NonNull ImageView singleChoiceIcon,
      @NonNull TextView singleChoiceTextView,
      @NonNull MathView singleChoiceMathView) {
    this.rootView = rootView;
    this.singleChoiceBg = singleChoiceBg;
    this.singleChoiceIvContainer = singleChoiceIvContainer;
    this.singleChoiceIv = singleChoiceIv;
    this.singleChoiceIcon = singleChoiceIcon;
    this.singleChoiceTextView = singleChoiceTextView;
    this.singleChoiceMathView = singleChoiceMathView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and any attaching is
    // done explicitly so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.view_option, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and stop at the first missing view, so only that view is
    // named even when several are absent.
    missingId: {
      id = R.id.singleChoiceBg;
      ConstraintLayout singleChoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceBg == null) {
        break missingId;
      }

      id = R.id.singleChoiceIvContainer;
      FrameLayout singleChoiceIvContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceIvContainer == null) {
        break missingId;
      }

      id = R.id.singleChoiceIv;
      ImageView singleChoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceIv == null) {
        break missingId;
      }

      id = R.id.singleChoiceIcon;
      ImageView singleChoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceIcon == null) {
        break missingId;
      }

      id = R.id.singleChoiceTextView;
      TextView singleChoiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceTextView == null) {
        break missingId;
      }

      id = R.id.singleChoiceMathView;
      // The generic lookup is cast to MathView at this assignment, so a view of a different type
      // under this id throws ClassCastException.
      MathView singleChoiceMathView = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceMathView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ViewOptionBinding((ConstraintLayout) rootView, singleChoiceBg, singleChoiceIvContainer, singleChoiceIv, singleChoiceIcon, singleChoiceTextView, singleChoiceMathView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
