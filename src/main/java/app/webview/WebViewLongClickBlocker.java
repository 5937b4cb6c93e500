/*
 * Listener that consumes long presses, stopping the view's own long-click handling.
 */
package app.webview;

import android.view.View;

public final class WebViewLongClickBlocker implements View.OnLongClickListener {
    /**
     * Stateless, so one shared instance serves every view.
     */
    public static final WebViewLongClickBlocker INSTANCE = new WebViewLongClickBlocker();

    // Consumes every long click.
    @Override
    public final boolean onLongClick(View it) {
        return true;
    }
}
