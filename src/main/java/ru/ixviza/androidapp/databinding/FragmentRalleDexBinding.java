// Generated-style view binding for layout fragment_ralle_dex.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ReportToolbarBinding;
import com.google.android.material.button.MaterialButton;
import ru.ixviza.androidapp.R;

/**
 * Binding for fragment_ralle_dex: a nested toolbar binding and one button, found and checked in
 * bind, under a LinearLayout root.
 */
public final class FragmentRalleDexBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element has to be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested ReportToolbarBinding built from the included toolbar's root view, not a View.
   */
  @NonNull
  public final ReportToolbarBinding toolbarRalleDex;

  @NonNull
  public final MaterialButton deleteAccountButton;

  public FragmentRalleDexBinding(@NonNull LinearLayout rootView,
      @NonNull ReportToolbarBinding toolbarRalleDex,
      @NonNull MaterialButton deleteAccountButton) {
    this.rootView = rootView;
    this.toolbarRalleDex = toolbarRalleDex;
    this.deleteAccountButton = deleteAccountButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalleDexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalleDexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_ralle_dex, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalleDexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the toolbar is missing, id is still R.id.toolbarRalleDex at the break and
    // deleteAccountButton is never searched.
    missingId: {
      id = R.id.toolbarRalleDex;
      View toolbarRalleDex = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRalleDex == null) {
        break missingId;
      }
      // The nested bind runs before the button check, so it has already run when a missing button
      // then throws.
      ReportToolbarBinding binding_toolbarRalleDex = ReportToolbarBinding.bind(toolbarRalleDex);

      id = R.id.deleteAccountButton;
      MaterialButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      return new FragmentRalleDexBinding((LinearLayout) rootView, binding_toolbarRalleDex, deleteAccountButton);
    }
    // getResourceName gives the full name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
