/*
 * Groups a ConstraintLayout root, an accept button and a nested ToolbarScreenBinding. The nested
 * binding keeps its own view references, so those views are reached through buttonBar rather than
 * as fields here.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomActionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton acceptButton;

    /**
     * This field holds another binding object, not a view, so code that works with the included
     * layout goes one level deeper through it.
     */
    @NonNull
    public final ToolbarScreenBinding buttonBar;

    public BottomActionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton acceptButton,
            @NonNull ToolbarScreenBinding buttonBar) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.buttonBar = buttonBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
