/*
 * Carries just one MaterialCardView, taken in the constructor and returned by getRoot; no child
 * view of the card is looked up or stored.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardStandaloneBinding implements ViewBinding {
    @NonNull public final MaterialCardView rootView;

    public MaterialCardStandaloneBinding(@NonNull MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
