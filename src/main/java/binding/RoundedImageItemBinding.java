package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for a RelativeLayout item with a RoundedImageView and a label. Only the constructor is
 * present, so the three views are taken as given, with no lookup.
 */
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
}
