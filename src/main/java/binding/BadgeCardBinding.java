/*
 * Holds a card view and its three children, two images and a title text, so callers can reach them
 * without lookups; the constructor only stores them and getRoot returns the card.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class BadgeCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Callers must pass views they have already found; the constructor checks nothing beyond what
     * the NonNull annotations express.
     */
    public BadgeCardBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull ImageView badgeImage) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.badgeImage = badgeImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
