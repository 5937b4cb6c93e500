/*
 * Gathers the views of a screen rooted at a frame layout: a card, several text views, a material
 * text view, a recycler view, and two included layouts held as their own bindings. The constructor
 * stores each reference unchanged, and getRoot returns the frame layout as the view to attach or
 * show. Nothing in this class finds, inflates or validates views, so a caller must have located
 * all eleven before constructing it.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class DetailScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CardView cardView;

    /**
     * Included layouts are exposed as nested bindings; their views are reached through
     * includedLayout and includedStats, not from this class directly.
     */
    @NonNull
    public final ContainerBinding includedLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final MaterialTextView descriptionText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ToolbarTextBinding includedStats;

    public DetailScreenBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
            @NonNull ContainerBinding includedLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView dateText,
            @NonNull MaterialTextView descriptionText, @NonNull RecyclerView recyclerView,
            @NonNull TextView priceText, @NonNull TextView statusText,
            @NonNull ToolbarTextBinding includedStats) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.includedLayout = includedLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.recyclerView = recyclerView;
        this.priceText = priceText;
        this.statusText = statusText;
        this.includedStats = includedStats;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
