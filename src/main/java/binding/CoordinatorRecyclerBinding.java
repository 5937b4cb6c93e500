/*
 * Holds a CoordinatorLayout root with a RecyclerView and two included sections kept as their own
 * bindings, so the sections' views are reached through includedPair and includedFooter. The
 * constructor stores everything without checks.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorRecyclerBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final AppBarBinding includedFooter;

    @NonNull public final LinearLayoutPairBinding includedPair;

    /**
     * Arguments run root, includedPair, recyclerView, includedFooter, unlike the field order.
     */
    public CoordinatorRecyclerBinding(@NonNull CoordinatorLayout CoordinatorRecyclerBinding,
            @NonNull LinearLayoutPairBinding includedPair, @NonNull RecyclerView recyclerView,
            @NonNull AppBarBinding includedFooter) {
        rootView = CoordinatorRecyclerBinding;
        this.recyclerView = recyclerView;
        this.includedFooter = includedFooter;
        this.includedPair = includedPair;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
