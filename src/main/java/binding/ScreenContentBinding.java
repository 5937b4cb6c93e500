package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds references for a coordinator-rooted screen. Included layouts are kept as their own
 * bindings, so reach their views through those fields.
 */
public final class ScreenContentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final GotoCardBinding includedLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final MessageCardBinding cardLayout;

    @NonNull
    public final AppBarToolbarBinding toolbarLayout;

    public ScreenContentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull GotoCardBinding includedLayout,
            @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull AppCompatButton actionButton, @NonNull TextView priceView,
            @NonNull TextView dateView, @NonNull TextView statusView,
            @NonNull MessageCardBinding cardLayout, @NonNull AppBarToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.includedLayout = includedLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.priceView = priceView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.cardLayout = cardLayout;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the coordinator root, not contentLayout.
        return rootView;
    }
}
