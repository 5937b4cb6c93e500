package binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final ImageButton firstButton;

    @NonNull public final ImageButton secondButton;

    @NonNull public final ImageButton thirdButton;

    /**
     * All three are ImageButton, so only position distinguishes them: first, second, third after
     * the root. Swapping arguments compiles and binds the wrong button.
     */
    public ConstraintImageButtonsBinding(@NonNull ConstraintLayout ConstraintImageButtonsBinding,
            @NonNull ImageButton firstButton, @NonNull ImageButton secondButton,
            @NonNull ImageButton thirdButton) {
        rootView = ConstraintImageButtonsBinding;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
