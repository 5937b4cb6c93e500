/*
 * WebView client that ties page lifecycle events back to a MathView. Once content is first
 * visible, it fires and clears the view's pending callback. When loading finishes, it redraws the
 * view and asks the page script to report its body height.
 */
package mathview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

import ru.ixviza.androidapp.presentation.common.uicomponents.view.MathView;

public final class MathViewClient extends WebViewClient {

    public final MathView mathView;

    public MathViewClient(MathView mathView) {
        this.mathView = mathView;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageCommitVisible(@Nullable WebView webView, @Nullable String url) {
        super.onPageCommitVisible(webView, url);
        // One-shot callback, cleared once the page has become visible
        Function0<Unit> callback = this.mathView.pageVisibleCallback;
        if (callback != null) {
            callback.invoke();
        }
        MathView mathView = this.mathView;
        // Cleared so the callback fires once per assignment, even if the page commits again.
        mathView.pageVisibleCallback = null;
        mathView.invalidate();
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(@Nullable WebView webView, @Nullable String url) {
        super.onPageFinished(webView, url);
        app.logging.a_2.a.a("onPageFinished: " + url);
        this.mathView.invalidate();
        this.mathView.loadUrl("javascript:MathView.resize(document.body.scrollHeight)");
    }
}
