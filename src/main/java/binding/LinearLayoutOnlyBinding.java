/*
 * Wraps a single LinearLayout with no child fields, so the binding only carries the root that
 * getRoot returns for attaching to a parent.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutOnlyBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    public LinearLayoutOnlyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
