/*
 * Groups a root coordinator layout, a second coordinator layout, an image and an included layout
 * held as a ToolbarProgressBinding; the constructor stores them as given and getRoot returns the
 * root coordinator.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding2 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView imageView;

    /**
     * The included layout is kept as its own binding, so its views are reached through this object
     * rather than from the root.
     */
    @NonNull
    public final ToolbarProgressBinding includedLayout;

    public CoordinatorBinding2(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinator, @NonNull ImageView imageView,
            @NonNull ToolbarProgressBinding includedLayout) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.imageView = imageView;
        this.includedLayout = includedLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
