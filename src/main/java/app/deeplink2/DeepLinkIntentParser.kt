/*
 * Wraps link resolution in a Maybe and unwraps the resolved result's link. When resolution
 * completes empty it falls back to the input link. Matching links are stored before every link is
 * passed on.
 */
package app.deeplink2

import android.content.Intent
import android.net.Uri
import app.callbacks.MultiCallback
import io.reactivex.Maybe
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Resolves a link through Firebase Dynamic Links (MultiCallback's Uri branch): a dynamic link gives
 * the deep link that it carries, any other link stands for itself. Only deep links of the app's
 * links host are kept (URL-encoded) in [setDeepLink] until the main screen resolves them. The parse
 * always emits (an intent without data gives Uri.EMPTY), so the caller's continuation runs with or
 * without a link.
 */
class DeepLinkIntentParser(private val setDeepLink: MessageSink) : DeepLinkParser {

    /**
     * A resolution error is not caught here, so it reaches the subscriber instead of the
     * defaultIfEmpty fallback.
     */
    override fun parseUri(uri: Uri): Maybe<Uri> = Maybe.create(MultiCallback(uri, 0))
        .map { (it as q6.b_2).link }
        .defaultIfEmpty(uri)
        .map { link ->
            if (DeepLinkManager.deepLinkRegex.containsMatchIn(link.toString())) {
                // Encoding turns ':' into %3A and '/' into %2F, so the stored text must be decoded
                // before it is parsed as a Uri.
                setDeepLink.showMessage(URLEncoder.encode(link.toString(), StandardCharsets.UTF_8.name()))
            }
            link
        }

    /**
     * Missing intent data becomes Uri.EMPTY, so the same chain still runs and emits.
     */
    override fun parseIntent(intent: Intent): Maybe<Uri> = parseUri(intent.data ?: Uri.EMPTY)
}
