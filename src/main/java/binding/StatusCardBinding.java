/*
 * Inflates a layout whose root is a material card view and binds its title text, icon, description
 * text and a status linear layout. Both inflate overloads produce the tree and pass it to bind,
 * which looks each child up by ID in declaration order and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ru.ixviza.androidapp.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class StatusCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout statusLayout;

    public StatusCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleText,
            @NonNull ImageView iconView, @NonNull TextView descriptionText,
            @NonNull LinearLayout statusLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.descriptionText = descriptionText;
        this.statusLayout = statusLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  /**
   * Uses no parent, so the inflater has nothing to build the root's layout params from and nothing
   * is attached.
   */
  @NonNull
  public static StatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so this returns the card itself; attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_test_top_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusCardBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure message after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; another type fails this cast rather than an ID check.
      return new StatusCardBinding((MaterialCardView) rootView, titleText, iconView, descriptionText, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
