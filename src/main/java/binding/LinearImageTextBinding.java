/*
 * Holds a LinearLayout root with one image and one text view, stored as given; getRoot returns the
 * layout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearImageTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    /**
     * Arguments follow the field order of root, image, text. The three types are unrelated, so a
     * swap does not compile.
     */
    public LinearImageTextBinding(
            @NonNull LinearLayout ImageTextRoot,
            @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootView = ImageTextRoot;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
