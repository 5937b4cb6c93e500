/*
 * Binds a RelativeLayout item holding a rounded image and a text label: bind looks both up by ID
 * and fails with a NullPointerException naming the first one that is absent.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.ixviza.androidapp.R;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedImageItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView roundedImage;

    @NonNull
    public final TextView label;

    public RoundedImageItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView roundedImage, @NonNull TextView label) {
        this.rootView = rootView;
        this.roundedImage = roundedImage;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static RoundedImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view with ID image is stored as roundedImage, and the view with ID messageText as
      // label. Lookup order decides which ID is reported when both are absent, which here is
      // image.
      id = R.id.image;
      RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new RoundedImageItemBinding((RelativeLayout) rootView, roundedImage, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
