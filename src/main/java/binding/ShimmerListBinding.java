/*
 * Holds a list section whose ConstraintLayout root contains two more ConstraintLayouts, a
 * RecyclerView, a ShimmerFrameLayout and a show-all TextView. The shimmer placeholder and the list
 * are kept as separate fields, so each can be controlled on its own. getRoot returns the outer
 * layout for attaching the section.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout recyclerSectionsContainer;

    @NonNull
    public final ConstraintLayout sectionsContainer;

    @NonNull
    public final RecyclerView sectionsList;

    @NonNull
    public final ShimmerFrameLayout sectionsShimmer;

    @NonNull
    public final TextView showAllSectionsTv;

    /**
     * The first three arguments are all ConstraintLayout: rootView, recyclerSectionsContainer and
     * sectionsContainer. Their order alone decides which field gets which layout, and swapping the
     * first one would change what getRoot returns.
     */
    public ShimmerListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout recyclerSectionsContainer,
            @NonNull ConstraintLayout sectionsContainer, @NonNull RecyclerView sectionsList,
            @NonNull ShimmerFrameLayout sectionsShimmer, @NonNull TextView showAllSectionsTv) {
        this.rootView = rootView;
        this.recyclerSectionsContainer = recyclerSectionsContainer;
        this.sectionsContainer = sectionsContainer;
        this.sectionsList = sectionsList;
        this.sectionsShimmer = sectionsShimmer;
        this.showAllSectionsTv = showAllSectionsTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
