// Generated-style view binding for layout fragment_subjects_payment.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ToolbarPaymentsBinding;
import binding.ViewBigLoadingBinding;
import binding.ViewContentLoadingBinding;
import com.google.android.material.button.MaterialButton;
import ru.ixviza.androidapp.R;

/**
 * Holds direct references to every required view of the fragment_subjects_payment layout so that
 * callers never look views up by id themselves. Instances come from bind, either directly or
 * through inflate, and bind refuses to build one while any required id is absent, so every public
 * field is filled once a binding exists.
 */
public final class FragmentSubjectsPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarPaymentsBinding toolbarPaymentsSubjects;

  @NonNull
  public final ImageView titleImageView;

  @NonNull
  public final TextView subjectPackageTextView;

  @NonNull
  public final TextView subjectsTextView;

  /**
   * The binding only holds the list. Its adapter and layout manager are not set here and must be
   * attached by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView subjectsRecyclerView;

  @NonNull
  public final TextView periodTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final TextView pricePerMonthTextView;

  @NonNull
  public final TextView benefitTextView;

  /**
   * Declared as MaterialButton, so the layout element with this id must be a MaterialButton or a
   * subclass. Otherwise the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final TextView legalTextTextView;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final TextView privacyPolicyTextView;

  /**
   * This nested binding and viewBigLoading are two separate loading overlays, each bound to the
   * view under its own id. Showing or hiding one does not touch the other.
   */
  @NonNull
  public final ViewContentLoadingBinding paymentContentLoadingView;

  @NonNull
  public final ViewBigLoadingBinding viewBigLoading;

  public FragmentSubjectsPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarPaymentsBinding toolbarPaymentsSubjects,
      @NonNull ImageView titleImageView,
      @NonNull TextView subjectPackageTextView,
      @NonNull TextView subjectsTextView,
      @NonNull RecyclerView subjectsRecyclerView,
      @NonNull TextView periodTextView,
      @NonNull TextView priceTextView,
      @NonNull TextView oldPriceTextView,
      @NonNull TextView pricePerMonthTextView,
      @NonNull TextView benefitTextView,
      @NonNull MaterialButton payButton,
      @NonNull TextView legalTextTextView,
      @NonNull TextView termsTextView,
      @NonNull TextView privacyPolicyTextView,
      @NonNull ViewContentLoadingBinding paymentContentLoadingView,
      @NonNull ViewBigLoadingBinding viewBigLoading) {
    this.rootView = rootView;
    this.toolbarPaymentsSubjects = toolbarPaymentsSubjects;
    this.titleImageView = titleImageView;
    this.subjectPackageTextView = subjectPackageTextView;
    this.subjectsTextView = subjectsTextView;
    this.subjectsRecyclerView = subjectsRecyclerView;
    this.periodTextView = periodTextView;
    this.priceTextView = priceTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.pricePerMonthTextView = pricePerMonthTextView;
    this.benefitTextView = benefitTextView;
    this.payButton = payButton;
    this.legalTextTextView = legalTextTextView;
    this.termsTextView = termsTextView;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.paymentContentLoadingView = paymentContentLoadingView;
    this.viewBigLoading = viewBigLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment. The returned root is therefore detached, and its
    // layout attributes are not turned into parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectsPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToParent set to false and then adds the view by hand. With true,
    // inflate would return the parent instead of the layout's root, and bind would search the
    // wrong view. Passing the parent still lets the root get layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_subjects_payment, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectsPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup jumps to the throw below on its first failure. Because id always holds the id
    // most recently tried, the message names exactly the missing view. Example: if titleImageView
    // is absent, id equals R.id.titleImageView at the break, and the message ends with its
    // resource name, such as "<package>:id/titleImageView". When several views are missing, only
    // the first one in this order is reported.
    missingId: {
      id = R.id.toolbarPaymentsSubjects;
      View toolbarPaymentsSubjects = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPaymentsSubjects == null) {
        break missingId;
      }
      // A failure inside the nested bind is thrown from that call itself, so it never reaches this
      // block's message.
      ToolbarPaymentsBinding binding_toolbarPaymentsSubjects = ToolbarPaymentsBinding.bind(toolbarPaymentsSubjects);

      id = R.id.titleImageView;
      ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.subjectPackageTextView;
      TextView subjectPackageTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectPackageTextView == null) {
        break missingId;
      }

      id = R.id.subjectsTextView;
      TextView subjectsTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectsTextView == null) {
        break missingId;
      }

      id = R.id.subjectsRecyclerView;
      RecyclerView subjectsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subjectsRecyclerView == null) {
        break missingId;
      }

      id = R.id.periodTextView;
      TextView periodTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.oldPriceTextView;
      TextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.pricePerMonthTextView;
      TextView pricePerMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (pricePerMonthTextView == null) {
        break missingId;
      }

      id = R.id.benefitTextView;
      TextView benefitTextView = ViewBindings.findChildViewById(rootView, id);
      if (benefitTextView == null) {
        break missingId;
      }

      id = R.id.payButton;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.legalTextTextView;
      TextView legalTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (legalTextTextView == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.paymentContentLoadingView;
      View paymentContentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (paymentContentLoadingView == null) {
        break missingId;
      }
      // The include is bound right after its null check, so a binding object is only created for a
      // view that was found.
      ViewContentLoadingBinding binding_paymentContentLoadingView = ViewContentLoadingBinding.bind(paymentContentLoadingView);

      id = R.id.viewBigLoading;
      View viewBigLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewBigLoading == null) {
        break missingId;
      }
      ViewBigLoadingBinding binding_viewBigLoading = ViewBigLoadingBinding.bind(viewBigLoading);

      // The argument order must match the constructor's parameter order exactly. Several
      // parameters share the type TextView, so swapped arguments would still compile and would
      // silently fill the wrong fields.
      return new FragmentSubjectsPaymentBinding((ConstraintLayout) rootView, binding_toolbarPaymentsSubjects, titleImageView, subjectPackageTextView, subjectsTextView, subjectsRecyclerView, periodTextView, priceTextView, oldPriceTextView, pricePerMonthTextView, benefitTextView, payButton, legalTextTextView, termsTextView, privacyPolicyTextView, binding_paymentContentLoadingView, binding_viewBigLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name, not as
    // a null field left for later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
