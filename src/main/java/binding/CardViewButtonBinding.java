/*
 * Gathers a card layout's root CardView and five of its child views into typed final fields, so
 * callers reach each widget directly instead of searching the view tree again. The constructor
 * only stores the views it is given and checks nothing, and getRoot hands the card back to whoever
 * attaches it to a parent.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class CardViewButtonBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull public final MaterialButton continueButton;

    @NonNull public final ImageView imageView;

    @NonNull public final ImageView secondImageView;

    @NonNull public final MaterialTextView secondTextView;

    @NonNull public final MaterialTextView textView;

    /**
     * Arguments run root, imageView, continueButton, secondImageView, secondTextView, textView. Swapping
     * either same-typed pair compiles and binds the wrong view.
     */
    public CardViewButtonBinding(@NonNull CardView CardViewButtonBinding,
            @NonNull ImageView imageView, @NonNull MaterialButton continueButton,
            @NonNull ImageView secondImageView, @NonNull MaterialTextView secondTextView,
            @NonNull MaterialTextView textView) {
        // The parameter carries the class name but is the card itself, kept as the root.
        rootView = CardViewButtonBinding;
        this.continueButton = continueButton;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.secondTextView = secondTextView;
        this.textView = textView;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
