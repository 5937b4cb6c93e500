/*
 * Holds the views of a list screen whose root is a CoordinatorLayout: a LinearLayout, an action
 * button, a text view and a RecyclerView. It also holds two nested bindings for an included header
 * and an included toolbar. Through includedHeader and includedToolbar, callers reach views inside
 * the included layouts without searching the tree again.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding3 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ContainerBinding includedHeader;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView textView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScreenToolbarBinding includedToolbar;

    /**
     * The button arrives as profileButton and is stored in actionButton, so the field name and the
     * parameter name differ for the same view.
     */
    public ListScreenBinding3(@NonNull final CoordinatorLayout rootView,
                              @NonNull final LinearLayout linearLayout,
                              @NonNull final ContainerBinding includedHeader,
                              @NonNull final AppCompatButton profileButton,
                              @NonNull final TextView textView,
                              @NonNull final RecyclerView recyclerView,
                              @NonNull final ScreenToolbarBinding includedToolbar) {
        this.root = rootView;
        this.linearLayout = linearLayout;
        this.includedHeader = includedHeader;
        this.actionButton = profileButton;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.includedToolbar = includedToolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
