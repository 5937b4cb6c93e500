package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds a list screen: a shimmer placeholder next to the RecyclerView, a title, and separate
 * content and status containers under the ConstraintLayout root.
 */
public final class ShimmerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ConstraintLayout statusContainer;

    @NonNull
    public final RecyclerView listRv;

    @NonNull
    public final ShimmerFrameLayout placeholderSfl;

    @NonNull
    public final TextView titleTv;

    /**
     * Each argument is stored as given, with no lookup or check, so the caller must supply all six
     * views. The three ConstraintLayouts share a type and are easy to swap.
     */
    public ShimmerListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentContainer,
            @NonNull ConstraintLayout statusContainer, @NonNull RecyclerView listRv,
            @NonNull ShimmerFrameLayout placeholderSfl, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.statusContainer = statusContainer;
        this.listRv = listRv;
        this.placeholderSfl = placeholderSfl;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
