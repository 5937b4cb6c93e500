package app.deeplink2

import android.content.Intent
import android.net.Uri
import io.reactivex.Maybe
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Takes the deep link out of a link or a launch intent and keeps it (URL-encoded) in [setDeepLink]
 * until the main screen resolves it. Only links of the app's links host are kept. The parse always
 * emits (an intent without data gives Uri.EMPTY), so the caller's continuation runs with or
 * without a link.
 */
class DeepLinkIntentParser(private val setDeepLink: MessageSink) : DeepLinkParser {

    override fun parseUri(uri: Uri): Maybe<Uri> = Maybe.fromCallable {
        val link = uri.toString()
        if (DeepLinkManager.deepLinkRegex.containsMatchIn(link)) {
            setDeepLink.showMessage(URLEncoder.encode(link, StandardCharsets.UTF_8.name()))
        }
        uri
    }

    override fun parseIntent(intent: Intent): Maybe<Uri> = parseUri(intent.data ?: Uri.EMPTY)
}
