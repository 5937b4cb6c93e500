/*
 * Keeps the views of a single-input form: a root ConstraintLayout with an icon, a
 * TextInputEditText, a LoaderButton for submitting and one text view. Callers read the input and
 * drive the button through the public fields, and getRoot returns the ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import ru.ixviza.androidapp.presentation.common.utilitycomponents.LoaderButton;

public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconImageView;

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final LoaderButton submitButton;

    @NonNull
    public final TextView textView;

    /**
     * The text view is passed as subtitleTextView but stored in the field textView, so code
     * reading textView gets that subtitle view.
     */
    public LoginFormBinding(@NonNull final ConstraintLayout rootView,
                            @NonNull final AppCompatImageView iconImageView,
                            @NonNull final TextInputEditText inputEditText,
                            @NonNull final LoaderButton submitButton,
                            @NonNull final TextView subtitleTextView) {
        this.root = rootView;
        this.iconImageView = iconImageView;
        this.inputEditText = inputEditText;
        this.submitButton = submitButton;
        this.textView = subtitleTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
