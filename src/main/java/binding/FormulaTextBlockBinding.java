// Generated-style view binding.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.common.uicomponents.view.MathView;

/**
 * Binds a text card holding a MathView and a NestedScrollView; only bind is offered, so the caller
 * passes an already inflated MaterialCardView root.
 */
public final class FormulaTextBlockBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Field names differ from the ids: titleMathView holds the view with id viewTextMathView, and
   * titleScrollView the one with id viewTextScrollView.
   */
  @NonNull
  public final MathView titleMathView;

  @NonNull
  public final NestedScrollView titleScrollView;

  public FormulaTextBlockBinding(@NonNull MaterialCardView rootView,
      @NonNull MathView titleMathView,
      @NonNull NestedScrollView titleScrollView) {
    this.rootView = rootView;
    this.titleMathView = titleMathView;
    this.titleScrollView = titleScrollView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulaTextBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The math view is checked first, so when both are absent the message names
      // viewTextMathView.
      id = R.id.viewTextMathView;
      MathView titleMathView = ViewBindings.findChildViewById(rootView, id);
      if (titleMathView == null) {
        break missingId;
      }

      id = R.id.viewTextScrollView;
      NestedScrollView titleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (titleScrollView == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView throws ClassCastException for any other root type.
      return new FormulaTextBlockBinding((MaterialCardView) rootView, titleMathView, titleScrollView);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the text of the
    // thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
