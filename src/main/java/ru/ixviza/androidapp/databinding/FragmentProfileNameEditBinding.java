// Generated-style view binding for layout fragment_profile_name_edit.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.ixviza.androidapp.R;

/**
 * Typed references into the fragment_profile_name_edit layout, filled by bind after checking that
 * each view exists; inflate builds the layout and then calls bind.
 */
public final class FragmentProfileNameEditBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView hintTv;

  /**
   * The text input layout and the edit text inside it are separate fields, each found directly
   * under the root.
   */
  @NonNull
  public final TextInputLayout nameTil;

  @NonNull
  public final TextInputEditText nameEt;

  /**
   * Declared as plain View, so any view class with this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View sendLogsClickArea;

  /**
   * Keeps the given views without checks; bind is where their presence is verified.
   */
  public FragmentProfileNameEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv,
      @NonNull TextView okTv,
      @NonNull TextView hintTv,
      @NonNull TextInputLayout nameTil,
      @NonNull TextInputEditText nameEt,
      @NonNull View sendLogsClickArea) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.okTv = okTv;
    this.hintTv = hintTv;
    this.nameTil = nameTil;
    this.nameEt = nameEt;
    this.sendLogsClickArea = sendLogsClickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileNameEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so this returns the layout root; when a parent is given it
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile_name_edit, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileNameEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each lookup, so a break leaves it at the first missing view; for
    // example, if nameTil is found but nameEt is not, the message names nameEt and
    // sendLogsClickArea is never searched.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.nameTil;
      // The typed fields rely on the generic lookup's cast, so a view of another class under this
      // id throws ClassCastException instead of reaching the break.
      TextInputLayout nameTil = ViewBindings.findChildViewById(rootView, id);
      if (nameTil == null) {
        break missingId;
      }

      id = R.id.nameEt;
      TextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.sendLogsClickArea;
      View sendLogsClickArea = ViewBindings.findChildViewById(rootView, id);
      if (sendLogsClickArea == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new FragmentProfileNameEditBinding((ConstraintLayout) rootView, backIv, okTv, hintTv, nameTil, nameEt, sendLogsClickArea);
    }
    // Turns the id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
