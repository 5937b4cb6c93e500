/*
 * Holds a ConstraintLayout root, a ScrollView, a TextView, a MaterialButton and a nested header
 * bar binding, all passed in through the constructor and kept in final fields; getRoot returns the
 * ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ScrollButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final MaterialButton button;

    /**
     * Nested binding; the views of that included layout are reached through its own fields, not
     * through this class.
     */
    @NonNull
    public final HeaderBarBinding includedToolbar;

    public ScrollButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView scrollView,
            @NonNull TextView textView, @NonNull MaterialButton button,
            @NonNull HeaderBarBinding includedToolbar) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.textView = textView;
        this.button = button;
        this.includedToolbar = includedToolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
