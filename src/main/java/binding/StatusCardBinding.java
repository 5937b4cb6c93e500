package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Card binding with a title, an icon, a description and a status row; getRoot returns the card
 * itself.
 */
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

    /**
     * References are stored unchecked. titleText and descriptionText share a type, so swapping
     * them still compiles.
     */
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
}
