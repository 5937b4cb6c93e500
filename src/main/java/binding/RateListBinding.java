/*
 * Holds the views of a rating list layout: a root ConstraintLayout with title and subtitle text
 * views, a RateView, an image view, a RecyclerView, a NestedScrollView, and a nested binding for
 * an included list layout. The nested LinearLayoutPairBinding gives typed access to the included
 * layout's own views, so callers go through includedList instead of looking them up in the tree.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.ixviza.androidapp.presentation.screens.rate.view.RateView;

public final class RateListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final RateView rateView;

    @NonNull
    public final ImageView imageView;

    /**
     * A RecyclerView and a NestedScrollView are both held here. Whether the list sits inside the
     * scroll view is set by the layout, not by this class.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayoutPairBinding includedList;

    public RateListBinding(@NonNull final ConstraintLayout rootView,
                           @NonNull final TextView titleTextView,
                           @NonNull final TextView subtitleTextView,
                           @NonNull final RateView rateView,
                           @NonNull final ImageView imageView,
                           @NonNull final RecyclerView recyclerView,
                           @NonNull final NestedScrollView scrollView,
                           @NonNull final LinearLayoutPairBinding includedList) {
        this.root = rootView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.rateView = rateView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.includedList = includedList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
