/*
 * Reacts to a WebView resource error on a screen. The last argument may be null; when given, it is
 * a callback that takes a dialog fragment and is named as the dialog's positive action.
 */
package app.host;

import android.webkit.WebResourceError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.base.BaseBindingDialogFragment;
import ui.base.BaseScreenView;

public interface WebErrorHandler {
    void onReceivedError(
            @NotNull BaseScreenView baseScreenView,
            @NotNull WebResourceError error,
            @Nullable Function1<? super BaseBindingDialogFragment<?>, Unit> dialogPositiveAction
    );
}
