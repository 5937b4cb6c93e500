// Generated-style view binding for layout item_subject_period_intro.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ru.ixviza.androidapp.R;

/**
 * Exposes the card, the period label and three price or discount text views of
 * item_subject_period_intro. getRoot returns the ConstraintLayout type directly, so callers can
 * use constraint-specific APIs without a cast.
 */
public final class ItemSubjectPeriodIntroBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView introSubjectsPeriodCardView;

  @NonNull
  public final TextView periodTextView;

  @NonNull
  public final TextView introPriceTextView;

  @NonNull
  public final TextView generalPriceTextView;

  @NonNull
  public final TextView introDiscountTextView;

  public ItemSubjectPeriodIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView introSubjectsPeriodCardView,
      @NonNull TextView periodTextView,
      @NonNull TextView introPriceTextView,
      @NonNull TextView generalPriceTextView,
      @NonNull TextView introDiscountTextView) {
    this.rootView = rootView;
    this.introSubjectsPeriodCardView = introSubjectsPeriodCardView;
    this.periodTextView = periodTextView;
    this.introPriceTextView = introPriceTextView;
    this.generalPriceTextView = generalPriceTextView;
    this.introDiscountTextView = introDiscountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectPeriodIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, for callers that place getRoot() into a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectPeriodIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself. Any attachment happens before bind, so when a child is
    // missing the root may already be inside parent by the time the exception is thrown.
    View root = inflater.inflate(R.layout.item_subject_period_intro, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view. It looks up five ids among rootView's descendants in a
   * fixed order, then casts rootView to ConstraintLayout, which throws ClassCastException for any
   * other root type.
   */
  @NonNull
  public static ItemSubjectPeriodIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still holding the value that failed, so the constructor
    // call at the end of the block is skipped.
    missingId: {
      id = R.id.introSubjectsPeriodCardView;
      MaterialCardView introSubjectsPeriodCardView = ViewBindings.findChildViewById(rootView, id);
      if (introSubjectsPeriodCardView == null) {
        break missingId;
      }

      id = R.id.periodTextView;
      TextView periodTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodTextView == null) {
        break missingId;
      }

      id = R.id.introPriceTextView;
      TextView introPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (introPriceTextView == null) {
        break missingId;
      }

      id = R.id.generalPriceTextView;
      TextView generalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (generalPriceTextView == null) {
        break missingId;
      }

      id = R.id.introDiscountTextView;
      TextView introDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (introDiscountTextView == null) {
        break missingId;
      }

      return new ItemSubjectPeriodIntroBinding((ConstraintLayout) rootView, introSubjectsPeriodCardView, periodTextView, introPriceTextView, generalPriceTextView, introDiscountTextView);
    }
    // Example: a layout lacking generalPriceTextView fails at the fourth lookup, so the message
    // names generalPriceTextView and introDiscountTextView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
