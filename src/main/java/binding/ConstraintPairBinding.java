/*
 * Holds a ConstraintLayout root and one nested ConstraintLayout, stored as given; getRoot returns
 * the outer one.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Both arguments share a type: the first becomes the root and the second contentLayout, and a
     * swap still compiles.
     */
    public ConstraintPairBinding(@NonNull ConstraintLayout constraintPairBinding,
                                  @NonNull ConstraintLayout contentLayout) {
        rootView = constraintPairBinding;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
