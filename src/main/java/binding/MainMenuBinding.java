/*
 * Holds a menu screen: a ConstraintLayout root with three buttons, a toolbar and a title TextView.
 * The constructor only stores the references and getRoot returns the root, so click listeners and
 * title text are set by the caller through these fields.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MainMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button subjects;

    @NonNull
    public final Button levels;

    @NonNull
    public final Button category;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleTv;

    /**
     * subjects, levels and category are all of type Button, so their argument order is the only
     * thing that maps each one to its field.
     */
    public MainMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Button subjects, @NonNull Button levels,
            @NonNull Button category, @NonNull Toolbar toolbar, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.subjects = subjects;
        this.levels = levels;
        this.category = category;
        this.toolbar = toolbar;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
