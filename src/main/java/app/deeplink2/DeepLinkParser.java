package app.deeplink2;

import android.content.Intent;
import android.net.Uri;

import app.reactive.Source;

import org.jetbrains.annotations.NotNull;

public interface DeepLinkParser {
    /**
     * Both methods return a Source of Uri rather than a plain value.
     */
    @NotNull
    Source<Uri> parseUri(@NotNull Uri uri);

    @NotNull
    Source<Uri> parseIntent(@NotNull Intent intent);

    /**
     * Checked exception carrying nothing beyond its type: no message, cause or fields.
     */
    final class ParseException extends Exception {
    }
}
