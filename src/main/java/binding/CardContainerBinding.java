/*
 * Pairs a LinearLayoutCompat root with one MaterialCardView field. getRoot hands back the outer
 * layout rather than the card, so the card is reached only through its own field.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialCardView card;

    public CardContainerBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialCardView card) {
        this.rootView = rootView;
        this.card = card;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
