/*
 * Holds the views of a web page screen: a root ConstraintLayout with a text view, a WebView, and
 * nested bindings for an included header and an included footer. The nested bindings give typed
 * access to the inner views of those included layouts, and getRoot returns the ConstraintLayout.
 */
package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ContainerBinding includedHeader;

    @NonNull
    public final TextView textView;

    @NonNull
    public final WebView webView;

    /**
     * The footer is a ToolbarImagesBinding, so its views are reached as fields of includedFooter.
     */
    @NonNull
    public final ToolbarImagesBinding includedFooter;

    public WebPageBinding(@NonNull final ConstraintLayout rootView,
                          @NonNull final ContainerBinding includedHeader,
                          @NonNull final TextView textView,
                          @NonNull final WebView webView,
                          @NonNull final ToolbarImagesBinding includedFooter) {
        this.root = rootView;
        this.includedHeader = includedHeader;
        this.textView = textView;
        this.webView = webView;
        this.includedFooter = includedFooter;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
