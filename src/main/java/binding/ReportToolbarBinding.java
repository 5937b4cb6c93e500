/*
 * Binds a toolbar layout whose root is an AppBarLayout. The static bind casts the root, then
 * requires a Toolbar and a title text view among its children, keeping only the root and the
 * Toolbar. A missing child makes it throw with that child's resource name.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.ixviza.androidapp.R;

public final class ReportToolbarBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout root;

    @NonNull
    public final Toolbar toolbar;

    public ReportToolbarBinding(@NonNull final AppBarLayout rootView,
                                @NonNull final Toolbar toolbar) {
        this.root = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ReportToolbarBinding bind(@NonNull final View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // rather than the missing-view error.
        final AppBarLayout reportProblemToolbar = (AppBarLayout) rootView;

        // id follows the lookup in progress. For example, if the Toolbar is found but the title is
        // not, id is report_problem_toolbar_title when the message is built.
        int id = R.id.report_problem_toolbar;

        final Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.report_problem_toolbar);
        if (toolbar != null) {
            id = R.id.report_problem_toolbar_title;
            final TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, R.id.report_problem_toolbar_title);
            if (toolbarTitleTextView != null) {
                return new ReportToolbarBinding(reportProblemToolbar, toolbar);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
