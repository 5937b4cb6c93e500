/*
 * Stores the screen's views as final fields that are set once in the constructor. getRoot returns
 * the outer ConstraintLayout so the whole screen can be attached as one view, while the list, the
 * placeholder and the show-all control are reached through their fields.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * ConstraintLayout root with a content container, shimmer placeholder, title and RecyclerView.
 * viewButtonShowAll is typed AppCompatTextView here, while ShimmerListBinding uses a plain TextView.
 */
public final class ShimmerScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout trainersContainer;

    @NonNull
    public final ShimmerFrameLayout trainersShimmer;

    @NonNull
    public final AppCompatTextView viewButtonShowAll;

    @NonNull
    public final RecyclerView viewRecyclerView;

    /**
     * rootView and trainersContainer are both ConstraintLayout, so swapping the first two
     * arguments compiles but makes getRoot return the inner container.
     */
    public ShimmerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout trainersContainer,
            @NonNull ShimmerFrameLayout trainersShimmer, @NonNull AppCompatTextView viewButtonShowAll,
            @NonNull RecyclerView viewRecyclerView) {
        this.rootView = rootView;
        this.trainersContainer = trainersContainer;
        this.trainersShimmer = trainersShimmer;
        this.viewButtonShowAll = viewButtonShowAll;
        this.viewRecyclerView = viewRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
