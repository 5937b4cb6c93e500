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
 * titleTv is typed AppCompatTextView here, while ShimmerListBinding uses a plain TextView.
 */
public final class ShimmerScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ShimmerFrameLayout placeholderSfl;

    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public final RecyclerView zeroRv;

    public ShimmerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentContainer,
            @NonNull ShimmerFrameLayout placeholderSfl, @NonNull AppCompatTextView titleTv,
            @NonNull RecyclerView zeroRv) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.placeholderSfl = placeholderSfl;
        this.titleTv = titleTv;
        this.zeroRv = zeroRv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
