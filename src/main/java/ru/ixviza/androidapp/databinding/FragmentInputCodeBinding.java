// Generated-style view binding for layout fragment_input_code.
package ru.ixviza.androidapp.databinding;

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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.ixviza.androidapp.R;

/**
 * Binding for fragment_input_code with eleven required views. They are a toolbar, text labels, a
 * code input layout and its edit text, an error icon and error text, a resend timer label and a
 * resend button. inflate and bind make sure each one exists before the constructor runs.
 */
public final class FragmentInputCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain androidx Toolbar view rather than a nested binding, so callers use it directly.
   */
  @NonNull
  public final Toolbar authToolbar;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView currentPhoneTv;

  @NonNull
  public final TextView wrongNumberTv;

  /**
   * codeTil and codeEt are found by separate ids, so each must carry its own id in the layout for
   * bind to succeed.
   */
  @NonNull
  public final TextInputLayout codeTil;

  @NonNull
  public final TextInputEditText codeEt;

  @NonNull
  public final ImageView exclamationMarkIv;

  @NonNull
  public final TextView wrongCodeTv;

  @NonNull
  public final TextView resendTimerTv;

  @NonNull
  public final MaterialButton resendBtn;

  /**
   * Assigns each reference with no checks. The NonNull annotations are not enforced at runtime, so
   * only bind guarantees the fields are non-null.
   */
  public FragmentInputCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar authToolbar,
      @NonNull TextView labelTv,
      @NonNull TextView subtitleTv,
      @NonNull TextView currentPhoneTv,
      @NonNull TextView wrongNumberTv,
      @NonNull TextInputLayout codeTil,
      @NonNull TextInputEditText codeEt,
      @NonNull ImageView exclamationMarkIv,
      @NonNull TextView wrongCodeTv,
      @NonNull TextView resendTimerTv,
      @NonNull MaterialButton resendBtn) {
    this.rootView = rootView;
    this.authToolbar = authToolbar;
    this.labelTv = labelTv;
    this.subtitleTv = subtitleTv;
    this.currentPhoneTv = currentPhoneTv;
    this.wrongNumberTv = wrongNumberTv;
    this.codeTil = codeTil;
    this.codeEt = codeEt;
    this.exclamationMarkIv = exclamationMarkIv;
    this.wrongCodeTv = wrongCodeTv;
    this.resendTimerTv = resendTimerTv;
    this.resendBtn = resendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes attach as false even when attachToParent is true. Inflating with attach true would
    // return parent rather than the new root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_input_code, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null, leaving id on that view's id for the
    // error built after the block.
    missingId: {
      id = R.id.authToolbar;
      // The assignment to Toolbar goes through the generic return type. A view of another class
      // here throws ClassCastException instead of the missing-view error.
      Toolbar authToolbar = ViewBindings.findChildViewById(rootView, id);
      if (authToolbar == null) {
        break missingId;
      }

      id = R.id.labelTv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.currentPhoneTv;
      TextView currentPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPhoneTv == null) {
        break missingId;
      }

      id = R.id.wrongNumberTv;
      TextView wrongNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (wrongNumberTv == null) {
        break missingId;
      }

      id = R.id.codeTil;
      TextInputLayout codeTil = ViewBindings.findChildViewById(rootView, id);
      if (codeTil == null) {
        break missingId;
      }

      id = R.id.codeEt;
      // The variable is typed TextInputEditText, so a view of any other class under this id fails
      // the implicit cast.
      TextInputEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.exclamationMarkIv;
      ImageView exclamationMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (exclamationMarkIv == null) {
        break missingId;
      }

      id = R.id.wrongCodeTv;
      TextView wrongCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (wrongCodeTv == null) {
        break missingId;
      }

      id = R.id.resendTimerTv;
      TextView resendTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (resendTimerTv == null) {
        break missingId;
      }

      id = R.id.resendBtn;
      MaterialButton resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The root is cast to ConstraintLayout, so
      // the layout's root must be that class.
      return new FragmentInputCodeBinding((ConstraintLayout) rootView, authToolbar, labelTv, subtitleTv, currentPhoneTv, wrongNumberTv, codeTil, codeEt, exclamationMarkIv, wrongCodeTv, resendTimerTv, resendBtn);
    }
    // Example: wrongCodeTv is absent. Every earlier lookup passed, so id equals R.id.wrongCodeTv
    // and the message names it in the form package:id/wrongCodeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
