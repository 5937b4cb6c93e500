// Generated-style view binding for layout fragment_send_feedback.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ReportToolbarBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import ru.ixviza.androidapp.R;

/**
 * Binds fragment_send_feedback: a nested toolbar binding, a feedback form (layout, text field,
 * submit button) and a success block (layout, continue button), all required by bind.
 */
public final class FragmentSendFeedbackBinding implements ViewBinding {
  /**
   * Layout root, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same nested binding class as the toolbar in fragment_ralle_dex, built from the view
   * under the toolbarReportProblem id.
   */
  @NonNull
  public final ReportToolbarBinding toolbarReportProblem;

  /**
   * Both this layout and successLayout must exist for bind to succeed; this class itself does not
   * switch between them.
   */
  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final TextInputEditText textEt;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final LinearLayout successLayout;

  /**
   * The continueBtn id also appears in fragment_onboarding_pager; lookups only search under this
   * binding's root, so views in the other layout are never found here.
   */
  @NonNull
  public final MaterialButton continueBtn;

  /**
   * Stores its arguments with no checks; only bind verifies that every view exists.
   */
  public FragmentSendFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportToolbarBinding toolbarReportProblem,
      @NonNull LinearLayout feedbackLayout,
      @NonNull TextInputEditText textEt,
      @NonNull MaterialButton submitBtn,
      @NonNull LinearLayout successLayout,
      @NonNull MaterialButton continueBtn) {
    this.rootView = rootView;
    this.toolbarReportProblem = toolbarReportProblem;
    this.feedbackLayout = feedbackLayout;
    this.textEt = textEt;
    this.submitBtn = submitBtn;
    this.successLayout = successLayout;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent-generated layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_send_feedback, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id set before each lookup is what the exception reports; for example, if submitBtn is
    // missing, id stays at R.id.submitBtn and neither successLayout nor continueBtn is searched.
    missingId: {
      id = R.id.toolbarReportProblem;
      View toolbarReportProblem = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReportProblem == null) {
        break missingId;
      }
      // Built before the remaining checks, so it already exists when a later missing view throws.
      ReportToolbarBinding binding_toolbarReportProblem = ReportToolbarBinding.bind(toolbarReportProblem);

      id = R.id.feedbackLayout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.textEt;
      // A view with this id but a different class fails the generic lookup's cast with
      // ClassCastException.
      TextInputEditText textEt = ViewBindings.findChildViewById(rootView, id);
      if (textEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.successLayout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // Arguments are passed by position in the constructor's order.
      return new FragmentSendFeedbackBinding((ConstraintLayout) rootView, binding_toolbarReportProblem, feedbackLayout, textEt, submitBtn, successLayout, continueBtn);
    }
    // Only reached through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
