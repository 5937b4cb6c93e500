package app.deeplink2;

import android.content.Intent;
import android.net.Uri;

import io.reactivex.Maybe;

import org.jetbrains.annotations.NotNull;

public interface DeepLinkParser {
    /**
     * Both methods return a Maybe of Uri: empty when the input holds no deep link.
     */
    @NotNull
    Maybe<Uri> parseUri(@NotNull Uri uri);

    @NotNull
    Maybe<Uri> parseIntent(@NotNull Intent intent);

    /**
     * Checked exception carrying nothing beyond its type: no message, cause or fields.
     */
    final class ParseException extends Exception {
    }
}
