/*
 * Turns a link's first path segment and its query string into a ScreenResolver and wraps it in a
 * ResolverProvider. A provider is returned even when no route matches.
 */
package app.deeplink2

import android.net.Uri

/**
 * Reads a link of the form `https://<links host>/<route>?subject=..&topic=..&class=..`: the first
 * path segment chooses the route, the query parameters become its params. An unknown route gives
 * no resolver.
 */
class DeepLinkDestinationDetector : DeepLinkDetector {

    override fun detectDestination(uri: Uri): ResolverProvider {
        val params = HashMap<String, String>()
        // A repeated name keeps only its first value, because that is what getQueryParameter
        // returns.
        for (name in uri.queryParameterNames) {
            uri.getQueryParameter(name)?.let { params[name] = it }
        }
        // Lowercasing makes routes case-insensitive, so /Subject and /SUBJECT both match. A link
        // with no path segment gives null.
        val resolver: ScreenResolver? = when (uri.pathSegments.firstOrNull()?.lowercase()) {
            "subject" -> SubjectDeepLink(params)
            "subject-shortcut" -> SubjectShortcutDeepLink(params)
            "section" -> SectionDeepLink(params)
            "topic" -> TopicDeepLink(params)
            "trainers" -> TrainerDeepLink(params)
            "trainer" -> TrainerRoute(params)
            // A video link with its subject opens the subject's video list first.
            "video" -> if (params.containsKey("subject")) VideoDeepLink(params) else VideoRoute(params)
            "diagnostic" -> DiagnosticRoute(params)
            "freemium" -> FreemiumDeepLink(params)
            else -> null
        }
        // The lambda captures the resolver chosen here. For an unknown route the provider still
        // exists and yields null.
        return ResolverProvider { resolver }
    }
}
