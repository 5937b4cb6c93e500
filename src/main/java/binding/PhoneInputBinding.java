/*
 * Holds the views of a phone entry screen. A root ConstraintLayout contains an image, title and
 * subtitle text views, another text view, a TextInputLayout wrapping a MaskedEditText for the
 * number, a LoaderButton to submit, and two divider views. All ten references arrive through the
 * constructor and stay fixed in public final fields, and getRoot exposes the ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputLayout;

import ru.ixviza.androidapp.presentation.common.utilitycomponents.LoaderButton;

public final class PhoneInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final MaskedEditText phoneEditText;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final LoaderButton submitButton;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView subtitleTextView;

    /**
     * Of these ten parameters, the three TextView ones and the two View dividers share types, so
     * swapping them compiles yet binds the wrong views. Note that the title and subtitle come
     * last, after bottomDivider.
     */
    public PhoneInputBinding(@NonNull final ConstraintLayout rootView,
                             @NonNull final AppCompatImageView imageView,
                             @NonNull final View topDivider,
                             @NonNull final MaskedEditText phoneEditText,
                             @NonNull final TextView textView,
                             @NonNull final TextInputLayout inputLayout,
                             @NonNull final LoaderButton submitButton,
                             @NonNull final View bottomDivider,
                             @NonNull final TextView titleTextView,
                             @NonNull final TextView subtitleTextView) {
        this.root = rootView;
        this.imageView = imageView;
        this.topDivider = topDivider;
        this.phoneEditText = phoneEditText;
        this.textView = textView;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
        this.bottomDivider = bottomDivider;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
