/*
 * Wraps a single MaterialCardView with no child fields; getRoot returns that card, widened to
 * View, for attaching to a parent.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardFrameBinding implements ViewBinding {
    @NonNull public final MaterialCardView rootView;

    public MaterialCardFrameBinding(@NonNull MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
