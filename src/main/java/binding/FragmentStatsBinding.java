package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a stats screen whose root is a NestedScrollView. getRoot returns that scroll
 * view.
 */
public final class FragmentStatsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView compareBanner;

    @NonNull
    public final AppCompatTextView categoryChanged;

    @NonNull
    public final AppCompatTextView categoryDelta;

    /**
     * The arguments run rootView, categoryChanged, categoryDelta, compareBanner, which is not the
     * field order. The image view goes last. The two text views share a type, so swapping them
     * still compiles.
     */
    public FragmentStatsBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatTextView categoryChanged,
            @NonNull AppCompatTextView categoryDelta, @NonNull AppCompatImageView compareBanner) {
        this.rootView = rootView;
        this.compareBanner = compareBanner;
        this.categoryChanged = categoryChanged;
        this.categoryDelta = categoryDelta;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
