/*
 * Holds a screen made of a root ConstraintLayout, a RecyclerView, and an included layout reached
 * through a nested LinearLayoutPairBinding. All three come in through the constructor, and getRoot
 * returns the ConstraintLayout.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerScreenBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Through this field, callers reach the included layout's own views without another lookup.
     */
    @NonNull
    public final LinearLayoutPairBinding includedList;

    public RecyclerScreenBinding2(@NonNull final ConstraintLayout rootView,
                                  @NonNull final RecyclerView recyclerView,
                                  @NonNull final LinearLayoutPairBinding includedList) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.includedList = includedList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
