/*
 * Inflates item_subject_package, verifies eight required descendants, and keeps six of them with
 * the root ConstraintLayout in public final fields. The two-argument inflate does all the work;
 * the three-argument form delegates to it and, only when attachToParent is true, adds the
 * resulting root to parent afterwards. The checks run before the constructor, so a binding from
 * inflate has every field non-null, while one built directly with the constructor gets no such
 * check.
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
 * Holds the views of R.layout.item_subject_package. Every field is set once in the constructor and
 * never reassigned.
 */
public final class ItemSubjectPackageBinding implements ViewBinding {
  /**
   * Public here, but also returned by getRoot widened to View, so callers that need
   * ConstraintLayout methods read the field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The discount card and its text are separate fields, so the card and its label can be changed
   * on their own.
   */
  @NonNull
  public final MaterialCardView discountCardView;

  @NonNull
  public final MaterialTextView discountTextView;

  @NonNull
  public final MaterialTextView pricePerMonthTextView;

  @NonNull
  public final MaterialTextView priceTextView;

  /**
   * A second MaterialCardView in the same layout, distinct from discountCardView.
   */
  @NonNull
  public final MaterialCardView subjectsPackageCardView;

  @NonNull
  public final MaterialTextView subjectsPackageTextView;

  public ItemSubjectPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView discountCardView, @NonNull MaterialTextView discountTextView,
      @NonNull MaterialTextView pricePerMonthTextView, @NonNull MaterialTextView priceTextView,
      @NonNull MaterialCardView subjectsPackageCardView,
      @NonNull MaterialTextView subjectsPackageTextView) {
    this.rootView = rootView;
    this.discountCardView = discountCardView;
    this.discountTextView = discountTextView;
    this.pricePerMonthTextView = pricePerMonthTextView;
    this.priceTextView = priceTextView;
    this.subjectsPackageCardView = subjectsPackageCardView;
    this.subjectsPackageTextView = subjectsPackageTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it to parent, so the caller must add getRoot() itself;
   * parent only supplies layout params. Throws if any required id is absent.
   */
  @NonNull
  public static ItemSubjectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The binding is built, and every lookup has succeeded, before any attachment, so a layout
    // missing a view throws without changing parent.
    ItemSubjectPackageBinding binding = inflate(inflater, parent);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    // The returned binding's root is attached only if attachToParent was true; otherwise the
    // caller still owns placement.
    return binding;
  }

  @NonNull
  public static ItemSubjectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which the
    // lookups and the cast below need.
    View rootView = inflater.inflate(R.layout.item_subject_package, parent, false);
    // Holds the id currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Lookups run in this order and stop at the first miss. A null jumps past the return to the
    // error below.
    missingId: {
      // For example, if discountCardView and priceTextView are both missing, the break happens
      // here and the message names discountCardView only.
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

      // pricePerMonthTextView and priceTextView are separate text views, looked up in that order.
      id = R.id.pricePerMonthTextView;
      MaterialTextView pricePerMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (pricePerMonthTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      MaterialTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // pricesLayout must exist in the layout, but it is not kept in the binding.
      id = R.id.pricesLayout;
      LinearLayout pricesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricesLayout == null) {
        break missingId;
      }

      // Looked up after pricesLayout, so a missing pricesLayout is reported ahead of this card.
      id = R.id.subjectsPackageCardView;
      MaterialCardView subjectsPackageCardView = ViewBindings.findChildViewById(rootView, id);
      if (subjectsPackageCardView == null) {
        break missingId;
      }

      id = R.id.subjectsPackageTextView;
      MaterialTextView subjectsPackageTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectsPackageTextView == null) {
        break missingId;
      }

      // tickIsCheckedIntro is likewise checked for presence only and then dropped.
      id = R.id.tickIsCheckedIntro;
      MaterialCardView tickIsCheckedIntro = ViewBindings.findChildViewById(rootView, id);
      if (tickIsCheckedIntro == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemSubjectPackageBinding((ConstraintLayout) rootView, discountCardView,
          discountTextView, pricePerMonthTextView, priceTextView, subjectsPackageCardView,
          subjectsPackageTextView);
    }
    // Reached only when a lookup returned null. getResourceName turns the failing id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Layout mismatches are reported as NullPointerException rather than a dedicated exception
    // type, so callers cannot tell them apart by class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
