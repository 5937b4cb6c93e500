/*
 * Inflates the item_subject_period layout and resolves its child views by id into final fields, so
 * callers can reach each view without further lookups. The two-argument inflate does all the work.
 * It inflates without attaching, walks a fixed list of ids inside a labeled block, and either
 * builds the binding or drops out of the block and throws NullPointerException for the first id
 * that was not found. The three-argument inflate wraps it and adds the root to the parent only
 * when asked. No partially filled binding is ever returned.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.ixviza.androidapp.R;

/**
 * Holds the views of R.layout.item_subject_period. It has the same shape as the package item, but
 * oldPriceTextView takes the place of the per-month price.
 */
public final class ItemSubjectPeriodBinding implements ViewBinding {
  /**
   * Public here, and the same ConstraintLayout instance that getRoot returns widened to View, so
   * callers can use either.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView discountCardView;

  @NonNull
  public final MaterialTextView discountTextView;

  @NonNull
  public final MaterialTextView oldPriceTextView;

  @NonNull
  public final MaterialTextView priceTextView;

  @NonNull
  public final MaterialCardView subjectPeriodCardView;

  @NonNull
  public final MaterialTextView subjectPeriodTextView;

  /**
   * Only stores the given references, with no lookups or null checks. The inflate path passes
   * views it has already verified, but direct callers must honour the NonNull annotations
   * themselves.
   */
  public ItemSubjectPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView discountCardView, @NonNull MaterialTextView discountTextView,
      @NonNull MaterialTextView oldPriceTextView, @NonNull MaterialTextView priceTextView,
      @NonNull MaterialCardView subjectPeriodCardView,
      @NonNull MaterialTextView subjectPeriodTextView) {
    this.rootView = rootView;
    this.discountCardView = discountCardView;
    this.discountTextView = discountTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.subjectPeriodCardView = subjectPeriodCardView;
    this.subjectPeriodTextView = subjectPeriodTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the result is detached and the caller attaches getRoot().
   * Fails with NullPointerException naming the first missing id.
   */
  @NonNull
  public static ItemSubjectPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the two-argument form, which always inflates detached. Attaching happens only
    // after that call returns, so a missing child throws before the parent is ever touched.
    ItemSubjectPeriodBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // Dereferences parent, so parent may be null only when attachToParent is false.
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemSubjectPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the root unparented. parent, when given, only supplies layout params,
    // and the binding holds a detached view until someone adds it.
    View rootView = inflater.inflate(R.layout.item_subject_period, parent, false);
    // Updated before every lookup so the error below reports exactly the id that failed.
    int id;
    // Each lookup breaks out of this block on null, skipping the return. When several ids are
    // absent, the lookup order decides which one is reported.
    missingId: {
      id = R.id.discountCardView;
      MaterialCardView discountCardView = ViewBindings.findChildViewById(rootView, id);
      if (discountCardView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      MaterialTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.oldPriceTextView;
      MaterialTextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      MaterialTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // pricesLayout must be present for inflation to succeed, though the binding does not store
      // it.
      id = R.id.pricesLayout;
      LinearLayout pricesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricesLayout == null) {
        break missingId;
      }

      id = R.id.subjectPeriodCardView;
      MaterialCardView subjectPeriodCardView = ViewBindings.findChildViewById(rootView, id);
      if (subjectPeriodCardView == null) {
        break missingId;
      }

      id = R.id.subjectPeriodTextView;
      MaterialTextView subjectPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectPeriodTextView == null) {
        break missingId;
      }

      // tickIsCheckedIntro is treated the same way: checked, then discarded.
      id = R.id.tickIsCheckedIntro;
      MaterialCardView tickIsCheckedIntro = ViewBindings.findChildViewById(rootView, id);
      if (tickIsCheckedIntro == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root in the layout file; changing the root type breaks
      // this cast at runtime.
      return new ItemSubjectPeriodBinding((ConstraintLayout) rootView, discountCardView,
          discountTextView, oldPriceTextView, priceTextView, subjectPeriodCardView,
          subjectPeriodTextView);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if priceTextView is absent, id still holds R.id.priceTextView when the break lands
    // here. The message names priceTextView even if later ids such as subjectPeriodCardView are
    // missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
