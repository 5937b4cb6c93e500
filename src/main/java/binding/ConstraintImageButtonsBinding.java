/*
 * Binds three image buttons inside a ConstraintLayout, either from views a caller already holds or
 * through bind, which finds each one by id under a given root. bind stops at the first absent
 * button and throws, so a binding it returns never holds a null field.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.ixviza.androidapp.R;
import androidx.viewbinding.ViewBindings;

public final class ConstraintImageButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final ImageButton exoClose;

    @NonNull public final ImageButton exoMute;

    @NonNull public final ImageButton exoSettings;

    public ConstraintImageButtonsBinding(@NonNull ConstraintLayout ConstraintImageButtonsBinding,
            @NonNull ImageButton exoClose, @NonNull ImageButton exoMute,
            @NonNull ImageButton exoSettings) {
        rootView = ConstraintImageButtonsBinding;
        this.exoClose = exoClose;
        this.exoMute = exoMute;
        this.exoSettings = exoSettings;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ConstraintImageButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view.
    // For example, a missing mute button leaves id at R.id.exoMute, and settings is never
    // searched.
    missingId: {
      id = R.id.exoClose;
      ImageButton exoClose = ViewBindings.findChildViewById(rootView, id);
      if (exoClose == null) {
        break missingId;
      }

      id = R.id.exoMute;
      ImageButton exoMute = ViewBindings.findChildViewById(rootView, id);
      if (exoMute == null) {
        break missingId;
      }

      id = R.id.exoSettings;
      ImageButton exoSettings = ViewBindings.findChildViewById(rootView, id);
      if (exoSettings == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ConstraintImageButtonsBinding((ConstraintLayout) rootView, exoClose, exoMute, exoSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
