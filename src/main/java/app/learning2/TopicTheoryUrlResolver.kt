/*
 * Builds a topic's theory URL. The path starts with a slash, so it replaces any path in the
 * current host URL while keeping its scheme, host and port.
 */
package app.learning2

import app.host.CurrentHostProvider
import java.net.URL

class TopicTheoryUrlResolver(
    private val hostInteractor: CurrentHostProvider,
) : TopicTheoryUrlSource {
    override fun getTopicTheoryUrl(topicUUID: String): String {
        val url = URL(hostInteractor.getCurrentHost().url)
        return URL(url, "/v1/learning/topic/$topicUUID/theory").toString()
    }
}
