/*
 * Holds an outer LinearLayout and a second LinearLayout. The constructor stores both as given, and
 * bind builds an instance from a single root view.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutPairBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout secondLayout;

    public LinearLayoutPairBinding(@NonNull LinearLayout LinearLayoutPairBinding,
            @NonNull LinearLayout secondLayout) {
        rootView = LinearLayoutPairBinding;
        this.secondLayout = secondLayout;
    }

    @NonNull
    public static LinearLayoutPairBinding bind(@NonNull View rootView) {
        // No child lookup happens here; the cast throws ClassCastException if the view is not a
        // LinearLayout.
        LinearLayout linearLayout = (LinearLayout) rootView;
        return new LinearLayoutPairBinding(linearLayout,
                linearLayout);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
