// Generated-style view binding for layout fragment_input_phone.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.sapereaude.maskedEditText.MaskedEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.common.utilitycomponents.LoaderButton;

/**
 * Binding for fragment_input_phone. It holds a phone label and a masked phone input, an error icon
 * and warning, a LoaderButton, a further text view and two Material buttons, all checked by bind
 * before construction.
 */
public final class FragmentInputPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView phoneNumberLabelTv;

  @NonNull
  public final TextInputLayout phoneNumberTil;

  /**
   * Typed as MaskedEditText, so the view under this id must be that class or a subclass; any other
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final MaskedEditText phoneNumberEt;

  @NonNull
  public final ImageView exclamationMarkIv;

  @NonNull
  public final TextView wrongFormatWarning;

  /**
   * Typed as LoaderButton; bind only requires that the view under submitBtn be one and does
   * nothing else with it.
   */
  @NonNull
  public final LoaderButton submitBtn;

  @NonNull
  public final TextView tosTv;

  @NonNull
  public final MaterialButton openOnboardingChatButton;

  @NonNull
  public final MaterialButton switchServerBtn;

  /**
   * Plain field assignment in parameter order, with no argument checked here.
   */
  public FragmentInputPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView phoneNumberLabelTv,
      @NonNull TextInputLayout phoneNumberTil,
      @NonNull MaskedEditText phoneNumberEt,
      @NonNull ImageView exclamationMarkIv,
      @NonNull TextView wrongFormatWarning,
      @NonNull LoaderButton submitBtn,
      @NonNull TextView tosTv,
      @NonNull MaterialButton openOnboardingChatButton,
      @NonNull MaterialButton switchServerBtn) {
    this.rootView = rootView;
    this.phoneNumberLabelTv = phoneNumberLabelTv;
    this.phoneNumberTil = phoneNumberTil;
    this.phoneNumberEt = phoneNumberEt;
    this.exclamationMarkIv = exclamationMarkIv;
    this.wrongFormatWarning = wrongFormatWarning;
    this.submitBtn = submitBtn;
    this.tosTv = tosTv;
    this.openOnboardingChatButton = openOnboardingChatButton;
    this.switchServerBtn = switchServerBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false followed by addView below keeps root equal to the inflated layout, which bind
    // needs. A non-null parent still makes the inflater apply its layout params.
    View root = inflater.inflate(R.layout.fragment_input_phone, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks to the error path with id left on the missing view. Because the
    // lookups stop there, at most one missing view is reported per call.
    missingId: {
      id = R.id.phoneNumberLabelTv;
      // findChildViewById searches below rootView and yields null when no view has this id.
      TextView phoneNumberLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabelTv == null) {
        break missingId;
      }

      id = R.id.phoneNumberTil;
      TextInputLayout phoneNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTil == null) {
        break missingId;
      }

      id = R.id.phoneNumberEt;
      MaskedEditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.exclamationMarkIv;
      ImageView exclamationMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (exclamationMarkIv == null) {
        break missingId;
      }

      id = R.id.wrongFormatWarning;
      TextView wrongFormatWarning = ViewBindings.findChildViewById(rootView, id);
      if (wrongFormatWarning == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      LoaderButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tosTv;
      TextView tosTv = ViewBindings.findChildViewById(rootView, id);
      if (tosTv == null) {
        break missingId;
      }

      id = R.id.openOnboardingChatButton;
      MaterialButton openOnboardingChatButton = ViewBindings.findChildViewById(rootView, id);
      if (openOnboardingChatButton == null) {
        break missingId;
      }

      id = R.id.switchServerBtn;
      MaterialButton switchServerBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchServerBtn == null) {
        break missingId;
      }

      // Reached after nine successful lookups. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentInputPhoneBinding((ConstraintLayout) rootView, phoneNumberLabelTv, phoneNumberTil, phoneNumberEt, exclamationMarkIv, wrongFormatWarning, submitBtn, tosTv, openOnboardingChatButton, switchServerBtn);
    }
    // Example: a layout without switchServerBtn passes the first eight lookups and throws with a
    // message ending in package:id/switchServerBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
