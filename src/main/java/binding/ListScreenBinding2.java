/*
 * Holds a screen whose root is a linear layout containing a recycler view, with a header and a
 * footer each held as its own nested binding; the constructor only stores these four references
 * and getRoot returns the linear layout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views inside the header and footer are reached through these nested bindings.
     */
    @NonNull
    public final AppBarToolbarBinding2 headerLayout;

    @NonNull
    public final LinearLayoutPairBinding footerLayout;

    public ListScreenBinding2(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull AppBarToolbarBinding2 headerLayout,
            @NonNull LinearLayoutPairBinding footerLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
