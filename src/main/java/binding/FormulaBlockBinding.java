// Generated-style view binding.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.common.uicomponents.view.MathView;

/**
 * Binds a formula card: a MathView with a NestedScrollView, background, blackout and top and
 * bottom scroll blackout views, and two figure images. Only bind is offered, so the caller passes
 * an already inflated root.
 */
public final class FormulaBlockBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Plain View fields carry no widget type; bind only checks that a view with the id exists.
   */
  @NonNull
  public final View viewFormulaBackground;

  @NonNull
  public final View viewFormulaBlackout;

  @NonNull
  public final View viewFormulaBlackoutScrollBottom;

  @NonNull
  public final View viewFormulaBlackoutScrollTop;

  @NonNull
  public final AppCompatImageView viewFormulaFigure1;

  @NonNull
  public final AppCompatImageView viewFormulaFigure2;

  @NonNull
  public final MathView viewFormulaMathView;

  @NonNull
  public final NestedScrollView viewFormulaScrollView;

  /**
   * Stores references only; the views are neither checked nor changed here.
   */
  public FormulaBlockBinding(@NonNull MaterialCardView rootView,
      @NonNull View viewFormulaBackground,
      @NonNull View viewFormulaBlackout,
      @NonNull View viewFormulaBlackoutScrollBottom,
      @NonNull View viewFormulaBlackoutScrollTop,
      @NonNull AppCompatImageView viewFormulaFigure1,
      @NonNull AppCompatImageView viewFormulaFigure2,
      @NonNull MathView viewFormulaMathView,
      @NonNull NestedScrollView viewFormulaScrollView) {
    this.rootView = rootView;
    this.viewFormulaBackground = viewFormulaBackground;
    this.viewFormulaBlackout = viewFormulaBlackout;
    this.viewFormulaBlackoutScrollBottom = viewFormulaBlackoutScrollBottom;
    this.viewFormulaBlackoutScrollTop = viewFormulaBlackoutScrollTop;
    this.viewFormulaFigure1 = viewFormulaFigure1;
    this.viewFormulaFigure2 = viewFormulaFigure2;
    this.viewFormulaMathView = viewFormulaMathView;
    this.viewFormulaScrollView = viewFormulaScrollView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Resolves eight children in declaration order and fails on the first absent one, so a missing
   * viewFormulaFigure2 stops the search before the MathView and the scroll view are tried.
   */
  @NonNull
  public static FormulaBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed check jumps out of this label to the single error path below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.viewFormulaBackground;
      View viewFormulaBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewFormulaBackground == null) {
        break missingId;
      }

      id = R.id.viewFormulaBlackout;
      View viewFormulaBlackout = ViewBindings.findChildViewById(rootView, id);
      if (viewFormulaBlackout == null) {
        break missingId;
      }

      id = R.id.viewFormulaBlackoutScrollBottom;
      View viewFormulaBlackoutScrollBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewFormulaBlackoutScrollBottom == null) {
        break missingId;
      }

      // The scroll-top blackout is checked after the scroll-bottom one; this order only decides
      // which id is reported when several views are absent.
      id = R.id.viewFormulaBlackoutScrollTop;
      View viewFormulaBlackoutScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (viewFormulaBlackoutScrollTop == null) {
        break missingId;
      }

      id = R.id.viewFormulaFigure1;
      AppCompatImageView viewFormulaFigure1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFormulaFigure1 == null) {
        break missingId;
      }

      id = R.id.viewFormulaFigure2;
      AppCompatImageView viewFormulaFigure2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFormulaFigure2 == null) {
        break missingId;
      }

      // The generic findChildViewById returns its result typed by the local variable, here
      // MathView.
      id = R.id.viewFormulaMathView;
      MathView viewFormulaMathView = ViewBindings.findChildViewById(rootView, id);
      if (viewFormulaMathView == null) {
        break missingId;
      }

      id = R.id.viewFormulaScrollView;
      NestedScrollView viewFormulaScrollView = ViewBindings.findChildViewById(rootView, id);
      if (viewFormulaScrollView == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root is cast to MaterialCardView, which throws
      // ClassCastException for another root type.
      return new FormulaBlockBinding((MaterialCardView) rootView, viewFormulaBackground, viewFormulaBlackout, viewFormulaBlackoutScrollBottom, viewFormulaBlackoutScrollTop, viewFormulaFigure1, viewFormulaFigure2, viewFormulaMathView, viewFormulaScrollView);
    }
    // Only the first missing id is named; nothing after it was looked up, so other absent views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
