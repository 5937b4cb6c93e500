/*
 * Gathers a card layout's root CardView, an icon and four text views into typed final fields for
 * direct access. The constructor only stores the given views and checks nothing, and getRoot
 * returns the card for attaching.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class CardViewTextBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    /**
     * Typed as MaterialTextView despite the name, so only text-view methods are available on it
     * without a cast.
     */
    @NonNull public final MaterialTextView continueButton;

    @NonNull public final ImageView iconImageView;

    @NonNull public final MaterialTextView subtitleTextView;

    @NonNull public final MaterialTextView valueTextView;

    @NonNull public final MaterialTextView actionTextView;

    /**
     * Arguments run root, continue button, icon, subtitle (message), value (neutral), action (title). The four text views share a type,
     * so swapping them compiles and binds the wrong view.
     */
    public CardViewTextBinding(@NonNull CardView CardViewTextBinding,
            @NonNull MaterialTextView continueButton, @NonNull ImageView iconImageView,
            @NonNull MaterialTextView subtitleTextView, @NonNull MaterialTextView valueTextView,
            @NonNull MaterialTextView actionTextView) {
        // The parameter named after the class is the card itself and becomes the root.
        rootView = CardViewTextBinding;
        this.continueButton = continueButton;
        this.iconImageView = iconImageView;
        this.subtitleTextView = subtitleTextView;
        this.valueTextView = valueTextView;
        this.actionTextView = actionTextView;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
