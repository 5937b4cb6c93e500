/*
 * Holds the views of a rating screen. A root ConstraintLayout contains a background and an icon
 * image, a title, a RateView, top and bottom FrameLayouts, an ObservableWebView for content, a
 * logo image, and a nested ContainerBinding for an included header. Every view is passed in
 * already found and stored in a final public field, and getRoot returns the ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.ixviza.androidapp.presentation.common.uicomponents.view.ObservableWebView;
import ru.ixviza.androidapp.presentation.screens.rate.view.RateView;

public final class RateScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView backgroundImageView;

    /**
     * This is a nested binding rather than a plain view, so the header's own children are reached
     * as fields of includedHeader.
     */
    @NonNull
    public final ContainerBinding includedHeader;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final AppCompatImageView iconImageView;

    @NonNull
    public final RateView rateView;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final ObservableWebView contentWebView;

    @NonNull
    public final ImageView logoImageView;

    /**
     * backgroundImageView and iconImageView share a type, as do topFrame and bottomFrame, so only
     * the argument order keeps each field on its intended view.
     */
    public RateScreenBinding(@NonNull final ConstraintLayout rootView,
                             @NonNull final AppCompatImageView backgroundImageView,
                             @NonNull final ContainerBinding includedHeader,
                             @NonNull final FrameLayout topFrame,
                             @NonNull final TextView titleTextView,
                             @NonNull final AppCompatImageView iconImageView,
                             @NonNull final RateView rateView,
                             @NonNull final FrameLayout bottomFrame,
                             @NonNull final ObservableWebView contentWebView,
                             @NonNull final ImageView logoImageView) {
        this.root = rootView;
        this.backgroundImageView = backgroundImageView;
        this.includedHeader = includedHeader;
        this.topFrame = topFrame;
        this.titleTextView = titleTextView;
        this.iconImageView = iconImageView;
        this.rateView = rateView;
        this.bottomFrame = bottomFrame;
        this.contentWebView = contentWebView;
        this.logoImageView = logoImageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
