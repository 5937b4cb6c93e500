/*
 * Holds a CoordinatorLayout root with a button and a ConstraintLayout content container, stored as
 * given; getRoot returns the coordinator.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorButtonBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull public final AppCompatButton button;

    @NonNull public final ConstraintLayout contentContainer;

    /**
     * The parameter named after the class is the root. Button and container follow in field order
     * and have unrelated types, so a swap between them does not compile.
     */
    public CoordinatorButtonBinding(@NonNull CoordinatorLayout CoordinatorButtonBinding,
            @NonNull AppCompatButton button, @NonNull ConstraintLayout contentContainer) {
        rootView = CoordinatorButtonBinding;
        this.button = button;
        this.contentContainer = contentContainer;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
