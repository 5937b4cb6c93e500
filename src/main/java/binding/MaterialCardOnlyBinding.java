/*
 * Holds only a MaterialCardView root, stored as given, with no child views bound; getRoot returns
 * the card as a View for the caller to attach.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardOnlyBinding implements ViewBinding {
    @NonNull public final MaterialCardView rootView;

    public MaterialCardOnlyBinding(@NonNull MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
